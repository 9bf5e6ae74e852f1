/*
 * Shows each image URL string as a thumbnail in the report picture grid, loading it through
 * ImageUtils.loadErrorImage; InformantCenterAdapter creates one per row and handles taps.
 */
package app.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.utils.ImageUtils

class PicturePreviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_informant_center_picture
) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val circle_image = helper.getView<ImageFilterView>(R.id.circle_image)
        ImageUtils.loadErrorImage(context, item, circle_image)
    }
}

/*
 * Binds one report record per row: type and creation-time labels, a status badge styled by the
 * numeric state, the message, an optional picture grid and a contact block. The picture grid gets
 * its own PicturePreviewAdapter, fed from the comma-separated img string. Tapping a thumbnail
 * opens a preview of that one image. The pageType given at construction only decides whether the
 * contact container may appear.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo

/**
 * pageType is read only when binding the contact container: 0 allows it to show, and any other
 * value hides it.
 */
class InformantCenterAdapter(val pageType: Int) :
    BaseQuickAdapter<InformantCenterBean.DataBean, BaseViewHolder>(
        R.layout.item_informant_center
    ) {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: InformantCenterBean.DataBean) {
        helper.setText(R.id.tvItemTypeName, "举报类型：${item.feedbacktypeText}")
        helper.setText(R.id.tvItemCreateTime, "创建时间：${item.createtime}")
        val tvItemAuditStatus = helper.getView<TextView>(R.id.tvItemAuditStatus)
        tvItemAuditStatus.text = item.stateText
        // State picks the badge background: 0 and 1 share the neutral shape, 2 is green, 3 is red,
        // and any other value falls back to the neutral shape; the text colour below follows the
        // same mapping.
        tvItemAuditStatus.setBackgroundResource(
            when (item.state) {
                0, 1 -> R.drawable.shape_round_100_white8
                2 -> R.drawable.shape_round_100_green_26_15
                3 -> R.drawable.shape_round_100_red_f9_15
                else -> R.drawable.shape_round_100_white8
            }
        )

        tvItemAuditStatus.setTextColor(
            when (item.state) {
                0, 1 -> tvItemAuditStatus.context.resources.getColor(R.color.white45)
                2 -> tvItemAuditStatus.context.resources.getColor(R.color.green_26)
                3 -> tvItemAuditStatus.context.resources.getColor(R.color.red_f9)
                else -> tvItemAuditStatus.context.resources.getColor(R.color.white45)
            }
        )
        helper.setText(R.id.tvItemDescribe, item.message)
        val rvItemPicture = helper.getView<RecyclerView>(R.id.rvItemPicture)
        // A null or empty img hides the grid, and no preview adapter is created for that row.
        if (!TextUtils.isEmpty(item.img)) {
            rvItemPicture.visibility = View.VISIBLE
            val pictureAdapter = PicturePreviewAdapter()
            // The grid lays out four thumbnails per row.
            rvItemPicture.layoutManager = GridLayoutManager(rvItemPicture.context, 4)
            rvItemPicture.adapter = pictureAdapter
            // The string is split on commas, each piece is trimmed and blank pieces are dropped,
            // so "a.jpg, ,b.jpg" yields two URLs.
            val pictureList = item.img?.split(",")?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?.toList() ?: mutableListOf()

            pictureAdapter.setList(pictureList)

            pictureAdapter.notifyDataSetChanged()
            // position indexes pictureAdapter.data, the same filtered list set above, so it maps
            // to exactly one URL; only that image is handed to the preview, which is why the
            // current index is 0. The cast requires the adapter's context to be an Activity.
            pictureAdapter.setOnItemClickListener { adapter, view, position ->
                // 显示图片
                val imageBean: ImageViewInfo = ImageViewInfo()
                imageBean.setUrl(pictureAdapter.data[position])
                ImagePreviewBuilder.from(context as Activity)
                    .setSingleData(imageBean)
                    .setSingleFling(true)
                    .setDrag(false)
                    .setCurrentIndex(0)
                    .setType(ImagePreviewBuilder.ImageBrowserMode.Number)
                    .start()
            }
        } else {
            rvItemPicture.visibility = View.GONE
        }
        // The contact container shows only when pageType is 0 and state is neither 3 nor 4; for
        // example, pageType 0 with state 2 shows it, while state 3 hides it.
        helper.getView<FrameLayout>(R.id.flItemContactInformationLayout).visibility =
            if (pageType == 0 && item.state != 4 && item.state != 3) {
                View.VISIBLE
            } else View.GONE
        helper.setText(R.id.tvItemContactInformation, "我的联系方式：${item.contact}")
        // The contact text is hidden on its own when contact is null or empty, whatever its
        // container's visibility.
        helper.setGone(R.id.tvItemContactInformation, TextUtils.isEmpty(item.contact))
    }
}

/*
 * Shows each tag string as a 60dp square image in the image_look_show_item layout, loading it
 * through ImageUtils.loadErrorImage with the context of the parent row's tag list.
 */
package app.adapter

import android.content.Context
import android.widget.RelativeLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.blankj.utilcode.util.SizeUtils
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder2
import com.torteren.secondmoveliveproject.utils.ImageUtils
import databinding.NearbyPeopleItemBinding

/**
 * 功能描述: 附近的人的标签适配器
 */
class NearbyTagAdapter(context: Context, private val tags: List<String>, private val binding: NearbyPeopleItemBinding) :
	BaseRecyclerAdapter<Any>(context, tags) {
	override fun getLayoutId(viewType: Int): Int {
		return R.layout.image_look_show_item
	}
	
	override fun onBind(holder: BaseViewHolder2, position: Int) {
		val view = holder.getView<RelativeLayout>(R.id.rl_img_layout)
		val mImageView = holder.getView<ImageFilterView>(R.id.circle_image)
		val layoutParams = view.layoutParams
		// Width and height are both set to 60dp converted to pixels, and the params are then
		// assigned back so the layout applies the new size.
		layoutParams.height = SizeUtils.dp2px(60f)
		layoutParams.width = SizeUtils.dp2px(60f)
		view.setLayoutParams(layoutParams)
		ImageUtils.loadErrorImage(binding.tagList.context,tags[position],mImageView)
	}
}

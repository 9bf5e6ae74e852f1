/*
 * A FrameLayout that inflates a grid of quick-action buttons and passes their clicks to
 * iClickListener. single and showCircle must be set before setupItems, which reads them once to
 * choose the item set, then installs the adapter and a four-column grid.
 */
package com.by.im

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.CustomMoreBean
import databinding.ViewCustomMoreBinding
import adapters.CustomMoreAdapter
import userinfo.UserInfoStore

class IMCustomMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCustomMoreBinding =
        ViewCustomMoreBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created anew on each setupItems call, so calling it again discards the earlier items.
     */
    private lateinit var adapter: CustomMoreAdapter
    var single: Boolean = false
    var showCircle: Boolean = false
    var iClickListener: com.by.im.IMCustomMoreView.ItemClickListener? = null

    fun setupItems(activity: Activity) {
        adapter = CustomMoreAdapter(activity)

        if (single) {
            adapter.items.add(CustomMoreBean("拍照交换", R.drawable.ic_custom_6, 5))
            adapter.items.add(CustomMoreBean("现拍", R.drawable.ic_custom_7, 6))

            // The wish-list entry is added only when the stored user's sex field equals 2.
            if (UserInfoStore.getUserInfo(activity).getData().getSex() == 2) {
                adapter.items.add(CustomMoreBean("心愿单", R.drawable.ic_custom_9, 9))
            }

            if (showCircle) {
                adapter.items.add(CustomMoreBean("发送小圈", R.drawable.ic_custom_8, 7))
            }
        } else {
            adapter.items.add(CustomMoreBean("圈子", R.drawable.ic_custom_3, 0))
            adapter.items.add(CustomMoreBean("表情", R.drawable.ic_custom_2, 3))
            adapter.items.add(CustomMoreBean("红包", R.drawable.ic_custom_4, 1))
            adapter.items.add(CustomMoreBean("图片", R.drawable.ic_custom_1, 2))
            adapter.items.add(CustomMoreBean("大冒险", R.drawable.ic_custom_5, 4))
        }

        binding.recyclerView.adapter = adapter
        // With four columns, the five group items fill one row and wrap one item onto a second
        // row.
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 4))

        adapter.setOnItemClickListener(object : CustomMoreAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Every branch forwards the same int the adapter reports, so the listener receives
                // that value unchanged, or nothing happens when iClickListener is null.
                when (position) {
                    0 -> iClickListener?.onItemClick(0)
                    1 -> iClickListener?.onItemClick(1)
                    2 -> iClickListener?.onItemClick(2)
                    3 -> iClickListener?.onItemClick(3)
                    else -> iClickListener?.onItemClick(position)
                }
            }
        })
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object
}

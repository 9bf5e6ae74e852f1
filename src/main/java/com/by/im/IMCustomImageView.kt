/*
 * Hosts a four-column sticker grid inside a FrameLayout, backed by the activity-scoped
 * ChatViewModel, which is shared with other users of that view model in the same activity. Loading
 * goes through vm.loadImages into the getImagesData observer, which refills the adapter. Deletes
 * go through vm.deleteImages, and the getDeleteData observer then reloads. Taps on approved
 * stickers leave through iClickImageListener.
 */
package com.by.im

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CustomImageAdapter
import com.by.im.ui.CustomImageManagerActivity
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import userinfo.UserInfoStore
import viewmodel.ChatViewModel

/**
 * 聊天输入区的自定义表情面板：第一格进入表情管理，其余为自己添加的表情，点击已通过审核的表情发送。
 * 每次显示时重新加载列表。
 */
class IMCustomImageView(context: Context) : FrameLayout(context) {

    /**
     * The context passed in must be a FragmentActivity, or construction fails on this cast.
     */
    private val activity = context as FragmentActivity
    private val vm = ViewModelProvider(activity)[ChatViewModel::class.java]
    /**
     * The list is seeded with one blank bean that serves as the first (manage) cell. The loader
     * keeps index 0 and replaces everything after it.
     */
    private val adapter = CustomImageAdapter(activity, arrayListOf(CustomImageBean()))
    var iClickImageListener: IClickImageListener? = null

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        adapter.setListener(object : CustomImageAdapter.CustomImageListener {
            override fun onAddClick() {
                activity.startActivity(Intent(activity, CustomImageManagerActivity::class.java))
            }

            override fun onImageClick(image: CustomImageBean) {
                // Only state 1 counts as approved. Any other state shows the review toast instead
                // of sending.
                if (image.state == 1) {
                    iClickImageListener?.onClickImage(image)
                } else {
                    Toast.makeText(activity, "表情审核通过后才能发送", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onImageDelete(image: CustomImageBean, position: Int) {
                // Deleting only calls the view model. The grid changes later, when getDeleteData
                // emits and triggers a reload.
                vm.deleteImages(UserInfoStore.getUserInfo(activity).data.id, "" + image.id)
            }
        })
        vm.getImagesData().observe(activity) {
            // A non-zero code or null data leaves the current grid unchanged.
            if (it.code == 0 && it.data != null) {
                // Clearing from index 1 keeps the manage cell. For example, 1 + 3 stickers
                // followed by a reply of 5 becomes 1 + 5.
                adapter.images.subList(1, adapter.images.size).clear()
                adapter.images.addAll(it.data)
                adapter.notifyDataSetChanged()
            }
        }
        // Any delete result triggers a fresh load, whatever its content.
        vm.getDeleteData().observe(activity) { init(activity) }
    }

    /**
     * Reloading on attach refreshes the list each time the panel is shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        init(activity)
    }

    /** 加载自己的表情 */
    fun init(activity: FragmentActivity) {
        // Reads the current user's id from UserInfoStore, so a stored user must be present.
        vm.loadImages(UserInfoStore.getUserInfo(activity).data.id)
    }

    fun interface IClickImageListener {
        fun onClickImage(bean: CustomImageBean)
    }
}

/*
 * Reuses TextFragment's loading and editing with type 3, an image adapter and a three-column grid;
 * because the type is not 1, no add-text button is built.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.OneKeyHiImageAdapter

/**
 * 一键搭讪编辑页的图片列表（oneChatType 3）
 */
class ImageFragment : TextFragment() {
    override val oneChatType = 3

    override fun createAdapter() = OneKeyHiImageAdapter(false)

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 3)
}

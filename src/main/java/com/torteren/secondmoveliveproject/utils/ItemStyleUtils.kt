/*
 * Creates a new DynamicListAdapter on each call just to reuse its applyTagStyle, passing the
 * layout, icon, text and definition straight through.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.DynamicListAdapter

/**
 * 个人描述标签（玩搭子、聊搭子…）的图标、背景与颜色，同动态列表的标签样式
 */
object ItemStyleUtils {
    fun applyStyle(context: Context, layout: LinearLayout, icon: ImageView, text: TextView, definition: String?) {
        DynamicListAdapter(context).applyTagStyle(layout, icon, text, definition)
    }
}

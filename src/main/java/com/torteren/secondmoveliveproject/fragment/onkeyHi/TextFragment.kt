package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.OneKeyHiTextAdapter
import userinfo.UserInfoStore
import viewmodel.OneKeyHiViewModel

/**
 * 一键搭讪编辑页的文字列表（oneChatType 1）；编辑模式下条目可选中
 */
open class TextFragment : Fragment() {
    open val oneChatType = 1
    val adapter: OneKeyHiTextAdapter by lazy { createAdapter() }
    private val vm = OneKeyHiViewModel()

    open fun createAdapter() = OneKeyHiTextAdapter(false)

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.adapter = adapter
        list.layoutManager = createLayoutManager()
        vm.listData.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                adapter.items.clear()
                adapter.items.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        vm.fetchSettings(
            hashMapOf<String, Any>(
                "userId" to UserInfoStore.getUserInfo(requireContext()).data.id,
                "oneChatType" to oneChatType
            )
        )
    }

    fun setEditMode(editMode: Boolean) {
        adapter.selectable = editMode
        if (!editMode) adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()
    }
}

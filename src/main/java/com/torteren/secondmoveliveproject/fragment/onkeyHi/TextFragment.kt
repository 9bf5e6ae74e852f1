/*
 * Lists one type of entries from OneKeyHiViewModel and, for type 1, lets the user add text entries
 * in edit mode. onResume fetches the list for the logged-in user and oneChatType. The observer set
 * in onCreateView then replaces the adapter's items with the server data followed by added.
 * Subclasses swap the type, adapter and layout manager through the open members.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.OneKeyHiTextAdapter
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyTextEditActivity
import userinfo.UserInfoStore
import viewmodel.OneKeyHiViewModel

/**
 * 一键搭讪编辑页的文字列表（oneChatType 1）；编辑模式下条目可选中，文字页可添加文字（OneKeyTextEditActivity）
 */
open class TextFragment : Fragment() {
    open val oneChatType = 1
    /**
     * lazy defers createAdapter to first access, so an overriding version is not called while the
     * base class is still being constructed.
     */
    val adapter: OneKeyHiTextAdapter by lazy { createAdapter() }
    private val vm = OneKeyHiViewModel()
    /** 本页添加的文字，列表刷新后仍排在服务器的条目之后 */
    private val added = ArrayList<OneKeyHiViewModel.SayHiItem>()
    var addButton: TextView? = null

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
                adapter.items.addAll(added)
                adapter.notifyDataSetChanged()
            } else {
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // Other types return the bare list and leave addButton null, which the safe call in
        // setEditMode then skips.
        if (oneChatType != 1) return list
        val add = TextView(requireContext())
        add.text = "+ 添加文字"
        add.setTextColor(resources.getColor(R.color.white))
        add.gravity = Gravity.CENTER
        add.setPadding(0, 24, 0, 24)
        // Starts from the adapter's current selectable flag, so a view rebuilt while in edit mode
        // shows the button.
        add.visibility = if (adapter.selectable) View.VISIBLE else View.GONE
        add.setOnClickListener { startActivityForResult(Intent(requireContext(), OneKeyTextEditActivity::class.java), REQUEST_TEXT) }
        addButton = add
        val page = LinearLayout(requireContext())
        page.orientation = LinearLayout.VERTICAL
        page.addView(add)
        page.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return page
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_TEXT that carries data adds an entry; anything else is
        // ignored.
        if (requestCode != REQUEST_TEXT || resultCode != Activity.RESULT_OK || data == null) return
        // The entry goes into added, so the refetch in the following onResume keeps it, and
        // straight into the adapter so it shows at once.
        val item = OneKeyHiViewModel.SayHiItem(0, data.getStringExtra("content"))
        added.add(item)
        adapter.items.add(item)
        adapter.notifyDataSetChanged()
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
        // Leaving edit mode clears the selection with -1; entering it keeps whatever was selected
        // before.
        if (!editMode) adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()
        addButton?.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    companion object {
        const val REQUEST_TEXT = 1
    }
}

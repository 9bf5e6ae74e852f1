/*
 * Shows a dialog with a close button and a RecyclerView of strings. Tapping a row reports that
 * string to listener and dismisses the dialog. Assigning items, directly or through setItems,
 * replaces the list and refreshes the inner adapter; the @JvmName methods expose the same
 * operations under names that avoid clashing with the generated property accessors.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSelectionBinding
import databinding.SelectionDialogBinding

class SelectionDialog(val activity: Activity) {
    val dialog: Dialog
    private lateinit var adapter: ItemAdapter
    val binding: SelectionDialogBinding

    var listener: OnItemSelectedListener? = null

    /**
     * The initializer writes the field directly without calling the setter, so the lateinit
     * adapter is never touched before init assigns it.
     */
    var items = arrayListOf<String>()
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        binding = SelectionDialogBinding.inflate(activity.layoutInflater)
        dialog = DialogUtils.create(binding.root)

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    /** Kotlin 调用方以方法形式设置列表、监听与取 binding（JVM 名避开属性存取方法） */
    @JvmName("replaceItems")
    fun setItems(list: List<String>) {
        // Copies the list, so later changes to the caller's list do not reach the dialog until
        // setItems is called again.
        items = ArrayList(list)
    }

    @JvmName("putListener")
    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    @JvmName("bindingOf")
    fun getBinding(): SelectionDialogBinding = binding

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ItemSelectionBinding.inflate(
                    LayoutInflater.from(activity), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The text is read from items at click time using the position bound here. With no
            // listener set, the tap only dismisses the dialog.
            holder.binding.root.setOnClickListener {
                listener.let { it?.onItemSelected(items[position]) }
                dialog.dismiss()
            }

            holder.binding.tvItem.text = items[position]
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class ItemViewHolder(val binding: ItemSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemSelectedListener {
        fun onItemSelected(item: String)
    }
}

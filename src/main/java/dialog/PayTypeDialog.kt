/*
 * Wraps SelectionDialog as a single-choice list of strings and passes the chosen string to a
 * TopicSelectListener. The setTopics and setData aliases both call setItems, and
 * setOnSelectListener calls setListener, so each alias behaves exactly like the method it calls.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import com.torteren.secondmoveliveproject.dialog.SelectionDialog

/**
 * 单选列表弹窗（付费方式、话题等），选中后回调并关闭。
 */
class PayTypeDialog(activity: Activity) {

    private val selection = SelectionDialog(activity)
    val dialog: Dialog
        get() = selection.dialog

    fun setItems(items: List<String>) {
        // Copies the items into a new ArrayList, so later changes to the caller's list do not
        // reach the dialog.
        selection.items = ArrayList(items)
    }

    fun setTopics(topics: List<String>) = setItems(topics)

    fun setData(topics: List<String>) = setItems(topics)

    fun setListener(listener: TopicSelectListener) {
        selection.listener = object : SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(item: String) = listener.onSelect(item)
        }
    }

    /**
     * OnSelectListener extends TopicSelectListener, so any listener passed here is also accepted
     * by setListener.
     */
    fun setOnSelectListener(listener: OnSelectListener) = setListener(listener)

    fun build(): Dialog = dialog

    interface TopicSelectListener {
        fun onSelect(bean: String)
    }

    interface OnSelectListener : TopicSelectListener
}

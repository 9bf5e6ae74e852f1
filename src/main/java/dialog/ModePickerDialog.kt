/*
 * Builds a single-choice dialog of billing periods on top of SelectionDialog and reports the
 * chosen period as a numeric code. Call setModeListener before showing the dialog returned by
 * create.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import com.torteren.secondmoveliveproject.dialog.SelectionDialog

/**
 * 付费圈子的收费周期：1 月 2 年 3 一次性付费
 */
class ModePickerDialog(activity: Activity) {

    private val modes = listOf("月", "年", "一次性付费")
    private val selection = SelectionDialog(activity)

    interface ModePickerListener {
        fun onModeSelected(mode: Int)
    }

    fun setModeListener(listener: ModePickerListener) {
        selection.listener = object : SelectionDialog.OnItemSelectedListener {
            // indexOf is zero-based, so adding 1 gives the codes: "月" is 1, "年" is 2 and "一次性付费"
            // is 3.
            override fun onItemSelected(item: String) = listener.onModeSelected(modes.indexOf(item) + 1)
        }
    }

    fun create(): Dialog {
        // Sets the three items again on each create call, then returns the dialog held by
        // SelectionDialog.
        selection.setItems(modes)
        return selection.dialog
    }
}

/*
 * Shows the given circles in a plain dialog with a vertical list, and forwards the tapped circle
 * to a listener set later.
 */
package ng

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.ui.CircleListAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/**
 * 发布时选择同步到哪个圈子
 */
class CircleChooserDialog(context: Context, circles: List<CircleBean>) {
    private var listener: CircleListAdapter.CircleSelectListener? = null

    val dialog = Dialog(context).apply {
        setTitle("选择圈子")
        setContentView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The listener is read at tap time, so it may be set after construction; taps made
            // before then are dropped.
            adapter = CircleListAdapter(circles) { listener?.onSelect(it) }
        })
    }

    fun setListener(listener: CircleListAdapter.CircleSelectListener) {
        this.listener = listener
    }

    fun setOnCircleSelectListener(listener: CircleListAdapter.CircleSelectListener) = setListener(listener)
}

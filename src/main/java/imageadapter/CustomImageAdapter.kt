/*
 * Binds the sticker grid. Position 0 is always the add cell, and later positions show items by
 * URL. In edit mode, tapping a sticker toggles it in selected, redraws that cell and tells the
 * listener. Outside edit mode, only the add cell responds to taps. Selection is keyed by position,
 * so the caller rebuilds items and clears selected together.
 */
package imageadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ItemCustomImageBinding

/**
 * 表情管理：第 0 格为添加；整理模式下点击表情多选（selected 以位置为键），右上角标记已选。
 */
class CustomImageAdapter(private val activity: Activity) : RecyclerView.Adapter<CustomImageAdapter.Holder>() {

    /**
     * Index 0 must hold a placeholder because position 0 is drawn as the add cell, while
     * getItemCount still counts it.
     */
    val items = ArrayList<CustomImageBean>()
    /**
     * Keyed by adapter position; LinkedHashMap keeps the order in which stickers were picked.
     */
    val selected = LinkedHashMap<Int, CustomImageBean>()
    private var editMode = false
    private var listener: Listener? = null

    interface Listener {
        fun onAddClick()
        fun onSelectionChanged()
    }

    class Holder(val binding: ItemCustomImageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Does not rebind, so the caller refreshes the grid after switching modes.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCustomImageBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            tvStatus.visibility = View.GONE
            // ivDelete doubles as the selected marker in the corner.
            ivDelete.visibility = if (selected.containsKey(position)) View.VISIBLE else View.GONE
            if (position == 0) {
                ivImg.setImageResource(R.drawable.haoyou_dongtai_addimage)
                root.setOnClickListener { if (!editMode) listener?.onAddClick() }
                // The add cell returns here, so it never loads an image and can never be selected.
                return
            }
            ImageLoader.loadImage(items[position].url, ivImg)
            root.setOnClickListener {
                if (!editMode) return@setOnClickListener
                // remove returns null when the sticker was not selected, so one tap selects it and
                // a second tap clears it.
                if (selected.remove(position) == null) selected[position] = items[position]
                notifyItemChanged(position)
                listener?.onSelectionChanged()
            }
        }
    }

    override fun getItemCount(): Int = items.size
}

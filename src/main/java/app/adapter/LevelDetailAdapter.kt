/*
 * Shows a list of level feature entries through a plain RecyclerView adapter with view binding.
 * Each row gets a title, a description, and an icon that LevelConfig chooses from the title text.
 * The adapter reads the list passed to it directly, so changes to that list only appear after a
 * matching notify call.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.LevelDetailBean
import databinding.LevelDetailItemBinding
import userinfo.LevelConfig

class LevelDetailAdapter(val items: ArrayList<LevelDetailBean.FunctionInfosDTO> = arrayListOf()) :
    RecyclerView.Adapter<LevelDetailAdapter.LevelDetailViewHolder>() {

    inner class LevelDetailViewHolder(private val binding: LevelDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ItemBinding: LevelDetailItemBinding
            get() = binding
    }

    override fun onBindViewHolder(holder: LevelDetailViewHolder, i: Int) {
        val binding = holder.ItemBinding
        binding.tvTitle.text = items[i].title
        binding.tvDescription.text = items[i].description
        // The icon is derived from the title string rather than from a separate field, so changing
        // a title can change its icon.
        binding.ivIcon.setImageResource(LevelConfig.getNoticeIconRes(items[i].title))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): LevelDetailViewHolder {
        val inflate = LevelDetailItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LevelDetailViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

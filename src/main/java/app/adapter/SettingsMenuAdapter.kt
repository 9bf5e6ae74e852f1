/*
 * Renders settings rows from LevelConfig.LevelItem entries. Each row shows its key, its text and
 * an optional icon, with a divider under every row except the last.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSettingsBinding
import userinfo.LevelConfig

class SettingsMenuAdapter (
    private var context: Context,
    private var items: ArrayList<LevelConfig.LevelItem>
) : RecyclerView.Adapter<SettingsMenuAdapter.SettingsViewHolder>()
{

    inner class SettingsViewHolder(
        val binding: ItemSettingsBinding
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        with(holder.binding) {
            // Both branches set the divider because holders are recycled. Otherwise a row that was
            // once last would keep its divider hidden after moving up.
            if (position == items.size - 1) divider.visibility = android.view.View.GONE else divider.visibility = android.view.View.VISIBLE
            tvKey.text = items[position].key
            tvText.text = items[position].text
            // An iconRes of 0 marks a row with no icon. The icon view is hidden rather than given
            // resource 0.
            if(items[position].iconRes==0){
                ivIcon.visibility = android.view.View.GONE
            }else{
                ivIcon.visibility = android.view.View.VISIBLE
                ivIcon.setImageResource(items[position].iconRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

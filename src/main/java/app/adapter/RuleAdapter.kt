/*
 * Renders GoddessServiceRuleBean.RulesDTO entries as rows showing category, index and serviceNum,
 * styled as either an increase or a decrease. Only a type of exactly 1 gets the increase icon,
 * label, text colour and background. Any other type, including 0 or unexpected values, gets the
 * decrease styling. The list is supplied through the constructor and held privately.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import databinding.RuleItemBinding

class RuleAdapter(
    private var rules: ArrayList<GoddessServiceRuleBean.RulesDTO>
) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

    override fun getItemCount() = rules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        return RuleViewHolder(
            RuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.binding.run {
            // Both branches set all four styled properties, so a recycled holder never keeps the
            // other branch's look.
            if (rules[position].type == 1) {
                ivAdd.setImageResource(R.drawable.ic_gsr_increase)
                tvType.setText("加分")
                tvAddValue.setTextColor(Color.parseColor("#8C58E4"))
                tvAddValue.setBackgroundResource(R.drawable.shape_gsr_increase_bg)
            } else {
                ivAdd.setImageResource(R.drawable.ic_gsr_decrease)
                tvType.setText("减分")
                tvAddValue.setTextColor(Color.parseColor("#F957A2"))
                tvAddValue.setBackgroundResource(R.drawable.shape_gsr_decrease_bg)
            }
            // If a field is null, the template shows the word null rather than an empty label.
            tvService.text = "${rules[position].category}"
            tvAddValue.text = "${rules[position].index}"
            tvServiceTime.text = "${rules[position].serviceNum}"
        }


    }

    class RuleViewHolder(val binding: RuleItemBinding) : RecyclerView.ViewHolder(binding.root)
}

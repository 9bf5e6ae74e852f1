/*
 * Shows a rule list built from a GoddessServiceRuleBean: its serviceNumRules feed a RuleAdapter in
 * a RecyclerView, and its otherStr fills the text under the list. The AlertDialog is built once in
 * init, build() hands it out, and the close button dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import app.adapter.RuleAdapter
import databinding.DialogGoddessRuleBinding

class GoddessRuleDialog(private val activity: FragmentActivity, list: GoddessServiceRuleBean) {
    private val rules = list
    private val binding = DialogGoddessRuleBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog
    private val adapter: RuleAdapter

    init {
        dialog = DialogFactory.createMarginDialog(activity, binding.root, 32, false)

        adapter = RuleAdapter( rules.serviceNumRules)
        binding.recyclerView.adapter = adapter
        // LinearLayoutManager gives the rules a single vertical column.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.tvOther.text = rules.otherStr
    }


    /**
     * Returns the same dialog instance on each call and does not show it.
     */
    fun build(): AlertDialog = dialog

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }


}

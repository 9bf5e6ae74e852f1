/*
 * Shows a non-cancelable dialog built from a LevelDetailBean, with two level badges and the bean's
 * function entries in a vertical RecyclerView. The close icon and the confirm button only dismiss
 * it. The detail link dismisses it and then opens LevelDetailActivity from the given activity.
 */
package com.torteren.secondmoveliveproject.dialog

import app.adapter.LevelDetailAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.activity.LevelDetailActivity
import com.torteren.secondmoveliveproject.bean.LevelDetailBean
import databinding.LevelDetailDialogBinding
import level.LevelBadgeUtils

/**
 * 等级详情弹框
 */
class LevelDetailDialog(act: Activity, bean: LevelDetailBean) {
    private val binding = LevelDetailDialogBinding.inflate(act.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(act, binding.root, 32, false)
    private val adapter: LevelDetailAdapter

    init {
        binding.ivClose.setOnClickListener { view: View ->
            this.onCloseClick(view)
        }
        binding.tvConfirm.setOnClickListener { view: View ->
            this.onDismissClick(
                view
            )
        }
        binding.tvDetail.setOnClickListener { view: View ->
            this.onStartDetailClick(
                act,
                view
            )
        }

        // The today badge takes todayGoddessLevel and the now badge takes yesterdayGoddessLevel;
        // LevelBadgeUtils draws both.
        LevelBadgeUtils.setLevelImage(binding.ivLevelToday, bean.todayGoddessLevel)
        LevelBadgeUtils.setLevelImage(binding.ivLevelNow, bean.yesterdayGoddessLevel)

        adapter = LevelDetailAdapter(bean.functionInfos)
        binding.rvFunctions.layoutManager = LinearLayoutManager(act)
        binding.rvFunctions.adapter = adapter
    }

    private fun onCloseClick(view: View?) {
        dialog.dismiss()
    }

    private fun onDismissClick(view: View?) {
        dialog.dismiss()
    }

    private fun onStartDetailClick(act: Activity, view: View?) {
        // Dismissing before starting LevelDetailActivity keeps the dialog from being left open
        // over act.
        dialog.dismiss()
        act.startActivity(Intent(act, LevelDetailActivity::class.java))
    }
}

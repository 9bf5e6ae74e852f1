/*
 * Edits who may post in a circle, for free and for paid posts, and the isOneDay switch. Each
 * change is sent at once through CircleViewModel.updateCircle. Before sending, every change stores
 * a pendingRollback closure holding the old values, then changes circleBean in place and sends the
 * whole bean. The updateResult observer keeps the server's bean on code 0, or runs the rollback
 * otherwise, then clears the closure and redraws every label from circleBean. Permission levels
 * are the integers 1 to 4, mapped to the same four labels in updatePermissionLabels, the dialog
 * items and PermissionSelectListener.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.CircleViewModel
import databinding.ActivityCircleReleasePermissionsBinding

class CircleReleasePermissionsActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleReleasePermissionsBinding
    private lateinit var viewModel: CircleViewModel
    private var circleBean: CircleBean? = null
    /**
     * Undo for the change just sent. It is set before each request, run only when the result
     * fails, and cleared after any result.
     */
    private var pendingRollback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleReleasePermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root) 
        setToolbar(binding.titleBar)
        observeUpdate()
        bindClickListeners()
        initView()
        initData()
    }
    private fun initView() {

    }
    private fun initData() {
        val intent: Intent = intent
        val bean = intent.getSerializableExtra("data")
        if (bean != null){
            circleBean = bean as CircleBean
            updatePermissionLabels()
        }
    }
    private fun bindClickListeners() {
        binding.backButton.setOnClickListener{finish()}
        binding.oneDaySwitch.setOnClickListener{
            val bean = circleBean!!
            val oldOneDay = bean.isOneDay
            pendingRollback = { bean.isOneDay = oldOneDay }
            // Toggle example: 1 becomes 2, and any other value, such as 2 or 0, becomes 1.
            bean.isOneDay = if (bean.isOneDay == 1) 2 else 1
            showLoading()
            // bean and circleBean are the same object, so the toggled value is what gets sent.
            viewModel.updateCircle(circleBean!!)
        }
        binding.payLimitsLayout.setOnClickListener{
            showPermissionDialog(false)
        }
        binding.freeLimitsLayout.setOnClickListener{
            showPermissionDialog(true)
        }
    }
    private fun observeUpdate() {
        viewModel = CircleViewModel()
        viewModel.updateResult().observe(this) {
            hideLoading()
            if (it.code == 0){
                // The bean returned by the server replaces the local one, so later edits and
                // rollbacks start from it.
                circleBean = it.data
                ToastUtils.showToast("修改成功")
            }else{
                pendingRollback?.invoke()
                ToastUtils.showToast(it.msg)
            }
            pendingRollback = null
            // This runs on failure too. circleBean then holds the values from before the
            // request.
            updatePermissionLabels()
        }
    }
    private fun updatePermissionLabels() {
        val bean = circleBean
        if (bean != null){
            // 免费发帖权限
            val freeLimits = bean.trendsFreeLimits
            // Any value other than 1 to 3, including 4, shows the last label.
            binding.freeLimitsText.text = when (freeLimits) {
                1 -> "所有人"
                2 -> "仅圈主"
                3 -> "圈主，合伙人"
                else -> "圈主，合伙人，管理"
            }
            // 付费发帖权限
            val payLimits = bean.trendsPayLimits
            binding.payLimitsText.text = when (payLimits) {
                1 -> "所有人"
                2 -> "仅圈主"
                3 -> "圈主，合伙人"
                else -> "圈主，合伙人，管理"
            }
            // isOneDay 开关
            if (bean.isOneDay == 1){
                // Only 1 shows the open image; every other value shows closed.
                binding.oneDaySwitch.setImageResource(R.drawable.mine_switch_open)
            }else{
                binding.oneDaySwitch.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }

    private fun showPermissionDialog(isFree: Boolean) {
        val dialog = SelectionDialog(this)
        // The item order matches the numbers 1 to 4 that PermissionSelectListener assigns.
        dialog.setItems(arrayListOf("所有人", "仅圈主", "圈主，合伙人", "圈主，合伙人，管理"))
        dialog.binding.titleText.text = "发帖权限"
        // The listener holds the activity so it can reach its private circleBean, pendingRollback
        // and viewModel.
        dialog.setListener(PermissionSelectListener(isFree, this))
        dialog.dialog.show()
    }

    private class PermissionSelectListener(
        private val isFree: Boolean,
        private val activity: CircleReleasePermissionsActivity
    ) : SelectionDialog.OnItemSelectedListener {
        override fun onItemSelected(str: String) {
            // Matches on the label text; any string other than the first three becomes 4.
            val value = when (str) {
                "所有人" -> 1
                "仅圈主" -> 2
                "圈主，合伙人" -> 3
                else -> 4
            }
            val bean = activity.circleBean!!
            val oldFree = bean.trendsFreeLimits
            val oldPay = bean.trendsPayLimits
            // Both limits are saved whichever one changes, so a failed request restores both.
            activity.pendingRollback = { bean.trendsFreeLimits = oldFree; bean.trendsPayLimits = oldPay }
            if (isFree) {
                bean.trendsFreeLimits = value
            } else {
                bean.trendsPayLimits = value
            }
            activity.showLoading()
            // The whole bean is sent, so the limit that was not edited goes out with its current
            // value as well.
            activity.viewModel.updateCircle(activity.circleBean!!)
        }
    }
}

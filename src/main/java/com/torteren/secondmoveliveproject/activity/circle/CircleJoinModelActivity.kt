/*
 * Lets the user choose whether a circle passed in the intent is joined for free or for a fee, and
 * saves a paid choice through CircleViewModel. initData reads the CircleBean extra and picks the
 * starting mode from isMoney. updateJoinMode records joinType and switches the money input and
 * label styling. Confirm with free selected only closes the page; with paid it rewrites fields on
 * the shared circle object, keeps a closure that can undo them, and calls updateCircle. The
 * observer set up in onCreate then either posts CircleInfoChangeEvent and closes, or undoes the
 * fields and shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.ActivityCircleJoinModelBinding
import viewmodel.CircleViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 入会模式选择页。
 */
class CircleJoinModelActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleJoinModelBinding
    /**
     * Created inside observeJoinResult, so that call has to run before any click handler can reach
     * updateCircle.
     */
    private lateinit var viewModel: CircleViewModel

    /**
     * Set only from the "data" extra in initData; the free-option click dereferences it with !!.
     */
    private var circle: CircleBean? = null

    /**
     * Puts back isMoney, cycleNum and moneyNum as they were before the latest paid update; it is
     * invoked only when the server rejects that update.
     */
    private var restoreCircle: (() -> Unit)? = null

    /**
     * Only 1 makes onConfirmClick contact the server.
     */
    private var joinType = 0 // 0 free, 1 paid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleJoinModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)

        // 初始化 ViewModel 和 LiveData 观察
        observeJoinResult()

        initClickListeners()
        initView()
        // Runs after setContentView because updateJoinMode writes to the bound views.
        initData()
    }



    private fun initClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }

        binding.tvFree.setOnClickListener { onModifyTypeClick(it) }

        binding.tvPaid.setOnClickListener { onPaidOptionClick(it) }

        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onModifyTypeClick(view: View) {
        val circle = this.circle
        // isMoney 2 is the value written for paid circles in onConfirmClick, so a circle that is
        // already paid cannot be switched back to free here.
        if (circle!!.isMoney == 2) {
            ToastUtils.showToastAsync("当前为付费圈不可修改圈子类型")
            return
        }
        updateJoinMode(0)
    }

    private fun onPaidOptionClick(view: View) {
        updateJoinMode(1)
    }

    private fun onConfirmClick(view: View) {
        if (joinType == 0) {
            // 免费加入：直接关闭
            finish()
            return
        }
        val circle = this.circle ?: return
        showLoading()
        circle?.let {
            val oldIsMoney = it.isMoney
            val oldCycleNum = it.cycleNum
            val oldMoneyNum = it.moneyNum
            // The old values are captured before they are overwritten, because this same object is
            // posted to listeners on success and must be reverted on failure.
            restoreCircle = { it.isMoney = oldIsMoney; it.cycleNum = oldCycleNum; it.moneyNum = oldMoneyNum }
            it.isMoney = 2
            it.cycleNum = 1
            it.moneyNum = binding.etMoney.text.toString().trim()
        }
        viewModel.updateCircle(circle)
    }

    private fun observeJoinResult() {
        viewModel = CircleViewModel()
        viewModel.updateCircleResult().observe(this) { bean ->
            hideLoading()
            if (bean.code == 0) {
                EventBus.getDefault().post(CircleInfoChangeEvent(circle))
                finish()
            } else {
                // Reverts the in-memory circle so it matches what the server still holds.
                restoreCircle?.invoke()
                ToastUtils.showToastAsync(bean.msg)
            }
        }
    }

    private fun updateJoinMode(type: Int) {
        joinType = type
        // Any value other than 0 is treated as paid.
        if (type == 0) {
            binding.llMoney.visibility = View.GONE
            binding.tvFree.text = "免费加入圈子"
            binding.tvPaid.text = ""
            binding.tvFree.setTypeface(null, Typeface.BOLD)
            binding.tvPaid.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.llMoney.visibility = View.VISIBLE
            binding.tvFree.text = ""
            binding.tvPaid.text = "付费加入圈子"
            binding.tvFree.setTypeface(null, Typeface.NORMAL)
            binding.tvPaid.setTypeface(null, Typeface.BOLD)
        }
    }

    fun initData() {
        // With no extra, circle stays null and no mode is applied, so the layout keeps its
        // defaults.
        intent.getSerializableExtra("data")?.let {
            circle = it as CircleBean
            if (circle!!.isMoney == 2) {
                binding.etMoney.setText(circle!!.moneyNum)
                updateJoinMode(1)
            } else {
                updateJoinMode(0)
            }
        }
    }

    fun initView() {
    }

    companion object
}

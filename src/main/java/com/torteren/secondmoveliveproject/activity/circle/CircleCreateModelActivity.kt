/*
 * Collects pricing settings for a new circle and submits the creation request. The cover URL and
 * title arrive as intent extras from the previous step. The user picks free or paid, and
 * switchMode keeps payType and the visible panel in step; paid circles also choose a billing cycle
 * in ModePickerDialog. onSubmitClick builds a parameter map for CircleViewModel.createCircle. The
 * observer set up in observeViewModel then opens CircleCreateProfileActivity with the returned
 * data or shows the error message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.CircleCreateModelBinding
import dialog.ModePickerDialog
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

class CircleCreateModelActivity : BaseActivityNew() {

    private lateinit var binding: CircleCreateModelBinding

    private var payType = 0 // 0免费 1付费
    /**
     * Created in observeViewModel, which onCreate calls before setupListeners, so a submit click
     * always finds it initialized.
     */
    private lateinit var vm: CircleViewModel
    /**
     * Billing cycle code from the picker: 1 shows a monthly unit, 2 yearly, 3 one-time payment; it
     * starts at 1.
     */
    private var cycle: Int =1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleCreateModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        observeViewModel()
        setupListeners()
        initView()
        initData()
    }

    fun setupListeners() {
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }

        binding.freeTab.setOnClickListener {
            onFreeClick(it)
        }

        binding.paidTab.setOnClickListener {
            onPaidClick(it)
        }

        binding.modeSelect.setOnClickListener {
            onModeClick(it)
        }

        binding.btnSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    fun observeViewModel() {
        vm = CircleViewModel()
        vm.createResult.observe(this) { result ->
            if (result.code == 0) {
                startActivity(
                    Intent(this, CircleCreateProfileActivity::class.java)
                        .putExtra("data", result.data)
                )
                finish()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        }
    }

    fun initView() {
    }

    fun initData() {
        // Starts in free mode so payType and the visible panels agree from the start.
        switchMode(0)
    }

    // ================= 点击事件 =================

    fun onCloseClick(view: View) {
        finish()
    }

    fun onFreeClick(view: View) {
        switchMode(0)
    }

    fun onPaidClick(view: View) {
        switchMode(1)
    }

    fun onModeClick(view: View) {
        val dialog = ModePickerDialog(this)
        dialog.create().show()
        dialog.setModeListener(object :ModePickerDialog.ModePickerListener{
            override fun onModeSelected(mode: Int) {
                // Any selected mode is stored in cycle, but only 1, 2 and 3 change the unit label;
                // other values leave the previous text.
                cycle = mode
                when(mode){
                    1->{
                        binding.tvCycleUnit.text="月"
                    }
                    2->{
                        binding.tvCycleUnit.text="年"
                    }3->{
                    binding.tvCycleUnit.text="一次性付费"
                }
                }
            }
        })
    }

    fun onSubmitClick(view: View) {
        val request = HashMap<String,Any>()
        // The !! operators throw NullPointerException if the previous screen did not pass
        // cover_url or circle_title.
        request["groupHeads"] = intent.getStringExtra("cover_url")!!
        request["minGroupName"] = intent.getStringExtra("circle_title")!!
        request["userId"] = UserInfoStore.getUserInfo(this).data.id
        // The request encoding differs from payType: free (0) is sent as isMoney 1 and paid (1) as
        // isMoney 2.
        request["isMoney"] = if (payType == 0) 1 else 2

        if (payType == 1) {
            // The amount is sent as the trimmed text without numeric parsing, so an empty field is
            // sent as "".
            request["moneyNum"] = binding.etMoney.text.toString().trim()
            request["cycleNum"] = cycle
        } else {
            // Free circles send moneyNum "0" and cycleNum 0, whatever cycle was picked earlier.
            request["moneyNum"] = "0"
            request["cycleNum"] = 0
        }
        vm.createCircle(request)
    }

    // ================= 私有方法 =================

    private fun switchMode(type: Int) {
        // Only 0 selects free mode; any other value takes the paid branch.
        payType = type

        if (type == 0) {
            binding.freeLayout.visibility = View.VISIBLE
            binding.paidLayout.visibility = View.GONE

            binding.freeTab.text = "免费圈子"
            // The inactive tab's text is cleared rather than only restyled, so only the selected
            // tab shows a label.
            binding.paidTab.text =""

            binding.freeTab.setTypeface(null, Typeface.BOLD)
            binding.paidTab.setTypeface(null, Typeface.NORMAL)

        } else {
            binding.freeLayout.visibility = View.GONE
            binding.paidLayout.visibility = View.VISIBLE

            binding.freeTab.text = ""
            binding.paidTab.text = "付费圈子"

            binding.freeTab.setTypeface(null, Typeface.NORMAL)
            binding.paidTab.setTypeface(null, Typeface.BOLD)
        }
    }

    companion object {
    }
}

/*
 * Lets the user pick one of three sign-in types for a circle and submit three numeric values for
 * it. The circle comes in as the serializable "data" intent extra, and initData uses its id to
 * load the current settings through CircleInfoViewModel. onCreate registers the LiveData observers
 * in initViewModel before initData starts the load, so the loaded values reach the fields.
 * Submitting builds a request map from the fields and the chosen type; a response with code 0
 * closes the screen, and any other code shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.ActivityCircleSignInSettingBinding
import viewmodel.CircleInfoViewModel

class CircleSignInSettingActivity : BaseActivityNew() {

    lateinit var viewModel: CircleInfoViewModel

    lateinit var binding: ActivityCircleSignInSettingBinding

    companion object

    private var circle: CircleBean? = null
    /**
     * Holds 0, 1 or 2 for options one to three; onSubmitClick maps it to the server's taskType.
     */
    private var signInType = 0  // 默认第一种

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.toolbar)
        
        initViewModel()

        bindClickListeners()

        initView()

        initData()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onCloseClick() }
        binding.llOptionOne.setOnClickListener { onNormalTypeClick() }
        binding.llOptionTwo.setOnClickListener { onSecondTypeClick() }
        binding.llOptionThree.setOnClickListener { onThirdTypeClick() }
        binding.tvSubmit.setOnClickListener { onSubmitClick() }
    }

    // 关闭按钮点击
    private fun onCloseClick() {
        finish()
    }

    // 第一种类型点击
    private fun onNormalTypeClick() {
        selectSignInType(0)
    }

    // 第二种类型点击
    private fun onSecondTypeClick() {
        selectSignInType(1)
    }

    // 第三种类型点击
    private fun onThirdTypeClick() {
        selectSignInType(2)
    }

    // 提交设置按钮点击
    private fun onSubmitClick() {
        val trimUser = binding.etSurplusDia.text.toString().trim()
        val trimMan = binding.etManDia.text.toString().trim()
        val trimWoman = binding.etWomanDia.text.toString().trim()
        
        val map = HashMap<String, Any>()
        map["userId"] = getUserData().id
        // Requires initData to have set circle; if no "data" extra was passed, the !! throws here.
        map["groupId"] = circle?.id!!
        // Values are sent as trimmed text, not parsed as numbers, and an empty field becomes "0";
        // for example, "  12 " is sent as "12".
        map["surplusDia"] = if (trimUser.isEmpty()) "0" else trimUser
        map["manDia"] = if (trimMan.isEmpty()) "0" else trimMan
        map["woManDia"] = if (trimWoman.isEmpty()) "0" else trimWoman
        // 提交的任务类型：0→1，1→2，其他→3
        map["taskType"] = if (signInType != 0) (if (signInType == 1) 2 else 3) else 1
        // Always sent empty, since this screen has no field for task content.
        map["taskContent"] = ""
        viewModel.saveSignInSetting(map)
    }

    private fun initViewModel() {
        viewModel = CircleInfoViewModel()

        // Code 0 means the save worked: a toast is shown and the screen closes; otherwise the
        // server's msg is shown and the screen stays open.
        viewModel.saveResult().observe(this,{ resp ->
            if (resp.code == 0) {
                ToastUtils.showToastAsync("设置成功");
                finish();
            } else {
                ToastUtils.showToastAsync(resp.msg.toString());
            }

        })

        // Fills the three value views from the loaded settings only when code is 0; other codes
        // leave the fields unchanged.
        viewModel.signInInfo().observe(this, { resp ->

            if (resp.code == 0) {
                binding.tvSurplusDia.setText(resp.data.surplusDia.toString())
                binding.etManDia.setText(resp.data.manDia.toString())
                binding.etWomanDia.setText(resp.data.woManDia.toString())
            }

        })
    }

    fun initView() {

    }

    // 选择签到类型
    private fun selectSignInType(type: Int) {
        // Resets all three options to the normal style and then highlights the chosen one, so
        // exactly one option looks selected; the else branch handles 0.
        signInType = type
        
        // 重置所有按钮样式
        binding.llOptionOne.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.llOptionTwo.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.llOptionThree.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)

        binding.tvOptionOne.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        binding.tvOptionTwo.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        binding.tvOptionThree.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        
        // 设置选中样式
        when (signInType) {
            1 -> {
                binding.llOptionTwo.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvOptionTwo.setTextColor(resources.getColor(R.color.circle_sign_in))
            }
            2 -> {
                binding.llOptionThree.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvOptionThree.setTextColor(resources.getColor(R.color.circle_sign_in))

            }
            else -> {
                binding.llOptionOne.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvOptionOne.setTextColor(resources.getColor(R.color.circle_sign_in))
            }
        }
    }

    fun initData() {
        // Without the extra, circle stays null, no settings are loaded, and a later submit fails
        // at the groupId lookup.
        var obj = intent.getSerializableExtra("data")
        if (obj != null) {
            circle = obj as CircleBean

            //加载签到配置
            val map = HashMap<String, Any>()
            map["userId"] = getUserData().id
            map["groupId"] = circle!!.id
            viewModel.loadSignInInfo(map)
        }
    }

}

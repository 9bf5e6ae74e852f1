/*
 * Presents a settings menu whose rows each open another activity, plus a do-not-disturb switch.
 * onCreate builds the view binding, registers with EventBus, attaches the disturb observer, wires
 * the click listeners, sets row visibility from the stored user's sex, then fills the switch and
 * verification text from the stored profile. disturbStatus is shared by the profile binding, the
 * view model observer and the switch click handler: 0 blocks toggling, 1 means closed and 2 means
 * open.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import viewmodel.CertificationAuditViewModel
import mg.FunctionSetBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FunctionSetActivity : BaseActivityNew() {

    /**
     * Created in observeDisturbSetting, which must run before the user can tap the switch, because
     * the click handler calls it.
     */
    private lateinit var userInfoVM: CertificationAuditViewModel
    // ViewBinding
    private lateinit var binding: FunctionSetBinding
    /**
     * Stays 0 until a known state arrives, and while it is 0 the switch ignores taps.
     */
    private var disturbStatus = 0
    // ==================== 初始化 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewBinding
        binding = FunctionSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(binding.toolbar)

        // EventBus accepts registration only of a class declaring at least one @Subscribe method,
        // here WxPayEvent; the registration is undone in onDestroy.
        EventBus.getDefault().register(this)

        // bindPersonalInfo, called later in this method, sets the first switch state from the
        // stored profile, and each value this observer receives then overwrites disturbStatus and
        // the image.
        observeDisturbSetting()
        initListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
    }

    // ==================== 初始化方法 ====================
    private fun initListeners() {
        // 返回按钮
        binding.back.setOnClickListener { finish() }

        binding.chargeSettings.setOnClickListener {
            startActivity(Intent(this, ChargeSettingsActivity::class.java))
        }

        // 隐私设置
        binding.privateSetting.setOnClickListener {
            startActivity(Intent(this, PrivateSettingActivity::class.java))
        }

        // 朋友圈
        binding.circle.setOnClickListener {
            startActivity(Intent(this, CircleActivity::class.java))
        }

        // 打招呼
        binding.sayHi.setOnClickListener {
            startActivity(Intent(this, SetSayHiActivity::class.java))
        }

        // 欢迎语
        binding.greeting.setOnClickListener {
            startActivity(Intent(this, GreetingActivity::class.java))
        }

        binding.reserve.setOnClickListener {
            onReservedClick()
        }

        binding.newInvite.setOnClickListener {
            startActivity(Intent(this, NewInviteActivity::class.java))
        }

        binding.inviteFriends.setOnClickListener {
            startActivity(Intent(this, InviteFriendsNewActivity::class.java))
        }

        // 通用设置
        binding.setting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.authentication.setOnClickListener {
            startActivity(Intent(this, MyAuthenticationActivity::class.java))
        }


        binding.mobileShowConfig.setOnClickListener {
            startActivity(Intent(this, MobileShowConfigActivity::class.java))
        }

        binding.agreementSet.setOnClickListener {
            startActivity(Intent(this, AgreementSetActivity::class.java))
        }

        // 消息免打扰开关
        binding.disturbSwitch.setOnClickListener {
            // Status 0 means the state is not known yet, so the tap sends nothing.
            if (disturbStatus == 0)
                return@setOnClickListener
            // Sends the opposite state: status 1 (off) sends "2" and status 2 (on) sends "1". Any
            // other nonzero value, for example a profile isdisturb of 3, also sends "1".
            val type = when (disturbStatus) {
                1 -> "2"
                else -> "1"
            }
            // disturbStatus and the image are not changed here; they change only when the observer
            // receives a new value.
            userInfoVM.updateDisturbSetting(type)
        }
    }

    private fun initView() {
        // Sex 1 hides six rows. Sex 2 shows the private, charge and mobile-display rows and hides
        // the other three. Any other value hides five rows and leaves hiddenItem as the layout has
        // it.
        if (getPersonalData().sex == 1) {
            binding.sayHi.visibility = View.GONE
            binding.greeting.visibility = View.GONE
            binding.privateSetting.visibility = View.GONE
            binding.chargeSettings.visibility = View.GONE
            binding.mobileShowConfig.visibility = View.GONE
            binding.hiddenItem.visibility = View.GONE
        } else if (getPersonalData().sex == 2) {
            binding.sayHi.visibility = View.GONE
            binding.greeting.visibility = View.GONE
            binding.privateSetting.visibility = View.VISIBLE
            binding.chargeSettings.visibility = View.VISIBLE
            binding.mobileShowConfig.visibility = View.VISIBLE
            binding.hiddenItem.visibility = View.GONE
        } else {
            binding.sayHi.visibility = View.GONE
            binding.greeting.visibility = View.GONE
            binding.privateSetting.visibility = View.GONE
            binding.chargeSettings.visibility = View.GONE
            binding.mobileShowConfig.visibility = View.GONE
        }
    }

    private fun observeDisturbSetting() {
        userInfoVM = CertificationAuditViewModel()
        userInfoVM.getDisturbSetting().observe(this) { bean ->
            disturbStatus = if (bean.data) 2 else 1
            if (bean.data) {
                binding.disturbSwitch.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.disturbSwitch.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }

    private fun onReservedClick() {
    }

    private fun initData() {
        bindPersonalInfo()
    }

    private fun bindPersonalInfo() {
        val userInfo = getPersonalData()

        // 消息免打扰
        if (userInfo.isdisturb == 2) {
            binding.disturbSwitch.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.disturbSwitch.setImageResource(R.drawable.mine_switch_close)
        }
        // Copied unchanged, so a profile value of 0 keeps the switch inert until the observer
        // supplies 1 or 2.
        disturbStatus = userInfo.isdisturb
        //认证状态：0=未认证，1=认证中，2=已认证
        when (userInfo.isReal) {
            0 -> {
                binding.authStatus.text = "未认证"
            }
            1 -> {
                binding.authStatus.text = "认证中"
            }
            2 -> {
                binding.authStatus.text = "已认证"
            }
            else -> {

            }
        }
    }

}

/*
 * Sells the entry payment shown after login and moves the user on to the main screen once it is
 * settled. onCreate wires the view models, the click handlers and the price taken from the
 * launching intent. Tapping pay opens a choice dialog that stores a pay type and asks PayPresenter
 * for an order. The order JSON comes back through one observer, which uses that stored type to
 * open a browser page, call WxPayHelper, or run Alipay on a worker thread whose result returns
 * through payHandler. A WeChat callback arrives as an EventBus event and asks configVM to refresh
 * the pay status.
 */
package com.torteren.secondmoveliveproject.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import com.torteren.secondmoveliveproject.dialog.PayChoiceDialog
import com.torteren.secondmoveliveproject.dialog.TitleContentDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import viewmodel.CertificationAuditViewModel
import viewmodel.LoginViewModel
import viewmodel.PayPresenter

import databinding.ActivityLauncherPayBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import navigation.MainNavigator
import userinfo.UserInfoStore

class LauncherPayActivity : BaseActivityNew() {

    lateinit var binding: ActivityLauncherPayBinding
    lateinit var configVM: LoginViewModel
    /**
     * Created in bindClickListeners; the WeChat branch of the order observer calls it through ?.,
     * so a null helper skips the payment silently.
     */
    private var payHelper: WxPayHelper? = null
    private var userInfoData: MinePersonalBean.DataBean? = null

    var payConfig: LauncherPayConfigBean? = null

    private var isH5Pay = false

    private val userViewModel by lazy { CertificationAuditViewModel() }
    private val payViewModel by lazy { PayPresenter() }
    /**
     * Handler() with no Looper binds to the thread that builds the activity, the main thread, so
     * the Alipay worker thread can hand its result here and the navigation and toast run on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The map is the one payV2 returned on the worker thread below.
                    @Suppress("UNCHECKED_CAST") val result =
                        AlipayResult(msg.obj as Map<String?, String?>).apply { parseResult() }
                    // Only resultStatus "9000" counts as paid and goes on to the main shell, which asks the
                    // server for the pay state again; any other status, including a cancelled payment,
                    // shows the failure toast.
                    if (TextUtils.equals(result.resultStatus, "9000")) {
                        Log.e("===支付成功===", "==")
                        MainNavigator.navigateToMain(this@LauncherPayActivity)
                        finish()
                    } else {
                        Log.e("===支付失败===", "==$result")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }

    private fun bindClickListeners() {
        payHelper = WxPayHelper(this)
        binding.tvWhyPay.setOnClickListener {
            val dialog = TitleContentDialog(this)
            dialog.setTitleContent(
                "为什么要付费?",
                "感谢您选择并信任我们的APP，为了向您提供更高质量、更安全、更愉快的社交体验，我们决定引入收费模式。以下是我们收费的原因和优势:\n" +
                        "\n" +
                        "全面真实的用户群体:我们致力于打造一个真实、纯粹的社交平台。通过收费，我们能够进行更严格的人工审核，以确保平台内的用户信息真实可信，提升整体社交环境的质量。\n" +
                        "\n" +
                        "杜绝人多端用户骚扰:为了保护您的隐私和社交空间，我们采用了收费模式来阻止未认证用户对其他用户的骚扰。这一措施有效降低了虚假账号和不良行为的发生，使您能够更专注地享受纯净的社交互动。\n" +
                        "\n" +
                        "提升社交效率，打造精英社群:通过付费认证，用户能够更容易地加入社群中的精英成员，这不仅提升了社交效率，也让用户更主动地积极参社交交友。这种高质量的社交互动将为您带来更有意义的社交体验。\n" +
                        "\n" +
                        "持续改进和升级服务:收费不仅有助于维持平台的正常运营，还能够支持我们不断改进和升级服务，以满足用户日益增长的期望。我们将持续投入资源，提供更多有价值的功能和更好的用户体验。\n" +
                        "\n" +
                        "优质内容和活动:通过收费，我们能够更好地支持和推动平台上的优质内容，为您提供更多有深度、有趣味的互动体验。\n" +
                        "\n" +
                        "我们深知用户的支持和信任是我们发展的动力，因此我们将不懈努力，确保您每一次在我们平台上的交友体验都是令人满意的。感谢您对我们的理解和支持!"
            )
            dialog.binding.confirmButton.text = "我明白了"
            dialog.dialog.show()
        }
        binding.btnPay.setOnClickListener {
            // Without a pay_data extra payConfig is null and the dialog gets an empty amount.
            val money = payConfig?.frontMoney ?: ""
            PayChoiceDialog.show(this, money, object : PayChoiceDialog.OnPayChoiceListener {
                override fun onWxPaySelected() {
                    // wxPayState 2 selects type "4", a WeChat H5 payment opened in a browser; any
                    // other state uses type "2", the native SDK. payType is stored before the
                    // request because the order observer reads it to decide how to parse the
                    // reply.
                    if (UserInfoStore.getUserInfo(this@LauncherPayActivity).data.wxPayState == 2) {
                        payType = "4";
                        payViewModel.requestPay("4");
                    } else {
                        payType = "2";
                        payViewModel.requestPay("2");
                    }
                }

                override fun onAlipaySelected() {
                    payType = "1"
                    payViewModel.requestPay("1")
                }
            })
        }
    }

    /**
     * Last chosen pay type: "1" Alipay, "2" native WeChat, "4" WeChat H5; it is empty until the
     * user picks one.
     */
    private var payType: String = ""

    private fun observeViewModels() {
        // configVM is created here and WxPayEvent uses it, so this must run before any WeChat
        // event is handled.
        configVM = LoginViewModel()
        configVM.loadPayConfig().observe(this) {
            // Code 0 leaves for the main screen; any other code shows the server message and keeps
            // the user here.
            if (it.code == 0) {
                MainNavigator.navigateToMain(this)
                finish()
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }

        val personalData = userViewModel.userInfoResult()
        personalData.observe(this) {
            // userInfoData is set only on code 0; a failed fetch keeps the previous value.
            if (it.code == 0) {
                userInfoData = it.data
            }
        }
        // User info is fetched only when a non-empty token exists. Otherwise userInfoData stays null.
        if (userEntity != null && userEntity?.token?.isNotEmpty() == true) {
            userViewModel.fetchUserInfo(userEntity?.token!!)
        }

        payViewModel.payInfoResult().observe(this) { json ->
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showToastAsync("获取支付信息失败")
                return@observe
            }
            try {
                val jsonObject = JSONObject(json)
                if (jsonObject.optInt("code") == 0) {
                    if (TextUtils.equals(payType, "4")) {
                        isH5Pay = true
                        // The TypeToken keeps the generic argument so Gson can fill data as
                        // H5WXPayBean. Its mwebUrl is opened with ACTION_VIEW in whatever app
                        // handles the link.
                        val wrapperBean = Gson().fromJson<WrapperBean<H5WXPayBean>>(
                            json, object : TypeToken<WrapperBean<H5WXPayBean>>() {}.type
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(wrapperBean.data.mwebUrl)
                        startActivity(intent)

                    } else if ("2" == payType) {
                        //调用微信支付
                        val weixinPayBean = Gson().fromJson(json, WXPayBean::class.java)
                        // "" + turns each field into a String for pay, whatever type the bean
                        // uses.
                        payHelper?.pay(
                            this,
                            "" + weixinPayBean.data.partnerid,
                            "" + weixinPayBean.data.prepayid,
                            "" + weixinPayBean.data.packageX,
                            "" + weixinPayBean.data.noncestr,
                            "" + weixinPayBean.data.timestamp,
                            "" + weixinPayBean.data.sign
                        )

                    } else {//调用支付宝支付
                        val alipayResultBean = Gson().fromJson(json, AlipayDataBean::class.java)
                        // payV2 blocks until the Alipay flow ends, so it runs off the main thread;
                        // true asks the SDK to show its loading view. The result map then goes to
                        // payHandler tagged with SDK_PAY_FLAG.
                        Thread {
                            val payTask = PayTask(this)
                            val t: MutableMap<String, String> =
                                payTask.payV2(alipayResultBean.data, true)
                            val msg = Message()
                            msg.what = SDK_PAY_FLAG
                            msg.obj = t
                            payHandler.sendMessage(msg)
                        }.start()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //监听微信支付回调 明确传入线程模式
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        // The event's content is not read: whatever the WeChat result, the pay status is requested
        // again.
        configVM.refreshPayStatus()
    }

    private fun initData() {
        // pay_data must hold a LauncherPayConfigBean. Without it payConfig stays null and the
        // price views keep their layout text.
        intent.getSerializableExtra("pay_data")?.let {
            payConfig = it as LauncherPayConfigBean
        }
        payConfig?.let {
            // For example, originallyMoney 199 shows as "(199)", struck through by initView.
            binding.tvOriginalMoney.text = "(" + it.originallyMoney + ")"
            binding.tvFrontMoney.text = it.frontMoney.toString()
        }
    }

    private fun initView() {
        //中划线
        binding.tvOriginalMoney.apply {
            // Assigning flags replaces every paint flag, anti-aliasing included, which is why
            // anti-aliasing is switched back on next.
            paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // Observers are attached before any click can request an order. bindClickListeners then
        // creates the payHelper the WeChat branch needs, and initView sets the strike-through
        // before initData writes the prices.
        observeViewModels()
        bindClickListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super keeps the back key from closing this screen; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //屏蔽返回键
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        // Message code for the Alipay result sent to payHandler
        private const val SDK_PAY_FLAG = 10001
    }

}

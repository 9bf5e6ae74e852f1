/*
 * Lets the user choose a guard VIP tier for the circle passed in the intent, then pay for it
 * through Alipay or WeChat. onCreate registers with EventBus, sets up the payment observer, the
 * click listeners, the equity grid and the circle prices, in that order; initView must run before
 * initData because initData fills the adapter that initView creates. The pay button opens a
 * channel dialog that sets aliPay and calls viewModel.pay with the current payType. The observer
 * in initPay then either launches WeChat (in-app or H5 URL) or runs Alipay on a worker thread
 * whose result comes back through handler. Either success path reopens CircleDetailActivity and
 * finishes this screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.PayChannelProvider
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import app.circle.ui.EquityAdapter
import viewmodel.CircleViewModel
import mg.CircleGuardVipBuyBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleGuardVipBuyActivity : BaseActivityNew() {
    private lateinit var binding: CircleGuardVipBuyBinding
    /**
     * Stays null when the intent has no "data" extra; prices are then never bound, and choosing a
     * pay channel does nothing.
     */
    private var circle: CircleBean? = null

    private lateinit var adapter: EquityAdapter

    private lateinit var viewModel: CircleViewModel
    private var payHelper: WxPayHelper? = null
    /**
     * Set in the channel dialog just before the pay request, and read by the payment observer to
     * choose the Alipay or WeChat route for the returned data.
     */
    private var aliPay: Boolean = true
    /**
     * 1 is month, 2 is year, and any other value is shown as eternity by selectPayType. It is sent
     * as the last argument of viewModel.pay.
     */
    private var payType: Int = 1
    /**
     * Built on the main thread with the default constructor, so messages posted from PayRunnable's
     * worker thread are handled on the main thread, where starting activities and showing toasts
     * is allowed.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = @SuppressLint("SuspiciousIndentation")
    object :
        Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // The map returned by PayTask.payV2, as posted by PayRunnable.
                    val obj = msg.obj as Map<String?, String?>
                    val alipayResult = AlipayResult(obj)
                    alipayResult.parse()
                    val resultStatus = alipayResult.getResultStatus()
                    // Only the status string "9000" leads to the detail screen; any other status,
                    // including null, is logged and shown as a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        val intent = Intent(
                            this@CircleGuardVipBuyActivity,
                            CircleDetailActivity::class.java
                        )

                        // CLEAR_TOP makes an existing CircleDetailActivity in the task come to the
                        // front, with the activities above it removed, instead of a second copy
                        // being stacked.
                        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    } else {

                        Log.e("===支付失败===", "==$alipayResult")
                        ToastUtil.toastLongMessage("支付失败");
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun initPay() {
        payHelper = WxPayHelper(this)
        viewModel = CircleViewModel()
        // The observer is bound to this activity's lifecycle. A response code of 0 starts the
        // payment; any other code only shows the server message.
        viewModel.getPayResult()
            .observe(this) { bean: WrapperBean<Any> ->
                if (bean.code == 0) {
                    try {
                        val gson = Gson()
                        if (!aliPay) {
                            // When wxPayState is 2, payment goes through an H5 page: mwebUrl is
                            // opened with ACTION_VIEW instead of calling the WeChat SDK.
                            if (userInfo.wxPayState == 2) {
                                // Serializing the untyped data back to JSON and parsing it again
                                // turns whatever Gson produced for the field into the typed bean.
                                val wxPayBean =
                                    gson.fromJson(
                                        Gson().toJson(bean.data),
                                        H5WXPayBean::class.java
                                    )
                                val uri =
                                    Uri.parse(wxPayBean.mwebUrl)
                                val intent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                    )
                                startActivity(intent)
                            } else {
                                val wxPayBean =
                                    gson.fromJson(
                                        Gson().toJson(bean.data),
                                        WXPayBean.DataBean::class.java
                                    )
                                // The in-app WeChat route passes each order field as a string to
                                // WxPayHelper; its result arrives later as a WxPayEvent.
                                payHelper?.pay(
                                    this,
                                    wxPayBean.partnerid.toString() + "",
                                    wxPayBean.prepayid.toString() + "",
                                    wxPayBean.packageX.toString() + "",
                                    wxPayBean.noncestr.toString() + "",
                                    wxPayBean.timestamp.toString() + "",
                                    wxPayBean.sign.toString() + ""
                                )
                            }
                        } else {
                            if (aliPay) {
                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread rather than the main thread.
                                val runnable =
                                    PayRunnable(this, bean)
                                val thread =
                                    Thread(runnable)
                                thread.start()
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing the data or launching payment falls back to
                        // the same generic failure toast.
                        e.printStackTrace()
                        ToastUtil.toastLongMessage("支付失败")
                    }
                } else {
                    ToastUtils.showToastAsync(bean.msg)
                }
            }
    }

    private fun initData() {
        val circle = intent.getSerializableExtra("data")
        if (circle != null) {
            // The cast throws if the extra is some other Serializable type.
            this.circle = circle as CircleBean

            bindCircle()
        }
        // Five fixed benefit entries, added once; notifyDataSetChanged then redraws the grid.
        adapter.items.add(EquityAdapter.EquityItem("查看亲密度", R.drawable.equity_item_icon1))
        adapter.items.add(EquityAdapter.EquityItem("付费贴免费看", R.drawable.equity_item_icon3))
        adapter.items.add(EquityAdapter.EquityItem("专属守护榜", R.drawable.equity_item_icon4))
        adapter.items.add(EquityAdapter.EquityItem("守护等级标识", R.drawable.equity_item_icon5))
        adapter.items.add(EquityAdapter.EquityItem("催更", R.drawable.equity_item_icon6))
        adapter.notifyDataSetChanged()
    }

    private fun initView() {
        adapter = EquityAdapter(this)
        binding.rvEquity.adapter = adapter
        // Four columns, so the five entries wrap onto two rows.
        binding.rvEquity.layoutManager = GridLayoutManager(this, 4)
    }

    private fun bindCircle() {
        if (circle != null) {
            // Prices are shown as the yuan sign followed by the raw field value, with no
            // formatting.
            binding.tvMonthPrice.setText("￥" + circle!!.vipMonth)
            binding.tvYearPrice.setText("￥" + circle!!.vipYear)
            binding.tvEternityPrice.setText("￥" + circle!!.vipEternity)
            // Month is the default selection, but only when a circle was supplied; otherwise
            // payType keeps its initial value of 1.
            selectPayType(1)
        }

        ImageLoader.load(userInfo.pic, binding.ivAvatar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleGuardVipBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(binding.toolbar)
        // Registered here and unregistered in onDestroy, so WeChat results are received only while
        // this activity exists.
        EventBus.getDefault().register(this)
        initPay()
        setListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener { v ->
            this@CircleGuardVipBuyActivity.onBackClick(
                v
            )
        }
        binding.layoutMonth.setOnClickListener { v ->
            this@CircleGuardVipBuyActivity.onMonthClick(
                v
            )
        }
        binding.layoutYear.setOnClickListener { v ->
            this@CircleGuardVipBuyActivity.onYearClick(
                v
            )
        }
        binding.layoutEternity.setOnClickListener { v ->
            this@CircleGuardVipBuyActivity.onEternityClick(
                v
            )
        }
        binding.tvPay.setOnClickListener { v -> this@CircleGuardVipBuyActivity.onPayClick(v) }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onMonthClick(view: View?) {
        selectPayType(1)
    }

    fun onYearClick(view: View?) {
        selectPayType(2)
    }

    fun onEternityClick(view: View?) {
        selectPayType(3)
    }

    fun onPayClick(view: View?) {
        showPayDialog()
    }

    private fun showPayDialog() {
        val dialog = SelectionDialog(this)
        dialog.setItems(PayChannelProvider.instance.payChannelNames)
        dialog.binding.tvTitle.setText("支付方式")
        dialog.setListener(object :
            SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(bean: String) {
                // Ignores the selection when no circle was passed in.
                val circle = circle ?: return
                // Only the exact label "支付宝" counts as Alipay, sending channel 1; every other
                // label is treated as WeChat and sends 2.
                aliPay = bean == "支付宝"
                viewModel.pay(
                    circle.id.toString(),
                    userInfo.id.toString(),
                    if (bean == "支付宝") 1 else 2, payType
                )
            }
        })
        dialog.dialog.show()
    }

    private fun selectPayType(payType: Int) {
        this.payType = payType

        // All three cards are reset first, so that only the newly chosen one keeps the highlight.
        binding.layoutMonth.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.layoutYear.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.layoutEternity.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        // The level number shown in the label: payType 2, for example, gives "12", rendered as
        // "LV12".
        var total: String? = null
        when (payType) {
            1 -> {
                binding.tvValidity.setText("开通后有效期延至一个月后")
                binding.layoutMonth.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                total = "1"
            }

            2 -> {
                binding.tvValidity.setText("开通后有效期延至十二个月后")
                binding.layoutYear.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                total = "12"
            }

            else -> {
                binding.tvValidity.setText("开通后有效期永久")
                binding.layoutEternity.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                total = "1314"
            }
        }
        // Html.fromHtml is used so that the LV part can be drawn in its own color.
        binding.tvGuardLevel.setText(
            Html.fromHtml("<html>开通我的 <font color='#FA04D4'>LV$total</font> 守护</html>")
        )
    }

    /**
     * Delivered on the main thread. Only a result with isResult true navigates; other results are
     * ignored without a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            val intent = Intent(
                this@CircleGuardVipBuyActivity,
                CircleDetailActivity::class.java
            )
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    // Runs the Alipay SDK call off the main thread and posts the result to the handler
    private class PayRunnable(
        private val activity: CircleGuardVipBuyActivity,
        private val bean: WrapperBean<Any>
    ) :
        Runnable {
        override fun run() {
            val alipay = PayTask(activity)
            // The response data's string form is passed as the order string; the second argument
            // asks the SDK to show its loading indicator.
            val result = alipay.payV2(bean.data.toString(), true)
            val msg = Message()
            // The same value that the handler's when branch matches.
            msg.what = 10001
            msg.obj = result
            // The runnable keeps a strong reference to the activity until payV2 returns and the
            // message is sent.
            activity.handler.sendMessage(msg)
        }
    }
}

/*
 * Builds a recharge dialog that lists diamond amounts fetched from the server next to the
 * available pay channels. Tapping an amount starts payment through whichever channel is selected
 * at that moment. Channel 1 creates an order and runs the Alipay SDK on a worker thread, and the
 * result comes back through payHandler. Channel 2 either opens a web payment URL via PayPresenter
 * or creates an order and passes it to WxPayHelper, and its outcome arrives as an EventBus
 * WxPayEvent. Both success paths call paySuccessListener and dismiss the dialog. Dismissing also
 * unregisters the dialog from EventBus.
 */
package com.torteren.secondmoveliveproject.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.dialog.DialogFactory
import com.torteren.secondmoveliveproject.dialog.LoadingDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import viewmodel.PayPresenter
import mg.RechargeDialogBinding
import userinfo.UserInfoStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

/**
 * activity supplies the layout inflater, hosts PayTask in AlipayPayRunnable and starts the web-pay
 * browser intent.
 */
class RechargeDialog(val activity: Activity) {

    /**
     * Separate from PageTracker.wxPayHelper, and built from the Activity rather than the
     * application context.
     */
    private var wxPayHelper: WxPayHelper? = null;
    val binding = RechargeDialogBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogFactory.createDialog(binding.root)
    /**
     * Created on the first showLoading call and reused for every later request.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var jewelAdapter: JewelListAdapter
    private lateinit var payTypeAdapter: PayMethodAdapter
    /**
     * Renaming the generated JVM setter keeps it from clashing with the explicit
     * setPaySuccessListener method, which has the same signature.
     */
    @set:JvmName("assignPaySuccessListener")
    var paySuccessListener: PaySuccessListener? = null

    fun setPaySuccessListener(listener: PaySuccessListener?) {
        paySuccessListener = listener
    }
    lateinit var payVM: PayPresenter;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * dialog. AlipayPayRunnable results are handled there, not on its worker thread.
     */
    @SuppressLint("HandlerLeak")
    internal val payHandler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PageTracker.PAY_MESSAGE_CODE -> {
                    val payResult = msg.obj as Map<String, String>
                    val alipayResult = AlipayResult(payResult)
                    alipayResult.parse()
                    if (TextUtils.equals(alipayResult.resultStatus(), "9000")) {
                        Log.e("===支付成功===", "==")
                        // The dismiss call sits inside let, so when no listener is set a
                        // successful payment leaves the dialog open.
                        paySuccessListener?.let {
                            it.onPaySuccess()
                            dialog.dismiss()
                        }
                    } else {
                        Log.e("===支付失败===", "==$alipayResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }

    /**
     * The EventBus registration lasts until the dialog is dismissed, because the dismiss listener
     * is the only place it is removed.
     */
    init {
        EventBus.getDefault().register(this)
        dialog.setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        // Must run before any amount is tapped, since it assigns the lateinit payVM used by the
        // click listener.
        observeWebPay();
        wxPayHelper = WxPayHelper(activity)
        // 初始化 RecyclerView 和 Adapter
        val jewelList = ArrayList<JewelListDataBean.DataBean.ListBean>()
        // The request is asynchronous, and its callback fills jewelAdapter, so the adapter has to
        // be assigned before the response arrives.
        loadRechargeAmounts()
        jewelAdapter = JewelListAdapter(activity, ArrayList())
        binding.content.jewelRecycler.layoutManager = GridLayoutManager(activity, 3)
        binding.content.jewelRecycler.adapter = jewelAdapter
        // 初始化钻石列表
        if (jewelList.size > 0) {
            jewelAdapter.getItems().addAll(jewelList)
        }
        payTypeAdapter = PayMethodAdapter()
        binding.content.payTypeRecycler.layoutManager = LinearLayoutManager(activity)
        binding.content.payTypeRecycler.adapter = payTypeAdapter
        // Pay channels come from PayChannelProvider once; they are not reloaded while the dialog
        // is open.
        payTypeAdapter.getItems().addAll(PayChannelProvider.getPayChannels())
        payTypeAdapter.notifyDataSetChanged()
        jewelAdapter.setListener(object : JewelListAdapter.OnItemSelectedListener {
            override fun onItemSelected(dataBean: JewelListDataBean.DataBean.ListBean) {
                // 按所选支付方式发起支付
                val selectedPosition=  payTypeAdapter.getSelectedPosition();
                // -1 means no channel is selected. The size check protects the list lookup below
                // when the provider returned no channels.
                if (selectedPosition == -1 || payTypeAdapter.getItems().size==0) {
                    ToastUtils.showToastAsync("请选择支付方式")
                    return
                }
                val item= payTypeAdapter.getItems().get(selectedPosition);
                val payType= item.typeId;
                // typeId 2 goes to web pay only when the stored user info has wxPayState 2. Every
                // other combination, including typeId 1, creates a server order.
                if (payType.toInt()==2 && UserInfoStore.getUserInfo(activity).data.wxPayState==2) {
                    payVM.requestWebPay(dataBean.id.toString(), dataBean.money.toString())
                }else{
                    createOrder(payType.toInt(), dataBean)
                }
            }
        })
        // Dismissing here also triggers the EventBus unregister.
        binding.confirmButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Delivered on the main thread. Only an event that is not cancelled and has isResult true
     * counts as success; any other event is ignored without feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(wxPayEvent: WxPayEvent) {
        if (!wxPayEvent.isCancel && wxPayEvent.isResult) {
            paySuccessListener?.let {
                it.onPaySuccess()
                dialog.dismiss()
            }
        }
    }

    /**
     * Posts the chosen amount's id and money to the endpoint for payType and passes the order in
     * the response to the matching SDK. A payType other than 1 or 2 leaves url null.
     */
    private fun createOrder(payType: Int, bean: JewelListDataBean.DataBean.ListBean) {
        val url = when (payType) {
            1 -> BaseNetWorkAllApi.APP_alipay_diamondRecharge
            2 -> BaseNetWorkAllApi.APP_diamondRecharge
            else -> null
        }
        val TURL: HttpParams = HttpParams()
        TURL.put("id", bean.id.toString())
        TURL.put("money", bean.money.toString())
        java.lang.StringBuilder().append(payType).append("==").append(TURL)
        // Each showLoading here is matched by hideLoading in both onSuccess and onError.
        showLoading()
        EasyHttp.post(url)
            .params(TURL)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    hideLoading()
                    java.lang.StringBuilder().append(t).append("==")
                    try {
                        val jsonObject = JSONObject(t)
                        val addJewelCode: Int = jsonObject.getInt("code")
                        // Code 0 means the order was created. Any other code shows the server's
                        // msg as a toast.
                        if (addJewelCode == 0) {
                            val gson: Gson = Gson()
                            if (payType == 2) {
                                val bean: WXPayBean = gson.fromJson<WXPayBean>(t, WXPayBean::class.java)
                                // Concatenating with an empty string makes each field a String, so
                                // a null field is passed as the text "null".
                                wxPayHelper?.pay(activity, "" + bean.data.partnerid, "" + bean.data.prepayid, "" + bean.data.packageX, "" + bean.data.noncestr, "" + bean.data.timestamp, "" + bean.data.sign)
                            } else if (payType == 1) {
                                // payV2 blocks until the payment finishes, so it runs on a new
                                // thread.
                                Thread(AlipayPayRunnable(this@RechargeDialog, gson.fromJson(t, AlipayDataBean::class.java))).start()
                            }
                        } else {
                            val msg: String = jsonObject.getString("msg")
                            ToastUtils.showToastAsync("" + msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onError(e: ApiException?) {
                    java.lang.StringBuilder().append(e?.message).append("==")
                    hideLoading()
                }
            })
    }

    /**
     * Fetches the purchasable amounts together with the user's balance, and stores the list in
     * JewelCache as well as the adapter.
     */
    private fun loadRechargeAmounts() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    hideLoading()
                    java.lang.StringBuilder().append("======").append(t)
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val gson = Gson()
                            val bean = gson.fromJson<JewelListDataBean>(t, JewelListDataBean::class.java)
                            // The old cached list is cleared, then the cache is pointed at the new
                            // list from the response.
                            JewelCache.jewelList?.clear()
                            val list = bean.data.list
                            JewelCache.jewelList = list as ArrayList<JewelListDataBean.DataBean.ListBean>?
                            val items = jewelAdapter.getItems()
                            // The new items are appended to whatever the adapter already holds
                            // rather than replacing it.
                            items.addAll(list as ArrayList<JewelListDataBean.DataBean.ListBean>)
                            // The balance label is filled from data.yue of the same response.
                            binding.balanceText.text = bean.data.yue
                            jewelAdapter.notifyDataSetChanged()
                        } else {
                            val errorMsg = jsonObject.getString("msg")
                            ToastUtils.showToastAsync(errorMsg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    e.printStackTrace()
                }
            })
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.setMessage("加载中~")
        loadingDialog?.show()
    }

    /**
     * Creates payVM and reacts to each webPayResult. Code 0 with a non-empty mwebUrl opens that
     * URL through an ACTION_VIEW intent. Code 0 without a URL does nothing. Any other code shows
     * msg as a toast.
     */
    private fun observeWebPay() {
        payVM = PayPresenter();
        payVM.webPayResult.observeForever {
            if (it.code==0){
                if (it.data!=null && !TextUtils.isEmpty(it.data.mwebUrl)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.data!!.mwebUrl))
                    activity.startActivity(intent)
                }
            }else{
                ToastUtils.showToastAsync(it.msg)
            }
        }
    }

    /**
     * Callers implement this to learn of a successful payment; it is invoked from payHandler or
     * the WxPayEvent subscriber just before the dialog is dismissed.
     */
    interface PaySuccessListener {
        fun onPaySuccess()
    }
}

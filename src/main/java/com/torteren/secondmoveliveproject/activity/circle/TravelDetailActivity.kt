/*
 * Shows one travel-guide profile and lets the viewer copy its ID, edit it if they own it, chat
 * with it, or request its owner's contact. The profile comes from intent extras and is refreshed
 * through TravelViewModel, whose LiveData observers fill the views and drive payment. A contact
 * request answered with code 1002 opens a payment-type dialog. The dialog creates an order, which
 * is paid through WxPayHelper or through PayRunnable on a worker thread. Success from either
 * route, via message 10001 on the handler or a WxPayEvent on EventBus, re-sends the contact
 * request, and a code 0 reply shows the WeChat number in a copyable dialog.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import app.circle.ui.ImageAdapter
import viewmodel.TravelViewModel
import databinding.ActivityTravelDetailBinding
import toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TravelDetailActivity : BaseActivityNew() {

    lateinit var binding: ActivityTravelDetailBinding
    lateinit var adapterImage: ImageAdapter
    lateinit var viewModel: TravelViewModel
    /**
     * Read only by the edit button, which forwards its id to the release screen.
     */
    private var circle: CircleBean? = null
    /**
     * Null until set from the intent or the view model; the contact, chat, copy and payment paths
     * all read it.
     */
    private var talent: CityTalentBean? = null
    private var payHelper: WxPayHelper? = null
    /**
     * Set by the payment-type dialog and read when the order arrives to pick the SDK, so a choice
     * must always come before createPayOrder.
     */
    private var isAlipay = true

    companion object {
    }

    @SuppressLint("HandlerLeak")
    val handler = @SuppressLint("HandlerLeak")
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, the main
     * thread, so PayRunnable's result is handled where views and dialogs may be touched.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                // The cast relies on payV2 returning a string map; AlipayResult then reads
                // resultStatus from it.
                val payResult = msg.obj as Map<String?, String?>
                val alipayResult = AlipayResult(payResult)
                alipayResult.parse()
                // 9000 表示支付成功
                if (TextUtils.equals(alipayResult.resultStatus, "9000")) {
                    sendContactRequest()
                } else {
                    Log.e("===支付失败===", "==" + alipayResult)
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        // Only a successful WeChat payment retries the contact request; a failed one produces no
        // message here.
        if (event.isResult) {
            sendContactRequest()
        }
    }

    private fun sendContactRequest() {
        // Without a loaded profile the request is skipped silently.
        val data = talent ?: return
        val param = HashMap<String, Any>()
        param["otherId"] = data.userId
        param["userId"] = userInfo.id
        viewModel.requestContact(param)
    }

    fun bindClickListeners() {
        binding.tvUserCode.setOnClickListener {
            talent?.let { data ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the raw usercode, without the "ID:" prefix and suffix shown in
                // tvUserCode.
                clipboard.text = data.usercode.toString()
                ToastUtils.showToastAsync("复制成功")
            }
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.tvEdit.setOnClickListener {
            startActivity(
                Intent(this@TravelDetailActivity, CircleReleaseTravelActivity::class.java)
                    .putExtra("data_Travel", talent)
                    .apply { circle?.let { putExtra("data_circle_id", it.id) } }
            )
            // Finishing here means that returning from the edit screen does not come back to this
            // now-outdated profile.
            finish()
        }

        binding.tvContact.setOnClickListener { sendContactRequest() }

        binding.tvChat.setOnClickListener {
            talent?.let { data ->
                if (userInfo.sex != data.sex) {
                    ChatActivity.startChat(this@TravelDetailActivity, data.tengxuncode.toString(), data.nick)
                    return@setOnClickListener
                }
            }
            ToastUtils.showToastAsync("同性之间,禁止交流")
        }
    }

    fun initViewModelObservers() {
        payHelper = WxPayHelper(this)
        viewModel = TravelViewModel()

        viewModel.getTalentData().observe(this) {
            // Only a code 0 reply replaces the profile; other codes leave the current view
            // unchanged.
            if (it.code == 0) {
                talent = it.data
                bindTalentView()
            }
        }

        viewModel.getWechatData().observe(this) { result ->
            when (result.code) {
                // 1002 is treated as "payment required" and starts the payment-type choice; any
                // other code besides 0 is ignored.
                1002 -> showPayTypeDialog()
                0 -> {
                    val dialog = PromptDialog(this@TravelDetailActivity)
                    dialog.binding.tvContent.text = String.format("微信：%s", result.data.wechatNum)
                    dialog.binding.btnClose.text = "复制"
                    dialog.binding.tvConfirm.text = "确定"
                    dialog.dialog.show()
                    dialog.binding.btnClose.setOnClickListener {
                        val clipboard =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.text = result.data.wechatNum
                        ToastHelper.show(this@TravelDetailActivity, "已复制")
                        dialog.dialog.dismiss()
                    }
                }
            }
        }

        viewModel.getPayData().observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!isAlipay) {//微信支付
                        // Round-tripping through JSON turns the untyped data into
                        // WXPayBean.DataBean.
                        val dataBean = gson.fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                        // Each field is turned into a String by concatenation before it reaches
                        // WxPayHelper.
                        payHelper?.pay(
                            this@TravelDetailActivity,
                            "" + dataBean.partnerid,
                            "" + dataBean.prepayid,
                            "" + dataBean.packageX,
                            "" + dataBean.noncestr,
                            "" + dataBean.timestamp,
                            "" + dataBean.sign
                        )
                    } else if (isAlipay) {
                        // payV2 blocks, so it runs on a new thread; its outcome returns through
                        // the handler as message 10001.
                        Thread(PayRunnable(this@TravelDetailActivity, it)).start()
                    }
                } catch (e: Exception) {
                    // A malformed order is only printed, so the user gets no feedback for it.
                    e.printStackTrace()
                }
            } else ToastUtils.showToastAsync(it.msg)
        }
    }

    fun bindTalentView() {
        talent?.let { data ->
            if (data.userId == userInfo.id.toString()) {
                binding.tvEdit.visibility = View.VISIBLE
                binding.tvChat.isEnabled = false
            }
            binding.tvNick.text = data.nick
            binding.tvCity.text = data.city
            binding.tvGuideType.text = data.guideType
            binding.tvIdleTime.text = data.idleTime
            binding.tvVehicle.text = data.vehicle
            binding.tvHobby.text = data.hobby
            binding.tvGuidePrice.text = data.guidePrice
            binding.tvContent.text = data.content
            println("---->${data.usercode}")
            binding.tvUserCode.text = "ID: ${data.usercode} 复制"
            binding.tvAge.text = data.age.toString()
            if (data.sex == 2)
                binding.llGender.setBackgroundResource(R.drawable.home_shape_woman_bg)
            else binding.llGender.setBackgroundResource(R.drawable.home_shape_man_bg)
            if (data.sex == 2) binding.ivGender.setImageResource(R.drawable.ic_home_woman) else binding.ivGender.setImageResource(R.drawable.ic_home_man)
            ImageLoader.loadImage(data.headImage, binding.ivAvatar)

            // Replaces the icon set above: sex 1 gets the article man icon, and any other value
            // gets the woman icon.
            binding.ivGender.setImageResource(if (data.sex == 1) R.drawable.ic_article_man else R.drawable.ic_article_woman)
            adapterImage.items.clear()
            // The image field is comma-separated; for "a.jpg,,b.jpg" the blank middle piece is
            // dropped, leaving two items, and an empty field yields none.
            data.image.split(",").forEach {
                if (it.isNotBlank()) adapterImage.items.add(it)
            }
            adapterImage.notifyDataSetChanged()
        }
    }

    private fun showPayTypeDialog() {
        val dialog = SelectionDialog(this)
        dialog.setItems(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setListener(object : SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(bean: String) {
                isAlipay = bean == "支付宝"
                // Pay type 1 means Alipay and 2 WeChat; talent is non-null here because the dialog
                // opens only after a contact request, which requires a profile.
                viewModel.createPayOrder(
                    talent!!.userId.toString(),
                    userInfo.id.toString(), if (bean == "支付宝") 1 else 2
                )
            }
        })
        dialog.dialog.show()
    }

    fun initData() {
        circle = intent.getSerializableExtra("data_circle")?.let { it as CircleBean }
        talent = intent.getSerializableExtra("data_Travel")?.let { it as CityTalentBean }
        // A passed profile is drawn at once and then reloaded by its id; a "travel_id" extra,
        // where -1 means absent, loads by id alone, so both extras can cause two loads.
        talent?.let {
            bindTalentView()
            viewModel.loadTalent(userInfo.id, it.id)
        }
        intent.getIntExtra("travel_id", -1).takeIf { it != -1 }?.let { viewModel.loadTalent(userInfo.id, it) }
    }

    fun initView() {
        adapterImage = ImageAdapter()
        binding.rvImages.adapter = adapterImage
        // Images scroll horizontally in a single row.
        binding.rvImages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Registration comes first so a WxPayEvent can reach this screen while it is alive;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // The view model and the image adapter must exist before initData, which may call
        // loadTalent and bindTalentView.
        initViewModelObservers()
        initView()
        bindClickListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

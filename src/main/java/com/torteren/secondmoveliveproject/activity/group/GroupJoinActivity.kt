/*
 * Shows a group's details and lets the user join it for free or after paying by Alipay or WeChat
 * Pay. Observers on DynamicViewModel are attached first, then initData loads the group, and the
 * groupInfoData observer runs bindGroupInfo. bindGroupInfo either opens the group chat or fetches
 * the preview that fills the member grid, the sign-in list and the jackpot panel. A join click
 * calls applyFree or payGroup, and the returned order goes to WxPayHelper or a PayRunnable thread.
 * A successful payment on either path reloads the group and posts CircleRefreshListEvent.
 */
package com.torteren.secondmoveliveproject.activity.group

import adapter.SignAdapter
import adapter.UserAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.event.QuitGroupEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import databinding.ActivityGroupJoinBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import userinfo.UserInfoStore
import viewmodel.CircleViewModel
import viewmodel.DynamicViewModel

class GroupJoinActivity : BaseActivityNew() {

    companion object

    private lateinit var binding: ActivityGroupJoinBinding

    private var groupInfo: GroupInfoBean? = null

    private var wxPayHelper: WxPayHelper? = null

    private lateinit var circleViewModel: CircleViewModel

    private lateinit var groupVM: DynamicViewModel

    /**
     * Set by bindGroupInfo from the price fields and read by the join button to choose between
     * applyFree and payGroup, so it only has meaning after group info has loaded.
     */
    private var isFree: Boolean = false


    /**
     * Read from the intent in initData; when true, bindGroupInfo never redirects to chat and
     * instead sets the quit and enter buttons from circleRole and isJoin.
     */
    private var fromCircle: Boolean = false
    private var circleRole: Int = 0


    private lateinit var userAdapter: UserAdapter


    private lateinit var signAdapter: SignAdapter
    /**
     * Passed to fetchGroupPreview; the sign-in list is cleared only while it is 1, so with its
     * value of 1 every preview replaces the list.
     */
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleBar(binding.toolbar)
        EventBus.getDefault().register(this)

        // Alipay starts selected, so a join with no user choice pays with method 1.
        binding.ivPayAlipay.setSelected(true)
        // observeViewModel must run first because it creates groupVM, which setListeners and
        // initData use. The adapters are built in initView before any LiveData result can reach
        // the observers, since LiveData delivers only once the activity is started.
        observeViewModel()
        setListeners()
        initView()
        initData()
    }

    /**
     * Receives the WeChat Pay outcome through EventBus on the main thread. On success it reloads
     * the group, so bindGroupInfo runs again with the new isJoin, and it tells circle lists to
     * refresh; nothing happens on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult()) {
            groupInfo?.let {
                groupVM.loadGroupInfo(it.shortId)
                EventBus.getDefault().post(CircleRefreshListEvent(it.id.toString()))
            }
        }
    }

    @SuppressLint("HandlerLeak")
    val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                val payResult = msg.obj as Map<String?, String?>
                // 支付宝返回此次支付结果
                val alipayResult = AlipayResult(payResult)
                alipayResult.parse()
                if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                    groupInfo?.let {
                        groupVM.loadGroupInfo(it.shortId)
                        EventBus.getDefault().post(CircleRefreshListEvent(it.id.toString()))

                    }
                } else {
                    Log.e("===支付失败===", "==$alipayResult")
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }


    fun observeViewModel() {
        wxPayHelper = WxPayHelper(this)
        circleViewModel = CircleViewModel()
        groupVM = DynamicViewModel()


        // Keeps only members whose onlinestatus is 1; for example, 10 members with 3 online gives
        // 3 cells.
        groupVM.groupPreviewData.observe(this) { bean ->
            if (bean.code == 0) {
                userAdapter.data.clear()
                userAdapter.data.addAll(bean.data.allGroupUser.filter {
                    it.onlinestatus == 1
                })
                userAdapter.notifyDataSetChanged()
                bindJackpot(bean.data.rongMinGroupJackpot)
                // On page 1 the old sign-ins are cleared before appending so a reload does not
                // duplicate them. A null signInList leaves the cleared adapter without a refresh.
                if (page == 1) {
                    signAdapter.data.clear()
                }
                if (bean.data.signInList != null) {
                    signAdapter.data.addAll(bean.data.signInList)
                    signAdapter.notifyDataSetChanged()
                }
            } else {
                ToastUtils.showToastAsync(bean.msg)
            }
        }

        groupVM.groupInfoData.observe(this) { bean ->
            if (bean.code == 0) {
                groupInfo = bean.data
                bindGroupInfo()

            } else {
                ToastUtils.showToastAsync(bean.msg)

            }
        }

        // The payload's shape depends on the selected method. For WeChat it is re-serialised with
        // Gson and read as WXPayBean.DataBean to get the signed fields. For Alipay, bean.data goes
        // unchanged to PayRunnable on its own thread because the SDK call blocks. Any exception is
        // only printed.
        groupVM.payOrderData.observe(this) { bean ->
            if (bean.code == 0) {
                try {
                    val gson = Gson()
                    if (!binding.ivPayAlipay.isSelected) {
                        val payBean: WXPayBean.DataBean =
                            gson.fromJson(Gson().toJson(bean.data), WXPayBean.DataBean::class.java)
                        wxPayHelper?.pay(
                            this@GroupJoinActivity,
                            "" + payBean.partnerid,
                            "" + payBean.prepayid,
                            "" + payBean.packageX,
                            "" + payBean.noncestr,
                            "" + payBean.timestamp,
                            "" + payBean.sign
                        )
                    } else if (binding.ivPayAlipay.isSelected) {
                        val payRunnable: Runnable = PayRunnable(
                            this@GroupJoinActivity, bean
                        )

                        Thread(payRunnable).start()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                ToastUtils.showToastAsync(bean.msg)

            }
        }

        // After a free application the group is reloaded and the screen closes at once.
        groupVM.applyFreeData.observe(this) { bean ->
            if (bean.code == 0) {
                groupInfo?.let {
                    groupVM.loadGroupInfo(it.shortId)
                }
                ToastUtils.showToastAsync("已申请加入店铺")
                finish()
            } else {
                ToastUtils.showToastAsync(bean.msg)

            }
        }

        // The server message is shown whether or not quitting worked; QuitGroupEvent is posted
        // only on success.
        groupVM.quitGroupData.observe(this) { bean ->
            ToastUtils.showToastAsync(bean.msg)
            if (bean.code == 0) {
                finish()
                EventBus.getDefault().post(QuitGroupEvent())
            }
        }

    }

    private fun bindGroupInfo() {
        groupInfo?.let { group ->

            if (fromCircle) {

                // Inside a circle, role 2 hides both buttons. Otherwise quit is shown only when
                // isJoin is 2, and any other isJoin keeps the layout's defaults.
                if (circleRole == 2) {
                    binding.btnQuitGroup.visibility = View.GONE
                    binding.btnEnterGroup.visibility = View.GONE
                } else {
                    if (group.isJoin == 2) {
                        binding.btnQuitGroup.visibility = View.VISIBLE
                        binding.btnEnterGroup.visibility = View.GONE
                    }
                }

            } else {
                // Outside a circle, isJoin 2 skips the preview. The stored societyShortId is set
                // to this group only if it is blank, RESULT_OK is returned, and TUICore opens the
                // group chat with chatType 2 and the group id.
                if (group.isJoin == 2) {
                    if (UserInfoStore.getUserInfo(this).data.societyShortId.isNullOrBlank()) {
                        val userInfo: MinePersonalBean = UserInfoStore.getUserInfo(this)
                        userInfo.data.societyShortId = group.shortId
                        UserInfoStore.saveUserInfo(this, userInfo)
                    }
                    setResult(RESULT_OK)
                    finish()
                    TUICore.startActivity("GroupChatActivity", Bundle().apply {
                        putInt("chatType", 2)
                        putString("chatId", group.id.toString())
                        putString("chatName", group.minGroupName)
                        putString("faceUrl", group.groupHeads)
                    })
                    // Stops the preview fetch and price binding for a screen that is already
                    // closing.
                    return
                }
            }

            groupVM.fetchGroupPreview(
                UserInfoStore.getUserInfo(this).data.id.toString(),
                group.id.toString(),
                page
            )
            ImageLoader.loadImage(group.groupHeads, binding.ivCover)
            binding.tvContent.text = group.content
            binding.tvGroupName.text = group.minGroupName
            binding.tvGroupId.text = "ID: " + group.shortId

            // isMoney 1 makes the group free; otherwise the price for the user's sex decides, and
            // null, blank, "0" or "0.0" count as free. For sex 1, nanMoney "0.0" is free and "5"
            // is paid; any sex other than 1 or 2 is always free.
            isFree = if (group.isMoney != 1) {
                if (getUserData().sex == 1) {
                    group.nanMoney.isNullOrBlank() || group.nanMoney == "0" || group.nanMoney == "0.0"
                } else if (getUserData().sex == 2) {
                    group.nvMoney.isNullOrBlank() || group.nvMoney == "0" || group.nvMoney == "0.0"
                } else {
                    true
                }
            } else {
                true
            }

            if (isFree) {
                binding.tvMoney.visibility = View.GONE
                binding.layoutMoney.visibility = View.GONE
            } else {
                binding.tvMoney.visibility = View.VISIBLE
                binding.layoutMoney.visibility = View.VISIBLE
                // Only sex 1 sees nanMoney, so every other sex sees nvMoney.
                if (getUserData().sex == 1) {
                    binding.tvMoney.text = group.nanMoney
                } else {
                    binding.tvMoney.text = group.nvMoney
                }
            }
        }
    }

    fun bindJackpot(dto: GroupPreviewBean.RongMinGroupJackpotDTO?) {
        dto?.let {

            // taskType 1 and 3 have their own labels; every other value falls to the last label.
            binding.tvTaskType.text = when (it.taskType) {
                1 -> "发布图文帖子"
                3 -> "发布语音帖子"
                else -> "发布视频帖子"
            }
            binding.tvVisitNum.text = it.visitNum.toString()
            binding.tvSignInNum.text = it.signinNum.toString()
            binding.tvOnlineNum.text = it.onlineNum.toString()
            binding.tvSurplusDia.text = it.surplusDia.toString()
            // Only sex 2 sees woManDia; every other sex sees manDia.
            if (UserInfoStore.getUserInfo(this).data.sex ==2){

                binding.tvDia.text = it.woManDia.toString()
            }else{
                binding.tvDia.text = it.manDia.toString()
            }

            // The bar spans surplus plus received diamonds and fills with the surplus; for
            // example, 30 surplus and 70 received shows 30 of 100.
            binding.progressBar.max = it.surplusDia + it.receiveDia
            binding.progressBar.progress = it.surplusDia
        }
    }


    fun setListeners() {
        binding.ivBack.setOnClickListener { finish() }

        binding.btnJoin.setOnClickListener {
            // Clicks do nothing until group info has loaded.
            val group = groupInfo ?: return@setOnClickListener
            if (isFree) {
                groupVM.applyFree(group.shortId.toString())
            } else {
                if (!binding.ivPayAlipay.isSelected && !binding.ivPayWechat.isSelected) {
                    ToastUtils.showToastAsync("请选择支付方式")
                    return@setOnClickListener
                }
                // Method code 1 is Alipay and 2 is WeChat; the order comes back through the
                // payOrderData observer.
                groupVM.payGroup(group.shortId.toString(),if (binding.ivPayAlipay.isSelected) 1 else 2)
            }
        }

        // The two pay rows act as a radio pair: each click selects one icon and clears the other,
        // and that selection decides how payOrderData is handled.
        binding.layoutPayAlipay.setOnClickListener {
            binding.ivPayAlipay.setSelected(true)
            binding.ivPayWechat.setSelected(false)
        }

        binding.layoutPayWechat.setOnClickListener {
            binding.ivPayAlipay.setSelected(false)
            binding.ivPayWechat.setSelected(true)
        }

        binding.btnQuitGroup.setOnClickListener {
            groupInfo?.let { groupVM.quitGroup(it.id.toString()) }
        }
    }

    fun initData() {
        // circle_from and circle_role shape bindGroupInfo; without circle_id nothing loads.
        fromCircle = intent.getBooleanExtra("circle_from", false)
        circleRole = intent.getIntExtra("circle_role", 0)

        val circleId = intent.getStringExtra("circle_id")
        if (circleId != null) {
            groupVM.loadGroupInfo(circleId)
        }
    }

    fun initView() {
        userAdapter = UserAdapter()
        binding.rvUsers.adapter = userAdapter
        // Members are laid out five per row.
        binding.rvUsers.layoutManager = GridLayoutManager(this, 5)


        signAdapter = SignAdapter(this)
        binding.rvSign.adapter = signAdapter
        binding.rvSign.layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate so a destroyed activity stops receiving WxPayEvent.
        EventBus.getDefault().unregister(this)
    }

}

/*
 * Shows one circle's profile and its posts, and lets the user like posts, buy paid posts and open
 * circle screens from a menu. onCreate wires the views, the adapter and the LiveData observers,
 * and reads circle_id. onResume calls refresh, whose replies fill the header, the cached circle
 * and the adapter. The likePosition and aliPay fields carry the user's choice from a click to the
 * matching view-model reply. Alipay results arrive on the main-looper handler, and post edits made
 * on other screens arrive as EventBus events.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.ui.CircleDynamicAdapter
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.dialog.WeChatShareDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.PayChannelProvider
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

/** 圈子详情：资料、圈内动态（点赞、付费查看、圈主管理）与圈子功能菜单 */
class CircleDetailActivity : BaseActivityNew() {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var viewModel: CircleViewModel
    private lateinit var adapter: CircleDynamicAdapter
    private var circleId: String? = null
    private var circle: CircleBean? = null
    /**
     * Channel of the last purchase. It is read when the pay reply arrives to choose between the
     * Alipay and WeChat flows.
     */
    private var aliPay = true
    /**
     * Row of the last like or unlike click. It stays -1 until the first click, and onLiked ignores
     * any index outside the list.
     */
    private var likePosition = -1

    /** 支付宝结果（10001，由 Alipay*Runnable 发来） */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                // The cast is unchecked, so a 10001 message must carry the Alipay result map.
                val result = AlipayResult(msg.obj as Map<String?, String?>)
                result.parse()
                // Only status 9000 counts as paid. refresh then reloads the circle and its posts
                // so the unlocked content shows.
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    ToastUtil2.showToastAsync("支付成功")
                    refresh()
                } else {
                    ToastUtil2.showToastAsync("支付失败")
                }
            }
        }
    }

    companion object {
        /**
         * Give code outside this class access to a given activity's private handler and view
         * model.
         */
        @JvmStatic
        fun getHandler(activity: CircleDetailActivity): Handler = activity.handler

        @JvmStatic
        fun getViewModel(activity: CircleDetailActivity): CircleViewModel = activity.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_detail)
        initWindow(findViewById(R.id.title_bar))
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        viewModel = ViewModelProvider(this)[CircleViewModel::class.java]
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.tv_more).setOnClickListener { showMenu() }
        initDynamics()
        observe()
        // Registered here and unregistered in onDestroy, so onDynamicChanged receives events only
        // while the activity exists.
        EventBus.getDefault().register(this)
        // No request is made here. The first load happens in onResume, which runs after onCreate.
        circleId = intent.getStringExtra("circle_id")
    }

    override fun onResume() {
        super.onResume()
        // 发布动态、付费等返回后刷新
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When the activity is reused, Android calls this before onResume, so the refresh there uses
     * any new circle_id.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 付费完成后 CLEAR_TOP 回到本页，未带 circle_id 时沿用原圈子
        intent.getStringExtra("circle_id")?.let { circleId = it }
    }

    private fun userId() = UserInfoStore.getUserInfo(this).data.id.toString()

    private fun refresh() {
        // Without a circle id nothing is requested and the screen stays empty.
        val id = circleId ?: return
        viewModel.getCircleInfo(userId(), id)
        // Loads only page 1, up to 50 posts, with an empty label filter. The reply arrives through
        // the getDynamicList observer.
        viewModel.fetchDynamics(mapOf("groupId" to id, "page" to 1, "pageSize" to 50, "trendsLabel" to "", "userId" to userId()))
    }

    private fun initDynamics() {
        adapter = CircleDynamicAdapter(this)
        adapter.listener = object : CircleDynamicAdapter.Listener {
            override fun onLikeClick(position: Int, isLiked: Boolean) {
                // Stored so onLiked knows which row to update. A second click before the reply
                // overwrites it.
                likePosition = position
                val id = adapter.dynamics[position].id.toString()
                // The current state picks the call: a liked post gets unlike, and its reply later
                // reaches onLiked with action 0.
                if (isLiked) viewModel.unlike(id, userId(), 1) else viewModel.like(id, userId(), 1)
            }

            /** 圈主管理：删除、精华、置顶 */
            override fun onCommentClick(position: Int, dynamicBean: CircleDynamicBean) {
                val dialog = SelectionDialog(this@CircleDetailActivity)
                // The labels follow the post's state. isEssence 2 shows 取消精华 and isTop 2 shows
                // 取消置顶; any other value shows the plain action.
                dialog.setItems(listOf("删除", if (dynamicBean.isEssence == 2) "取消精华" else "精华", if (dynamicBean.isTop == 2) "取消置顶" else "置顶"))
                dialog.setListener(MenuActionListener(this@CircleDetailActivity, dynamicBean))
                dialog.dialog.show()
            }

            /** 付费内容：选择支付方式购买 */
            override fun onVideoClick(position: Int, dynamicBean: CircleDynamicBean) {
                val dialog = SelectionDialog(this@CircleDetailActivity)
                dialog.setItems(PayChannelProvider.payChannelNames)
                dialog.setListener(object : SelectionDialog.OnItemSelectedListener {
                    override fun onItemSelected(item: String) {
                        // Any label other than 支付宝 counts as WeChat. The buy request sends 1 for
                        // Alipay and 2 otherwise, and the reply is handled in the getPayResult
                        // observer.
                        aliPay = item == "支付宝"
                        viewModel.buyDynamic(dynamicBean.id.toString(), userId(), if (aliPay) 1 else 2)
                    }
                })
                dialog.dialog.show()
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    /** 圈子功能：成员可发动态、打卡、开守护、分享，圈主另有圈子管理 */
    private fun showMenu() {
        // The menu needs the loaded circle, so a tap before the info reply arrives does nothing.
        val circle = circle ?: return
        // linkedMapOf keeps insertion order, so the dialog lists the items in the order written
        // here.
        val screens = linkedMapOf<String, Class<*>>("发布动态" to CircleReleaseDynamicActivity::class.java, "打卡" to CircleSignInListActivity::class.java)
        // Role 2 adds the management screens. Any other role gets only the guard purchase entry.
        if (circle.role == 2) {
            screens += linkedMapOf("修改资料" to CircleModifyProfileActivity::class.java, "圈子公告" to CircleNoticeActivity::class.java,
                "加入方式" to CircleJoinModelActivity::class.java, "发布权限" to CircleReleasePermissionsActivity::class.java,
                "微信设置" to CircleWChatSetActivity::class.java, "打卡设置" to CircleSignInSettingActivity::class.java,
                "招呼设置" to CircleGreetingActivity::class.java, "圈子订单" to CircleOrderActivity::class.java,
                "访客" to LookAtMeActivity::class.java, "升级进度" to CircleUpdateActivity::class.java)
        } else {
            screens["开通守护"] = CircleGuardVipBuyActivity::class.java
        }
        val dialog = SelectionDialog(this)
        // 分享 is not a key in the map, so looking it up gives null and opens the share dialog
        // instead.
        dialog.setItems(screens.keys.toList() + "分享")
        dialog.setListener(object : SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(item: String) {
                val screen = screens[item]
                if (screen != null) {
                    startActivity(Intent(this@CircleDetailActivity, screen).putExtra("data", circle))
                } else {
                    WeChatShareDialog(this@CircleDetailActivity).apply {
                        this.circle = circle
                        title = circle.minGroupName ?: ""
                        description = circle.content ?: ""
                        showShareButton()
                    }.getDialog().show()
                }
            }
        })
        dialog.dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicChanged(event: CircleDynamicChangeEvent) {
        // Drops events whose position falls outside the current list, for example after a reload
        // returned fewer posts.
        if (event.position in adapter.dynamics.indices) {
            adapter.dynamics[event.position] = event.bean
            adapter.notifyItemChanged(event.position)
        }
    }

    private fun observe() {
        viewModel.getCircleInfoLiveData().observe(this) {
            // circle is set only on success, so a failed reply keeps any earlier circle for the
            // menu.
            if (it.code == 0 && it.data != null) {
                circle = it.data
                tvTitle.text = it.data.minGroupName
                tvContent.text = it.data.content
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.getDynamicList().observe(this) {
            if (it.code == 0) {
                adapter.dynamics = it.data
                adapter.notifyDataSetChanged()
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        // Like and unlike replies share onLiked. Action 1 marks the post liked and 0 marks it not
        // liked.
        viewModel.getLikeResult().observe(this) { onLiked(it.code, it.msg, 1) }
        viewModel.getUnlikeResult().observe(this) { onLiked(it.code, it.msg, 0) }
        // A successful reply on this result reloads the circle and its posts through refresh.
        viewModel.getRefreshResult().observe(this) {
            if (it.code == 0) refresh() else ToastUtil2.showToastAsync(it.msg)
        }
        viewModel.getPayResult().observe(this) {
            if (it.code != 0) {
                ToastUtil2.showToastAsync(it.msg)
            } else if (aliPay) {
                // The Alipay flow runs on a new thread, and its result comes back to the handler
                // as a 10001 message.
                Thread(AlipayPayRunnable(this, it)).start()
            } else {
                // Converts the untyped data into WXPayBean.DataBean by writing it to JSON and
                // parsing it back.
                val wx = Gson().fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                WxPayHelper(this).pay(
                    this, wx.partnerid.toString(), wx.prepayid.toString(), wx.packageX.toString(),
                    wx.noncestr.toString(), wx.timestamp.toString(), wx.sign.toString()
                )
            }
        }
    }

    private fun onLiked(code: Int, msg: String?, action: Int) {
        if (code != 0) {
            ToastUtil2.showToastAsync(msg)
            return
        }
        // If the list was replaced and the stored row no longer exists, nothing is changed.
        val bean = adapter.dynamics.getOrNull(likePosition) ?: return
        bean.action = action
        // Updates the count locally instead of reloading. For example, 7 becomes 8 after a like or
        // 6 after an unlike.
        bean.laudCount += if (action == 1) 1 else -1
        adapter.notifyItemChanged(likePosition)
    }
}

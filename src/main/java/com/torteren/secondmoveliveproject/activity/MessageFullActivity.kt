/*
 * Shows a conversation list with a filter drawer, a pull-to-refresh that posts a match-pool
 * request, and a long-press pop menu. onCreate inflates the binding, registers with EventBus and
 * reads the saved filter type. initData then connects a ConversationPresenter to the conversation
 * layout, and initView wires the buttons. A pool reply with code 0 makes the presenter reload
 * conversations, while onMessageEvent gathers conversation ids and loadUserOnline fills
 * QYCommon.infoMap with their online data. The "register_enter" stage in shared preferences, read
 * through refreshRegisterEnterView, controls which stage layout is shown, whether opening the
 * screen sends a pool request, and how publishing behaves.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.CircleReleaseDialog
import com.torteren.secondmoveliveproject.dialog.PublishDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.timcommon.QYCommon
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import app.adapter.TabButtonAdapter
import mg.LoadingDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import router.AdministratorRouter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class MessageFullActivity : BaseActivityNew() {
    /**
     * Set in initData and used by the set-top action and by requestPoolStatus, so nothing that
     * touches it may run before initData.
     */
    lateinit var presenter: ConversationPresenter
    /**
     * Holds the long-pressed conversation's id while its pop menu is open; the dismiss listener
     * sets it to an empty string.
     */
    private var selectedConversationId: String? = null
    private lateinit var binding: LoadingDialog
    /**
     * When true, the next type-0 list update asks for online status of every non-administrator id,
     * ignoring the cache. Pull-to-refresh and the stage-above-3 request in initData set it;
     * onMessageEvent clears it after one non-empty type-0 event.
     */
    private var refreshFromPool = false
    /**
     * Counts failed pool replies while the stage is 3: the first failure only increments it, and
     * any later failure moves the stage to 4.
     */
    private var retryLimit = 0

    /**
     * Index of the selected filter tab; it mirrors "sp_sm_type" and is sent as the "type"
     * parameter of the pool request.
     */
    private var smType = 0
    lateinit var adapter: TabButtonAdapter

    private lateinit var conversationPopList: ListView
    /**
     * Rebuilt on every long press and also used as the pop list's data source, so a list position
     * maps straight to an action.
     */
    private val popMenuActions = ArrayList<PopMenuAction>()
    private var popDialogAdapter: PopDialogAdapter? = null
    private var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingDialog.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this registration onMessageEvent is never delivered; onDestroy removes it again.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        // Read before initData because initData may call requestPoolStatus, which sends smType.
        smType = SharedPreferencesUtils.getInt(this, "sp_sm_type", 0)
        initData()
        initView()

    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageListUpdateEvent: MessageListUpdataEvent) {
        // The refresh animation stops even when the event carries no data.
        binding.refreshLayout.finishRefresh()  //关闭刷新动画
        if (messageListUpdateEvent.data != null && !messageListUpdateEvent.data.isEmpty()) {
            // Only type-0 events lead to an online-status lookup.
            if (messageListUpdateEvent.type == 0) {
                val ids = ArrayList<String>()
                for (conversationInfo in messageListUpdateEvent.data) {
                    // The administrator entry is skipped; taps on it go through
                    // AdministratorRouter instead of a user chat.
                    if (!TextUtils.equals(conversationInfo.id, "administrator")) {
                        if (refreshFromPool) { //从撮合池进入的消息列表
                            ids.add(conversationInfo.id)
                        } else if (!QYCommon.infoMap.containsKey(conversationInfo.id) || messageListUpdateEvent.refresh) { //调用该接口id
                            ids.add(conversationInfo.id)
                        }
                    }
                }
                // Cleared after one pass so that later updates fall back to the cache.
                refreshFromPool = false //重置
                if (!ids.isEmpty()) {
                    // The ids travel as a JSON array string such as ["a","b"] in the "ids"
                    // parameter.
                    val json = Gson().toJson(ids)
                    loadUserOnline(json)
                }
            }
        }
    }

    fun initData() {
        presenter = ConversationPresenter()
        presenter.setConversationListener()
        presenter.setShowType(1) //设置会话列表显示模式
        binding.conversationLayout.setPresenter(presenter)
        binding.conversationLayout.initDefault()
        //关闭长按选择
        if (binding.conversationLayout.getConversationList().adapter != null) {
            binding.conversationLayout.getConversationList().adapter?.isEnableLongClickSelect = false
        }
        binding.conversationLayout.getConversationList().setOnConversationAdapterListener(object : OnConversationAdapterListener {
            override fun onConversationChanged(data: List<ConversationInfo>) {
                val info = data[0]
            }

            override fun onItemClick(view: View, viewType: Int, conversationInfo: ConversationInfo) {
                // Folded entries ignore taps.
                if (conversationInfo.isMarkFold) return

                // The administrator id opens through the router, groups use the kit's chat
                // starter, and any other conversation opens ChatActivity with its show name.
                if ("administrator" == conversationInfo.id) {
                    AdministratorRouter.start(this@MessageFullActivity, conversationInfo)
                } else if (conversationInfo.isGroup) {
                    TUIConversationUtils.startChatActivity(conversationInfo)
                } else {
                    ChatActivity.start2(this@MessageFullActivity, conversationInfo.id, conversationInfo.showName)
                }
            }

            override fun onItemLongClick(view: View, conversationInfo: ConversationInfo) {
                showPopMenu(view, conversationInfo)
            }

        })
        // refreshRegisterEnterView also updates the stage layouts. A stored stage above 3, for
        // example 4 after a successful stage-3 request, sends a pool request on open and marks
        // refreshFromPool so every online state is fetched again.
        if (refreshRegisterEnterView() > 3) {
            refreshFromPool = true
            requestPoolStatus()
        }
    }

    //弹出菜单
    private fun showPopMenu(view: View, info: ConversationInfo) {
        // This must run first because it clears popMenuActions left over from the previous long
        // press.
        addNotDisplayAction()
        // A folded entry gets only the hide and set-top actions. Delete and extension actions are
        // added only for normal conversations.
        if (!info.isMarkFold) {
            addDeleteAction()
            popMenuActions += getExtensionActions(info)
            // Sorted by ascending weight, with a null action counted as 0. Example: extension 100,
            // delete 700, hide 800 give the order extension, delete, hide. The set-top action is
            // appended after the sort, so it always comes last.
            Collections.sort(popMenuActions, Comparator.comparingInt { action: PopMenuAction? -> action?.getWeight() ?: 0 })
        }
        val setTopAction = createSetTopAction()
        popMenuActions += setTopAction

        // First pass: depending on info.isTop, swaps the action name between two escaped literal
        // strings.
        for (action: PopMenuAction in popMenuActions) {
            if (info.isTop) {
                if (action.getActionName() == "\u7f6e\u9876\u804a\u5929") {
                    action.setActionName("\u53d6\u6d88\u7f6e\u9876")
                }
            } else {
                if (action.getActionName() == "\u53d6\u6d88\u7f6e\u9876") {
                    action.setActionName("\u7f6e\u9876\u804a\u5929")
                }
            }
        }

        val inflater = LayoutInflater.from(this)
        val popView = inflater.inflate(R.layout.conversation_pop_menu_layout, null)
        conversationPopList = popView.findViewById(R.id.pop_menu_list)

        // position indexes popMenuActions, which is the adapter's data, so the list must not be
        // reordered while the popup is showing.
        conversationPopList.setOnItemClickListener { parent, view, position, id ->
            val action: PopMenuAction = popMenuActions[position]
            if (action.getActionClickListener() != null) {
                action.getActionClickListener().onActionClick(position, info)
            }
            popupWindow?.dismiss()
            //重置点击状态
            resetAdapterClickState()
        }

        // Second pass: the same swap, this time against the chat_top and quit_chat_top string
        // resources.
        for (action: PopMenuAction in popMenuActions) {
            if (info.isTop) {
                if (action.getActionName() == resources.getString(R.string.chat_top)) {
                    action.setActionName(resources.getString(R.string.quit_chat_top))
                }
            } else {
                if (action.getActionName() == resources.getString(R.string.quit_chat_top)) {
                    action.setActionName(resources.getString(R.string.chat_top))
                }
            }
        }

        popDialogAdapter = PopDialogAdapter()
        conversationPopList.adapter = popDialogAdapter
        popDialogAdapter?.setDataSource(popMenuActions)
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.setOutsideTouchable(true)
        // The popup takes the list's measured content width instead of the WRAP_CONTENT set in the
        // constructor.
        val listWidth = ConversationUtils.getListUnspecifiedWidth(popDialogAdapter, conversationPopList)
        popupWindow?.setWidth(listWidth)
        selectedConversationId = info.conversationId
        popupWindow?.setOnDismissListener {
            //重置点击状态
            resetAdapterClickState()
            selectedConversationId = ""
        }

        // The x offset starts at the row's horizontal centre, and the y offset lifts the menu by a
        // third of the row height. Example: a row 90 px high gives yOff -30.
        val xOff = 0 + view.width / 2
        var yOff = -view.height / 3
        // 菜单约三行高
        val popHeight = ScreenUtil.dip2px(45f) * 3
        // If the menu would run past the conversation layout's bottom, it is moved up by
        // popHeight. Example: y 1500, height 90, yOff -30, popHeight 270 reaches 1830, past a
        // bottom of 1700, so yOff becomes -300.
        if (yOff + popHeight + view.y + view.height > binding.conversationLayout.bottom) {
            yOff -= popHeight
        }
        popupWindow?.showAsDropDown(view, xOff, yOff, Gravity.START or Gravity.TOP)
    }

    fun createSetTopAction(): PopMenuAction {
        val setTopAction = PopMenuAction()
        // The result of pinning is not handled here; the callback overrides nothing.
        setTopAction.setActionClickListener { position, data -> presenter.setConversationTop(data as ConversationInfo, object : IUIKitCallback<Void>() {}) }
        setTopAction.setActionName("置顶聊天")
        setTopAction.setWeight(700)
        return setTopAction
    }


    fun getExtensionActions(conversationInfo: ConversationInfo): List<PopMenuAction> {
        val actions: MutableList<PopMenuAction> = ArrayList<PopMenuAction>()
        val param: MutableMap<String, Any?> = HashMap()
        param["context"] = this@MessageFullActivity
        param["keyConversationInfo"] = conversationInfo

        // Asks the kit for pop-menu extensions registered under this id, passing the activity and
        // the conversation.
        val list: List<TUIExtensionInfo> = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param)
        for (info: TUIExtensionInfo in list) {
            val text = info.text
            // Extensions without text are left out of the menu.
            if (TextUtils.isEmpty(text)) {
                continue
            }
            val action = PopMenuAction()
            // onExtensionItemClick does not pass position or data on to the extension.
            action.setActionClickListener { position, data -> onExtensionItemClick(info, position, data) }
            action.setWeight(info.weight)
            action.setActionName(text)
            actions.add(action)
        }
        return actions
    }

    /**
     * Replaces whatever popMenuActions held with just this hide action.
     */
    fun addNotDisplayAction() {
        val displayAction = PopMenuAction()
        displayAction.setActionName(resources.getString(R.string.not_display))
        displayAction.setWeight(800)
        val notDisplayActions: MutableList<PopMenuAction> = ArrayList<PopMenuAction>()
        notDisplayActions.add(displayAction)
        displayAction.setActionClickListener { position, data -> onHideConversationClick(this@MessageFullActivity, position, data) }
        popMenuActions.clear()
        popMenuActions.add(displayAction)
    }

    fun addDeleteAction() {
        val deleteAction = PopMenuAction()
        // Deleting always goes through a confirmation dialog first.
        deleteAction.setActionClickListener { position, data -> showDeleteConfirmDialog(this@MessageFullActivity, position, data) }
        deleteAction.setActionName(resources.getString(R.string.chat_delete))
        deleteAction.setWeight(700)
        popMenuActions.add(deleteAction)
    }

    private fun onExtensionItemClick(info: TUIExtensionInfo, position: Int, data: Any?) {
        val listener = info.getExtensionListener()
        // The extension listener is called with null and skipped when absent.
        listener?.onClicked(null)
    }

    private fun showDeleteConfirmDialog(activity: MessageFullActivity, position: Int, data: Any?) {
        // The conversation is deleted only from the positive button; cancel and an outside tap
        // just close the dialog.
        TUIKitDialog(activity).builder().setCancelable(true).setCancelOutside(true)
                .setTitle(activity.getString(R.string.conversation_delete_tips))
                .setDialogWidth(0.75f)
                .setPositiveButton(activity.getString(R.string.sure)) { v ->
                    binding.conversationLayout.deleteConversation(data as ConversationInfo)
                }
                .setNegativeButton(activity.getString(R.string.cancel)) { }
                .show()
    }

    private fun onHideConversationClick(activity: MessageFullActivity, position: Int, data: Any?) {
        // A folded entry hides the whole folded group; a normal conversation is marked hidden on
        // its own.
        if ((data as ConversationInfo).isMarkFold) {
            binding.conversationLayout.hideFoldedItem(true)
        } else
            binding.conversationLayout.markConversationHidden(data)
    }

    fun initView() {
        // These empty listeners make the overlay views consume taps so they do not reach the views
        // beneath.
        binding.maskView.setOnClickListener {

        }
        binding.coverView.setOnClickListener {

        }
        binding.shieldView.setOnClickListener {

        }

        // The list position of a tab is the value stored as smType. Example: choosing "聊搭子" at
        // index 2 stores 2 and sends type "2".
        val strList = ArrayList<String>()
        strList.add("不限")
        strList.add("饭搭子")
        strList.add("聊搭子")
        strList.add("玩搭子")
        strList.add("小众搭子")

        adapter = TabButtonAdapter(strList)
        binding.filterRecyclerView.adapter = adapter
        // Tabs are laid out in two columns.
        binding.filterRecyclerView.layoutManager = GridLayoutManager(this, 2)

        //打开筛选
        binding.filterButton.setOnClickListener {
            // Reloads the saved value so any selection left unsaved from the last opening is
            // discarded.
            smType = SharedPreferencesUtils.getInt(this, "sp_sm_type", 0)
            adapter.setSelectedPosition(smType)
            adapter.notifyDataSetChanged()
            binding.drawerLayout.openDrawer(binding.filterDrawer)
        }
        //刷新
        binding.refreshIcon.setOnClickListener { binding.refreshLayout.autoRefresh() }
        //菜单抽屉
        binding.filterDrawer.setOnClickListener {  }
        //手动刷新
        binding.refreshButton.setOnClickListener {
            binding.refreshLayout.autoRefresh()
        }
        //发布信息
        binding.publishButton.setOnClickListener {
            // Stage 2 shows the publish tip dialog; every other stage opens CircleReleaseDialog.
            if (refreshRegisterEnterView() == 2) {
                showPublishTipDialog()
            } else {
                val dialog = CircleReleaseDialog(this)
                dialog.dialog.show()
            }
        }
        //保存筛选数据
        binding.saveButton.setOnClickListener {
            // Only a saved selection reaches later pool requests, because requestPoolStatus reads
            // smType.
            smType = adapter.getSelectedPosition()
            SharedPreferencesUtils.saveInt(this, "sp_sm_type", smType)
            binding.drawerLayout.closeDrawer(binding.filterDrawer)
            util.ToastUtils.show(this, "保存成功")
        }
        //返回键
        binding.backButton.setOnClickListener { finish() }

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            //请求接口
            refreshFromPool = true
            // The animation is stopped right away; the request result does not keep it running.
            binding.refreshLayout.finishRefresh()
            requestPoolStatus()
        }
    }

    fun requestPoolStatus() {
        // Posts the pool request with the current smType and the access token attached.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", smType.toString())
                .accessToken(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(s: String?) {
                        logTag()
                        "==$s"
                        try {
                            val obj = JSONObject(s)
                            // A missing "code" throws JSONException; the catch below still
                            // re-enables the refresh button.
                            val code = obj.getInt("code")
                            binding.refreshButton.setEnabled(true)
                            when (code) {
                                0 -> {
                                    // On success at stage 3 the stage moves to 4 and the layouts
                                    // refresh; the conversation list is reloaded in every case.
                                    if (refreshRegisterEnterView() == 3) {
                                        SharedPreferencesUtils.saveInt(this@MessageFullActivity, "register_enter", 4)
                                        refreshRegisterEnterView()
                                    }
                                    presenter.loadConversation(true)
                                }
                                // Code 1008 opens VipNewActivity instead of reloading.
                                1008 -> {
                                    val intent = Intent(this@MessageFullActivity, VipNewActivity::class.java)
                                    startActivity(intent)
                                }
                                else -> {
                                    // Any other code shows the server's msg. At stage 3 the first
                                    // such failure only bumps retryLimit, and the second sets the
                                    // stage to 4.
                                    ToastUtils.showToastAsync(obj.getString("msg"))
                                    if (refreshRegisterEnterView() == 3) {
                                        if (retryLimit == 0) {
                                            retryLimit++
                                        } else {
                                            SharedPreferencesUtils.saveInt(this@MessageFullActivity, "register_enter", 4)
                                            refreshRegisterEnterView()
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            binding.refreshButton.setEnabled(true)
                            e.printStackTrace()
                        }
                    }

                    // A transport or API error only re-enables the refresh button.
                    override fun onError(e: ApiException) {
                        logTag()
                        "==${e.message}"
                        binding.refreshButton.setEnabled(true)
                    }
                })
    }

    fun showPublishTipDialog() {
        val dialog = PublishDialog(this@MessageFullActivity)
        // Pre-fills the dialog with the user's dynamicDefault text when it is non-blank.
        if (getLoginUser().dynamicDefault != null) {
            val text: String? = getLoginUser().dynamicDefault
            if (!text.isNullOrBlank()) {
                dialog.setContentText(text)
            }
        }
        dialog.setHintText("普通发布消息有效期只有一天")
        dialog.dialog.show()
        dialog.callback = (object : PublishDialog.OnPublishListener {
            override fun onPublished() {
                // After publishing, the stage is read again so the stage layouts match it.
                refreshRegisterEnterView()
            }
        })

    }

    //刷新注册入口界面
    private fun refreshRegisterEnterView(): Int {
        // Defaults to 0 when unset. Stage 2 shows the stage-two layout, stage 3 the stage-three
        // layout, and any other value hides both; callers branch on the returned value.
        val stage = SharedPreferencesUtils.getInt(this, "register_enter", 0)
        if (stage == 2) {
            binding.stageThreeLayout.setVisibility(View.GONE)
            binding.stageTwoLayout.setVisibility(View.VISIBLE)
        } else if (stage == 3) {
            binding.stageThreeLayout.setVisibility(View.VISIBLE)
            binding.stageTwoLayout.setVisibility(View.GONE)
        } else {
            binding.stageThreeLayout.setVisibility(View.GONE)
            binding.stageTwoLayout.setVisibility(View.GONE)
        }
        return stage
    }

    fun resetAdapterClickState() {
        // Runs only when the adapter exists and its isClick flag is set; it redraws
        // currentPosition, or row 0 if that is null.
        if (binding.conversationLayout.getConversationList().adapter != null && binding.conversationLayout.getConversationList().adapter?.isClick ?: false) {
            binding.conversationLayout.getConversationList().adapter?.isClick = false
            binding.conversationLayout.getConversationList().adapter?.notifyItemChanged(binding.conversationLayout.getConversationList().adapter?.currentPosition ?: 0)
        }
    }

    /*
     * 批量获取对方在线状态
     */
    fun loadUserOnline(ids: String?) {
        val params = HttpParams()
        params.put("ids", ids)
        // Unlike the pool request, this call is sent without an access token.
        EasyHttp.post(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(false)
                .params(params)
                .execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(str: String?) {
                        try {
                            val obj = JSONObject(str)
                            val code = obj.getInt("code")
                            // The reply is parsed twice: JSONObject checks the code, then Gson
                            // maps the full body into UserOnlineBean.
                            if (code == 0) {
                                val bean = Gson().fromJson(str, UserOnlineBean::class.java)
                                if (bean.getData() != null) {
                                    val list = bean.getData()
                                    for (item in list!!) {
                                        // Entries are keyed by each item's tengxuncode and
                                        // overwrite older ones; onMessageEvent checks this same
                                        // map by conversation id.
                                        QYCommon.infoMap.put(item.tengxuncode, item)
                                    }
                                    // The whole list is redrawn once the map has been updated.
                                    binding.conversationLayout.getConversationList().getAdapter()!!.notifyDataSetChanged()
                                }
                            }
                        } catch (e: Exception) {
                            // Parse failures are logged and dropped.
                            e.printStackTrace()
                        }
                    }

                    // Errors are ignored, so ids that did not get cached are requested again on
                    // the next update.
                    override fun onError(e: ApiException) {
                    }
                })
    }

    companion object
}

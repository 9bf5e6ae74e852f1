/*
 * Shows one user's posted dynamics in a paged list and, when the viewer is someone else, offers
 * chat and gift actions gated by friend and sex checks. initView reads the "userId" and "data"
 * arguments and wires the ChatViewModel observers; initData builds the adapter from isSelf and
 * requests page one. loadDynamics, likeDynamic and setDynamicTop each post form parameters with
 * EasyHttp, parse the JSON reply and change the shared dynamicList before notifying the adapter.
 * Paging lives in pageNo, which loadNextPage advances and refreshData resets, both driven from
 * outside through refreshLayout.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DynamicListAdapter2
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.dialog.GiftConfirmDialog
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.request.PostRequest
import viewmodel.ChatViewModel
import viewmodel.OtherInfoViewModel
import databinding.DynamicPageBinding
import org.json.JSONException
import org.json.JSONObject
import imhelper.ImFriendChecker
import userinfo.UserInfoStore

class OtherUserDynamicFragment : BaseFragment2() {

    private lateinit var binding: DynamicPageBinding

    /**
     * Taken from the "userId" argument and sent as "userid"; the string template turns a null
     * value into the text "null".
     */
    private var userId : String ?= null
    /**
     * Filled from the "data" argument; openChat and sendGift force-unwrap it, so they need that
     * argument to have been passed.
     */
    private var otherUser: GetOtherUserDataBean.DataBean? = null
    private lateinit var dynamicAdapter : DynamicListAdapter2
    private lateinit var chatViewModel: ChatViewModel
    /**
     * Set by the gift LiveData observer just before showGiftDialog runs, and read again by
     * sendGift.
     */
    private var selectedGift: IMGifsListDataBean.DataBean.GiftListBean? = null
    private lateinit var otherViewModel: OtherInfoViewModel
    /**
     * Public and assigned from outside; every use is null-safe, so loading still works when no
     * refresh layout is attached.
     */
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * True only when the logged-in user's id equals userId; it hides the chat controls and is
     * copied into the adapter's showActions.
     */
    private var isSelf = false
    /**
     * One-based page index: loadNextPage increments it before requesting, and a failed request
     * rolls it back.
     */
    private var pageNo = 1
    /**
     * The one list backing the adapter; every listener position is used as an index into it.
     */
    private val dynamicList = ArrayList<DyNamicListDataBean.DataBean>()


    override fun initData() {
        // showActions is read from isSelf here, so it only reflects ownership if initView has
        // already set isSelf.
        dynamicAdapter = DynamicListAdapter2(requireContext()).apply {
            showActions = isSelf
        }
        binding.recyclerView.adapter = dynamicAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL,false)

        dynamicAdapter.setListener(object : DynamicListAdapter2.DynamicActionListener{
            override fun onLikeClick(position: Int) {
                // dzstate 1 is treated as liked, so it sends type "2"; any other state sends "1".
                // Example: dzstate 1 gives likeDynamic(position, "2").
                if (dynamicList[position].dzstate == 1) {
                    likeDynamic(position, "2")
                } else {
                    likeDynamic(position, "1")
                }
            }
            override fun onShareClick(position: Int) {}

            override fun onMoreClick(position: Int) {
                val dialog = SelectionDialog(requireActivity())
                val list = ArrayList<String>()
                // The menu holds one option chosen by isTop: isTop 1 offers "置顶", any other value
                // offers "取消置顶".
                if (dynamicList[position].isTop == 1) {
                    list.add("置顶")
                } else {
                    list.add("取消置顶")
                }
                dialog.setItems(list)
                dialog.binding.titleText.text = "更多设置"
                dialog.setListener(object : SelectionDialog.OnItemSelectedListener {
                    override fun onItemSelected(bean: String) {
                        // The chosen label maps back to a number: "置顶" sends top 2, the other
                        // label sends 1. The dialog closes once the request has started.
                        if (bean == "置顶") {
                            setDynamicTop(position, 2)
                        } else {
                            setDynamicTop(position, 1)
                        }
                        dialog.dialog.dismiss()
                    }
                })
                dialog.dialog.show()
            }
        })
        // Starts the first request with pageNo still 1, so the success handler clears the list
        // before filling it.
        loadDynamics()
    }

    override fun initView() {
        chatViewModel  = ChatViewModel()
        otherViewModel = OtherInfoViewModel()

        arguments?.getString("userId")?.let {
            userId = it
            // Compares as strings because the stored id is formatted through a template; on a
            // match the chat button and action container are hidden.
            if (TextUtils.equals("${UserInfoStore.getUserInfo(requireActivity()).data.id}",userId)) {
                isSelf = true
                binding.chatButton.visibility = View.GONE
                binding.actionContainer.visibility = View.GONE

            }
        }

        // The cast throws ClassCastException for any other serializable type; the friend check
        // only runs when this argument exists.
        arguments?.getSerializable("data")?.let {
            otherUser = it as GetOtherUserDataBean.DataBean
            // 初始化时检查好友关系
           checkUserRelation()
        }

        binding.chatButton.setOnClickListener {
            openChat (it)
        }

        // Only a status 0 reply carrying data stores the gift and opens the confirm dialog; other
        // replies are ignored.
        chatViewModel.giftLiveData().observe(this, Observer { bean: BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean> ->

            if (bean.status == 0 && bean.data != null) {
                selectedGift = bean.data
                showGiftDialog()
            }
        })

        // Status 0 reloads the user's info and force-unwraps userId; 1002 opens the recharge
        // dialog with an empty success handler; any other non-empty msg is shown as a toast.
        chatViewModel.sendGiftLiveData().observe(this, Observer {
            if (it.status == 0) {
                otherViewModel.loadUserInfo(userId!!)
            } else {
                if (it.status == 1002) {
                    val dialog = RechargeDialog(activity!!)
                    dialog.paySuccessListener = object : RechargeDialog.PaySuccessListener {
                        override fun onPaySuccess() {}
                    }
                    dialog.dialog.show()
                } else {
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showToastAsync(it.msg)
                    }
                }
            }
        })
    }

    override fun initEvents() {
        binding.stateInclude.stateLayout.setRefreshListener(object : StateLayout.RefreshListener {
            // Refresh only switches the state layout to its loading view; no request is made here.
            override fun onRefresh() {binding.stateInclude.stateLayout.showLoadingView()}
            override fun onRetry() { }
        })
    }

    private fun showGiftDialog() {
        // Needs selectedGift set, which the gift observer does just before calling this.
        val dialog = GiftConfirmDialog(requireActivity(),selectedGift!!)

        // 显示对话框
        dialog.dialog.show()

        dialog.binding.sendButton.setOnClickListener {
            sendGift(dialog,it)
        }
    }

    /**
     * 发送礼物
     */
    private fun sendGift(dialog: GiftConfirmDialog, view: View) {
        // Receiver is otherUser's id, sender the logged-in id; the gift id goes through a string
        // to Int and throws NumberFormatException if it is not numeric. The outcome arrives later
        // through sendGiftLiveData.
        chatViewModel.sendGift("${otherUser!!.id}",
            UserInfoStore.getUserInfo(requireActivity()).data.id,
            "${selectedGift!!.id}".toInt())
        // The dialog closes right away without waiting for the send result.
        dialog.dialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DynamicPageBinding.inflate(inflater,container,false)
        return binding.root
    }

    private fun openChat(view: View)  {
        // The logged-in user's sex is formatted as a string and compared with otherUser.sex; a
        // match blocks the chat with a toast.
        val isSameSex = "${UserInfoStore.getUserInfo(requireActivity()).data.sex}" == otherUser!!.sex

        if (isSameSex) {
            ToastUtils.showToastAsync("同性之间,禁止交流")
        } else {
            // tengxuncode is passed as the chat target; the title uses bgbeizhu when it is
            // non-empty, otherwise nick.
            ChatActivity.start2(requireActivity(),
                "${otherUser!!.tengxuncode}",
                if(!TextUtils.isEmpty(otherUser!!.bgbeizhu)) otherUser!!.bgbeizhu else "${otherUser!!.nick}")
        }

    }

    /**
     * 设置操作按钮的可见性
     */
    private fun setActionsVisible(isFriend: Boolean) {
        // Hidden for friends or one's own profile, shown for everyone else; called from the
        // friend-check callback.
        if (isFriend || isSelf) {
            binding.chatButton.visibility = View.GONE
            binding.actionContainer.visibility = View.GONE
        } else {
            binding.chatButton.visibility = View.VISIBLE
            binding.actionContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 检查用户关系
     */
    private fun checkUserRelation() {
        // Does nothing without otherUser. One's own profile hides the actions directly; any other
        // user is looked up by tengxuncode and the callback sets the visibility.
        otherUser?.let { user ->
            if (user.id == UserInfoStore.getUserInfo(requireActivity()).data.id) {
                binding.chatButton.visibility = View.GONE
                binding.actionContainer.visibility = View.GONE
            } else {
                ImFriendChecker.checkFriend({ isFriend  ->
                    setActionsVisible(isFriend)
                } ,"${user.tengxuncode}")
            }
        }
    }

    /**
     * An empty adapter shows the empty view; any items hide the whole state layout, including any
     * error view.
     */
    private fun updateEmptyState() {
        // 处理空状态
        if (dynamicAdapter.itemCount == 0) {
            if (binding.stateInclude.stateLayout != null) {
                binding.stateInclude.stateLayout.visibility = View.VISIBLE
                binding.stateInclude.stateLayout.showEmptyView()
            }
        } else {
            // 当列表有数据时，隐藏空状态
            if (binding.stateInclude.stateLayout != null) {
                binding.stateInclude.stateLayout.visibility = View.GONE
            }
        }
    }

    private fun setDynamicTop(position: Int,top: Int)  {

        val httpParams = HttpParams()
        // Both values are sent as strings; loading is shown here and hidden on success and on
        // error.
        httpParams.put("id", "${dynamicList[position].id}")
        httpParams.put("isTop", "$top")
        showLoading()
        val request: PostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_TOP).params(httpParams).accessToken(true).timeStamp(true) as PostRequest
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(response: String?) {
                hideLoading()
                try {
                    val jSONObject = JSONObject(response)
                    // Code 0 reloads from page one so the list picks up the new order; msg is
                    // toasted whatever the code. A reply without "code" or "msg" throws
                    // JSONException, which is caught and printed.
                    if (jSONObject.getInt("code") == 0) {
                        refreshData()
                    }
                    ToastUtils.showToastAsync(jSONObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                hideLoading()
            }
        })
    }

    private fun loadDynamics() {

        val httpParams = HttpParams()
        httpParams.put("userid", "$userId")
        httpParams.put("pageno","$pageNo")
        val request: PostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai).params(httpParams).accessToken(true).timeStamp(true) as PostRequest
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(response: String?) {
                // Stops the refresh and load-more indicators before the reply is checked, so they
                // end on any success callback.
                hideLoading()
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()
                StringBuilder().append("===").append(response)
                try {
                    val jSONObject = JSONObject(response)
                    if (jSONObject.getInt("code") == 0) {
                        // The reply is parsed a second time with Gson to get the typed item list.
                        val itemList = Gson().fromJson(response, DyNamicListDataBean::class.java).data
                        if (pageNo == 1) {
                            dynamicList.clear()
                            // On page one, while the chat button is on screen (not self and not a
                            // friend), at most 3 items are kept and load-more is turned off.
                            // Example: 8 items give 3 shown and no further paging.
                            if (binding.chatButton.isShown) {
                                if (itemList.isNotEmpty() && itemList.size > 3) {
                                    dynamicList.addAll(itemList.subList(0,3))
                                    refreshLayout?.setEnableLoadMore(false)
                                } else {
                                    dynamicList.addAll(itemList)
                                    // A page shorter than 5 items is taken as the last one.
                                    // Example: 4 items disable load-more, 5 or more keep it on.
                                    if (itemList.size < 5) {
                                        refreshLayout?.setEnableLoadMore(false)
                                    } else {
                                        refreshLayout?.setEnableLoadMore(true)
                                    }
                                }
                            } else {
                                dynamicList.addAll(itemList)
                                if (itemList.size < 5) {
                                    refreshLayout?.setEnableLoadMore(false)
                                } else {
                                    refreshLayout?.setEnableLoadMore(true)
                                }
                            }
                        } else {
                            // Later pages append to the list using the same threshold of 5.
                            if (itemList.size < 5) {
                                refreshLayout?.setEnableLoadMore(false)
                            } else {
                                refreshLayout?.setEnableLoadMore(true)
                            }
                            dynamicList.addAll(itemList)
                        }

                        // The adapter gets the same list instance, then a full refresh redraws
                        // every row.
                        dynamicAdapter.setData(dynamicList)
                        dynamicAdapter.notifyDataSetChanged()

                        // 更新空状态显示
                        updateEmptyState()
                    } else {
                        // A non-zero code stops further paging and shows the server's msg.
                        refreshLayout?.setEnableLoadMore(false)
                        ToastUtils.showToastAsync(jSONObject.getString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                hideLoading()
                // Rolling back lets the next loadNextPage ask for the same page again; page one is
                // never reduced below 1.
                if (pageNo > 1) {
                    pageNo--
                }
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()
                if (binding.stateInclude.stateLayout != null) {
                    binding.stateInclude.stateLayout.showErrorView()
                }
            }
        })
    }

    private fun likeDynamic(pos: Int,type: String) {
        val httpParams = HttpParams()
        httpParams.put("dongtaiId", "${dynamicList[pos].id}")
        httpParams.put("type","$type")

        showLoading()
        val request: PostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(httpParams).accessToken(true).timeStamp(true) as PostRequest
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(response: String?) {
                hideLoading()
                StringBuilder().append("==").append(response)
                try {
                    val jSONObject = JSONObject(response)
                    if (jSONObject.getInt("code") == 0) {
                        Gson()
                        // Toggles locally instead of reloading: liked (1) becomes 2 with givenum
                        // minus one, otherwise 1 with plus one. Example: dzstate 1 and givenum 5
                        // become 2 and 4.
                        if (dynamicList[pos].dzstate == 1) {
                            dynamicList[pos].dzstate = 2
                            dynamicList[pos].givenum = dynamicList[pos].givenum - 1
                        } else {
                            dynamicList[pos].dzstate = 1
                            dynamicList[pos].givenum = dynamicList[pos].givenum+1
                        }
                        dynamicAdapter.notifyDataSetChanged()
                    }
                    ToastUtils.showToastAsync(jSONObject.getString("msg"))
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                hideLoading()
                StringBuilder().append("==").append(e.message)
            }
        })
    }

    fun refreshData() {
        // Resetting to 1 makes the success handler clear the list and apply the page-one rules.
        pageNo = 1
        loadDynamics()
    }

    fun loadNextPage() {
        // The request is asynchronous, so updateEmptyState below sees the list before the new page
        // arrives; the success handler checks it again.
        pageNo ++
        loadDynamics()
        // 处理空状态
        updateEmptyState()
    }

}

/*
 * Shows a paged list of nearby people for the list type passed under CHAT_ID, and handles each
 * row's actions: opening a profile, sending a greeting from a saved group, opening a chat and
 * starting a video call. observeViewModels, called from onCreateView, creates the four view models
 * and ties their observers to the view lifecycle. A video tap first loads the other user's data;
 * its observer saves it in otherUserData and may request a call, and the call answer then starts
 * the call from that saved data or hides the user's video entry. A greeting's row is kept in
 * beckonPosition until the server answers.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiGroupActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import gg.NearbyPeopleAdapter
import hh.EnterViewModel
import viewmodel.OneKeyHiViewModel
import viewmodel.OtherInfoViewModel
import viewmodel.VideoOrAudioViewModel
import mg.NearbyListBinding
import userinfo.LocalCacheHelper
import userinfo.OneKeyHiStore
import userinfo.UserInfoStore
import p4.CallNavigator

class NearbyPeopleFragment : BaseFragment2() {
    lateinit var binding: NearbyListBinding
    lateinit var adapter: NearbyPeopleAdapter
    lateinit var vm: EnterViewModel
    lateinit var oneKeyHiVM: OneKeyHiViewModel
    lateinit var videoOrAudioVM: VideoOrAudioViewModel
    lateinit var otherInfoVM:OtherInfoViewModel
    /**
     * Last page requested; raised by loadNextPage and lowered again by the list observer when a
     * later page fails.
     */
    private var page = 1
    /**
     * Starts at 1 and may be replaced from arguments in initView; it is passed to the adapter and
     * sent as text with each list request.
     */
    private var listType = 1

    /**
     * Written by the user-data observer and read by the call-result observer, so the call starts
     * with the user most recently loaded.
     */
    private var otherUserData : GetOtherUserDataBean.DataBean? = null

    /** Row of the 心动 awaiting the server's answer. */
    private var beckonPosition = -1


    /**
     * Receives the adapter's row callbacks; as an inner class it uses the fragment's view models,
     * adapter and listType.
     */
    inner class NearbyItemListener : NearbyPeopleAdapter.NearbyItemListener {

        override fun onItemClick(bean: NearbyPeopleBean.DataBean) {
            // Your own row opens the profile screen in self mode; any other row passes that user's
            // id in other mode.
            if (bean.userid == UserInfoStore.getUserInfo(requireActivity()).data.id){
                startActivity(
                    Intent(requireActivity(),
                        PersonalDetailsActivity::class.java).putExtra("isSelfOrOther","self"))
            } else {
                startActivity(
                    Intent(requireActivity(),
                        PersonalDetailsActivity::class.java).putExtra("userid",bean.userid.toString()).putExtra("isSelfOrOther","other"))
            }
        }

        override fun onBeckonClick(bean: NearbyPeopleBean.DataBean,position:Int) {

            // When the check redirects an unverified user, the greeting is not sent.
            if (ActionCheckUtils.redirectIfUnverified(requireActivity())) return


            // Without a saved greeting group the user is sent to the group list to create one. The
            // same happens when the stored JSON parses to null or an empty list.
            val listString = LocalCacheHelper.getOneKeyHiGroupJson()
            if (listString == null || listString.isEmpty()){
                openOneKeyHiGroups()
            } else {
                val gson = com.google.gson.Gson()
                val ls: ArrayList<OneKeyHiGroupBean>? =
                    gson.fromJson(listString,object : com.google.gson.reflect.TypeToken<ArrayList<OneKeyHiGroupBean>>(){}.type)
                if (ls == null || ls.isEmpty()){
                    openOneKeyHiGroups()
                } else {
                    // The group chosen in OneKeyHiGroupActivity is sent while it is still saved,
                    // else the first saved group. The row is marked when the server accepts.
                    val group = ls.firstOrNull { it.id == OneKeyHiStore.getGroup()?.id } ?: ls[0]
                    // The observer marks the row saved in this field, not the position handed to
                    // beckon.
                    beckonPosition = position
                    vm.beckon(bean.userid.toString(),group.id.toString(),position)
                }
            }
        }

        override fun onChatClick(bean: NearbyPeopleBean.DataBean) {

            if (ActionCheckUtils.redirectIfUnverified(requireActivity())) return

            // Chat opens only for list types 1 and 5; taps in other types do nothing.
            if (listType ==1 || listType == 5){

                ChatActivity.start2(requireActivity(),bean.getTexcode().toString(),bean.usernick)
            }

        }

        override fun onVideoClick(bean: NearbyPeopleBean.DataBean, position: Int) {

            if (ActionCheckUtils.redirectIfUnverified(requireActivity())) return


            try {
                // The remaining video count is lowered locally, and once it is zero the icon is
                // hidden, so a count of 1 becomes 0 and the row redraws without it. An exception,
                // such as a stale position, is only logged.
                if (bean.canVideoNum > 0) {
                    bean.canVideoNum -= 1
                }
                if (bean.canVideoNum == 0) {
                    adapter.getNearbyPeoples().get(position).videoIcon = false
                    adapter.notifyItemChanged(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The call itself waits for this user's data, which videoStateObserver checks before
            // requesting the call.
            otherInfoVM.getOtherUserData(bean.usercode.toString())
        }

    }

    private fun loadNextPage() {
        page++
        vm.loadNearbyPeople(page, listType.toString())
    }

    private fun reloadFirstPage() {
        page = 1
        vm.loadNearbyPeople(page, listType.toString())
    }

    override fun initEvents() {
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
    }

    override fun initData() {
        // The first request uses the current page and the listType read in initView.
        vm.loadNearbyPeople(page, listType.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NearbyListBinding.inflate(inflater, container, false)
        observeViewModels()
        return binding.getRoot()
    }

    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            // Without arguments the type stays 1; with arguments but no such key, getInt gives 0.
            listType = arguments.getInt(CHAT_ID)
        }

        // The type is read first because the adapter takes it in its constructor.
        adapter = NearbyPeopleAdapter(listType)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext()
            )
        )

        adapter.setNearbyItemListener(NearbyItemListener())
    }

    private fun observeViewModels() {
        vm = EnterViewModel()
        oneKeyHiVM = OneKeyHiViewModel()
        videoOrAudioVM = VideoOrAudioViewModel()
        otherInfoVM = OtherInfoViewModel()

        val nearbyPeopleListStateObserver =
            Observer<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>> { bean: WrapperBean<ArrayList<NearbyPeopleBean.DataBean>> ->
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                if (bean.code == 0) {
                    // Page one replaces the list; later pages are appended to it.
                    if (page == 1) {
                        adapter.getNearbyPeoples().clear()
                    }

                    // An empty page turns load-more off and a non-empty one turns it back on, so
                    // scrolling stops asking once the server returns nothing.
                    if (bean.data.isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                    }

                    adapter.getNearbyPeoples().addAll(bean.data)
                    adapter.notifyDataSetChanged()
                    // The empty view depends on the whole list, not this page alone, so an empty
                    // page 3 after full pages keeps the list shown.
                    if (adapter.getNearbyPeoples().isEmpty()) {
                        binding.emptyLayout.emptyView.visibility = View.VISIBLE
                        binding.emptyLayout.emptyView.showEmptyView()
                    } else {
                        binding.emptyLayout.emptyView.visibility = View.GONE
                    }
                } else {
                    // A failed later page is undone so the next load-more retries it.
                    if (page > 1) {
                        page--
                    }
                    ToastUtils.showToastAsync(bean.msg)
                }
            }
        // These observers are bound to the fragment's view lifecycle.
        vm.getNearbyPeopleResult().observe(
            viewLifecycleOwner,
            nearbyPeopleListStateObserver
        )

        val beckoningStateObserver =
            Observer<WrapperBean<Any>> { bean: WrapperBean<Any> ->
                when (bean.code) {
                    // Code 0 marks the saved row. Code 1002 opens a recharge dialog when the
                    // user's sex field is 1 and shows the message otherwise; other codes show the
                    // message.
                    0 -> markBeckoning(beckonPosition)
                    1002 -> {
                        if (UserInfoStore.getUserInfo(requireActivity()).data.sex == 1) {
                            val rechargeDialog = RechargeDialog(requireActivity())
                            rechargeDialog.setPaySuccessListener(object :
                                RechargeDialog.PaySuccessListener {
                                override fun onPaySuccess() {
                                }
                            })
                            rechargeDialog.dialog.show()
                        } else {
                            ToastUtils.showToastAsync(bean.msg)
                        }
                    }
                    else -> {
                        ToastUtils.showToastAsync(bean.msg)
                    }
                }
            }
        vm.getBeckoningResult()
            .observe(
                viewLifecycleOwner,
                beckoningStateObserver
            )


        val videoStateObserver =
            Observer<WrapperBean<GetOtherUserDataBean.DataBean>> { bean: WrapperBean<GetOtherUserDataBean.DataBean> ->
                if (bean.code == 0) {
                    otherUserData = bean.data
                    // The data is saved first either way; the call is requested only when
                    // checkVideoCallAllowed accepts isCanVideo and noVideoReason.
                    if (ActionCheckUtils.checkVideoCallAllowed(requireActivity(), bean.data.isCanVideo, bean.data.noVideoReason)) {
                        videoOrAudioVM.requestVideoCall(bean.data.getUsercode().toString())
                    }
                } else {
                    ToastUtils.showToastAsync(bean.msg)
                }
            }
        otherInfoVM.getOtherUserDataResult()
            .observe(
                viewLifecycleOwner,
                videoStateObserver
            )

        val videoOrAudioObserver =
            Observer<WrapperBean<String>> { bean: WrapperBean<String> ->
                if (bean.code == 0) {
                    // With no saved user data a successful answer is ignored.
                    val data = otherUserData ?: return@Observer
                    CallNavigator.startCall(
                        requireActivity(),
                        data.getId().toString(), data.getTengxuncode().toString()
                    )
                } else {
                    ToastUtils.showToastAsync(bean.msg)

                    otherUserData?.let {
                        // 请求失败时关闭该用户的视频入口
                        val idx = adapter.getNearbyPeoples().indexOfFirst { u -> u.userid == it.getId() }
                        // The row is found by matching userid to the loaded user's id; a user no
                        // longer in the list changes nothing.
                        if (idx >= 0) {
                            adapter.getNearbyPeoples()[idx].canVideoNum = 0
                            adapter.getNearbyPeoples()[idx].videoIcon = false
                            adapter.notifyItemChanged(idx)
                        }
                    }
                }
            }
        videoOrAudioVM.getVideoCallResult()
            .observe(
                viewLifecycleOwner,
                videoOrAudioObserver
            )
    }

    private fun markBeckoning(position: Int) {
        // 标记为已打招呼
        try {
            // Sets the row's greeting flag to 1; a position out of range, such as the initial -1,
            // throws and is only logged.
            adapter.getNearbyPeoples()[position].setIsBeckoning(1)
            adapter.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openOneKeyHiGroups() {
        startActivity(
            Intent(requireActivity(),
                OneKeyHiGroupActivity::class.java))
    }

    companion object {
        /**
         * Argument key under which callers pass the list type read in initView.
         */
        const val CHAT_ID = "list_type"
    }
}

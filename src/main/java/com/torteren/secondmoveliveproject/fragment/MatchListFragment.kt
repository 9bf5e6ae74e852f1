/*
 * Shows a paged list of matches and asks to enter a match's room when one is tapped. Pages of ten
 * are requested through ImViewModel with a page counter, and the list observer replaces the list
 * on page one and appends later pages. A room answer carries the room id, which is stored on
 * CallManager before SingleRoomActivity starts. The view model is created in initEvents, and
 * onResume relies on it being set by then.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.ui.SingleRoomActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import app.adapter.MatchListAdapter
import viewmodel.ImViewModel
import mg.MatchListBinding
import userinfo.UserInfoStore
import call.CallManager

class MatchListFragment : BaseFragment2() {
    lateinit var binding: MatchListBinding
    lateinit var vm: ImViewModel
    lateinit var adapter: MatchListAdapter
    /**
     * Last page requested; loadNextPage raises it before the request and the list observer lowers
     * it again on failure, so a failed page 3 leaves it at 2.
     */
    var page = 1
    private val pageSize = 10

    override fun initEvents() {
        vm = ImViewModel()

        val getRoomIdObserver =
            Observer<WrapperBean<String>> { bean: WrapperBean<String> ->
                vm.reportCallState("${CallManager.getInstance().callState}")
                // The call state is reported for every answer, success or not. On code 0 data
                // holds the room id as decimal text, so "1234" becomes 1234; non-numeric text
                // would throw NumberFormatException.
                if (bean.code == 0) {
                    CallManager.getInstance().roomId = bean.data.toInt()
                    startActivity(
                        Intent(
                            requireActivity(),
                            SingleRoomActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    ToastUtils.showToastAsync(bean.msg)
                }
            }
        vm.getEnterRoomResult().observe(this, getRoomIdObserver)

        val matchListObserver =
            Observer<WrapperBean<ArrayList<MatchListBean>>> { bean: WrapperBean<ArrayList<MatchListBean>> ->
                binding.refreshLayout.finishLoadMore()
                // Both the load-more and refresh indicators are stopped whichever gesture started
                // the request, before the result is checked.
                binding.refreshLayout.finishRefresh()
                if (bean.code == 0) {
                    // Page one, from a refresh or onResume, replaces the list; later pages are
                    // appended to it.
                    if (page == 1) {
                        adapter.matches.clear()
                    }
                    adapter.matches.addAll(bean.data)
                    adapter.notifyDataSetChanged()
                } else {
                    // Undoing a failed later page makes the next load-more ask for the same page
                    // again; page 1 is never lowered.
                    if (page > 1) {
                        page--
                    }
                    ToastUtils.showToastAsync(bean.msg)
                }
            }
        vm.getMatchListResult().observe(this, matchListObserver)

        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
    }

    private fun loadNextPage() {
        page++
        vm.getMatchList(page, pageSize)
    }

    private fun reloadFirstPage() {
        page = 1
        vm.getMatchList(page, pageSize)
    }

    override fun initData() {
    }

    override fun initView() {
        adapter = MatchListAdapter()
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        adapter.setListener(object : MatchListAdapter.MatchSelectListener {
            override fun onMatchSelected(position: Int, bean: MatchListBean) {
                val roomId = bean.roomId
                // The answer to this request arrives in getRoomIdObserver, which starts the room
                // screen or shows the server message.
                vm.enterRoom(
                    roomId,
                    UserInfoStore.getUserInfo(requireActivity()).getData()
                        .getTengxuncode()
                )
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MatchListBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads page one, replacing any pages loaded before.
        page = 1
        vm.getMatchList(page, pageSize)
    }
}

/*
 * Lists visitors of the current user page by page through CircleViewModel in a RecyclerView with
 * pull-to-refresh. The observer registered in initEvents replaces the list when page is 1 and
 * appends otherwise, and a refresh resets page to 1 before fetching again. initData calls vm and
 * the observer fills adapter, so initEvents and initView have to run before initData.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import app.circle.ui.CircleVisitorAdapter
import viewmodel.CircleViewModel
import mg.CircleVisitorsBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 足迹fragment
 */
class CircleVisitorFragment : BaseFragment2() {

    lateinit var binding: CircleVisitorsBinding

    lateinit var adapter: CircleVisitorAdapter
    lateinit var vm: CircleViewModel
    /**
     * Page numbers start at 1; page 1 means the next response replaces the list instead of
     * extending it.
     */
    var page = 1
    var pageSize = 20

    override fun initData() {
        vm.fetchVisitors(
            page,
            pageSize,
            getPersonalData().id.toString()
        )
    }

    override fun initView() {
        adapter = CircleVisitorAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        vm = CircleViewModel()
        // Observed with the fragment itself as owner, so the observer follows the fragment's
        // lifecycle rather than its view's.
        vm.visitorsData().observe(this) { wrapper: WrapperBean<ArrayList<CircleVisitorBean>> ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (wrapper.code == 0) {
                // Page 1 replaces the items and later pages add to them; notifyDataSetChanged then
                // redraws the whole list.
                if (page == 1) {
                    adapter.setItems(wrapper.data)
                } else {
                    adapter.items.addAll(wrapper.data)
                }
                adapter.notifyDataSetChanged()
            } else {
                // On failure the list keeps its current items and only the server message is
                // shown.
                ToastUtils.showToastAsync(wrapper.msg)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleVisitorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resetting page to 1 makes the observer replace the list with the first 20 entries rather
     * than append them.
     */
    private fun onRefresh(layout: RefreshLayout) {
        page = 1
        vm.fetchVisitors(page, pageSize, getPersonalData().id.toString())
    }

}

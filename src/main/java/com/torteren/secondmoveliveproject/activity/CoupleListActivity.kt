/*
 * Shows a paged couple list with pull-to-refresh and load-more, fed by CoupleViewModel through one
 * LiveData observer. The refresh and load-more handlers set the shared page counter and request
 * that page. The observer reads the same counter to choose between replacing and appending rows.
 * The view model must be created in observeData before any refresh or load-more handler runs.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.CoupleAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.CoupleListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import viewmodel.CoupleViewModel

class CoupleListActivity: BaseActivityNew() {
    private lateinit var binding: CoupleListBinding
    private lateinit var adapter: CoupleAdapter
    private lateinit var viewModel: CoupleViewModel
    /**
     * This is a 1-based page number. Refresh resets it to 1, load-more increments it, and a failed
     * load rolls it back.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoupleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        observeData()
    }

    private fun initRecyclerView() {
        adapter = CoupleAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.backButton.setOnClickListener {
            it.onBackClick()
        }

        // refresh listener
        binding.refreshLayout.setOnRefreshListener {
            it.onRefresh()
        }
        // load-more listener
        binding.refreshLayout.setOnLoadMoreListener {
            it.onLoadMore()
        }
    }

    private fun observeData() {
        viewModel = CoupleViewModel()
        viewModel.data.observe(this, Observer {
            // stop the refresh and load-more indicators
            binding.refreshLayout.finishLoadMore()
            // Both indicators are stopped on every result, whichever gesture started the request.
            binding.refreshLayout.finishRefresh()
            if(it.code == 0) {
                // For example, after a refresh page is 1, so the old rows are cleared and the
                // result replaces them.
                if(page == 1) {
                    adapter.data.clear()
                }
                adapter.data.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                // For example, if a load-more of page 3 fails, page drops back to 2, so the next
                // load-more asks for 3 again. A failure on page 1 leaves page unchanged.
                if (page > 1) page -= 1
                ToastUtils.showToastAsync(it.msg)
            }
        })

        // This requests the first page once the observer is registered.
        viewModel.loadData(page)
    }

    private fun View.onBackClick() {
        finish()
    }

    private fun RefreshLayout.onRefresh() {
        page = 1
        viewModel.loadData(page)
    }

    private fun RefreshLayout.onLoadMore() {
        // The page advances before the request, and the observer undoes this on a nonzero code.
        page += 1
        viewModel.loadData(page)
    }
}

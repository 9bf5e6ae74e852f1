/*
 * Shows one circle's orders in a vertical list, loaded through CircleViewModel in pages.
 * observeOrders creates the view model and registers the observer, then initView builds the
 * adapter. initData then reads the CircleBean from the "data" extra and requests page 1 with 20
 * items. The observer either replaces or extends the adapter's data, depending on page.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.circle.ui.CircleOrderAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.CircleViewModel
import databinding.ActivityCircleOrderBinding

class CircleOrderActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleOrderBinding
    private lateinit var viewModel: CircleViewModel
    private var circleBean : CircleBean? = null
    private lateinit var adapter: CircleOrderAdapter
    /**
     * Decides in the observer whether a result replaces the list (1) or is appended.
     */
    private var page = 1
    private var pageSize = 20
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleOrderBinding.inflate(layoutInflater)
        setContentView(binding.root) 
        setToolbar(binding.titleBar)
        // Must run before initData, because initData calls viewModel.loadOrders.
        observeOrders()
        bindClickListeners()
        initView()
        initData()
    }
    private fun initView() {
        adapter = CircleOrderAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }
    private fun initData() {
        val intent: Intent = intent
        val bean = intent.getSerializableExtra("data")
        if (bean != null){
            circleBean = bean as CircleBean
        }
        // Arguments in order: page, pageSize, current user id, circle id.
        viewModel.loadOrders(page,pageSize,currentUser.id.toString(),circleBean!!.id.toString())
    }
    private fun bindClickListeners() {
        binding.backButton.setOnClickListener{finish()}
    }
    private fun observeOrders() {
        viewModel = CircleViewModel()
        // LiveData delivers only once the activity is started, so adapter from initView already
        // exists when this runs.
        viewModel.orderList().observe(this) {
            if (it.code == 0){
                // Page 1 replaces rows left from earlier loads; any later page adds to them.
                if (page == 1){
                    adapter.setData(it.data)
                }else{
                    adapter.data.addAll(it.data)
                }
                // The whole list is redrawn, since rows may have been replaced rather than only
                // added.
                adapter.notifyDataSetChanged()
            }else{
                ToastUtils.showToast(it.msg)
            }
        }
    }
}

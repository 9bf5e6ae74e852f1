/*
 * Shows the visitors of one circle in a list. onCreate wires the view model observer and builds
 * the adapter. It then requests the first page of 20 visitors for the current user and the circle
 * taken from the intent. Page 1 replaces the list, any later page is appended, and the whole list
 * is redrawn.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.circle.ui.CircleVisitorAdapter2
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import viewmodel.CircleViewModel
import databinding.LookAtMeBinding

/**
 * 谁看过我(圈子)
 */
class LookAtMeActivity : BaseActivityNew() {
    private lateinit var binding: LookAtMeBinding
    private lateinit var viewModel: CircleViewModel
    private var circle: CircleBean?=null
    private lateinit var adapter: CircleVisitorAdapter2
    private var page: Int=1
    private var pageSize: Int=20
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= LookAtMeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        // observeVisitors and initView must run before initData. initData uses the view model
        // created in observeVisitors, and each result writes into the adapter.
        observeVisitors()
        setListeners()
        initView()
        initData()
    }

    fun observeVisitors() {
        viewModel= CircleViewModel()
        viewModel.getVisitorListData().observe(this, LookAtMeObserver { listWrapper ->
            if (listWrapper.code == 0) {
                if(page==1){
                    adapter.setData(listWrapper.data)
                }else{
                    adapter.getData()!!.addAll(listWrapper.data)
                }
                adapter.notifyDataSetChanged()
            } else {
                // A nonzero code leaves the list unchanged and shows the server message.
                ToastUtil2.showToastAsync(listWrapper.msg)
            }
        })
    }



    fun initData() {
        var obj = intent.getSerializableExtra("data")
        if (obj != null) {
            circle=obj as CircleBean
        }
        // Requires a CircleBean under "data". Without it, circle stays null and the !! throws.
        viewModel.loadVisitorList(page,pageSize,getUserData().id.toString(),circle!!.id.toString())
    }

    fun initView() {
        adapter = CircleVisitorAdapter2(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
    }

    fun setListeners() {
        binding.ivBack.setOnClickListener(View.OnClickListener { v -> finish() })
    }
}

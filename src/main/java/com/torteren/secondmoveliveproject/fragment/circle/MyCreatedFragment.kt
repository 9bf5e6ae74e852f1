/*
 * Shows circles in a RecyclerView created in code. The CircleViewModel's list LiveData is observed
 * for the view's lifetime, and each response is filtered through accept. Tapping a row opens
 * CircleDetailActivity with that circle's id. UpdatedFragment reuses all of this and overrides
 * only accept.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.ui.CircleListAdapter
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

/**
 * 我创建的圈子；子类改写 accept 列出其他圈子。点击进入圈子详情
 */
open class MyCreatedFragment : Fragment() {

    /**
     * Default filter: keeps a circle only when its userId equals the logged-in user's id.
     */
    protected open fun accept(circle: CircleBean, userId: Int) = circle.userId == userId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val vm = ViewModelProvider(this)[CircleViewModel::class.java]
        val userId = UserInfoStore.getUserInfo(requireContext()).data.id
        vm.circleListData().observe(viewLifecycleOwner) {
            if (it.code == 0) {
                // Each successful response builds a fresh adapter over the filtered list; the id
                // is sent as a string extra under circle_id.
                recyclerView.adapter = CircleListAdapter(it.data.filter { c -> accept(c, userId) }) { c ->
                    startActivity(Intent(requireContext(), CircleDetailActivity::class.java).putExtra("circle_id", c.id.toString()))
                }
            } else {
                // A non-zero code only shows the message, leaving any list already shown in place.
                ToastUtils.showToastAsync(it.msg)
            }
        }
        vm.loadCircleList()
    }
}

package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ToastUtils
import app.circle.ui.CircleAdapter
import viewmodel.CircleViewModel
import mg.ImageSelectAdapter
import userinfo.getUserInfo

class CircleSearchActivity : BaseActivityNew() {
    /**
     * Holds the inflated layout views. It is assigned first in onCreate, and every other method
     * reads views through it, so none of them may run before that assignment.
     */
    private lateinit var binding: ImageSelectAdapter
    private lateinit var vm: CircleViewModel
    private lateinit var adapter: CircleAdapter

    fun initData(){



    }

    fun observeData() {
        vm= CircleViewModel()
        // A code of 0 means success. The list is rebuilt from scratch each time, so at most one
        // item is shown.
        vm.circleResult().observe(this@CircleSearchActivity){
            if (it.code==0){
                adapter.items.clear()
                // An id of 0 counts as no match. For example, data.id == 0 clears the list and
                // shows the empty view, while data.id == 5 shows that one item and hides the empty
                // view.
                if (it.data.id==0){
                    adapter.notifyDataSetChanged()
                    binding.empty.emptyView.visibility = View.VISIBLE
                }else{
                    adapter.items.add(it.data)
                    adapter.notifyDataSetChanged()
                    binding.empty.emptyView.visibility = View.GONE
                }
            }else{
                // Any non-zero code leaves the list as it was and only shows the message as a
                // toast.
                ToastUtils.showToastAsync(it.msg)
            }
        }
        // A search that matches a user opens that user's profile
        vm.searchAllResult().observe(this@CircleSearchActivity){
            if (it.code==0){
                if (it.data.user.isNotEmpty()){
                    // Only the first user in the result is used. If it is the current user, the
                    // profile opens in "self" mode with no userid extra; otherwise the id is
                    // passed as a string.
                    if (it.data.user.first().id==getCurrentUser().id) {
                        startActivity(
                            Intent(
                                this@CircleSearchActivity,
                                PersonalDetailsActivity::class.java
                            ).putExtra("isSelfOrOther", "self")
                        )
                    }else{
                        startActivity(
                            Intent(
                                this@CircleSearchActivity,
                                PersonalDetailsActivity::class.java
                            ).putExtra("userid", it.data.user.first().id.toString()).putExtra("isSelfOrOther", "other")
                        )
                    }
                    // After the profile screen is started, the list here is emptied so it shows
                    // the empty state.
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                    binding.empty.emptyView.visibility = View.VISIBLE
                }
            }else{
                ToastUtils.showToastAsync(it.msg)
            }
        }
    }

    fun initView() {
        adapter = CircleAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this@CircleSearchActivity)
        adapter.setOnListener(object : CircleAdapter.OnListener {
            // A false result from the adapter closes this screen; a true result does nothing here.
            override fun onResult(result: Boolean) {
                if (!result){
                    finish()
                }
            }
        })
        binding.empty.emptyView.reset()
    }
    fun onBackClicked(view: View){
        finish()

    }
    fun onSearchClicked(view: View){
        // Input that is empty after trimming, such as "   ", clears the list and sends no request.
        if ( binding.searchInput.text.toString().trim().isBlank()){
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            binding.empty.emptyView.visibility = View.VISIBLE
        }else {
            // The request carries the stored user's id under "userId" and the trimmed input under
            // "content".
            val extendMap = HashMap<String, Any>()
            extendMap["userId"] = getUserInfo(this).data.id
            extendMap["content"] = binding.searchInput.text.toString().trim()
            vm.searchCircle(extendMap)
        }
    }

    fun bindClickListeners() {
        binding.backButton.setOnClickListener{onBackClicked(it)}
        binding.searchButton.setOnClickListener{onSearchClicked(it)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageSelectAdapter.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // observeData creates vm, and that must happen before any click can reach onSearchClicked.
        observeData()
        bindClickListeners()
        initView()
        initData()
    }

    /**
     * Returning false turns off the base title bar; this screen sets its own toolbar instead.
     */
    override fun isTitleBarEnabled(): Boolean {
        return false
    }
}

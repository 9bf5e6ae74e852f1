/*
 * Shows the saved greeting groups in a list and lets the user pick one, delete one, or open
 * OneKeyHiGroupSetActivity to configure groups. onCreate wires the view model observers, the click
 * listeners and the adapter. The list itself is only requested in onResume, so it refreshes every
 * time the screen comes back. The adapter's isEditMode and selectedPosition are shared by the
 * click handlers, the delete observer and refreshActionButton, which turns that state into the
 * action button's look.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import viewmodel.OneKeyHiViewModel
import adapter.OneKeyHiGroupAdapter
import databinding.ActivityOneKeyHiGroupBinding
import org.greenrobot.eventbus.EventBus
import userinfo.OneKeyHiStore

class OneKeyHiGroupActivity: BaseActivityNew() {
    lateinit var binding: ActivityOneKeyHiGroupBinding
    lateinit var viewModel: OneKeyHiViewModel
    lateinit var adapter: OneKeyHiGroupAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.statusBarView)
        // initViewModel runs before initRecyclerView, so the observers refer to the lateinit
        // adapter before it is assigned; this holds because data is only loaded in onResume, after
        // onCreate has finished.
        initViewModel()
        initView()
        initData()
    }

    fun initView() {
        setClickListeners()
        initRecyclerView()
    }

    fun initData() {

    }

    private fun initViewModel() {
        viewModel = OneKeyHiViewModel()
        viewModel.groupListLiveData.observe(this@OneKeyHiGroupActivity){
            // Code 0 is success; any other code leaves the current rows untouched and only toasts
            // the message.
            if ( it.code == 0){
                adapter.data.clear()
                adapter.data.addAll(it.data)
                adapter.notifyDataSetChanged()
                // With zero groups the list is hidden and the empty animation is shown and started
                // instead.
                if (it.data.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyView.playAnimation()
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }
            } else{
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.deleteLiveData.observe(this@OneKeyHiGroupActivity){
            // The selection is cleared before reloading so a stale index cannot point at a removed
            // or shifted row. The message is toasted whether the delete succeeded or failed.
            if (it.code == 0){
                adapter.selectedPosition = -1
                viewModel.loadGroups()
                refreshActionButton()
            }
            ToastUtil2.showToastAsync(it.msg)
        }
    }

    private fun initRecyclerView() {
        adapter = OneKeyHiGroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(object : OneKeyHiGroupAdapter.OnItemClickListener{
            override fun onItemClick(item: OneKeyHiGroupBean) {
                // The chosen group is stored for 心动 (OneKeyHiStore), posted to listeners and this
                // screen closes.
                OneKeyHiStore.saveGroup(item)
                EventBus.getDefault().post(item)
                finish()
            }

            // Each selection change re-evaluates the action button, enabling delete only while a
            // row is selected.
            override fun onSelectionChanged() {
                refreshActionButton()
            }

        })

    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener { finish() }

        binding.tvAction.setOnClickListener {
            // The index is used only after a row is selected, because refreshActionButton keeps
            // this button disabled while selectedPosition is -1 in edit mode.
            if (adapter.isEditMode) {
                viewModel.deleteGroup(adapter.data[adapter.selectedPosition].id)

            } else {
                startActivity(Intent(this, OneKeyHiGroupSetActivity::class.java))
            }
        }

        binding.tvEdit.setOnClickListener {
            adapter.isEditMode = !adapter.isEditMode // 切换编辑模式
            adapter.notifyDataSetChanged()
            // Leaving edit mode drops the selection, so edit mode always starts with nothing
            // chosen.
            if (!adapter.isEditMode) {
                adapter.selectedPosition = -1
                binding.tvEdit.text = "编辑"
            } else {
                binding.tvEdit.text = "完成"
            }
            refreshActionButton()
        }
    }

    /**
     * There are three states: edit mode with no selection gives a disabled, muted delete button;
     * edit mode with a selection gives an enabled pink delete button; normal mode gives the
     * configuration entry.
     */
    private fun refreshActionButton() {
        if (adapter.isEditMode) {
            if (adapter.selectedPosition == -1) {
                binding.tvAction.text = "删除搭讪组合"
                binding.tvAction.isEnabled = false
                binding.tvAction.setBackgroundResource(R.drawable.shape_round_white8)
                binding.tvAction.setTextColor(resources.getColor(R.color.white45))
            } else {
                binding.tvAction.text = "删除搭讪组合"
                binding.tvAction.isEnabled = true
                binding.tvAction.setBackgroundResource(R.drawable.shape_round_pink)
                binding.tvAction.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.tvAction.text = "搭讪组合配置"
            binding.tvAction.isEnabled = true
            binding.tvAction.setBackgroundResource(R.drawable.shape_one_key_send)
            binding.tvAction.setTextColor(resources.getColor(R.color.white))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up groups added in OneKeyHiGroupSetActivity once the
        // user returns from it.
        viewModel.loadGroups()
    }
}

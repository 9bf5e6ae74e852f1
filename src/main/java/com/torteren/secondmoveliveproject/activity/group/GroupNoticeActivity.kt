/*
 * Lets the user edit a group's notice title and content and save them through DynamicViewModel.
 * onCreate registers the result observer before the save listener can fire a request, then fills
 * the fields from the "data" extra. Saving sends the trimmed text with the group id and current
 * user id. When the result code is 0, the group bean is updated, a GroupInfoChangeEvent is posted
 * on the EventBus and the screen closes.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoChangeEvent
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import databinding.ActivityGroupNoticeBinding
import viewmodel.DynamicViewModel

/**
 * @describe 群公告编辑 Activity
 */
class GroupNoticeActivity : BaseActivityNew() {
    private lateinit var binding: ActivityGroupNoticeBinding
    private lateinit var viewModel: DynamicViewModel
    /**
     * Filled from the "data" extra in initData and updated in place after a successful save.
     */
    private var groupInfo: GroupInfoBean? = null

    override fun isTitleBarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyHomeStatusBarPadding(binding.titleBar)
        initViewModel()
        bindListeners()
        initView()
        initData()
    }

    fun initViewModel() {
        viewModel = DynamicViewModel()
        viewModel.getUpdateNoticeData().observe(this) { resultBean: WrapperBean<Any> ->
            hideLoading()
            // The bean takes the fields' text as it reads when the response arrives, not the
            // values captured at click time.
            if (resultBean.code == 0) {
                groupInfo!!.noticeTitle = binding.etTitle.text.toString().trim()
                groupInfo!!.noticeContent = binding.etContent.text.toString().trim()
                org.greenrobot.eventbus.EventBus.getDefault().post(GroupInfoChangeEvent(groupInfo))
                ToastUtil2.showToastAsync("公告更新成功")
                finish()
            } else {
                // The screen stays open on failure, showing the result's message, so the user can
                // try again.
                ToastUtil2.showToastAsync(resultBean.msg)
            }
        }
    }

    fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            // The extra is cast directly to GroupInfoBean; a missing extra leaves the fields
            // empty.
            groupInfo = data as GroupInfoBean
            binding.etTitle.setText(groupInfo?.noticeTitle.orEmpty())
            binding.etContent.setText(groupInfo?.noticeContent.orEmpty())
        }
    }

    fun bindListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            val title = binding.etTitle.text.toString().trim()
            val content = binding.etContent.text.toString().trim()

            showLoading()
            // Arguments go as group id, then user id, then title and content; the ids are passed
            // as strings.
            viewModel.updateGroupNotice(groupInfo!!.id.toString(), getUserInfo().id.toString(), title, content)
        }
    }

    fun initView() {}
}

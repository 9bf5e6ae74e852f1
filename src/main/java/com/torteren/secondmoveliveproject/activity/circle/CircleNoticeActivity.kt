/*
 * Lets the user edit a circle's notice title and content and save them through CircleViewModel.
 * initData fills the two text fields from the CircleBean passed as the "data" extra. Tapping save
 * sends the trimmed text with updateCircleNotice. When the result arrives with code 0, the fields
 * are written back into that same bean, which is posted on the default EventBus as a
 * CircleInfoChangeEvent before the screen closes.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.CircleViewModel
import databinding.ActivityCircleNoticeBinding
import org.greenrobot.eventbus.EventBus

class CircleNoticeActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleNoticeBinding
    private lateinit var viewModel: CircleViewModel
    private var circleBean: CircleBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root) 
        setToolbar(binding.titleBar)
        // Creates viewModel, so it has to run before anything calls it; the save listener only
        // reaches viewModel once it is tapped.
        observeNoticeUpdate()
        bindClickListeners()
        initView()
        initData()
    }
    private fun initView() {
    }
    private fun initData() {
        val intent: Intent = intent
        val bean = intent.getSerializableExtra("data")
        if (bean != null){
            circleBean = bean as CircleBean
            // A null title or content shows as an empty field.
            binding.noticeTitleText.setText(circleBean!!.noticeTitle ?: "")
            binding.noticeContentText.setText(circleBean!!.noticeContent ?: "")
        }
    }
    private fun bindClickListeners () {
        binding.backButton.setOnClickListener{finish()}
        binding.saveButton.setOnClickListener{
            val noticeTitle = binding.noticeTitleText.text.toString().trim()
            val noticeContent = binding.noticeContentText.text.toString().trim()
            showLoading()
            // The circle id comes from the bean received in the intent and the user id from
            // currentUser.
            viewModel.updateCircleNotice(circleBean!!.id.toString(),currentUser.id.toString(),noticeTitle,noticeContent)
        }
    }
    private fun observeNoticeUpdate() {
        viewModel = CircleViewModel()
        viewModel.noticeUpdateResult().observe(this) {
            hideLoading()
            // Code 0 is success. Any other code shows the server's msg, and the screen stays open
            // so the user can try again.
            if (it.code == 0){
                val bean = circleBean!!
                // The fields are read again here, not taken from the values sent. Other screens
                // holding the same bean see the change through the event.
                bean.noticeTitle = binding.noticeTitleText.text.toString().trim()
                bean.noticeContent = binding.noticeContentText.text.toString().trim()
                val mEventBus = EventBus.getDefault()
                val event = CircleInfoChangeEvent(bean)
                mEventBus.post(event)
                ToastUtils.showToast("公告更新成功")
                finish()
            }else{
                ToastUtils.showToast(it.msg)
            }
        }
    }
}

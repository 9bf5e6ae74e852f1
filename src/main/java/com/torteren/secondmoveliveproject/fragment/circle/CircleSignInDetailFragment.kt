/*
 * Shows one circle's sign-in state from the CircleSignInInfoBean passed under "data". A signed-in
 * bean shows the task panel and task type; otherwise the time panel shows the update time. The
 * diamond reward shown depends on the stored user's sex, and the sign-in button opens
 * CircleSignInActivity with the last bound bean.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import viewmodel.CircleViewModel
import mg.CircleSignInDetailBinding
import userinfo.UserInfoStore

/**
 * 快速签到未签到fragment
 */
class CircleSignInDetailFragment : BaseFragment2() {
    lateinit var binding: CircleSignInDetailBinding
    lateinit var viewModel: CircleViewModel
    private var signInInfo: CircleSignInInfoBean? = null


    /**
     * The "data" argument has to be a CircleSignInInfoBean for this cast to pass.
     */
    override fun initData() {
        val bean = arguments?.get("data")
        bindSignInInfo(bean as CircleSignInInfoBean)
    }

    override fun initView() {

    }

    override fun initEvents() {
        binding.tvSignIn.setOnClickListener {
            onSignInClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CircleSignInDetailBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }

    private fun initViewModel(){
        viewModel = CircleViewModel()
    }

    /**
     * Sends the bean kept by bindSignInInfo; it is null if no non-null bean has been bound.
     */
    private fun onSignInClick(view: View) {
        startActivity(
            Intent(requireActivity(), CircleSignInActivity::class.java)
                .putExtra("signInData", signInInfo)
        )
    }

    /**
     * Public so a host can rebind new data; a null bean leaves the views and stored bean as they
     * were.
     */
    fun bindSignInInfo(signInInfo: CircleSignInInfoBean?) {
        signInInfo?.let { info->
            this@CircleSignInDetailFragment.signInInfo = info
            if (signInInfo.isSign == 1) {
                binding.layoutTask.visibility = View.VISIBLE
                binding.layoutTime.visibility = View.GONE
                // Type 1 and type 3 get their own labels; every other value, including 2, is shown
                // as the video task.
                val taskType = when (signInInfo.taskType) {
                    1-> "发布图文帖子"
                    3-> "发布语音帖子"
                    else-> "发布视频帖子"
                }
                binding.tvTaskType.text = taskType
            } else {
                binding.layoutTask.visibility = View.GONE
                binding.layoutTime.visibility = View.VISIBLE
                // Keeps only the part after the space when the value splits into exactly two
                // parts, e.g. "A B" shows "B"; values with no space or several spaces are shown
                // whole.
                val time = signInInfo.updateTime.split(" ")
                if (time.size == 2) {
                    binding.tvTime.text = time[1]
                } else {
                    binding.tvTime.text = signInInfo.updateTime
                }
            }
            // Sex 2 shows woManDia; any other value, including an unset one, shows manDia.
            if (UserInfoStore.getUserInfo(requireActivity()).data.sex == 2) {
                binding.tvDiamond.text = signInInfo.woManDia.toString()
            } else {
                binding.tvDiamond.text = signInInfo.manDia.toString()
            }
        }
    }
}

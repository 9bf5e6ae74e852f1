/*
 * Shows sign-in statistics for a circle from the CircleSignInInfoBean passed under "data".
 * bindSignInInfo fills the task type, visit, sign-in and online counts, the remaining diamonds and
 * the reward chosen by the stored user's sex. A progress bar shows how much of the diamond pool is
 * left.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import viewmodel.CircleViewModel
import mg.CircleSignInStatsBinding
import userinfo.UserInfoStore

class CircleSignInStatsFragment : BaseFragment2() {

    lateinit var binding: CircleSignInStatsBinding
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
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleSignInStatsBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }

    private fun initViewModel() {
        viewModel = CircleViewModel()
    }

    /**
     * Public so a host can refresh the numbers; a null bean changes nothing.
     */
    fun bindSignInInfo(signInInfo: CircleSignInInfoBean?) {
        signInInfo?.let { info->
            this@CircleSignInStatsFragment.signInInfo = info
            // Any task type other than 1 or 3 falls through to the video label.
            val taskType = when(info.taskType) { // taskType 1图文 3语音
                1-> "发布图文帖子"
                3-> "发布语音帖子"
                else-> "发布视频帖子"
            }
            binding.tvTaskType.text = taskType
            binding.tvVisitNum.text = info.visitNum.toString()
            binding.tvSignInNum.text = info.signinNum.toString()
            binding.tvOnlineNum.text = info.onlineNum.toString()
            binding.tvSurplusDia.text = info.surplusDia.toString()
            // Sex 2 picks woManDia; every other value picks manDia.
            if (UserInfoStore.getUserInfo(requireActivity()).data.sex == 2) {
                binding.tvDiamond.text = info.woManDia.toString()
            } else {
                binding.tvDiamond.text = info.manDia.toString()
            }
            // 最大值为剩余数量加已获得数量，进度为剩余数量
            binding.progressBar.setMax(info.surplusDia + info.receiveDia)
            // With surplusDia 30 and receiveDia 70 the max is 100 and progress 30, so the bar is
            // 30% full and shrinks as diamonds are handed out.
            binding.progressBar.progress = info.surplusDia
        }
    }
}

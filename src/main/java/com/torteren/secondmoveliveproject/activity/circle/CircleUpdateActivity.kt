/*
 * Shows a circle's progress toward its targets and a countdown to its destroyTime, which is in
 * seconds. The circle comes from the "data" intent extra. initData writes the counts and the first
 * days, hours and minutes values. After that, a Handler message re-posts itself every minute,
 * takes 60 off destroyTime and redraws the countdown. initListeners must create the handler before
 * initData posts the first message, because a null handler means the countdown never starts.
 * onDestroy clears pending messages to end the loop.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import databinding.ActivityCircleUpdateBinding

class CircleUpdateActivity : BaseActivityNew() {
    lateinit var binding: ActivityCircleUpdateBinding

    private var circle: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(binding.toolbar)

        initLayout()

        initListeners()

        initView()

        initData()
    }

    private fun initLayout() {

    }

    fun initView() {

    }

    var handler: Handler? = null
    private fun initListeners() {


        binding.ivBack.setOnClickListener { onCloseClick() }

        // 每分钟刷新一次倒计时
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                circle?.apply {
                    // Changes the CircleBean in place, so the countdown keeps its own running
                    // value.
                    destroyTime -= 60
                    // For example, 90061 seconds gives 1 day, (90061 % 86400) / 3600 = 1 hour and
                    // (90061 % 3600) / 60 = 1 minute.
                    binding.tvDay.text = (destroyTime / 86400).toString()

                    binding.tvHour.text = ((destroyTime % 86400) / 3600).toString()

                    binding.tvMinute.text = ((destroyTime % 3600) / 60).toString()

                    println("-----> $destroyTime")

                }

                // Each tick schedules the next one, so one message stays queued until onDestroy.
                handler?.sendEmptyMessageDelayed(0, 1000 * 60);
            }
        }
    }

    private fun onCloseClick() {
        finish()
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, which stops the tick loop after
        // the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun initData(){
        var obj = intent.getSerializableExtra("data")
        if (obj != null) {
            circle = obj as CircleBean

            // Shows the current count followed by "/", with the target in the next view, for
            // example "5/" and then "10".
            binding.tvTrendsNum.text = """${circle!!.trendsNum}/"""
            binding.tvComplianceTrends.text = circle!!.complianceTrends.toString()
            binding.tvUserNum.text = """${circle!!.userNum}/"""
            binding.tvComplianceUser.text = circle!!.complianceUser.toString()
            binding.tvCountTip.text = "1.数量提示 突破${circle!!.countNum}人限制"

            binding.tvDay.text = (circle!!.destroyTime / 86400).toString()
            binding.tvHour.text = ((circle!!.destroyTime % 86400) / 3600).toString()
            binding.tvMinute.text = ((circle!!.destroyTime % 3600) / 60).toString()

            handler?.sendEmptyMessageDelayed(0, 1000 * 60);
        }
    }
}

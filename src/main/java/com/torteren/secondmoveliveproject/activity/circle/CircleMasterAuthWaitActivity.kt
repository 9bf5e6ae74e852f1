/*
 * Shows a waiting screen after a circle-master application is submitted. Both the close icon and
 * the done button only finish the activity, so nothing is sent or stored here.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import databinding.ActivityCircleMasterAuthWaitBinding

class CircleMasterAuthWaitActivity : BaseActivityNew() {

    lateinit var binding: ActivityCircleMasterAuthWaitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleMasterAuthWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitleBar(binding.titleBar)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvDone.setOnClickListener { onDoneClick(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onDoneClick(view: View) {
        finish()
    }
}

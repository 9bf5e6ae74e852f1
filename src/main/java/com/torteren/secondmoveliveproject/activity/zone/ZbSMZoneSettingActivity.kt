/*
 * Lets the user pick one of two layout models and then moves on to ReleaseDynamicSMActivity.
 * onCreate reads the target id from the launching intent, wires the clicks and selects model 1, so
 * every screen opens with the first card highlighted. Each card click goes through selectModel,
 * which records the choice in modelType and restyles both cards. Publish passes only the target id
 * along and closes this screen.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import databinding.ActivityZoneSettingBinding

class ZbSMZoneSettingActivity : BaseActivityNew() {

    companion object

    private lateinit var binding: ActivityZoneSettingBinding

    /**
     * Mirrors the card currently highlighted; selectModel writes it on every change.
     */
    var modelType: Int = 1

    /**
     * Stays empty when the launching intent carries no "im_target_id", and is forwarded unchanged
     * on publish.
     */
    var targetId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZoneSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a non-null extra replaces the default, so a missing extra leaves targetId as "".
        intent.getStringExtra("im_target_id")?.let {
            targetId = it
        }
        showCloseButton()
        bindClickListeners()
        // Runs after the binding is inflated, because it touches the card views.
        selectModel(1)
    }

    private fun bindClickListeners() {
        binding.clModelOne.setOnClickListener { onSelectModelOneClick(it) }
        binding.clModelTwo.setOnClickListener { onSelectModelTwoClick(it) }
        binding.tvConfirm.setOnClickListener { onPublishClick(it) }
    }

    private fun showCloseButton() {
        binding.titleBar.ivBack.visibility = View.VISIBLE
        binding.titleBar.ivBack.setOnClickListener { onCloseClick(it) }
    }

    private fun onSelectModelOneClick(v: View) {
        selectModel(1)
    }

    private fun onSelectModelTwoClick(v: View) {
        selectModel(2)
    }

    /**
     * Calling finish() after startActivity takes this screen off the back stack, so Back from the
     * release screen does not return here.
     */
    private fun onPublishClick(v: View) {
        val intent = Intent(this, ReleaseDynamicSMActivity::class.java)
        intent.putExtra("im_target_id", targetId)
        startActivity(intent)
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * Any index other than 1 takes the else branch, so 0 or 3 highlight card two, while modelType
     * still stores the raw value. Each branch sets all six views, so the result never depends on
     * the previous state.
     */
    fun selectModel(index: Int) {
        modelType = index
        if (index == 1) {
            binding.clModelOne.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.clModelTwo.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.tvModelOneTitle.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelOneDesc.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelTwoTitle.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelTwoDesc.setTextColor(resources.getColor(R.color.zone_model_normal))
        } else {
            binding.clModelOne.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.clModelTwo.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.tvModelOneTitle.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelOneDesc.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelTwoTitle.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelTwoDesc.setTextColor(resources.getColor(R.color.zone_model_select))
        }

    }
}

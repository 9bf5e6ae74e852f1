/*
 * Walks the user through three steps (text, voice, image), each showing a list fetched for that
 * step, and submits the chosen items as one group. The mode field drives all of it: goNext and
 * goPrevious change it, refreshStepUi redraws the step icons and lists for it, and requestSettings
 * sends it to the server as oneChatType. Responses arrive through the view model's listData and
 * fill only the adapter for the mode that is current when they arrive. The current step's list is
 * fetched again on every onResume, and a successful submit result closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.OneKeyHiViewModel
import adapter.OneKeyHiImageAdapter
import adapter.OneKeyHiTextAdapter
import adapter.OneKeyHiVoiceAdapter
import databinding.ActivityGroupSetBinding
import userinfo.UserInfoStore

class OneKeyHiGroupSetActivity : BaseActivityNew() {

    companion object {
        private const val MODE_TEXT = 0
        private const val MODE_VOICE = 1
        private const val MODE_IMAGE = 2
    }

    private lateinit var binding: ActivityGroupSetBinding
    private lateinit var vm: OneKeyHiViewModel
    private lateinit var textAdapter: OneKeyHiTextAdapter
    private lateinit var voiceAdapter: OneKeyHiVoiceAdapter
    private lateinit var imageAdapter: OneKeyHiImageAdapter
    /**
     * Current step. It also decides which adapter a listData response fills, so if it changes
     * while a fetch is in flight, that response lands in the new step's list.
     */
    private var mode = MODE_TEXT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.titleBar)
        // observeData creates vm, which requestSettings in onResume needs. Its observers touch the
        // adapters only when data is delivered, which is after initView has assigned them.
        observeData()
        bindClickListeners()
        initView()
        initData()
    }

    fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.previousButton.setOnClickListener { onPreviousClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
        binding.skipButton.setOnClickListener { onSkipClick(it) }
        binding.editButton.setOnClickListener { onEditClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPreviousClick(view: View) {
        goPrevious()
    }

    private fun onNextClick(view: View) {
        // Next requires a selection on the current step. Skip moves on without one, and a skipped
        // step is simply left out of the submitted ids.
        goNext(keepSelection = true)
    }

    private fun onSkipClick(view: View) {
        goNext(keepSelection = false)
    }

    private fun onEditClick(view: View) {
        // Passes the current step as select_menu. The values 0, 1 and 2 match the MODE_ constants,
        // and any other mode maps to 2.
        startActivity(
            Intent(this, OneKeyHiEditActivity::class.java).putExtra(
                "select_menu",
                when (mode) {
                    MODE_TEXT -> 0
                    MODE_VOICE -> 1
                    else -> 2
                }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so coming back from the edit screen reloads the current
        // step's list.
        requestSettings()
    }

    fun initView() {
        textAdapter = OneKeyHiTextAdapter(true)
        voiceAdapter = OneKeyHiVoiceAdapter(true)
        imageAdapter = OneKeyHiImageAdapter(true)
        binding.textList.adapter = textAdapter
        binding.textList.layoutManager = LinearLayoutManager(this)
        binding.voiceList.adapter = voiceAdapter
        binding.voiceList.layoutManager = LinearLayoutManager(this)
        binding.imageList.adapter = imageAdapter
        // Images are laid out three per row, while the other two lists use a single column.
        binding.imageList.layoutManager = GridLayoutManager(this, 3)
    }

    fun initData() = Unit

    fun observeData() {
        vm = OneKeyHiViewModel()
        vm.listData.observe(this) {
            // A non-zero code only shows the server message and leaves the lists as they were.
            if (it.code == 0) {
                when (mode) {
                    MODE_TEXT -> {
                        // Clearing before adding replaces the contents, so the repeated fetches
                        // from onResume do not duplicate rows.
                        textAdapter.items.clear()
                        textAdapter.items.addAll(it.data)
                        textAdapter.notifyDataSetChanged()
                        // An empty response hides the list and a non-empty one shows it.
                        binding.textList.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    }
                    MODE_VOICE -> {
                        voiceAdapter.items.clear()
                        voiceAdapter.items.addAll(it.data)
                        voiceAdapter.notifyDataSetChanged()
                        binding.voiceList.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    }
                    MODE_IMAGE -> {
                        imageAdapter.items.clear()
                        imageAdapter.items.addAll(it.data)
                        imageAdapter.notifyDataSetChanged()
                        binding.imageList.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                // The empty view follows the size of the latest response, whatever the step.
                if (it.data.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }
        vm.result.observe(this) {
            // The screen closes only on code 0, but the message is shown in both cases.
            if (it.code == 0) finish()
            ToastUtils.showToastAsync(it.msg)
        }
    }

    /**
     * oneChatType is 1, 2 or 3 for text, voice or image, which is one more than the matching mode
     * constant.
     */
    fun requestSettings() {
        vm.fetchSettings(
            hashMapOf<String, Any>(
                "userId" to UserInfoStore.getUserInfo(this).data.id,
                "oneChatType" to when (mode) {
                    MODE_TEXT -> 1
                    MODE_VOICE -> 2
                    else -> 3
                }
            )
        )
    }

    fun submitSelection() {
        // Each step with a selection adds its item id followed by a comma. For example, text id 5
        // and image id 9 with voice skipped give "5,9,", and the trim below turns that into "5,9".
        var ids = ""
        if (textAdapter.selectedPosition != -1) ids += "${textAdapter.items[textAdapter.selectedPosition].id},"
        if (voiceAdapter.selectedPosition != -1) ids += "${voiceAdapter.items[voiceAdapter.selectedPosition].id},"
        if (imageAdapter.selectedPosition != -1) ids += "${imageAdapter.items[imageAdapter.selectedPosition].id},"
        // Empty only when no step has a selection.
        if (ids.isEmpty()) {
            ToastUtils.showToastAsync("请选择搭讪组合")
            return
        }
        ids = ids.substring(0, ids.length - 1)
        vm.submitGroup(
            hashMapOf<String, Any>(
                "userId" to UserInfoStore.getUserInfo(this).data.id,
                "ids" to ids
            )
        )
    }

    fun goPrevious() {
        // On the first step, Previous leaves the screen. On the other steps it moves back one mode
        // and redraws.
        if (mode == MODE_TEXT) {
            finish()
            return
        }
        when (mode) {
            MODE_VOICE -> mode = MODE_TEXT
            MODE_IMAGE -> mode = MODE_VOICE
        }
        refreshStepUi()
    }

    // keepSelection: the current step must have a chosen item before moving on
    fun goNext(keepSelection: Boolean) {
        when (mode) {
            MODE_TEXT -> {
                if (keepSelection && textAdapter.selectedPosition == -1) {
                    ToastUtils.showToastAsync("请选择内容")
                    return
                }
                mode = MODE_VOICE
            }
            MODE_VOICE -> {
                if (keepSelection && voiceAdapter.selectedPosition == -1) {
                    ToastUtils.showToastAsync("请选择内容")
                    return
                }
                mode = MODE_IMAGE
            }
            MODE_IMAGE -> {
                if (keepSelection && imageAdapter.selectedPosition == -1) {
                    ToastUtils.showToastAsync("请选择内容")
                    return
                }
                // The image step is the last one, so instead of advancing it submits. It also
                // returns before refreshStepUi, so the UI stays on this step.
                submitSelection()
                return
            }
        }
        refreshStepUi()
    }

    /**
     * First resets all three icons, the lists and the button label, then highlights the current
     * step. If that step's adapter already holds items it returns early, keeping the loaded list
     * and its selection. Only an empty adapter leads to requestSettings, which fetches for the new
     * mode.
     */
    fun refreshStepUi() {
        binding.emptyView.visibility = View.GONE
        binding.textStepIcon.setImageResource(R.drawable.ic_one_key_group_set_text)
        binding.voiceStepIcon.setImageResource(R.drawable.ic_one_key_group_set_voice)
        binding.imageStepIcon.setImageResource(R.drawable.ic_one_key_group_set_image)
        binding.nextButton.text = "下一步"
        binding.textList.visibility = View.GONE
        binding.voiceList.visibility = View.GONE
        binding.imageList.visibility = View.GONE
        when (mode) {
            MODE_TEXT -> {
                binding.textStepIcon.setImageResource(R.drawable.ic_one_key_group_set_text_select)
                binding.textList.visibility = View.VISIBLE
                if (textAdapter.items.isNotEmpty()) return
            }
            MODE_VOICE -> {
                binding.voiceStepIcon.setImageResource(R.drawable.ic_one_key_group_set_voice_select)
                binding.voiceList.visibility = View.VISIBLE
                if (voiceAdapter.items.isNotEmpty()) return
            }
            MODE_IMAGE -> {
                binding.imageStepIcon.setImageResource(R.drawable.ic_one_key_group_set_image_select)
                // The button label changes on the last step, where goNext submits instead of
                // advancing.
                binding.nextButton.text = "完成"
                binding.imageList.visibility = View.VISIBLE
                if (imageAdapter.items.isNotEmpty()) return
            }
        }
        requestSettings()
    }
}

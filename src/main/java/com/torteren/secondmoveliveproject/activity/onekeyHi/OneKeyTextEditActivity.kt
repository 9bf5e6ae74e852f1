/*
 * Lets the user type a text and hands it back to the calling screen. On confirm, non-blank input
 * is trimmed, returned under the "content" extra with RESULT_OK, and the screen finishes. Back
 * finishes without setting a result. A text watcher keeps a character counter up to date while the
 * user types.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.ActivityTextEditBinding

class OneKeyTextEditActivity : BaseActivityNew() {

    private lateinit var binding: ActivityTextEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.titleBar)
        initExtras()
        bindClickListeners()
        initView()
        initData()
    }

    fun initExtras() = Unit

    fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the raw length before any trimming, measured against 50.
                binding.countText.text = "${s?.length ?: 0}/50"
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        // Trimming first means input made only of whitespace counts as empty and is rejected.
        val content = binding.contentEdit.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showToastAsync("请填写内容")
            return
        }
        val intent = Intent().apply {
            putExtra("content", content)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun initView() = Unit

    fun initData() = Unit
}

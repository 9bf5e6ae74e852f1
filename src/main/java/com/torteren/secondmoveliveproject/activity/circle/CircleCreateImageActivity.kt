/*
 * Builds a shareable card for a circle from the CircleBean passed in the intent's "data" extra,
 * and lets the user save that card as an image. onCreate inflates the binding and then runs the
 * setup steps in order. initData fills in the text, avatar, cover and a QR code for the circle
 * link. Saving draws captureLayout into a bitmap, hands it to ImageSaver and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ImageSaver
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.CircleCreateImageBinding
import qrcode.QrCodeGenerator
import userinfo.UserInfoStore

class CircleCreateImageActivity : BaseActivityNew() {

    private lateinit var binding: CircleCreateImageBinding
    /**
     * Set by initData from the extra; it stays null when no "data" extra was passed, and the views
     * then keep their layout defaults.
     */
    private var circleBean: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleCreateImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        setupToolbar()
        setClickListeners()
        initView()
        initData()
    }

    fun setupToolbar() {}

    fun setClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }

        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
    }

    fun initView() {

    }

    fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            // The cast throws ClassCastException if "data" holds some other Serializable type.
            val bean = serializableExtra as CircleBean
            circleBean = bean

            binding.tvSearchId.text = "闹巷搜索ID：${bean.shortId}加入圈子"
            binding.tvCircleId.text = "圈子ID：${bean.shortId}"
            binding.tvContent.text = bean.content ?: ""
            ImageLoader.loadAvatar(currentUser().pic, binding.ivAvatar)
            ImageLoader.loadImage(bean.groupHeads, binding.ivCover)

            binding.tvShareTitle.text = "${currentUser().nick} 分享"
            binding.tvGroupName.text = bean.minGroupName

            // 生成二维码
            val qrBitmap = QrCodeGenerator.generate("${UserInfoStore.getMinGroupUrl()}?" +
                    "groupId=${bean.id}" +
                    "&inviteCode=${currentUser().code}",
                resources.getColor(R.color.black),
                resources.getColor(R.color.white)
            )
            // The encoded link is the min-group URL plus groupId and inviteCode query parameters,
            // e.g. base?groupId=5&inviteCode=abc, so it carries both the circle id and the
            // sharer's code.
            binding.ivQrCode.setImageBitmap(qrBitmap)
        }
    }

    // ================= 点击事件 =================

    fun onBackClick(view: View) {
        finish()
    }

    fun onSaveClick(view: View) {
        saveWithPermission()
    }

    // ================= 保存逻辑 =================

    private fun saveWithPermission() {
            // Saving goes ahead only when hasStoragePermission returns true; otherwise the tap
            // does nothing and no toast appears.
            if (hasStoragePermission()) {
                saveImage()
        }
    }

    private fun saveImage() {
        // These are the laid-out sizes, so this must run after layout; a width or height of zero
        // makes Bitmap.createBitmap throw IllegalArgumentException.
        val width = binding.captureLayout.width
        val height = binding.captureLayout.height

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the view tree into the bitmap-backed canvas, capturing what captureLayout
        // currently shows.
        binding.captureLayout.draw(canvas)

        ImageSaver.saveBitmap(this, bitmap)
        ToastUtils.showToastAsync("保存成功")
        finish()
    }
}

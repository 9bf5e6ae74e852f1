/*
 * Shows a QR code in a dialog that is built at construction. showQrCode renders the given text
 * into a bitmap and places it in ivQrCode.
 */
package com.torteren.secondmoveliveproject.dialog

import androidx.fragment.app.FragmentActivity
import com.chengz.czapp.R
import databinding.QrCodeDialogBinding
import qrcode.QrCodeGenerator

class QrCodeDialog(act: FragmentActivity) {

    private val activity: FragmentActivity = act
    private val binding = QrCodeDialogBinding.inflate(activity.layoutInflater)
    var dialog = DialogFactory.createDialog(activity, binding.root, true)

    fun showQrCode(qrCodeUrl: String) {
        // The bitmap is regenerated on every call from the black and white color resources, and
        // each call replaces the previous image.
        val bitmap = QrCodeGenerator.generate(qrCodeUrl, activity.resources.getColor(R.color.black), activity.resources.getColor(R.color.white))
        binding.ivQrCode.setImageBitmap(bitmap)
    }
}

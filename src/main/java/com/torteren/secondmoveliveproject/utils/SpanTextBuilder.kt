/*
 * Builds the barrage gift message as the formatted "A 送给 B" text followed by one character drawn
 * as the gift image.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

/**
 * 弹幕里的送礼消息：“A 送给 B [礼物图]”
 */
object SpanTextBuilder {
    fun buildGiftSpan(act: Activity, fromUser: String, toUser: String, giftImagePath: String): SpannableStringBuilder {
        val text = DestinyPoolMsgFormatter.buildFullMessage(act, "", fromUser, " 送给 ", toUser, "", "")
        // If the file cannot be decoded, the text is returned without an image.
        val bitmap = BitmapFactory.decodeFile(giftImagePath) ?: return text
        val drawable = BitmapDrawable(act.resources, bitmap)
        // The bounds use the bitmap's pixel size; an ImageSpan drawable without bounds draws with
        // zero size.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        // The single space is the character the ImageSpan replaces, covering range 0 to 1.
        val gift = SpannableString(" ")
        gift.setSpan(ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text.append(gift)
    }
}

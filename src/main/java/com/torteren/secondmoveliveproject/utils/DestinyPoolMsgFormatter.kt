/*
 * Builds one colored rich-text line by appending plain segments and colored SpannableStrings, in
 * order, into a SpannableStringBuilder. Both user names get destiny_pool_msg_color1 and the
 * trailing segment gets destiny_pool_msg_color2. buildFullMessage takes every segment from the
 * caller, while buildOpenedMessage uses the same layout but fixes the ending to built-in text. The
 * methods keep no state between calls; destinyPoolMsgs is the only shared field.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean

object DestinyPoolMsgFormatter {

    /**
     * One list for the whole process, held by the singleton; any caller can mutate or replace it,
     * and every reader sees that same instance.
     */
    var destinyPoolMsgs: ArrayList<DestinyPoolMsgBean> = arrayListOf()

    /**
     * 构造完整消息文本
     */
    fun buildFullMessage(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String,

        endStrDes: String,
        endStr: String,
    ): SpannableStringBuilder {
        // Segments go in strictly in call order, so each span's final offset depends on the total
        // length of the text appended before it.
        val fullText = SpannableStringBuilder()
        // 开头部分
        fullText.append(startContent)
        // fromUser 部分
        val fromUserSpannable = SpannableString(fromUser)
        val fromUserColor = ForegroundColorSpan(
            ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)
        )
        // The span is set on the standalone name string, from 0 to its length. With
        // EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the span does not take the
        // color.
        fromUserSpannable.setSpan(
            fromUserColor,
            0,
            fromUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appending a Spanned copies its spans, shifted by the builder's current length. For
        // example, startContent "ab" and fromUser "Tom" give a color span over 2..5 of fullText.
        fullText.append(fromUserSpannable)
        // 中间文字部分
        fullText.append(centerContent)
        // toUser 部分
        val toUserSpannable = SpannableString(toUser)
        val toUserColor = ForegroundColorSpan(
            ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)
        )
        toUserSpannable.setSpan(
            toUserColor,
            0,
            toUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same shift as fromUser. toUser starts after startContent, fromUser and
        // centerContent, so only the name itself is colored.
        fullText.append(toUserSpannable)
        // 结尾描述部分
        fullText.append(endStrDes)
        // endStr 部分
        val endSpannable = SpannableString(endStr)
        val endNature = ForegroundColorSpan(
            ContextCompat.getColor(act, R.color.destiny_pool_msg_color2)
        )
        // endSpannable.length equals endStr.length, so the second color covers exactly the final
        // segment and nothing from endStrDes.
        endSpannable.setSpan(
            endNature,
            0,
            endSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullText.append(endSpannable)
        // The caller gets the builder itself, which can be passed straight to a TextView or
        // appended to.
        return fullText
    }

    // 特定消息格式
    fun buildOpenedMessage(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String
    ): SpannableStringBuilder {
        // Same order as buildFullMessage, minus endStrDes, which is replaced by the fixed text
        // appended below.
        val spannable = SpannableStringBuilder()
        spannable.append(startContent)

        val fromUserSpannable = SpannableString(fromUser)
        fromUserSpannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    act,
                    R.color.destiny_pool_msg_color1
                )
            ),
            0,
            fromUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(fromUserSpannable)
        spannable.append(centerContent)

        val toUserSpannable = SpannableString(toUser)
        toUserSpannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    act,
                    R.color.destiny_pool_msg_color1
                )
            ),
            0,
            toUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(toUserSpannable)

        // This fixed connector stays uncolored and sits between the colored toUser and the colored
        // ending.
        spannable.append("开通了")
        val endSpannable = SpannableString("小众搭子")
        endSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color2)),
            0,
            endSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(endSpannable)

        return spannable
    }

}

/*
 * Builds chat text in which the first occurrence of a name is drawn in a color resource and
 * everything else stays plain. Each method finds the name with indexOf and splits the content into
 * three parts: the text before the name, the colored name, and the tail. It reassembles them in a
 * SpannableStringBuilder, and returns the content unstyled when the name is absent. imMessageSH
 * also appends a suffix colored with a second resource.
 */
package com.by.im.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chengz.czapp.R

object ImSpanHelper {

    /**
     * Only the first match is colored: for content "Tom invited Tom" and name "Tom", characters 0
     * to 3 get the span and the second "Tom" stays plain.
     */
    fun imMessage(
        act: Context,
        content: String,
        name: String
    ): SpannableStringBuilder {
        val firstIndex = content.indexOf(name)
        if (firstIndex == -1) {
            return SpannableStringBuilder(content)
        }
        val result = SpannableStringBuilder(content.subSequence(0, firstIndex))
        val s1 = SpannableString(name)
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall))
        s1.setSpan(
            foregroundColorSpan,
            0,
            name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.append(s1)
        val endPart = content.substring(firstIndex + name.length)
        val s2 = SpannableString(endPart)
        result.append(s2)
        return result
    }

    /**
     * A call with three arguments resolves to the overload above, because Kotlin prefers the
     * candidate that needs no default values, so this version is used only when txtColor is passed
     * explicitly; txtColor is a color resource id resolved through ContextCompat.getColor.
     */
    fun imMessage(
        act: Context,
        content: String,
        name: String,
        txtColor: Int = R.color.color_tv_wall
    ): SpannableStringBuilder {
        val firstIndex = content.indexOf(name)
        if (firstIndex == -1) {
            return SpannableStringBuilder(content)
        }
        val result = SpannableStringBuilder(content.subSequence(0, firstIndex))
        val s1 = SpannableString(name)
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(act, txtColor))
        s1.setSpan(
            foregroundColorSpan,
            0,
            name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.append(s1)
        val endPart = content.substring(firstIndex + name.length)
        val s2 = SpannableString(endPart)
        result.append(s2)
        return result
    }

    fun imMessageSH(
        act: Context,
        content: String,
        name: String?,
        endStr: String
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(content)

        // A null or empty name skips the search entirely, so the content stays plain and only the
        // suffix is styled.
        val result = if (name.isNullOrEmpty()){
            SpannableStringBuilder(content)
        } else {
            val firstIndex = content.indexOf(name)
            if (firstIndex == -1) {
                SpannableStringBuilder(content)
            } else SpannableStringBuilder(content.subSequence(0, firstIndex)).apply {
                append(SpannableString(name).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(act, R.color.color_tv_wall)),
                        0,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
                append(SpannableString(content.substring(firstIndex + name.length)))
            }
        }

        // The suffix is appended unconditionally, whether or not the name was found, so endStr is
        // colored even when the content itself is returned unstyled.
        result.append(SpannableString(endStr).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(act, R.color.im_color_1)),
                0,
                endStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        return result
    }
}

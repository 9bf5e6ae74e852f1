/*
 * Reuses TextFragment with type 2 and a voice adapter, keeping the linear list and building no add
 * button.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import adapter.OneKeyHiVoiceAdapter

/**
 * 一键搭讪编辑页的语音列表（oneChatType 2）
 */
class VoiceFragment : TextFragment() {
    override val oneChatType = 2

    override fun createAdapter() = OneKeyHiVoiceAdapter(false)
}

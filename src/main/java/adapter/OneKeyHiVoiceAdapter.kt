/*
 * Shows candidate voice greetings as numbered labels instead of their content; e.g. position 0
 * reads "语音 1".
 */
package adapter

import viewmodel.OneKeyHiViewModel

/**
 * 一键搭讪候选语音
 */
class OneKeyHiVoiceAdapter(selectable: Boolean) : OneKeyHiTextAdapter(selectable) {
    override fun bindContent(holder: ItemHolder, item: OneKeyHiViewModel.SayHiItem, position: Int) {
        holder.content.text = "语音 ${position + 1}"
    }
}

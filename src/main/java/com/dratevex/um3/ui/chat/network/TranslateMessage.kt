/*
 * Stores a finished translation for the message matched by request id and marks it "translated".
 * The same values are posted on RxBus as a "translateStatus" refresh. The room's last-message
 * preview is updated only when the stored message shows its translation.
 */
package com.dratevex.um3.ui.chat.network

import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.database.table.ChatTranslate
import com.dratevex.um3.ui.chat.database.table.MessageRefresh

internal suspend fun MessageWebsocketService.translateMessage(msgTranslate: ChatTranslate) {
    val message = msgDao?.getMessageById(msgTranslate.message_id)
    // Null when the event has no language, and the null is stored as the translate language.
    val code = msgTranslate.language?.code
    // A null voice_enabled counts as false.
    val voiceEnabled = (msgTranslate.voice_enabled == true)
    val messageId = msgTranslate.id
    // Only an explicit false turns the word check off. If features.word is true or null, or the
    // language is missing, the result is true.
    val withImages = msgTranslate.language?.features?.word != false
    // True only when the stored message hides both its text and its translated text and voice is
    // on. For example, hideText=true and hideTransText=true with voice_enabled=null gives false.
    val updateType = message?.hideText == true && message.hideTransText && voiceEnabled

    msgDao?.updateTranslationByRequestId(
        requestId = msgTranslate.request_id,
        translation = msgTranslate.content,
        translateStatus = "translated",
        translateLanguage = code,
        voiceEnable = voiceEnabled,
        transId = messageId,
        enableCheckWord = withImages,
        isUnread = updateType
    )
    RxBus.getDefault().post(
        MessageRefresh(
            type = "translateStatus",
            msgId = msgTranslate.message_id,
            requestId = msgTranslate.request_id,
            status = "translated",
            translation = msgTranslate.content,
            language = code,
            voiceEnable = voiceEnabled,
            transId = messageId,
            enableCheck = withImages,
            isUnread = updateType
        )
    )
    // The chat list preview only follows the translation when it is the visible text
    if (message?.showTrans == true && !message.hideTransText) {
        roomDao?.upDateLastMessageContent(
            chatId = msgTranslate.chat_id,
            content = msgTranslate.content,
        )
    }
}

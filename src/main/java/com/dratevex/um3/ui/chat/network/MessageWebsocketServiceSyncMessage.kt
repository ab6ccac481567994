/*
 * Applies one sync batch of chat messages to local storage and decides whether to keep paging.
 * syncMessageBody prepares each incoming message with applyMessageState, stores the batch, resets
 * leftover in-progress send, translation and audio states, and rebuilds room previews through
 * updateLastMessages. Chat ids that appear only in messages are added to the shared chatIds
 * string, which flushChatIds hands to the view model and then clears. An empty batch whose next id
 * equals lastSyncId ends the sync; otherwise lastSyncId advances, the next page is pulled and the
 * id is saved as the ack id.
 */
package com.dratevex.um3.ui.chat.network

import androidx.lifecycle.viewModelScope
import app.chat.ChatActionViewModel
import com.dratevex.apebase.util.Utils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.ChatMessage
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.database.table.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageWebsocketService.syncMessageBody(chatMsg: ChatMessage) {
    if (chatMsg.messages.isNotEmpty()) {
        for (message in chatMsg.messages) {
            val chatRoom = roomDao?.getChatRoomById(message.chat_id)
            applyMessageState(message, chatRoom)
            // A server copy of a locally sent message ends its pending entry, matched by request
            // id.
            sendMessages.removeIf { it.requestId == message.request_id }
        }
        msgDao?.insertMessages(chatMsg.messages)
        // Any row still marked as sending whose request id no longer has a pending entry is marked
        // failed.
        failStaleSends(msgDao?.getAllSendingRequestIds())
        msgDao?.updateAllTranslationStatus("translating", "failed")
        msgDao?.resetAudioStatusByChatId("audion_loading", "audion_failed")
        val allMsgChatIds = msgDao?.getAllChatIds()
        val allRoomIds = roomDao?.getAllChatIds()
        if (allRoomIds != null) updateLastMessages(allRoomIds)
        // Chat ids that have messages but no room yet
        val missingRoomIds = allMsgChatIds?.filterNot { id ->
            allRoomIds?.toSet().orEmpty().contains(id)
        }
        // New ids are appended to any ids already queued so that one refresh covers both, e.g. "3"
        // plus [7, 9] gives "3,7,9".
        if (missingRoomIds?.isNotEmpty() == true) {
            val joinedIds = missingRoomIds.joinToString(",")
            chatIds = if (chatIds?.isNotEmpty() == true) {
                "$chatIds,$joinedIds"
            } else {
                joinedIds
            }
            flushChatIds()
        }
    } else if (chatMsg.next_sync_id == lastSyncId) {
        // An empty batch with an unchanged sync id means paging is finished, so the same cleanup
        // runs and the notification flag is cleared.
        flushChatIds()
        failStaleSends(msgDao?.getAllSendingRequestIds())
        msgDao?.updateAllTranslationStatus("translating", "failed")
        msgDao?.resetAudioStatusByChatId("audion_loading", "audion_failed")
        val ids = roomDao?.getAllChatIds()
        if (ids != null) updateLastMessages(ids)
        ChatActionViewModel.INSTANCE.viewModelScope.launch(Dispatchers.IO) {
            ChatActionViewModel.INSTANCE.setNotification(false)
        }
        return
    }
    // This is reached after a non-empty batch, or after an empty batch with a new id; an unchanged
    // id stops paging here.
    if (chatMsg.next_sync_id == lastSyncId) return

    lastSyncId = chatMsg.next_sync_id
    // Ids of stored messages after the new sync id are sent with the next pull as a
    // comma-separated list.
    val uuids = lastSyncId?.let { msgDao?.getMessageIdsAfter(it)?.joinToString(",") }
    getPullMsg(lastSyncId, uuids)
    MessageWebsocketServiceKt.saveLastAckId(context, lastSyncId!!, user?.uuid)
    getUnreadCount()
}

private fun MessageWebsocketService.flushChatIds() {
    if (!chatIds.isNullOrEmpty()) {
        ChatActionViewModel.INSTANCE.refreshChat(chatIds!!)
        chatIds = null
    }
}

private suspend fun MessageWebsocketService.failStaleSends(allSending: List<String>?) {
    val pendingIds = sendMessages.mapNotNull { it.requestId }.toSet()
    val staleIds = allSending?.filter { it !in pendingIds }
    // When the DAO returns a null list, the batch update is skipped entirely.
    msgDao?.updateMessageStatusBatch(staleIds ?: return, "failed")
}

private suspend fun MessageWebsocketService.updateLastMessages(ids: List<Long>) {
    for (chatId in ids) {
        val msg = msgDao?.getLastNonTipMessage(chatId) ?: continue
        // For example, a last message with status "failed_only" shows the send-failed text instead
        // of its content.
        val failed = msg.status in listOf("failed", "failed_only", "audit_failed")
        val preview = if (failed) {
            Utils.context.getString(R.string.tv_msg_send_failed)
        } else {
            msg.translation ?: msg.content ?: ""
        }
        roomDao?.updateLastMessage(chatId, preview, msg.m_type, msg.created_at)
    }
}

internal fun applyMessageState(message: Message, chatRoom: ChatRoomInfo?) {
    val hasTrans = !message.translation.isNullOrEmpty()
    // Text is hidden only when the room hides text and there is either a translation or nothing to
    // translate, so an untranslated translatable message stays readable.
    message.hideText = (hasTrans || message.translatable != true) && (chatRoom?.hideText ?: false)
    message.showTrans = chatRoom?.showTranslate ?: true
    message.hideTransText = chatRoom?.hideTransText ?: false
    // A translatable message that has no translation is recorded as failed rather than pending.
    message.translateStatus = when {
        hasTrans -> "translated"
        message.translatable == true -> "failed"
        else -> "translate_null"
    }
    message.audioStatus = if (message.audio_url.isNullOrEmpty()) null else "audion_loaded"
    message.audio_url = message.audio_url
    message.translation = message.translation
    message.voice_enabled = message.voice_enabled
    message.translateLanguage = message.trans_language?.code
    // Word checking stays on unless the language features explicitly set word to false; a null
    // value leaves it enabled.
    message.enable_check_word = !(message.trans_language?.features?.word == false)
    message.url = message.append?.url
    message.thumb_url = message.append?.thumb_url
    message.medium_url = message.append?.medium_url
    // Without a room this is always false.
    message.is_unread = chatRoom != null
            && chatRoom.hideText
            && chatRoom.hideTransText
            && message.voice_enabled
            && message.audio_url.isNullOrEmpty()
}

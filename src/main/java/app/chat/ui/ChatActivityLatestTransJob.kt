/*
 * Sets lastMessageId to the id of the newest translated text message, or to null when there is
 * none.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun ChatActivity.chatActivityLatestTransJob() {
    lastMessageId =
        messageDao?.getLatestTranslatedTextMessage(
            chatId = chatId!!
        )?.id
}

/*
 * Flips the chat's hide-text state in both the message and room tables.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun ChatActivity.chatActivityHideTextJob() {
    // A null room info is treated as already hidden, so both tables get false. Hiding also sets
    // showTrans to true.
    if (chatRoomInfo == null || chatRoomInfo!!.hideText) {
        messageDao?.updateHideTextByChatId(chatId!!, false)
        chatRoomDao?.updateHideTextByChatId(chatId!!, false)
    } else {
        messageDao?.updateHideTextByChatId(chatId!!, true)
        chatRoomDao?.updateHideTextByChatId(chatId!!, true)
        chatRoomDao?.updateShowTransByChatId(chatId!!, true)
    }
}

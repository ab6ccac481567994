/*
 * Upserts chatRoomInfo, then posts a RoomRefresh for chatId on RxBus. A null chatId throws.
 */
package app.chat.ui

import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.database.table.RoomRefresh
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun ChatActivity.chatActivityRoomSaveJob() {
    chatRoomDao?.insertOrUpdate(chatRoomInfo!!)
    RxBus.getDefault().post(RoomRefresh(chatId!!))
}

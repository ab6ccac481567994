/*
 * Applies one streamed translation chunk. The chunk is appended to the stored message that has the
 * same request id, and the status is set to "translating". A "translate" refresh carrying the
 * chunk is then posted on RxBus for listeners. Finally the chunk goes to ChatActionViewModel.
 */
package com.dratevex.um3.ui.chat.network

import androidx.lifecycle.viewModelScope
import app.chat.ChatActionViewModel
import app.chat.onTranslateChunk
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.database.table.ChatTranslate
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageWebsocketService.appendTranslation(msgTranslate: ChatTranslate) {
    // Appending, rather than replacing, lets successive chunks for one request id build up the
    // text.
    msgDao?.appendTranslationByRequestId(
        requestId = msgTranslate.request_id,
        translation = msgTranslate.chunk,
        translateStatus = "translating"
    )
    RxBus.getDefault().post(
        MessageRefresh(
            type = "translate",
            msgId = msgTranslate.message_id,
            requestId = msgTranslate.request_id,
            status = "translating",
            translation = msgTranslate.chunk
        )
    )
    // The launch isn't joined, so this function returns before onTranslateChunk runs on the IO
    // dispatcher.
    ChatActionViewModel.INSTANCE.viewModelScope.launch(Dispatchers.IO) {
        ChatActionViewModel.INSTANCE.onTranslateChunk(msgTranslate)
    }
}

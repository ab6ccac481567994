package com.dratevex.um3.ui.chat.network

import androidx.lifecycle.viewModelScope
import app.chat.ChatActionViewModel
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.database.table.ChatTranslate
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageWebsocketService.appendTranslation(msgTranslate: ChatTranslate) {
    // The chunk is appended to the stored translation; the row stays translating until
    // translateMessage writes the final content.
    msgDao?.appendTranslationByRequestId(
        requestId = msgTranslate.request_id,
        chunk = msgTranslate.chunk,
        status = "translating"
    )
    RxBus.getDefault().post(
        MessageRefresh(
            tag = "translate",
            id = msgTranslate.message_id,
            requestId = msgTranslate.request_id,
            status = "translating",
            content = msgTranslate.chunk
        )
    )
    // Launched on IO in the view model's scope, so this function returns without waiting for it.
    ChatActionViewModel.viewModelScope.launch(Dispatchers.IO) {
        ChatActionViewModel.onTranslateChunk(msgTranslate)
    }
}

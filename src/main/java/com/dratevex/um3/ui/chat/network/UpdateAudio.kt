/*
 * Records the audio URL for a message id and sets its audio status to "audion_loaded". It then
 * launches ChatActionViewModel.refreshAudio on that view model's scope with the IO dispatcher,
 * without waiting for the refresh to finish.
 */
package com.dratevex.um3.ui.chat.network

import androidx.lifecycle.viewModelScope
import app.chat.ChatActionViewModel
import app.chat.refreshAudio
import com.dratevex.um3.ui.chat.database.table.ChatAudio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageWebsocketService.updateAudio(msgAudio: ChatAudio) {
    msgDao?.updateAudioUrlByMsgId(
        msgId = msgAudio.message_id,
        audioUrl = msgAudio.audio_url,
        audioStatus = "audion_loaded"
    )
    ChatActionViewModel.INSTANCE.viewModelScope.launch(Dispatchers.IO) {
        ChatActionViewModel.INSTANCE.refreshAudio(msgAudio)
    }
}

package app.chat

import com.dratevex.um3.ui.chat.database.table.ChatAudio
import com.dratevex.um3.ui.chat.database.table.ChatTranslate

/**
 * A streamed translation chunk, for the open chat screen (chatListFlow, MessageCollector kind 5).
 */
suspend fun ChatActionViewModel.onTranslateChunk(chunk: ChatTranslate) {
    ChatActionViewModel.chatListFlow.emit(chunk)
}

/**
 * Audio made for a message, for the chat screen that waits to play it (voiceFlow).
 */
suspend fun ChatActionViewModel.refreshAudio(audio: ChatAudio) {
    ChatActionViewModel.voiceFlow.emit(audio)
}

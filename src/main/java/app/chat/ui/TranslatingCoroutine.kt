/*
 * Marks a message as "translating" by calling appendTranslationByMsgId with an empty string; no UI
 * refresh is sent.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

class TranslatingCoroutine(
    private val message: Message,
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        activity.messageDao?.appendTranslationByMsgId(message.id, "", "translating")
    }
}

/*
 * Collects voiceFlow into a MessageCollector for this activity with argument 3, suspending while
 * it runs.
 */
package app.chat.ui

import app.chat.ChatActionViewModel
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun ChatActivity.chatActivityCollectSecondaryJob() {
    ChatActionViewModel.voiceFlow.collect(MessageCollector(this@chatActivityCollectSecondaryJob, 3))
}

/*
 * Collects friendFlow into a MessageCollector for this activity with argument 1, suspending while
 * it runs.
 */
package app.chat.ui

import app.chat.ChatActionViewModel
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun ChatActivity.chatActivityCollectJob() {
    ChatActionViewModel.friendFlow.collect(MessageCollector(this@chatActivityCollectJob, 1))
}

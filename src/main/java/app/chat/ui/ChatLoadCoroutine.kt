/*
 * Suspends while collecting the shared chat list flow into a MessageCollector for the activity.
 */
package app.chat.ui

import app.chat.ChatActionViewModel
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun loadChat(activity: ChatActivity){
    ChatActionViewModel.chatListFlow.collect(MessageCollector(activity, 5))
}

package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block ChatMessageListener.fetchMessage launches. The first commit holds no body for it and nothing
 * calls fetchMessage, so it does nothing.
 */
class FileLoadingCoroutine(
    private val message: Message,
    private val activity: ChatActivity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}

/*
 * Gives the chat screen's Java listeners one-call entry points that each launch a single job on
 * the activity's lifecycleScope and return at once, so every job is cancelled along with that
 * scope when the activity is destroyed. @JvmStatic lets Java call them as plain static methods on
 * ChatMessageJobs.
 */
package app.chat.ui

import androidx.lifecycle.lifecycleScope
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The chat screen's database jobs, started off the main thread from its Java listeners. */
object ChatMessageJobs {
    @JvmStatic
    fun audioLoading(activity: ChatActivity, message: Message) {
        // Dispatchers.IO is a shared thread pool, so jobs launched from here one after another can
        // run at the same time and are not ordered among themselves.
        activity.lifecycleScope.launch(Dispatchers.IO) { AudioLoadingCoroutine(message, activity)() }
    }

    @JvmStatic
    fun insertText(activity: ChatActivity, content: String, requestId: String) {
        // For the same requestId, an insertText and a markFailed launched close together are two
        // separate IO launches, so the failure mark can run before the insert has happened.
        activity.lifecycleScope.launch(Dispatchers.IO) { InsertTextMessageTask(activity, content, requestId).run() }
    }

    @JvmStatic
    fun insertImage(activity: ChatActivity, requestId: String, path: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) { InsertImageMessageTask(activity, requestId, path).run() }
    }

    @JvmStatic
    fun hideText(activity: ChatActivity, message: Message) {
        activity.lifecycleScope.launch(Dispatchers.IO) { HideTextCoroutine(message, activity)() }
    }

    @JvmStatic
    fun translating(activity: ChatActivity, message: Message) {
        // No dispatcher is given, so TranslatingCoroutine starts on lifecycleScope's main-thread
        // dispatcher, unlike every other job here.
        activity.lifecycleScope.launch { TranslatingCoroutine(message, activity)() }
    }

    @JvmStatic
    fun markFailed(activity: ChatActivity, requestId: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) { MarkMessageFailedTask(activity, requestId).run() }
    }
}

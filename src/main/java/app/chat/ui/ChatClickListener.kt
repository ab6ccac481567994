package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dratevex.um3.ui.chat.database.table.ChatMessageKt
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity
import com.dratevex.um3.ui.chat.view.activity.FriendAddActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The clicks of the chat screen, by the view ChatActivity gives each kind: 0 title (the friend's
 * profile), 2 settings, 3 emoji panel, 4 photo panel, 5 "not friends" bar (friend request),
 * 6 back, 7 permission dialog's deny, 8/9 album, 10/11 camera, 12 send, 13 unread badge (back to
 * the list), 14 hide or show the original texts. Kind 1 (the friend's translation language) is
 * left to the header's refresh.
 */
class ChatClickListener(private val activity: ChatActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        when (kind) {
            0 -> activity.lastUuid?.let {
                activity.startActivity(Intent(activity, UserInfoActivity::class.java).putExtra("USER_UUID", it))
            }
            2 -> activity.startActivity(
                Intent(activity, ChatSettingActivity::class.java)
                    .putExtra("CHAT_ID", activity.chatId ?: -1L)
                    .putExtra("FRIEND_ID", activity.lastUuid)
            )
            3 -> togglePanel(binding?.epvContent, binding?.clPhoto)
            4 -> togglePanel(binding?.clPhoto, binding?.epvContent)
            5 -> activity.startActivity(Intent(activity, FriendAddActivity::class.java).putExtra("USER_UUID", activity.lastUuid))
            6, 13 -> activity.finish()
            7 -> activity.permissionDialog?.dismiss()
            8, 9 -> activity.checkAllPermission(false)
            10, 11 -> activity.checkAllPermission(true)
            12 -> send()
            14 -> activity.lifecycleScope.launch(Dispatchers.IO) { activity.chatActivityHideTextJob() }
        }
    }

    /** Shows one of the two bottom panels (hiding the other), or hides it when it is showing. */
    private fun togglePanel(panel: View?, other: View?) {
        val show = panel?.visibility != View.VISIBLE
        other?.visibility = View.GONE
        panel?.visibility = if (show) View.VISIBLE else View.GONE
        activity.binding?.vEmoji?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Saves the typed text as a "sending" message, then hands it to the websocket by its request id. */
    private fun send() {
        val input = activity.binding?.etInput ?: return
        val text = input.text.toString().trim()
        val chatId = activity.chatId
        if (text.isEmpty() || chatId == null || activity.lastUuid == null) return
        input.setText("")
        activity.forceScrollToBottom = true
        val requestId = ChatMessageKt.getRequestId()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            InsertTextMessageTask(activity, text, requestId).run()
            activity.webSocketService?.sendMsg(chatId, "text", text, requestId)
        }
    }
}

package app.chat.ui

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity
import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * On the main thread once the room is read: the three switches show the room's flags (show
 * translation, hide original text, hide translated text).
 */
class ChatSettingSyncCoroutine(private val activity: ChatSettingActivity) {
    operator fun invoke() {
        val room = activity.chatRoomInfo ?: return
        val binding = activity.binding ?: return
        activity.autoTranslate = room.showTranslate
        activity.hideMessage = room.hideText
        activity.showOriginal = room.hideTransText
        binding.swTrans.isChecked = room.showTranslate
        binding.swOriginal.isChecked = room.hideText
        binding.swHide.isChecked = room.hideTransText
    }
}

/**
 * The chat settings' switches, by kind: 0 show translations, 1 hide the original texts, 2 hide
 * the translated texts. A change that only shows the stored value (set by the sync) writes nothing.
 */
class ChatSettingCheckedListener(private val activity: ChatSettingActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                if (checked == activity.autoTranslate) return
                activity.autoTranslate = checked
                activity.lifecycleScope.launch(Dispatchers.IO) { ShowTransCoroutine(activity, checked)() }
            }
            1 -> {
                if (checked == activity.hideMessage) return
                activity.hideMessage = checked
                activity.lifecycleScope.launch(Dispatchers.IO) { activity.chatSettingHideTextJob(checked) }
            }
            else -> {
                if (checked == activity.showOriginal) return
                activity.showOriginal = checked
                activity.lifecycleScope.launch(Dispatchers.IO) { activity.chatSettingHideTransJob(checked) }
            }
        }
    }
}

/**
 * The chat settings' rows, by kind: 0 back, 1 the translation language, 2 my voice, 3 the
 * friend's voice (ChatSettingSelectActivity's page types 3, 1 and 2).
 */
class ChatSettingClickListener(private val activity: ChatSettingActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.finish()
            return
        }
        val settings = activity.settings
        val intent = Intent(activity, ChatSettingSelectActivity::class.java)
            .putExtra("CHAT_ID", activity.chatId ?: -1L)
            .putExtra("SETTING_LANG", settings?.trans_language?.code)
        when (kind) {
            1 -> intent.putExtra("PAGE_TYPE", 3).putExtra("SELECT_KEY", settings?.trans_language?.code)
            2 -> intent.putExtra("PAGE_TYPE", 1).putExtra("SELECT_KEY", settings?.my_voice?.value)
            else -> intent.putExtra("PAGE_TYPE", 2).putExtra("SELECT_KEY", settings?.friend_voice?.value)
                .putExtra("PAGE_FRIEND_ID", activity.friendId)
        }
        activity.startActivity(intent)
    }
}

/** Jobs of the chat settings screen started from its Java code. */
object ChatSettingJobs {
    /** Reads the chat's room off the main thread, then shows its flags (chatSettingLoadRoomJob). */
    @JvmStatic
    fun loadRoom(activity: ChatSettingActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.chatSettingLoadRoomJob() }
    }
}

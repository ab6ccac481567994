package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity
import com.google.android.exoplayer2.Player

/** The voice sample of the chat settings' picker starts as soon as it is ready. */
class SettingSelectPlayerListener(private val activity: ChatSettingSelectActivity) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            activity.translator?.playWhenReady = true
        }
    }
}

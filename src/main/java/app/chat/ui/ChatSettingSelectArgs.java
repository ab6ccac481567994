package app.chat.ui;

import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;

/**
 * What a row of the chat settings' language list does when tapped (ClickHandler 18): action 0
 * makes it the chat's translation language, on the screen that lists them.
 */
public final class ChatSettingSelectArgs {
    public final ChatSettingSelectActivity activity;
    public final int action;

    public ChatSettingSelectArgs(ChatSettingSelectActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
}

/*
 * Keeps the root layout and five child views of one picker row as final fields, each set once by
 * the constructor from its matching argument.
 */
package app.settingbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of chat_setting_item, one voice or translation language to pick in the chat settings. */
public final class ChatSettingItemBinding {
    public final ConstraintLayout root;
    public final ImageView selected;
    public final ImageView voice;
    public final TextView friend;
    public final TextView name;
    public final View divider;

    /**
     * Each argument is stored as given, in the same order as the fields, with no null checks.
     */
    public ChatSettingItemBinding(ConstraintLayout root, ImageView selected, ImageView voice, TextView friend, TextView name,
            View divider) {
        this.root = root;
        this.selected = selected;
        this.voice = voice;
        this.friend = friend;
        this.name = name;
        this.divider = divider;
    }
}

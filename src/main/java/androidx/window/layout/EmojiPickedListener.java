package androidx.window.layout;

import android.widget.EditText;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiViewItem;

import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

/**
 * App code (an R8-merged listener kept in a library package). Kind 1: an emoji picked on the chat
 * screen goes into its input at the cursor.
 */
public final class EmojiPickedListener implements Consumer<EmojiViewItem> {
    public final int kind;
    public final Object target;

    public EmojiPickedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(EmojiViewItem item) {
        ChatActivity activity = (ChatActivity) target;
        if (activity.binding == null) {
            return;
        }
        EditText input = activity.binding.etInput;
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        input.getText().replace(Math.min(start, end), Math.max(start, end), item.getEmoji());
    }
}

package app.util;

import android.content.Context;
import android.content.Intent;

import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;

/** Opens the friend search screen from the empty friend-requests list's search row. */
public final class ClickActions {
    private ClickActions() {
    }

    public static void handleClick(Context context) {
        context.startActivity(new Intent(context, FriendSearchActivity.class));
    }
}

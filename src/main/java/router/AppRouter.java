package router;

import android.content.Context;
import android.content.Intent;

import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;

/** Opens the screens that several listeners lead to. */
public final class AppRouter {
    private AppRouter() {
    }

    /** The search that adds a friend by UM3 ID (the expired invite dialog's main button). */
    public static void openMain(Context context) {
        context.startActivity(new Intent(context, FriendSearchActivity.class));
    }
}

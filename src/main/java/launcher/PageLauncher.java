package launcher;

import android.content.Context;
import android.content.Intent;

import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;

/** Opens the friend requests screen from the friend list's request row. */
public final class PageLauncher {
    private PageLauncher() {
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FriendRequestsListActivity.class));
    }
}

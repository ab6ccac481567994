package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.dratevex.um3.ui.chat.view.activity.FriendRequestsListActivity;
import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;

/** Opens the friend pages from the friends and chats tabs. */
public final class PageNavigator {
    private PageNavigator() {
    }

    /** Add a friend: the search by UM3 ID. */
    public static void open(Context context) {
        context.startActivity(new Intent(context, FriendSearchActivity.class));
    }

    /** The friend requests. */
    public static void openSecondary(Context context) {
        context.startActivity(new Intent(context, FriendRequestsListActivity.class));
    }
}

/*
 * Handles the two buttons of a friend list row. Choice 0 logs an event and passes the adapter's
 * context to PageLauncher.launch. Any other value logs an invite event tagged with a fixed page
 * label, then calls showInvitePopup on the FriendsListFragment reached through the adapter's
 * MultiListener callback.
 */
package chat.adapter;

import android.view.View;

import app.analytics.Analytics;

import app.adapter.MultiTypeAdapter;
import app.callbacks.MultiListener;
import app.friendlist.FriendsListFragment;

import launcher.PageLauncher;

import java.util.HashMap;

public final class FriendListClickListener implements View.OnClickListener {
    public final int which;
    public final MultiTypeAdapter adapter;

    public FriendListClickListener(MultiTypeAdapter multiTypeAdapter, int which) {
        this.which = which;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                String clickEventId = "100056";
                Analytics.logEvent(clickEventId);
                PageLauncher.launch(this.adapter.context);
                break;
            default:
                // The callback cast runs before logging and the holder cast after it, so a wrong
                // holder type still logs the event before throwing ClassCastException.
                MultiListener listener = (MultiListener) this.adapter.callback;
                String inviteEventId = "100057";
                HashMap<String, Object> params = new HashMap<String, Object>();
                String key = "page";
                String pageName = "好友列表页";
                params.put(key, pageName);
                Analytics.logEventWithParams(inviteEventId, params);
                FriendsListFragment fragment = (FriendsListFragment) listener.holder;
                fragment.showInvitePopup();
                break;
        }
    }
}

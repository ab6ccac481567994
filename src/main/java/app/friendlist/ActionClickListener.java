/*
 * Handles clicks on the friends list page, choosing by the action code fixed at construction: code
 * 0 opens a page through PageNavigator, and code 1 logs an analytics event and then opens a
 * secondary page.
 */
package app.friendlist;

import android.content.Context;
import android.view.View;

import app.navigation.PageNavigator;
import app.analytics.Analytics;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final FriendsListFragment fragment;

    public ActionClickListener(FriendsListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Context context = fragment.getContext();
                PageNavigator.open(context);
                return;
            }
            case 1:
                Analytics.track("100056");
                PageNavigator.openSecondary(fragment.getContext());
                return;
            // Any code other than 0 or 1 lands here, so it logs an event tagged with the page name
            // and shows the fragment's invite popup.
            default: {
                HashMap<String, String> map = new HashMap<>();
                map.put("page", "好友列表页");
                Analytics.trackWithParams("100057", map);
                fragment.showInvitePopup();
                return;
            }
        }
    }
}

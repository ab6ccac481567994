/*
 * Holds the home screen's views as public final fields. bind takes an inflated root, finds each
 * required child by id in a fixed order, and hands the found views to the constructor by position.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import views.ViewFinder;

/**
 * The views of home_activity: the page container, the bottom tabs with their badges, the
 * "no chats yet" tip and the icons over the pages.
 */
public final class HomeActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout flHome;
    public final BottomNavigationView navView;
    public final ImageView mineImage;
    public final ConstraintLayout tipLayout;
    /**
     * Kept as a plain View, since bind passes views[4] without a cast, so btn_main may be any view
     * type.
     */
    public final View tipButton;
    public final ImageView topIcon;
    public final ImageView msgUnread;
    public final ImageView friendUnread;

    public HomeActivityBinding(ConstraintLayout root, FrameLayout flHome, BottomNavigationView navView,
            ImageView mineImage, ConstraintLayout tipLayout, View tipButton, ImageView topIcon,
            ImageView msgUnread, ImageView friendUnread) {
        this.root = root;
        this.flHome = flHome;
        this.navView = navView;
        this.mineImage = mineImage;
        this.tipLayout = tipLayout;
        this.tipButton = tipButton;
        this.topIcon = topIcon;
        this.msgUnread = msgUnread;
        this.friendUnread = friendUnread;
    }

    /**
     * The given view must be the layout's root and a ConstraintLayout, and each child must match
     * its field's type, or a cast in the return throws ClassCastException.
     */
    public static HomeActivityBinding bind(View view) {
        // Position in this array is the constructor slot: index 0, fl_home, goes to flHome, and
        // index 7, iv_friend_unread, goes to friendUnread. A new id needs the same index in the
        // call below.
        int[] ids = {R.id.fl_home, R.id.nav_view, R.id.iv_mine, R.id.rl_tip, R.id.btn_main, R.id.iv_home_top,
                R.id.iv_msg_unread, R.id.iv_friend_unread};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                // The loop stops at the first missing id and names it by its full resource name,
                // so later ids are not looked up.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new HomeActivityBinding((ConstraintLayout) view, (FrameLayout) views[0], (BottomNavigationView) views[1],
                (ImageView) views[2], (ConstraintLayout) views[3], views[4], (ImageView) views[5],
                (ImageView) views[6], (ImageView) views[7]);
    }
}

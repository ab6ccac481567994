/*
 * Holds the views of one inflated layout as fields, so callers reach them without looking each one
 * up. bind builds it from the layout's root view, and the constructor only stores the thirteen
 * views it is given.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.R;

/** Views of message_list_fg, the chats page (MessageListFragment). */
public final class FriendListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;
    public final View emptyGroupLayout;
    public final ImageView hintIcon;
    public final TextView hintText;
    public final ImageView loadingIcon;
    public final TextView loadingText;
    public final TextView statusText;
    public final LinearLayout llNewFriend;
    public final RecyclerView rvNewFriend;
    public final LinearLayout llNewGroup;
    public final RecyclerView rvNewGroup;

    public FriendListBinding(ConstraintLayout root, RecyclerView recyclerView, ConstraintLayout emptyLayout,
            View emptyGroupLayout, ImageView hintIcon, TextView hintText, ImageView loadingIcon, TextView loadingText,
            TextView statusText, LinearLayout llNewFriend, RecyclerView rvNewFriend, LinearLayout llNewGroup,
            RecyclerView rvNewGroup) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyGroupLayout = emptyGroupLayout;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.loadingIcon = loadingIcon;
        this.loadingText = loadingText;
        this.statusText = statusText;
        this.llNewFriend = llNewFriend;
        this.rvNewFriend = rvNewFriend;
        this.llNewGroup = llNewGroup;
        this.rvNewGroup = rvNewGroup;
    }

    /**
     * The view must be a ConstraintLayout, or the cast throws ClassCastException. findViewById
     * searches the view and its descendants and returns null for an id it doesn't find, so any
     * field except root can be null. The ids go in the constructor's parameter order: rv_chat
     * becomes recyclerView, cl_null becomes emptyLayout, ll_null becomes emptyGroupLayout, and so
     * on down to rv_new_group.
     */
    public static FriendListBinding bind(View view) {
        return new FriendListBinding((ConstraintLayout) view, view.findViewById(R.id.rv_chat), view.findViewById(R.id.cl_null),
                view.findViewById(R.id.ll_null), view.findViewById(R.id.iv_null), view.findViewById(R.id.tv_null),
                view.findViewById(R.id.iv_loading), view.findViewById(R.id.tv_loading), view.findViewById(R.id.tv_status),
                view.findViewById(R.id.ll_new_friend), view.findViewById(R.id.rv_new_friend), view.findViewById(R.id.ll_new_group),
                view.findViewById(R.id.rv_new_group));
    }
}

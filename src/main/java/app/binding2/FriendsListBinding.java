package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.weight.scrollerview.WaveSideBar;

/**
 * The views of friends_list_fg (the friends tab): the A-Z list with its side index, the requests
 * row with its unread count, the invite row and the empty view.
 */
public final class FriendsListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clAdd;
    /** The empty view. */
    public final ConstraintLayout emptyLayout;
    /** The invite row, shown once the invite feature has loaded. */
    public final ConstraintLayout shareIcon;
    /** The add-friend icon at the top, shown with the invite row. */
    public final ImageView titleText;
    public final ImageView ivNull;
    public final ImageView ivUnread;
    public final RecyclerView rvContent;
    public final TextView tvUnread;
    public final WaveSideBar sideBar;

    public FriendsListBinding(ConstraintLayout root, ConstraintLayout clAdd, ConstraintLayout clNull,
            ConstraintLayout clVisit, ImageView ivAddFriend, ImageView ivNull, ImageView ivUnread,
            RecyclerView rvContent, TextView tvUnread, WaveSideBar wsBar) {
        this.root = root;
        this.clAdd = clAdd;
        this.emptyLayout = clNull;
        this.shareIcon = clVisit;
        this.titleText = ivAddFriend;
        this.ivNull = ivNull;
        this.ivUnread = ivUnread;
        this.rvContent = rvContent;
        this.tvUnread = tvUnread;
        this.sideBar = wsBar;
    }
}

/*
 * Serves two row layouts with one set of public final fields, routed through a private
 * constructor. Fields common to both: root, btnDelete, clMsg, ivHead, tvMsg, tvName and view2.
 * tvLang, tvTime and tvUnread exist only for the swipe row; clSearch, llNull and tvTag only for
 * the ConstraintLayout row, so code shared by both layouts must null-check those.
 */
package listbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Views of chat_item_room, one chat room of the chats page (delete button behind a swipe), or of
 * friend_request_item, one friend request (search entry on top, empty footer below). Each
 * constructor leaves the other layout's fields null.
 */
public final class FriendListBinding {
    /**
     * Typed as View so either root class fits; use as a SwipeMenuLayout needs a cast, and only
     * holds for the first constructor.
     */
    public final View root;
    public final Button btnDelete;
    public final ConstraintLayout clMsg;
    public final ConstraintLayout clSearch;
    public final ImageView ivHead;
    public final LinearLayout llNull;
    public final TextView tvLang;
    public final TextView tvMsg;
    public final TextView tvName;
    public final TextView tvTag;
    public final TextView tvTime;
    public final TextView tvUnread;
    public final View view2;

    public FriendListBinding(SwipeMenuLayout root, Button btnDelete, ConstraintLayout clMsg, ImageView ivHead, TextView tvLang,
            TextView tvMsg, TextView tvName, TextView tvTime, TextView tvUnread, View view2) {
        // Nulls go to clSearch, llNull and tvTag.
        this(root, btnDelete, clMsg, null, ivHead, null, tvLang, tvMsg, tvName, null, tvTime, tvUnread, view2);
    }

    public FriendListBinding(ConstraintLayout root, Button btnDelete, ConstraintLayout clMsg, ConstraintLayout clSearch,
            ImageView ivHead, LinearLayout llNull, TextView tvMsg, TextView tvName, TextView tvTag, View view2) {
        // Nulls go to tvLang, tvTime and tvUnread.
        this(root, btnDelete, clMsg, clSearch, ivHead, llNull, null, tvMsg, tvName, tvTag, null, null, view2);
    }

    private FriendListBinding(View root, Button btnDelete, ConstraintLayout clMsg, ConstraintLayout clSearch, ImageView ivHead,
            LinearLayout llNull, TextView tvLang, TextView tvMsg, TextView tvName, TextView tvTag, TextView tvTime,
            TextView tvUnread, View view2) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.clMsg = clMsg;
        this.clSearch = clSearch;
        this.ivHead = ivHead;
        this.llNull = llNull;
        this.tvLang = tvLang;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
        this.view2 = view2;
    }
}

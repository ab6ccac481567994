package listbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/** Views of chat_item_room, one chat room of the chats page (delete button behind a swipe). */
public final class FriendListBinding {
    public final SwipeMenuLayout root;
    public final Button btnDelete;
    public final ConstraintLayout clMsg;
    public final ImageView ivHead;
    public final TextView tvLang;
    public final TextView tvMsg;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvUnread;
    public final View view2;

    public FriendListBinding(SwipeMenuLayout root, Button btnDelete, ConstraintLayout clMsg, ImageView ivHead, TextView tvLang,
            TextView tvMsg, TextView tvName, TextView tvTime, TextView tvUnread, View view2) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.clMsg = clMsg;
        this.ivHead = ivHead;
        this.tvLang = tvLang;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
        this.view2 = view2;
    }
}

package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of invite_friend_popup: close, share by link and share to WeChat. */
public final class InviteFriendBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final TextView tvLink;
    public final TextView tvWechat;

    public InviteFriendBinding(ConstraintLayout root, ImageView ivClose, TextView tvLink, TextView tvWechat) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvLink = tvLink;
        this.tvWechat = tvWechat;
    }
}

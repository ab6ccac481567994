package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of black_item, a row of the block list: avatar, name, status (unblock) and divider. */
public final class ItemViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivHead;
    public final TextView tvName;
    public final TextView tvStatus;
    public final View vD;

    public ItemViewBinding(ConstraintLayout root, ImageView ivHead, TextView tvName, TextView tvStatus, View vD, int kind) {
        this.root = root;
        this.ivHead = ivHead;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.vD = vD;
    }
}

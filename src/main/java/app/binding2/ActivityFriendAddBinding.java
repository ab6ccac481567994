/*
 * Groups the friend-request screen's views into final fields that the constructor sets once; it
 * does no lookup and accepts whatever references it gets, null included.
 */
package app.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.MyEditText;

import app.ui.row.IncludeTopBinding;

/** The views of friend_add_ac: the request message, its counter and clear button, and send. */
public final class ActivityFriendAddBinding {
    public final ConstraintLayout root;
    public final Button btnSure;
    public final MyEditText etContent;
    public final IncludeTopBinding inTop;
    public final ImageView ivDelete;
    public final TextView tvCount;

    /**
     * Nothing here links ivDelete or tvCount to etContent, so clearing the text and updating the
     * count must be wired by the code that uses this binding.
     */
    public ActivityFriendAddBinding(ConstraintLayout root, Button btnSure, MyEditText etContent, IncludeTopBinding inTop,
            ImageView ivDelete, TextView tvCount) {
        this.root = root;
        this.btnSure = btnSure;
        this.etContent = etContent;
        this.inTop = inTop;
        this.ivDelete = ivDelete;
        this.tvCount = tvCount;
    }
}

package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of friend_search_ac: the UM3 ID input with back and clear, the "search for" row, the
 * not-found notice and the invite row.
 */
public final class FriendSearchViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout notFoundLayout;
    public final ConstraintLayout searchPanel;
    public final ConstraintLayout topBar;
    public final ConstraintLayout visitPanel;
    public final EditText uuidInput;
    public final ImageView backButton;
    public final ImageView deleteButton;
    public final TextView contentText;

    public FriendSearchViewBinding(ConstraintLayout root, ConstraintLayout notFoundLayout, ConstraintLayout searchPanel,
            ConstraintLayout topBar, ConstraintLayout visitPanel, EditText uuidInput, ImageView backButton,
            ImageView deleteButton, TextView contentText) {
        this.root = root;
        this.notFoundLayout = notFoundLayout;
        this.searchPanel = searchPanel;
        this.topBar = topBar;
        this.visitPanel = visitPanel;
        this.uuidInput = uuidInput;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.contentText = contentText;
    }
}

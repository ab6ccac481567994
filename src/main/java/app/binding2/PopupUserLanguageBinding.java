package app.binding2;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of user_language_pup: the list of a user's languages and its close button. */
public final class PopupUserLanguageBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final RecyclerView rvLang;

    public PopupUserLanguageBinding(ConstraintLayout root, ImageView ivClose, RecyclerView rvLang) {
        this.root = root;
        this.ivClose = ivClose;
        this.rvLang = rvLang;
    }
}

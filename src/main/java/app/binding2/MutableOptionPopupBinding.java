/*
 * Holds the option popup's views as public final fields, set one to one by the constructor with no
 * lookup of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of mutable_option_pup: title, divider, the options and the cancel button. */
public final class MutableOptionPopupBinding {
    public final ConstraintLayout root;
    /**
     * The cancel control is a TextView, not a Button.
     */
    public final TextView btnCancel;
    public final RecyclerView rvContent;
    public final TextView tvTitle;
    public final View vD;

    public MutableOptionPopupBinding(ConstraintLayout root, TextView btnCancel, RecyclerView rvContent, TextView tvTitle, View vD) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
        this.vD = vD;
    }
}

/*
 * Holds the delete-account confirmation popup's three views, stored once by the constructor.
 */
package app.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of delete_account_popupwindow: cancel and the confirm text. */
public final class DeleteAccountPopupBinding {
    public final ConstraintLayout root;
    /**
     * The generic field button holds the Button, while sureText is a TextView, so clicks on the
     * two must be wired separately.
     */
    public final Button button;
    public final TextView sureText;

    public DeleteAccountPopupBinding(ConstraintLayout root, Button button, TextView sureText) {
        this.root = root;
        this.button = button;
        this.sureText = sureText;
    }
}

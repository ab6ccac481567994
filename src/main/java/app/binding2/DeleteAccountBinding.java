/*
 * Holds the delete-account screen's views in final public fields that the constructor sets once;
 * it takes them already found and adds no logic. The fields cover an EditText, two buttons, a
 * ScrollView, a LinearLayout and seven TextViews, plus the IncludeTopBinding that other bindings
 * in this package also hold.
 */
package app.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.row.IncludeTopBinding;

/** Views of delete_account_activity, the delete-account screen. */
public final class DeleteAccountBinding {
    public final ConstraintLayout root;
    public final Button btnBack;
    public final Button btnDelete;
    public final ConstraintLayout clInput;
    public final EditText etCode;
    /**
     * This binding names the field includeTop, while the other bindings here call the same type
     * inTop, so code shared between screens must use the right name for each.
     */
    public final IncludeTopBinding includeTop;
    public final LinearLayout llMsg;
    public final ScrollView svDelete;
    public final TextView tvAccount;
    public final TextView tvCode;
    public final TextView tvDelete;
    public final TextView tvDeleted;
    public final TextView tvNoReceived;
    public final TextView tvNoticeTip;
    public final TextView tvNoticeTitle;

    /**
     * Arguments are stored in the order given; seven TextView parameters sit side by side, so a
     * swap between them compiles without error.
     */
    public DeleteAccountBinding(ConstraintLayout root, Button btnBack, Button btnDelete, ConstraintLayout clInput,
            EditText etCode, IncludeTopBinding includeTop, LinearLayout llMsg, ScrollView svDelete, TextView tvAccount,
            TextView tvCode, TextView tvDelete, TextView tvDeleted, TextView tvNoReceived, TextView tvNoticeTip,
            TextView tvNoticeTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.clInput = clInput;
        this.etCode = etCode;
        this.includeTop = includeTop;
        this.llMsg = llMsg;
        this.svDelete = svDelete;
        this.tvAccount = tvAccount;
        this.tvCode = tvCode;
        this.tvDelete = tvDelete;
        this.tvDeleted = tvDeleted;
        this.tvNoReceived = tvNoReceived;
        this.tvNoticeTip = tvNoticeTip;
        this.tvNoticeTitle = tvNoticeTitle;
    }
}

/*
 * Holds the input popup's views as public final fields, set one to one by the constructor, which
 * looks nothing up and checks nothing.
 */
package app.binding2;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dratevex.um3.weight.MyEditText;

/** Views of user_content_input_pup: the text box for school, company or job, its counter, tip and buttons. */
public final class UserContentInputBinding {
    public final ConstraintLayout root;
    public final Button btnFinish;
    /**
     * etContent is the app's MyEditText rather than a plain EditText.
     */
    public final MyEditText etContent;
    public final TextView tvClose;
    public final TextView tvCount;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * Four TextViews follow in a row, so their order must match the fields.
     */
    public UserContentInputBinding(ConstraintLayout root, Button btnFinish, MyEditText etContent, TextView tvClose, TextView tvCount, TextView tvTip, TextView tvTitle) {
        this.root = root;
        this.btnFinish = btnFinish;
        this.etContent = etContent;
        this.tvClose = tvClose;
        this.tvCount = tvCount;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}

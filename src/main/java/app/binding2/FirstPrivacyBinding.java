/*
 * Holds the first-run privacy popup's views, set once by the constructor.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.MyScrollerView;

/** Views of first_privacy_pop, the first-run privacy popup. */
public final class FirstPrivacyBinding {
    public final ConstraintLayout root;
    /**
     * btnCancel and btnSure are TextViews despite their names, so only TextView and View methods
     * can be called on them without a cast.
     */
    public final TextView btnCancel;
    public final TextView btnSure;
    public final MyScrollerView msvContent;
    public final TextView tvMsg;

    public FirstPrivacyBinding(ConstraintLayout root, TextView btnCancel, TextView btnSure, MyScrollerView msvContent, TextView tvMsg) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.msvContent = msvContent;
        this.tvMsg = tvMsg;
    }
}

/*
 * Holds the phone login screen's views as public final fields that the constructor fills one to
 * one from its arguments. It does no lookup or checks, so every view must come in already found.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_login, the phone login screen. */
public final class LoginBinding {
    public final ConstraintLayout root;
    public final Button btnLogin;
    public final CheckBox checkBox;
    public final ConstraintLayout clCode;
    public final ConstraintLayout clNum;
    /**
     * etCode and etPhone are both EditText and sit next to each other in the constructor, so
     * swapping them still compiles.
     */
    public final EditText etCode;
    public final EditText etPhone;
    /**
     * A LinearLayout although its name starts with rl.
     */
    public final LinearLayout rlTip;
    public final TextView tvCode;
    public final TextView tvHeadNum;
    public final TextView tvTips;
    public final TextView tvTitle;
    /**
     * Typed only as View, so callers get just the View methods without a cast.
     */
    public final View view;

    public LoginBinding(ConstraintLayout root, Button btnLogin, CheckBox checkBox, ConstraintLayout clCode, ConstraintLayout clNum,
            EditText etCode, EditText etPhone, LinearLayout rlTip, TextView tvCode, TextView tvHeadNum, TextView tvTips,
            TextView tvTitle, View view) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.checkBox = checkBox;
        this.clCode = clCode;
        this.clNum = clNum;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.rlTip = rlTip;
        this.tvCode = tvCode;
        this.tvHeadNum = tvHeadNum;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.view = view;
    }
}

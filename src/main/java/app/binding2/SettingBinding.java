/*
 * Holds the settings screen's views as public final fields with snake_case names, set one to one
 * by the constructor without any lookup.
 */
package app.binding2;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.row.IncludeTopBinding;

/** Views of setting_ac, the settings screen. */
public final class SettingBinding {
    public final ConstraintLayout root;
    public final CardView cv_logout;
    public final CardView cv_notice;
    /**
     * in_top is an IncludeTopBinding object, not a View.
     */
    public final IncludeTopBinding in_top;
    /**
     * This is the framework android.widget.Switch, not the appcompat SwitchCompat.
     */
    public final Switch sw_trans;
    public final TextView tv_black;
    public final TextView tv_delete;
    public final TextView tv_notify_t;
    public final TextView tv_nt_op;
    public final TextView tv_phone;
    public final TextView tv_uuid;
    public final View v_d;

    /**
     * Six TextViews come in a row, from tv_black to tv_uuid, so their order must match the fields,
     * since a swap compiles unnoticed.
     */
    public SettingBinding(ConstraintLayout root, CardView cv_logout, CardView cv_notice, IncludeTopBinding in_top,
            Switch sw_trans, TextView tv_black, TextView tv_delete, TextView tv_notify_t, TextView tv_nt_op,
            TextView tv_phone, TextView tv_uuid, View v_d) {
        this.root = root;
        this.cv_logout = cv_logout;
        this.cv_notice = cv_notice;
        this.in_top = in_top;
        this.sw_trans = sw_trans;
        this.tv_black = tv_black;
        this.tv_delete = tv_delete;
        this.tv_notify_t = tv_notify_t;
        this.tv_nt_op = tv_nt_op;
        this.tv_phone = tv_phone;
        this.tv_uuid = tv_uuid;
        this.v_d = v_d;
    }
}

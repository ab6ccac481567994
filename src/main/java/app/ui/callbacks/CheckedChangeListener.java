package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.dratevex.um3.ui.home.view.activity.SettingActivity;
import com.google.android.material.chip.Chip;

import java.util.HashMap;

import app.analytics.Analytics;
import app.auth.PhoneLoginViewModel;

/**
 * 通用的CheckedChangeListener
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * With type 0, target must be a SettingActivity; with any other type it must be a Chip. A
     * mismatch fails the cast.
     */
    public final int type;
    public final KeyEvent.Callback target;
    
    public CheckedChangeListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0: {
                // 展示设置开关（使用target作为SettingActivity）
                int flagNone = SettingActivity.FLAG_NONE;
                fi.l_2.e(compoundButton, "<unused var>");
                
                HashMap paramsMap = new HashMap<>();
                // Checked means hidden: the report records "不展示" and hideFromSquare is set to
                // true.
                paramsMap.put("status", isChecked ? "不展示" : "展示");
                // Reporting happens before the view model check, so it still runs when the setting
                // cannot be saved.
                Analytics.reportWithParams("100069", paramsMap);
                
                SettingActivity activity = (SettingActivity) target;
                if (isChecked) {
                    PhoneLoginViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.setHideFromSquare(true);
                    }
                } else {
                    PhoneLoginViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        viewModel.setHideFromSquare(false);
                    }
                }
                break;
            }
            
            default: {
                // Chip的checked change（使用target作为Chip）
                Chip chip = (Chip) target;
                com.google.android.material.internal.i_2 group = chip.j;
                // A chip with no group skips the group update but still forwards to its own
                // listener.
                if (group != null) {
                    com.google.android.material.internal.a_2 helper =
                            (com.google.android.material.internal.a_2) ((a5.e_2) group).b;
                    // d() runs only when the call chosen by isChecked returns true.
                    if (isChecked ? helper.a(chip) : helper.e(chip, helper.e)) {
                        helper.d();
                    }
                }
                // The chip's own listener runs after the group handling and receives the original
                // button and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
            }
        }
    }
}

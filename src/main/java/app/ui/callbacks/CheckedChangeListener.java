/*
 * Handles a settings switch on SettingActivity: each change is reported to analytics and then
 * passed to the view model as the hide-from-square flag. Only type 0 has a branch; any other type
 * falls through the switch and does nothing.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.dratevex.um3.ui.home.view.activity.SettingActivity;

import java.util.HashMap;

import app.analytics.Analytics;
import app.auth.PhoneLoginViewModel;

/**
 * 通用的CheckedChangeListener
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * With type 0, target must be a SettingActivity. (The other type, Material Chip's own group
     * handling that R8 merged in here, is in CheckedChangeListenerChip.java, outside the build.)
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                
                HashMap paramsMap = new HashMap<>();
                // Checked means hidden, so the status is reported as the not-shown label when
                // isChecked is true and as the shown label otherwise.
                paramsMap.put("status", isChecked ? "不展示" : "展示");
                Analytics.reportWithParams("100069", paramsMap);
                
                SettingActivity activity = (SettingActivity) target;
                // The view model receives isChecked unchanged; when activity.viewModel is null the
                // analytics event has still been sent, but nothing else happens.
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
            
        }
    }
}

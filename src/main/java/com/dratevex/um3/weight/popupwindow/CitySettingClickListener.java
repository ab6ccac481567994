/*
 * Binds a type code and a CitySettingPopupWindow at construction, then forwards each click and its
 * view to one of three static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the CitySettingPopupWindow handler selected by type.
public final class CitySettingClickListener implements View.OnClickListener {
    public final int type;
    public final CitySettingPopupWindow target;

    public CitySettingClickListener(CitySettingPopupWindow citySettingPopupWindow, int i) {
        this.type = i;
        this.target = citySettingPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches onFirstViewClick and 1 reaches onSecondViewClick; every other code, negative
        // ones included, reaches onThirdViewClick.
        switch (this.type) {
            case 0:
                CitySettingPopupWindow.onFirstViewClick(this.target, view);
                return;
            case 1:
                CitySettingPopupWindow.onSecondViewClick(this.target, view);
                return;
            default:
                CitySettingPopupWindow.onThirdViewClick(this.target, view);
                return;
        }
    }
}

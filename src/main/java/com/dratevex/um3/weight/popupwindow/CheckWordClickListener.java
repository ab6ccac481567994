/*
 * Binds a type code and a CheckWordPopupWindow at construction, then forwards each click and its
 * view to one of six static handlers on it.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

// Routes a click to the CheckWordPopupWindow handler selected by type.
public final class CheckWordClickListener implements View.OnClickListener {
    public final int type;
    public final CheckWordPopupWindow target;

    public CheckWordClickListener(CheckWordPopupWindow checkWordPopupWindow, int i) {
        this.type = i;
        this.target = checkWordPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 2 map to the first three handlers, and 3 and 4 map to the fifth and sixth.
        // onFourthViewClick is reached only by the default, for example code 5.
        switch (this.type) {
            case 0:
                CheckWordPopupWindow.onFirstViewClick(this.target, view);
                return;
            case 1:
                CheckWordPopupWindow.onSecondViewClick(this.target, view);
                return;
            case 2:
                CheckWordPopupWindow.onThirdViewClick(this.target, view);
                return;
            case 3:
                CheckWordPopupWindow.onFifthViewClick(this.target, view);
                return;
            case 4:
                CheckWordPopupWindow.onSixthViewClick(this.target, view);
                return;
            default:
                CheckWordPopupWindow.onFourthViewClick(this.target, view);
                return;
        }
    }
}

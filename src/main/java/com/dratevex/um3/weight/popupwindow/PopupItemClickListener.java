/*
 * Holds only a type code and no popup instance, so each case calls a static content handler that
 * receives just the clicked view. One listener class thus serves several popup classes.
 */
package com.dratevex.um3.weight.popupwindow;

import android.view.View;

import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;

// Routes a click to the static popup handler selected by type.
public final class PopupItemClickListener implements View.OnClickListener {
    public final int type;

    public PopupItemClickListener(int i) {
        this.type = i;
    }

    private final void ignoreClick(View view) {}

    @Override
    public final void onClick(View view) {
        // 1 and 2 both go to DailyAndHopePopupWindow, to its first and second content handlers. 0
        // and 3 to 6 each go to onContentClick on a different popup class, and codes without a
        // case return without action.
        switch (this.type) {
            case 0:
                ChangeLanguageLevelPop.onContentClick(view);
                return;
            case 1:
                DailyAndHopePopupWindow.onFirstContentClick(view);
                return;
            case 2:
                DailyAndHopePopupWindow.onSecondContentClick(view);
                return;
            case 3:
                EduSelectedPopupWindow.onContentClick(view);
                return;
            case 4:
                InviteFriendPopupWindow.onContentClick(view);
                return;
            case 5:
                LanguageLevelPopupWindow.onContentClick(view);
                return;
            case 6:
                MBTIChoicePopupWindow.onContentClick(view);
                return;
            case 7:
                {
                    int i = DeleteAccountActivity.initialValue;
                    return;
                }
            default:
                return;
        }
    }
}

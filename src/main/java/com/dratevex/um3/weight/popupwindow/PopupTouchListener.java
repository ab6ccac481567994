package com.dratevex.um3.weight.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

// Routes a touch to the handler selected by type; other types consume the touch.
public final class PopupTouchListener implements View.OnTouchListener {
    public final int type;

    public PopupTouchListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true for other types stops the view's own touch handling, so their clicks
        // never fire.
        switch (this.type) {
            case 0:
                return CheckWordPopupWindow.onPopupTouch(view, motionEvent);
            default:
                {
                    int i = SearchView.E;
                    return true;
                }
        }
    }
}

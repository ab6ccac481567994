/*
 * Static helpers for the soft keyboard. Showing focuses the current view, or the decor view when
 * nothing has focus, and then asks the input method manager. Hiding uses the view's window token.
 * The change listener runs on every global layout and measures how far the visible frame falls
 * short of the decor view's bottom. It takes the smallest shortfall seen so far as the baseline,
 * so a navigation bar is not counted as keyboard. It reports the difference only when that
 * difference changes.
 */
package com.dratevex.um3.utils.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard: show or hide it, and hear its height change (0 when it closes) from the
 * part of the window it covers.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // The view needs focus before the input method manager will attach the keyboard to it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Calls the listener each time the height the keyboard takes at the bottom of the window changes. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View content = activity.findViewById(android.R.id.content);
        // The listener updates these one-element arrays between layouts because captured locals
        // cannot be reassigned. An inset of -1 marks that no baseline has been taken yet.
        int[] last = {0};
        int[] inset = {-1};
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
                int covered = Math.max(0, activity.getWindow().getDecorView().getBottom() - visible.bottom);
                // The baseline only ever shrinks. For example, a first layout covering 126 sets it
                // to 126. A keyboard covering 900 then reports 774, and closing it reports 0.
                if (inset[0] < 0 || covered < inset[0]) {
                    inset[0] = covered;
                }
                int height = covered - inset[0];
                // The first layout yields 0, the same as last, so no call happens until the
                // keyboard actually moves.
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }
}

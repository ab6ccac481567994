/*
 * Declares one compile-time int constant, MSG_WHAT, with value 34.
 */
package com.dratevex.um3.weight.popupwindow;

public final class DeleteAccountPopupWindowKt {
    public static final int MSG_WHAT = 34;
}

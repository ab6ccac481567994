/*
 * Declares four distinct compile-time int codes, numbered 0 through 3, under named constants.
 */
package com.dratevex.um3.weight.popupwindow;

public final class MenuPopupWindowKt {
    public static final int POP_ALL = 2;
    public static final int POP_CHECK = 3;
    public static final int POP_ORIGINAL = 1;
    public static final int POP_TRANS = 0;
}

/*
 * Declares two callbacks, cancel and clickItem, that take no arguments and return nothing.
 */
package com.dratevex.um3.weight.popupwindow;

public interface PopupClick {
    void cancel();

    void clickItem();
}

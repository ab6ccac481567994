package com.dratevex.um3.weight.popupwindow.adapter;

/** Listener of MutableOptionPopupWindow: the key of the tapped option, and the popup closing. */
public interface OptionItem {
    void itemClick(String key);

    void dismiss();
}

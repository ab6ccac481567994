/*
 * Finds the widest rendering of a list of strings inside a given item layout, so a container can
 * be sized to fit its longest entry.
 */
package com.dratevex.um3.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class CalculateMaxItemWidthKt {
    public static final int calculateMaxItemWidth(Context context, List<String> data, int layoutResId, int textViewId) {
        // Inflated once and reused for every string; with no parent, the root's layout params from
        // XML are not applied. textViewId must name a TextView in this layout.
        View itemView = LayoutInflater.from(context).inflate(layoutResId, (ViewGroup) null, false);
        TextView textView = (TextView) itemView.findViewById(textViewId);
        int maxWidth = 0;
        for (String str : data) {
            textView.setText(str);
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        // An empty list returns 0.
        return maxWidth;
    }
}

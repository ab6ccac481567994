/*
 * Static helpers for TextViews and plain text that keep no state of their own. The layout-based
 * helper needs the view to be laid out before it is called.
 */
package com.dratevex.um3.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtils {

    //text字体上下左右的判断标识符
    public static final int TEXT_TOP_Y = 17;
    /**
     * These select what getTextViewSelection returns: the two Y values give the top or bottom of
     * the line's bounds, and the two X values give the primary or secondary horizontal position at
     * the offset.
     */
    public static final int TEXT_BUTTON_Y = 18;
    public static final int TEXT_LEFT_X = 19;
    public static final int TEXT_RIGHT_X = 20;

    /**
     * textView点击后不变色
     */
    public static void avoidHintColor(Context context, View view, int Color) {
        // Color is a color resource id that the context resolves. Views that are not TextViews are
        // left untouched.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(
                    Color));
        }
    }


    /**
     * Any exception while copying is swallowed and reported as false.
     */
    public static final boolean copy(Context context, String string) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", string);
            Log.e("TAG", "copy: "+string);
            cmb.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 获取指定单词位置
     *
     * @param content String  字符串
     * @param count   int     聊到第几个相同字符串
     * @param regex   String  匹配正则表达式
     * @return int            返回位置
     */
    public static int getIndex(String content, int count, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        int num = 0;
        // count must be from 1 to the number of matches. For "a,b,c" with regex "," and count 2,
        // the loop stops on the second comma and returns 3. If count is larger than the number of
        // matches or below 1, find() ends false and start() throws IllegalStateException.
        while (m.find()) {
            num++;
            if (num == count) {
                break;
            }
        }
        return m.start();
    }

    public static int getTextViewSelection(TextView tv, int selection,
                                           int whatBorder) {

        //得到这个TextView的布局
        Layout layout = tv.getLayout();

        // getLayout() is only filled in after layout. The offset is mapped to its line so that the
        // Y bounds belong to that line.
        int line = layout.getLineForOffset(selection);

        Rect targetRect = new Rect();
        //想要得到某一行的范围
        layout.getLineBounds(line, targetRect);

        //判断是左右
        float startX = layout.getPrimaryHorizontal(selection);
        float endX = layout.getSecondaryHorizontal(selection);


        int position = 0;
        // An unrecognized whatBorder value returns 0.
        switch (whatBorder) {
            case TEXT_BUTTON_Y:
                position = targetRect.bottom;
                break;
            case TEXT_TOP_Y:
                position = targetRect.top;
                break;
            case TEXT_LEFT_X:
                position = (int) startX;
                break;
            case TEXT_RIGHT_X:
                position = (int) endX;
                break;
        }

        return position;
    }

    public static void setTextColorGradient(TextView text, int startColor, int endColor) {
        if (text == null || text.getContext() == null) return;
        Context mContext = text.getContext();
        int what = mContext.getResources().getColor(startColor);
        int what2 = mContext.getResources().getColor(endColor);
        // The width is an estimate: character count times font size. For example, 5 characters at
        // 40px give a 200px gradient, and CLAMP paints endColor past that point.
        float width = text.getText().length() * text.getPaint().getTextSize();
        LinearGradient gradient = new LinearGradient(0, 0, width, 0, what, what2, Shader.TileMode.CLAMP);
        // The shader stays on this TextView's paint, so later redraws keep the gradient until it
        // is replaced.
        text.getPaint().setShader(gradient);
        text.invalidate();
    }
}

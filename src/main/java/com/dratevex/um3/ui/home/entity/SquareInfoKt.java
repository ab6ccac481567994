/*
 * Refresh codes, plus storage of the last SquareUser list as JSON under LAST_SQUARE_DATE in the
 * private "other_file" preferences. saveSquare writes through SPUtils with mode 0, the value of
 * MODE_PRIVATE, and getSquare reads the same file and key through the context, so a saved list
 * comes back in order.
 */
package com.dratevex.um3.ui.home.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratevex.apebase.util.sp.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class SquareInfoKt {

    /**
     * 刷新筛选
     */
    public static final int REFRESH_FILTER = 2;

    /**
     * 刷新编辑资料
     */
    public static final int REFRESH_INFO_EDIT = 3;

    /**
     * 刷新打招呼
     */
    public static final int REFRESH_HI = 4;


    public static final List<SquareUser> getSquare(Context context) {
        List<SquareUser> squareUserList = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("other_file", Context.MODE_PRIVATE);
        // Before any save the default "" is used, and Gson returns null for empty input, so
        // callers must handle a null list.
        String stringList = sharedPreferences.getString("LAST_SQUARE_DATE", "");
        return new Gson().fromJson(
                stringList,
                new TypeToken<List<? extends SquareUser>>() {}.getType()
        );
    }

    public static final void saveSquare(Context context, List<SquareUser> list) {
        String jsonList = new Gson().toJson(list);
        // When SPUtils returns null, nothing is written.
        SharedPreferences sharedPreferences = SPUtils.getSharedPreferences(context, "other_file", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("LAST_SQUARE_DATE", jsonList);
            // apply writes in the background, so a read straight after a save still sees the new
            // value in memory.
            editor.apply();
        }
    }
}

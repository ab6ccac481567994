/*
 * Handles clicks on the square filter page, choosing the action by the kind given at construction.
 * The two navigation kinds store a Bundle in the activity's savedState and start another activity
 * with that Bundle as extras. Reset and confirm end the same way: they write activity.squareLike
 * as JSON under "square_like" in "user_file", post a SquareRefresh on RxBus and finish the page
 * through appManager. Confirm first logs an analytics event for each filter that differs from the
 * values the page recorded when it opened.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.SquareLike;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.SquareFilterActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handlers of the square filter page: 0 = language select, 1 = user info edit, 2 = back, 3 = reset,
 * anything else = confirm.
 */
public final class SquareFilterClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 3 all run the confirm branch.
     */
    public final int kind;
    public final SquareFilterActivity activity;

    public SquareFilterClickListener(SquareFilterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SquareFilterActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Analytics.logEvent("100046");
                Bundle bundle = new Bundle();
                bundle.putInt("LANGUAGE_TYPE", 2);
                bundle.putBoolean("CAN_SUBMIT", true);
                // The bundle is stored in activity.savedState and read back from there, so the
                // activity keeps these extras after the launch.
                activity.savedState = bundle;
                Context context = activity.getActivityContext();
                Bundle extras = activity.savedState;
                Intent intent = new Intent(context, LanguageSelectActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                context.startActivity(intent);
                return;
            }
            // Same launch pattern as case 0, but with only the SCROLLER_TO flag and no analytics
            // event.
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("SCROLLER_TO", true);
                activity.savedState = bundle;
                Context context = activity.getActivityContext();
                Bundle extras = activity.savedState;
                Intent intent = new Intent(context, UserInfoEditActivity.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                context.startActivity(intent);
                return;
            }
            case 2: {
                // With no appManager, the click does nothing and the page stays open.
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(activity);
                }
                return;
            }
            case 3: {
                activity.selectedMbtiTypes.clear();
                // squareLike is set to null before saving, so Gson writes the JSON literal null as
                // the stored filter.
                activity.squareLike = null;
                // applyFilterState runs after the clear, so it works from the emptied selections
                // and the null filter.
                activity.applyFilterState();
                HashMap<String, String> data = new HashMap<>();
                data.put("square_like", new Gson().toJson(activity.squareLike));
                SPUtils.saveDatas(Utils.context, "user_file", 0, data);
                RxBus.getDefault().post(new SquareRefresh(2, null));
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(activity);
                }
                return;
            }
            default: {
                // Report every filter that differs from the values the page was opened with
                SquareLike like = activity.squareLike;
                Integer fromAge = like != null ? like.getFromAge() : null;
                Integer toAge = like != null ? like.getToAge() : null;
                // The age event fires when either bound changed. For example, 18 and 30 give
                // "18-30", and a missing filter gives "null-null" because null Integers
                // concatenate as null.
                if (!Intrinsics.areEqual(fromAge, activity.fromAge)
                        || !Intrinsics.areEqual(toAge, activity.toAge)) {
                    HashMap params = new HashMap<>();
                    params.put("age", fromAge + "-" + toAge);
                    Analytics.logEventWithParams("100043", params);
                }
                String gender = like != null ? like.getGender() : null;
                if (!Intrinsics.areEqual(gender, activity.gender)) {
                    HashMap params = new HashMap<>();
                    // A cleared gender is reported as an empty string rather than null.
                    params.put("gender", gender != null ? gender : "");
                    Analytics.logEventWithParams("100044", params);
                }
                String language = like != null ? like.getLanguage() : null;
                if (!Intrinsics.areEqual(language, activity.language)) {
                    HashMap params = new HashMap<>();
                    params.put("language", language != null ? language : "");
                    Analytics.logEventWithParams("100045", params);
                }
                ArrayList<?> initialMbti = activity.initialMbtiTypes;
                List<String> mbtiTypes = like != null ? like.getMbtiType() : null;
                if (mbtiTypes != null && !mbtiTypes.isEmpty()) {
                    // Same-size lists where the initial one contains every current entry count as
                    // unchanged, whatever the order. For example, initial [A, B] and current [B,
                    // A] log nothing, while current [A] logs "A".
                    if (initialMbti.isEmpty() || initialMbti.size() != mbtiTypes.size()
                            || !initialMbti.containsAll(mbtiTypes)) {
                        HashMap params = new HashMap<>();
                        params.put("mbti", String.join(",", mbtiTypes));
                        Analytics.logEventWithParams("100042", params);
                    }
                } else if (!initialMbti.isEmpty()) {
                    // An empty current selection is reported as "" only when the page opened with
                    // one; if both are empty, nothing is logged.
                    HashMap params = new HashMap<>();
                    params.put("mbti", "");
                    Analytics.logEventWithParams("100042", params);
                }
                // The filter is saved and the refresh is posted even when no event was logged.
                HashMap<String, String> data = new HashMap<>();
                data.put("square_like", new Gson().toJson(activity.squareLike));
                SPUtils.saveDatas(Utils.context, "user_file", 0, data);
                RxBus.getDefault().post(new SquareRefresh(2, null));
                AppManager appManager = activity.appManager;
                if (appManager != null) {
                    appManager.finishActivity(activity);
                }
                return;
            }
        }
    }
}

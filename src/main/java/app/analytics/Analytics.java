package app.analytics;

import com.dratevex.apebase.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/** The app's event log: each event id (and its values) goes to UMeng's MobclickAgent. */
public final class Analytics {
    private Analytics() {
    }

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(Utils.context, eventId);
    }

    public static void onEvent(String eventId, Map<String, String> values) {
        MobclickAgent.onEvent(Utils.context, eventId, values);
    }
}

package app.analytics;

import com.dratevex.apebase.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event log ("1000xx" ids): each event id (and its values) goes to UMeng's
 * MobclickAgent. The screens call it under several verbs; each logs the event, the *WithParams
 * ones with its values.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(Utils.context, eventId);
    }

    public static void onEvent(String eventId, Map<String, ?> values) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        MobclickAgent.onEvent(Utils.context, eventId, strings);
    }

    public static void track(String eventId) {
        onEvent(eventId);
    }

    public static void logEvent(String eventId) {
        onEvent(eventId);
    }

    public static void trackEvent(String eventId) {
        onEvent(eventId);
    }

    public static void report(String eventId) {
        onEvent(eventId);
    }

    public static void logEventWithParams(String eventId, Map<String, ?> values) {
        onEvent(eventId, values);
    }

    public static void trackEventWithParams(String eventId, Map<String, ?> values) {
        onEvent(eventId, values);
    }

    public static void reportWithParams(String eventId, Map<String, ?> values) {
        onEvent(eventId, values);
    }

    public static void trackWithParams(String eventId, Map<String, ?> values) {
        onEvent(eventId, values);
    }
}

package com.dratevex.um3.ui.home.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratevex.um3.stubserver.StubServer;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the account and profile screen tests share: waiting on the stub server, and a second user. */
final class ProfileTests {
    private ProfileTests() {
    }

    /** Runs the main looper until the condition holds; the requests run on other threads. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lays out a window's view tree and taps the view that shows text (or its nearest clickable parent). */
    static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        View v = find(root, text);

        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Another user on the server (not the one logged in on the device). */
    static JsonObject other(StubServer server, String phone, String nickname) {
        JsonObject user = server.store().login(phone);
        user.addProperty("nickname", nickname);
        return user;
    }

    /** A call to the stub server as the user with this token, as the app's ApiService makes it. */
    static String post(StubServer server, String path, String token, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A GET from the stub server as the user with this token; "" when it fails. */
    static String asks(StubServer server, String path, String token) {
        Request request = new Request.Builder().url(server.baseUrl() + path + "?token=" + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            return "";
        }
    }
}

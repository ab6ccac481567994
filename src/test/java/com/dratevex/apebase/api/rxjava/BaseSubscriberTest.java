/*
 * Tests how BaseSubscriber handles one ApiService.getUserInfo answer served by a MockWebServer. A
 * body code other than zero goes to the error listener, and code 10005 clears the saved user and
 * starts the launch screen. HTTP 429 and 500 answers become toasts. Each test enqueues one
 * response and makes the call, and the outcome is read from the next and errors lists the
 * listeners fill.
 */
package com.dratevex.apebase.api.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** BaseSubscriber's handling of the server's answers, through an ApiService call. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {
    MockWebServer server;
    Context context;
    final List<Object> next = new ArrayList<>();
    final List<Object> errors = new ArrayList<>();

    @Before
    public void start() throws IOException {
        server = new MockWebServer();
        server.start();
        // The base URL points at the mock server's /api/ path, so ApiService's relative paths
        // resolve below it.
        ApiHelper.baseUrl = server.url("/api/").toString();
        context = RuntimeEnvironment.getApplication();
        Utils.context = context;
    }

    @After
    public void stop() throws IOException {
        // ApiHelper.baseUrl is static, so it is cleared to keep later tests from calling a server
        // that has shut down.
        ApiHelper.baseUrl = "";
        server.shutdown();
    }

    /** One getUserInfo call answered by response; waits until a listener has heard of it. */
    void call(MockResponse response) throws InterruptedException {
        server.enqueue(response);
        // next::add and errors::add record whatever the subscriber passes on, so a test reads the
        // outcome from those two lists.
        new ApiService().getUserInfo(new BaseSubscriber<>(context, next::add, errors::add), ParamUtils.convertParam(null));
        // Polls at most 500 times at about 10 ms each, roughly five seconds, and stops as soon as
        // either list holds a value.
        for (int i = 0; i < 500 && next.isEmpty() && errors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void codeOtherThanZeroGoesToTheErrorListener() throws InterruptedException {
        // The answer is an HTTP 200 whose body code is 10004. The test expects nothing in next and
        // the BaseEntity itself in errors, with its code read back as 10004.
        call(new MockResponse().setBody("{\"code\":10004,\"message\":\"No such user\",\"data\":null}"));

        assertTrue(next.isEmpty());
        assertEquals(10004, ((BaseEntity) errors.get(0)).getCode());
    }

    @Test
    public void code10005LogsTheUserOutAndOpensTheLaunchScreen() throws InterruptedException {
        // A user and a square_like entry are saved in user_file first, so the test can see both
        // cleared after the 10005 answer.
        Map<String, String> saved = new HashMap<>();
        saved.put("user_key", "{\"phone\":\"1\",\"uuid\":\"u\",\"token\":\"t\"}");
        saved.put("square_like", "{}");
        SPUtils.saveDatas(context, "user_file", 0, saved);

        // The status is 400 and the body code is 10005. The error listener receives retrofit2's
        // HttpException, yet the body's code and message are still acted on.
        call(new MockResponse().setResponseCode(400).setBody("{\"code\":10005,\"message\":\"Please log in again\"}"));

        assertNull(SPUtils.getUserInfo(context));
        assertEquals("", SPUtils.getDatas(context, "user_file", 0, "square_like"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The launch screen is started by an action string rather than a component, so the check
        // is on getAction.
        assertEquals(".ui.home.view.activity.launchactivity", intent.getAction());
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
        assertTrue(errors.get(0) instanceof retrofit2.HttpException);
    }

    @Test
    public void tooManyRequestsIsToasted() throws InterruptedException {
        // A 429 with no body; the expected toast text comes from the tv_too_much_times string
        // resource.
        call(new MockResponse().setResponseCode(429));

        assertEquals(context.getString(R.string.tv_too_much_times), ShadowToast.getTextOfLatestToast());
        assertTrue(next.isEmpty());
    }

    @Test
    public void serverErrorToastsItsReason() throws InterruptedException {
        // The toast shows the status line's reason phrase, Database down, without the status code.
        call(new MockResponse().setResponseCode(500).setStatus("HTTP/1.1 500 Database down"));

        assertEquals("Database down", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests that drive PhoneLoginViewModel's sendCode and login against a StubServer, with
 * ApiHelper's static base URL pointed at it. Each test waits for a LiveData value or a toast by
 * idling the main looper. The first test checks that the issued code logs in and saves the user
 * with a token. The second checks that a wrong code shows a toast and saves nothing.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.stubserver.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone login through PhoneLoginViewModel against the stub server, reached through ApiHelper's base URL. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginViewModelTest {
    static final String PHONE = "13800000042";
    StubServer server;
    PhoneLoginViewModel viewModel;

    @Before
    public void start() throws IOException {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // The assertions read the saved user through Utils.context, which is set here to the
        // Robolectric application.
        Utils.context = RuntimeEnvironment.getApplication();
        viewModel = new PhoneLoginViewModel();
    }

    @After
    public void stop() throws IOException {
        // ApiHelper.baseUrl is static, so it is reset to keep later tests from reaching this
        // closed server.
        ApiHelper.baseUrl = "";
        server.close();
    }

    /** Runs the main looper until the condition holds (the calls answer on io threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 rounds of about 10 ms each, so it gives up after roughly five
        // seconds; a timeout then fails on the test's own assertions rather than here.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle lets work that was posted just as the condition became true run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void codeThenLoginSavesTheUser() throws InterruptedException {
        viewModel.sendCode("+86", PHONE);
        await(() -> viewModel.sendCodeResult.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.sendCodeResult.getValue());

        // server.lastCode(PHONE) returns the code the stub server issued to this number during
        // sendCode, so login is given the right one.
        viewModel.login("+86", server.lastCode(PHONE), PHONE);
        await(() -> viewModel.loginResult.getValue() != null);

        User user = SPUtils.getUserInfo(Utils.context);
        assertNotNull(user);
        assertEquals(PHONE, user.getPhone());
        assertNotNull(user.getToken());
        // a new user has no nickname yet: the guide comes next
        assertEquals(2, viewModel.loginResult.getValue());
    }

    @Test
    public void wrongCodeIsRefused() throws InterruptedException {
        viewModel.sendCode("+86", PHONE);
        await(() -> viewModel.sendCodeResult.getValue() != null);
        // Picks a code that cannot match the issued one: if the issued code is 0000, 1111 is sent,
        // otherwise 0000.
        String wrong = server.lastCode(PHONE).equals("0000") ? "1111" : "0000";

        viewModel.login("+86", wrong, PHONE);
        // A refused login leaves loginResult null, so the wait is on the toast instead.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(SPUtils.getUserInfo(Utils.context));
        assertNull(viewModel.loginResult.getValue());
    }
}

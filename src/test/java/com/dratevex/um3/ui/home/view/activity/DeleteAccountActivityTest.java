/*
 * Covers deleting the account with an SMS code against a fresh server. An empty code sends nothing
 * and keeps the delete confirmation hidden. A code requested from the server and typed in reveals
 * that confirmation. Confirming it through a popup removes the user from the server. Going back
 * afterwards starts LaunchActivity.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: deleting the account with an SMS code against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {
    private StubServer server;
    private String uuid;
    /**
     * Built after login in start, so each test opens the screen as the logged-in user.
     */
    private DeleteAccountActivity activity;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        uuid = HomeActivityTest.logIn(server, "13800000102", "Leaver").get("uuid").getAsString();
        activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void anEmptyCodeSendsNothing() {
        // With etCode left empty, the delete button sends no verification.
        activity.binding.btnDelete.performClick();
        // Running the main looper first makes sure any work the click posted has run before
        // verifyCodeResult is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.viewModel.verifyCodeResult.getValue());
        assertEquals(View.GONE, activity.binding.tvDelete.getVisibility());
    }

    @Test
    public void theSentCodeConfirmsAndTheAccountIsDeleted() throws Exception {
        activity.binding.tvCode.performClick();
        // Waits both for the server to record a code for this phone and for the code button to
        // turn disabled after sending.
        until(() -> server.lastCode("13800000102") != null && !activity.binding.tvCode.isEnabled());
        // The code is the server's last one for this phone, so verification succeeds.
        activity.binding.etCode.setText(server.lastCode("13800000102"));
        activity.binding.btnDelete.performClick();
        until(() -> activity.binding.tvDelete.getVisibility() == View.VISIBLE);

        activity.binding.tvDelete.performClick();
        // The confirmation is a PopupWindow, so it is read from the application's shadow and
        // confirmed through its tv_sure view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        until(() -> activity.binding.tvDeleted.getVisibility() == View.VISIBLE);
        // A null record shows the server really deleted the user.
        assertNull(server.store().userByUuid(uuid));

        activity.binding.btnBack.performClick();
        // Back after deletion leads to LaunchActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
    }
}

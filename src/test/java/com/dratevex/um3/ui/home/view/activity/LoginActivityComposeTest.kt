/*
 * Runs the login flow on the Compose login screen, launched through ActivityScenario against its
 * own stub server for each test and closed with it afterwards. Nodes are found by test tags. The
 * file's isEnabled extension reads whether a node carries the Disabled semantics property, so
 * until can poll enable state without failing an assertion. until mixes Compose idling, real
 * sleeps and main looper time, because the send-code and login requests finish on other threads.
 */
package com.dratevex.um3.ui.home.view.activity

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dratevex.apebase.api.ApiHelper
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J2 on the Compose login (LoginActivityCompose), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityComposeTest {
    // Gives each test's compositions their own frame clock.
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The application whose started activities and stored user info the tests read.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<LoginActivityCompose>

    @Before
    fun start() {
        server = StubServer.start(0)
        ApiHelper.baseUrl = server.baseUrl()
        // Launched after baseUrl is set, so the screen is created with this server's address in
        // place.
        scenario = ActivityScenario.launch(LoginActivityCompose::class.java)
    }

    @After
    fun stop() {
        scenario.close()
        server.close()
    }

    /** Runs the main looper until done holds; the requests run on other threads. */
    private fun until(done: () -> Boolean) {
        // At most 100 rounds of 20 ms sleep plus 20 ms of looper time, about 2 seconds of real
        // time; when time runs out it returns quietly and the next assertion reports the failure.
        for (i in 0 until 100) {
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Send code starts the countdown; logging in before the agreement is ticked asks for it first. */
    @Test
    fun newUserAgreesLogsInWithTheSmsCodeAndGoesToTheGuide() {
        compose.onNodeWithTag("et_phone").performTextInput("13800000000")
        compose.onNodeWithTag("tv_code").performClick()
        // The send-code button is disabled once the countdown starts, and its label is then the
        // first count, 59s.
        until { !compose.onNodeWithTag("tv_code").isEnabled() }
        compose.onNodeWithTag("tv_code").assertTextEquals("59s")

        compose.onNodeWithTag("et_code").performTextInput(server.lastCode("13800000000"))
        // The checkbox is never ticked in this test; confirming the prompt by its button text is
        // what lets the login go ahead.
        compose.onNodeWithTag("btn_login").performClick()
        compose.onNodeWithText("同意并继续").performClick()
        // peek leaves the intent in the queue, so the next line can still take it.
        until { shadowOf(app).peekNextStartedActivity() != null }

        // A new user is sent to CompleteInfoActivity, the login screen finishes, and user info is
        // stored.
        assertEquals("com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity", shadowOf(app).nextStartedActivity.component!!.className)
        scenario.onActivity { assertEquals(true, it.isFinishing) }
        assertNotNull(SPUtils.getUserInfo(app))
    }

    /** A phone under 4 characters can neither get a code nor log in: both buttons stay disabled. */
    @Test
    fun aShortPhoneIsRefused() {
        // Three digits is under the four needed, so both buttons stay disabled even with a code
        // entered and the box ticked; replacing the phone with 1380 reaches four digits and
        // enables login.
        compose.onNodeWithTag("et_phone").performTextInput("138")
        compose.onNodeWithTag("et_code").performTextInput("1234")
        compose.onNodeWithTag("checkBox").performClick()

        compose.onNodeWithTag("btn_login").assertIsNotEnabled()
        compose.onNodeWithTag("tv_code").assertIsNotEnabled()
        compose.onNodeWithTag("et_phone").performTextReplacement("1380")
        compose.onNodeWithTag("btn_login").assertIsEnabled()
        assertNull(SPUtils.getUserInfo(app))
    }
}

/**
 * True when the node lacks the Disabled property; fetchSemanticsNode fails if no node matches.
 */
private fun androidx.compose.ui.test.SemanticsNodeInteraction.isEnabled() =
    !fetchSemanticsNode().config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled)

/*
 * Logs a user in, opens home's me tab and checks the app info that ends up in shared preferences.
 * The bucket is expected to be "um3" and the endpoint is expected to be the server root, the base
 * URL without "api/". The socket host is expected to be derived from that root. ApiHelper.baseUrl
 * must stay the same.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.AppInfo;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: the server's app info saved when home opens: the object storage of uploads and the chat socket's host. */
@RunWith(RobolectricTestRunner.class)
public class AppSetupTest {
    /**
     * Started on port 0, so the port differs per run; every expected value is derived from baseUrl
     * rather than fixed.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000118", "Starter");
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void homeSavesTheObjectStorageAndTheSocketHost() throws Exception {
        // Clearing the host first means the later host assertion can pass only if opening home set
        // it again.
        MessageWebsocketService.Companion.setWsHost(null);
        HomeFragmentTest.meTab();
        // The info is saved asynchronously, so until polls until preferences hold it.
        until(() -> SPUtils.getApeInfo(RuntimeEnvironment.getApplication()) != null);
        AppInfo info = SPUtils.getApeInfo(RuntimeEnvironment.getApplication());
        String root = server.baseUrl().replace("api/", "");
        assertEquals("um3", info.getBucket());
        assertEquals(root, info.getEndPoint());
        assertEquals(root.substring("http://".length()) + "ws", MessageWebsocketService.Companion.getWsHost());
        assertEquals(server.baseUrl(), ApiHelper.baseUrl);
    }
}

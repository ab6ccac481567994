/*
 * Covers the invite link from both ends against a fresh stub server: sharing the logged-in user's
 * own link, and opening home with another user's invite token. start logs the user in, gets a
 * token for the same phone from the store and records consent under first_pup, the flag
 * HomeActivityTest shows home checks before setting up push and WeChat. The first test goes from
 * the friends tab through a popup to the share dialog, checks the copied link, then checks the
 * WeChat share once the WeChat package is installed. openInvite sets the static session token and
 * waits for home to react, and the second test maps each kind of token to what home shows.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.post;
import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.Peer;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.google.gson.JsonParser;

import app.friendlist.FriendsListFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** J35: the invite link copied or shared to WeChat; a peer's invite opened, with each answer of the server. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private StubServer server;
    private String myToken;
    /**
     * Robolectric's application context, used here for preferences, the clipboard and the package
     * manager.
     */
    private final Context application = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        HomeActivityTest.logIn(server, "13800000251", "Inviter");
        // A second store login with the same phone supplies the token for the requests posted
        // below, since logIn returns the profile rather than the token.
        myToken = server.store().login("13800000251").get("token").getAsString();
        SPUtils.saveDatas(application, "other_file", 0, Map.of("first_pup", "1"));
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void theLinkIsCopiedAndSharedToWeChatOnceItIsInstalled() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navView.setSelectedItemId(R.id.home_friends);
        RecyclerView rows = ((FriendsListFragment) home.fragmentChangeManager.getCurrentFragment()).getBinding().rvContent;
        // Waits for exactly two rows; the second row's cl_info opens the popup with the link and
        // WeChat entries.
        until(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.cl_info).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_link).performClick();
        // The share dialog appears after a request, so the wait is for a newest dialog that has a
        // copy button, not just any dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must start with the server root followed by invite/, so the link is
        // built on this server's address.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(server.root() + "invite/"));

        // Registering a package under the WeChat package name in the shadow package manager makes
        // WeChat count as installed for the second tap.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(application.getPackageManager()).installPackage(weChat);
        popup.getContentView().findViewById(R.id.tv_wechat).performClick();
        // The share is seen through the WXAPI log tag: a sendReq line for miniProgramShare_ must
        // appear, and the assertion needs one that does not say not installed.
        until(() -> ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(l -> l.msg.startsWith("sendReq miniProgramShare_")));
        assertTrue(ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(l -> l.msg.startsWith("sendReq miniProgramShare_") && !l.msg.contains("not installed")));
    }

    /** Opens home as the app does when started from an invite link with that token. */
    private HomeActivity openInvite(String token) throws Exception {
        ApeApplication.sessionToken = token;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Any of three outcomes ends the wait: a started activity, which peek leaves in the queue
        // for the caller, toastDialog, or blockToastDialog.
        until(() -> shadowOf(home).peekNextStartedActivity() != null || home.toastDialog != null || home.blockToastDialog != null);
        return home;
    }

    @Test
    public void anInviteMakesFriendsAndOtherAnswersShowTheirDialogOrProfile() throws Exception {
        // Peer logs in as a second user at the server root, reading its SMS code through
        // server::lastCode; a friend's invite leads to ChatActivity with a positive CHAT_ID.
        Peer friend = new Peer(server.root(), "13800000252", server::lastCode);
        friend.logIn();
        Intent chat = shadowOf(openInvite(friend.inviteToken())).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getLongExtra("CHAT_ID", -1) > 0);

        String mine = JsonParser.parseString(post(server, "v1/friends/invite_link", myToken)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("invite_link").get("invite_token").getAsString();
        // The user's own invite token opens UserInfoActivity rather than a chat.
        Intent profile = shadowOf(openInvite(mine)).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());

        assertTrue(openInvite("no-such-invite").toastDialog.isShowing());

        Peer blocked = new Peer(server.root(), "13800000253", server::lastCode);
        // logIn returns the peer's uuid, which is added to this user's blacklist first, so that
        // peer's invite shows blockToastDialog.
        post(server, "v1/blacklist/add", myToken, "user_uuid", blocked.logIn());
        assertTrue(openInvite(blocked.inviteToken()).blockToastDialog.isShowing());
    }
}

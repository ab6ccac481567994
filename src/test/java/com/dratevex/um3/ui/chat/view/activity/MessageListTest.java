package com.dratevex.um3.ui.chat.view.activity;

import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.shows;
import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.friendlist.MessageListFragment;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The UM3 tab of the home screen: the chat rooms kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageListTest {
    ChatPeer world;

    @Before
    public void start() throws Exception {
        world = new ChatPeer("13800000031", "13800000032");
    }

    @After
    public void stop() throws Exception {
        world.close();
    }

    /**
     * J19 + J23 with the chat closed: what the friend wrote while the app was away comes with sync,
     * and what they write now counts too (unread count, last message, the tab's badge); a room
     * opens its chat, which reads it (read receipt); deleting the last room leaves the empty page
     * and the tip to the square.
     */
    @Test
    public void roomsShowWhatTheFriendWroteAndOpenOrGo() {
        Intent toChat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHAT_ID", world.chatId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));
        chat.finish();
        MessageWebsocketService.getInstance(chat).disconnect();
        world.say("while you were away");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MessageListFragment list = (MessageListFragment) home.fragmentChangeManager.getCurrentFragment();
        waitFor(() -> shows(list.binding.recyclerView, "away were you while") && "1".equals(unread(list)));
        world.say("and now");
        waitFor(() -> shows(list.binding.recyclerView, "now and") && "2".equals(unread(list)));
        assertEquals(View.VISIBLE, home.binding.msgUnread.getVisibility());

        // Opening the room reads it (read_chat to the server): its count clears.
        View row = list.binding.recyclerView.getChildAt(0);
        row.findViewById(R.id.cl_msg).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(world.chatId, opened.getLongExtra("CHAT_ID", -1));
        Robolectric.buildActivity(ChatActivity.class, opened).setup().pause().stop().destroy();
        waitFor(() -> unread(list) == null);

        row.findViewById(R.id.btn_delete).performClick();
        list.toastDialog.findViewById(R.id.btn_secondary).performClick();
        waitFor(() -> list.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.tipLayout.getVisibility());
    }

    /** The friend's first message makes the room, which counts it as unread. */
    @Test
    public void aNewChatsFirstMessageCountsAsUnread() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MessageListFragment list = (MessageListFragment) home.fragmentChangeManager.getCurrentFragment();
        waitFor(() -> !world.server.hub().socketsOf(world.me.get("token").getAsString()).isEmpty());
        world.say("first words");
        waitFor(() -> shows(list.binding.recyclerView, "Pat") && "1".equals(unread(list)));
    }

    /** The unread count the first room shows, or null when it shows none. */
    static String unread(MessageListFragment list) {
        View row = list.binding.recyclerView.getChildAt(0);
        TextView count = row == null ? null : row.findViewById(R.id.tv_unread);
        return count == null || count.getVisibility() != View.VISIBLE ? null : count.getText().toString();
    }
}

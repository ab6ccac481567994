package com.dratevex.um3.ui.chat.view.activity;

import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.shows;
import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ServerSettingViewModel;
import app.chat.ui.ChatMessageListener;

import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The chat screen with a friend, against the stub server and its chat websocket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatActivityTest {
    ChatPeer world;
    final List<ActivityController<ChatActivity>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        world = new ChatPeer("13800000021", "13800000022");
    }

    @After
    public void stop() throws Exception {
        opened.forEach(chat -> chat.pause().stop().destroy());
        world.close();
    }

    ActivityController<ChatActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHAT_ID", world.chatId);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(controller);
        // The friend's messages come live once the app's socket is open.
        waitFor(() -> !world.server.hub().socketsOf(world.me.get("token").getAsString()).isEmpty());
        return controller;
    }

    /** Opens the chat, then the friend writes "good morning friend" and its translation shows. */
    ChatActivity openWithTheFriendsMessage() {
        ChatActivity chat = open().get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));
        world.say("good morning friend");
        waitFor(() -> shows(chat.binding.rvMsg, "[en] friend morning good"));
        return chat;
    }

    /**
     * J20 + J21: the friend's name comes from the server; an empty input sends nothing; a typed text
     * goes from sending to sent and reaches the friend; reopening the chat shows it from the database.
     */
    @Test
    public void aTypedTextIsSentToTheFriendAndStaysInTheHistory() {
        world.online();
        ActivityController<ChatActivity> controller = open();
        ChatActivity chat = controller.get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));

        chat.binding.tvSend.performClick();
        chat.binding.etInput.setText("good morning");
        chat.binding.tvSend.performClick();
        waitFor(() -> shows(chat.binding.rvMsg, "good morning"));
        waitFor(() -> "sent".equals(chat.messageAdapter.getCurrentList().get(0).getStatus()));
        assertEquals(1, chat.messageAdapter.getItemCount());
        waitFor(() -> world.received.stream().anyMatch(f -> f.contains("good morning")));
        controller.pause().stop().destroy();
        opened.remove(controller);

        ChatActivity again = open().get();
        waitFor(() -> shows(again.binding.rvMsg, "good morning"));
    }

    /**
     * J20: the chat opens on the newest page (50 of 56 messages); a scroll up to its oldest loads
     * the page before it, and a scroll while that page is landing loads nothing again.
     */
    @Test
    public void aScrollUpToTheOldestShownLoadsThePageBeforeItOnce() throws Exception {
        ChatActivity chat = open().get();
        List<String> said = new ArrayList<>();
        for (int i = 1; i <= 56; i++) {
            String line = "line " + i;
            said.add(line);
            world.say(line);
            waitFor(() -> chat.messageAdapter.getItemCount() > 0 && line.equals(chat.messageAdapter.getCurrentList().get(0).getContent()));
        }
        assertEquals(50, chat.messageAdapter.getItemCount());

        RecyclerView list = chat.binding.rvMsg;
        list.scrollBy(0, -100000);
        // The main looper runs a task at a time until the page has been added, before it lands.
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && chat.messageList.size() < 56; i++) {
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
        list.scrollBy(0, 1);
        list.scrollBy(0, -1);
        waitFor(() -> !chat.isLoadMore && chat.messageAdapter.getItemCount() >= 56);
        list.scrollBy(0, -100000);
        waitFor(() -> !chat.isLoadMore);
        List<String> shown = new ArrayList<>();
        chat.messageAdapter.getCurrentList().forEach(message -> shown.add(0, message.getContent()));
        assertEquals(said, shown);
    }

    /**
     * J23: the friend's message shows while the chat is open; once the friend unfriends, a text
     * fails and the "not friends any more" notice follows it.
     */
    @Test
    public void theFriendsMessageArrivesAndUnfriendingStopsTheChat() {
        ChatActivity chat = open().get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));
        world.say("hello from pat");
        waitFor(() -> shows(chat.binding.rvMsg, "hello from pat"));

        world.server.store().unfriend(world.peer.get("uuid").getAsString(), world.me.get("uuid").getAsString());
        chat.binding.etInput.setText("are you there");
        chat.binding.tvSend.performClick();
        waitFor(() -> shows(chat.binding.rvMsg, chat.getString(R.string.tv_msg_send_failed)));
        waitFor(() -> shows(chat.binding.rvMsg, "You are no longer friends."));
    }

    /**
     * J24: the translation of a sent text streams into its row; a failed one is translated again on
     * a tap; the paid status sends the user to the app market page instead.
     */
    @Test
    public void translationsStreamInAndThePaidStatusOpensTheMarket() throws Exception {
        ChatActivity chat = open().get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));
        chat.binding.etInput.setText("good morning");
        chat.binding.tvSend.performClick();
        waitFor(() -> shows(chat.binding.rvMsg, "[en] morning good"));

        setTranslateStatus(chat, "translated", "failed");
        waitFor(() -> shows(chat.binding.rvMsg, chat.getString(R.string.tv_translate_failed)));
        chat.binding.rvMsg.getChildAt(0).findViewById(R.id.cl_trans).performClick();
        waitFor(() -> "translated".equals(chat.messageAdapter.getCurrentList().get(0).getTranslateStatus()));
        waitFor(() -> shows(chat.binding.rvMsg, "[en] morning good"));

        setTranslateStatus(chat, "translated", "translate_vip");
        waitFor(() -> shows(chat.binding.rvMsg, chat.getString(R.string.tv_plz_update_vip_to_trans)));
        chat.binding.rvMsg.getChildAt(0).findViewById(R.id.cl_trans).performClick();
        Intent market = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals("market://details?id=" + chat.getPackageName(), market.getDataString());
    }

    /**
     * J26 + J27: tapping a word of the friend's translated message shows its meanings, collects it
     * and uncollects it; tapping a second word selects the sentence between them, with its
     * translation, and collects it.
     */
    @Test
    public void aTappedWordShowsItsMeaningsAndWordsAndSentencesAreCollected() {
        ChatActivity chat = openWithTheFriendsMessage();
        TextView check = chat.binding.rvMsg.getChildAt(0).findViewById(R.id.tv_check);

        tap(check, "morning");
        View popup = Shadows.shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> shows(popup, "the early part of the day"));
        ImageView collect = popup.findViewById(R.id.iv_coll);
        collect.performClick();
        waitFor(() -> icon(collect) == R.drawable.ic_word_coll_true);
        assertEquals(chat.getString(R.string.tv_collect_toast_word), ShadowToast.getTextOfLatestToast());
        collect.performClick();
        waitFor(() -> icon(collect) == R.drawable.ic_word_coll_false);

        tap(check, "good");
        waitFor(() -> chat.collectPoPupWindow != null);
        TextView sentence = Shadows.shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_collect);
        assertEquals(chat.getString(R.string.tv_collect_not), sentence.getText().toString());
        sentence.performClick();
        waitFor(() -> chat.getString(R.string.tv_collect_yes).equals(sentence.getText().toString()));
    }

    /**
     * J27 in Japanese: after a word is tapped, tapping a second word near the end of a long second
     * sentence (after "はい。") selects the range between them and opens its collect popup.
     */
    @Test
    public void aSecondJapaneseWordLateInALongSecondSentenceSelectsTheRange() throws Exception {
        JsonObject japanese = new JsonObject();
        japanese.addProperty("code", "ja");
        world.server.store().userByUuid(world.me.get("uuid").getAsString()).add("native_language", japanese);
        ChatActivity chat = open().get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));
        String text = "はい。きょうはとてもいいてんきなのでこうえんまでさんぽにいきましょうか。";
        world.say(text);
        waitFor(() -> shows(chat.binding.rvMsg, "[ja] " + text));
        // The stub's Japanese has no word lookup: the translation lands as a server with it sends it.
        Long id = chat.messageAdapter.getCurrentList().get(0).getId();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> chat.messageDao.updateTranslationByMsgId(id, text, "translated", "ja", true, null, true, false, c));
        waitFor(() -> chat.binding.rvMsg.getChildAt(0).findViewById(R.id.tv_check).isShown());
        TextView check = chat.binding.rvMsg.getChildAt(0).findViewById(R.id.tv_check);

        // "か" sits 31 characters into the second sentence, which starts at 3 of the whole text.
        assertTrue(tap(check, "さんぽ"));
        assertTrue(tap(check, "か。"));
        waitFor(() -> chat.collectPoPupWindow != null);
        TextView sentence = Shadows.shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_collect);
        assertEquals(chat.getString(R.string.tv_collect_not), sentence.getText().toString());
    }

    static int icon(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * J29: the chat settings' switches hide the original texts and then the translations in the
     * open chat; the translation language and my voice are picked on their page and kept by the
     * server.
     */
    @Test
    public void chatSettingsChangeWhatTheChatShows() {
        ChatActivity chat = openWithTheFriendsMessage();
        waitFor(() -> shows(chat.binding.rvMsg, "good morning friend"));

        chat.binding.tvSetting.performClick();
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class,
                Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        waitFor(() -> settings.chatRoomInfo != null);
        settings.binding.swOriginal.performClick();
        waitFor(() -> !shows(chat.binding.rvMsg, "good morning friend"));
        assertTrue(shows(chat.binding.rvMsg, "[en] friend morning good"));
        settings.binding.swHide.performClick();
        waitFor(() -> !shows(chat.binding.rvMsg, "[en] friend morning good"));

        settings.binding.clLang.performClick();
        ChatSettingSelectActivity select = Robolectric.buildActivity(ChatSettingSelectActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        View page = select.getWindow().getDecorView();
        waitFor(() -> ChatPeer.find(page, "French") != null);
        ChatPeer.tapText(page, "French");
        waitFor(select::isFinishing);
        assertTrue(world.get("v1/chats/settings?chat_id=" + world.chatId).contains("\"code\":\"fr\""));

        settings.binding.clMyVoice.performClick();
        ChatSettingSelectActivity voices = Robolectric.buildActivity(ChatSettingSelectActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        View voicePage = voices.getWindow().getDecorView();
        waitFor(() -> ChatPeer.find(voicePage, "Ben") != null);
        ChatPeer.tapText(voicePage, "Ben");
        waitFor(() -> world.get("v1/chats/settings?chat_id=" + world.chatId).contains("male-1"));
    }

    /**
     * J22: a picture picked before the app has its storage settings can't go up; the next sync
     * fails it, and its retry uploads it to the server's object storage and sends it to the friend.
     */
    @Test
    public void aPickedPictureIsUploadedAndSentFromItsRetry() throws Exception {
        ChatActivity chat = open().get();
        waitFor(() -> "Pat".equals(chat.binding.tvTitle.getText().toString()));
        world.online();
        File picture = new File(chat.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setSize(picture.length());
        new ChatMessageListener(chat, 1).onResult(new ArrayList<>(List.of(media)));
        waitFor(() -> chat.messageAdapter.getItemCount() == 1 && "image".equals(chat.messageAdapter.getCurrentList().get(0).getM_type()));

        // The app info (object storage settings) as the start screen loads it; the app comes back
        // to the chat over a new socket, whose sync fails the picture.
        new ViewModelProvider(chat).get(ServerSettingViewModel.class).loadAppInfo();
        waitFor(() -> SPUtils.getApeInfo(chat) != null && SPUtils.getApeInfo(chat).getEndPoint() != null);
        MessageWebsocketService.getInstance(chat).disconnect();
        ChatActivity again = open().get();
        waitFor(() -> again.messageAdapter != null && again.messageAdapter.getItemCount() == 1
                && "failed".equals(again.messageAdapter.getCurrentList().get(0).getStatus()));
        View retry = again.binding.rvMsg.getChildAt(0).findViewById(R.id.ll_pic_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        waitFor(() -> "sent".equals(again.messageAdapter.getCurrentList().get(0).getStatus()));
        waitFor(() -> world.received.stream().anyMatch(f -> f.contains("\"m_type\":\"image\"")));
        // The row keeps the picture's link from the ack (its page opens from it).
        waitFor(() -> String.valueOf(again.messageAdapter.getCurrentList().get(0).getUrl()).startsWith(world.server.mediaRoot() + "um3/"));
    }

    /**
     * J25: the voice of the friend's message: a tap on its sound icon has the server make the
     * audio, the chat's player plays it and the row shows it playing.
     */
    @Test
    public void theVoiceOfAMessageIsMadeAndPlayed() {
        ChatActivity chat = openWithTheFriendsMessage();
        View sound = chat.binding.rvMsg.getChildAt(0).findViewById(R.id.iv_audio_status);
        assertTrue(sound.isShown());
        sound.performClick();
        waitFor(() -> chat.messageAdapter.getCurrentList().get(0).getAudio_url() != null);
        String audio = chat.messageAdapter.getCurrentList().get(0).getAudio_url();
        assertTrue(audio.startsWith(world.server.mediaRoot() + "audio/"));
        // The player fetches it (over HTTPS, as the app asks) and plays it to the end; while it
        // plays, its row is marked playing (the device's audio takes it at once).
        waitFor(() -> chat.player != null);
        boolean[] marked = new boolean[1];
        chat.player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                if (playing) marked[0] = chat.messageAdapter.getCurrentList().get(0).isPlaying();
            }
        });
        waitFor(() -> chat.player.getPlaybackState() == Player.STATE_ENDED);
        assertTrue(marked[0]);
    }

    /**
     * Taps the word of a text view's clickable text, as a finger on it does (the link there, as
     * LinkMovementMethod picks it); false when no link is at that word.
     */
    public static boolean tap(TextView view, String word) {
        if (!(view.getText() instanceof Spanned)) return false;
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        ClickableSpan[] spans = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + 1, ClickableSpan.class);
        if (spans.length > 0) spans[0].onClick(view);
        return spans.length > 0;
    }

    static void setTranslateStatus(ChatActivity chat, String from, String to) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> chat.messageDao.updateAllTranslationStatus(from, to, c));
    }
}

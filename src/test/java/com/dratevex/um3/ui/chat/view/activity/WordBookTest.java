/*
 * Drives the English word book screens against the ChatPeer's server. Setup posts three
 * collections straight to the word_collections endpoint: two in category word and one in phrase.
 * The test opens the book list and follows each started intent into the collect list and then the
 * word detail, building every screen from the intent the one before it started. It then checks
 * that the detail steps to the next word and deletes the shown one. waitFor polls until the
 * asynchronous loads put the expected text on screen.
 */
package com.dratevex.um3.ui.chat.view.activity;

import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.shows;
import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.waitFor;

import android.content.Intent;
import android.view.View;

import com.dratevex.um3.R;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J28: the word book, from the books per language to one collected word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WordBookTest {
    /**
     * Built fresh in start and closed in stop; collect reads the token from its me object and the
     * base URL from its server.
     */
    ChatPeer world;

    @Before
    public void start() throws Exception {
        world = new ChatPeer("13800000041", "13800000042");
        // These three calls give the English book the counts the test waits for: "2" from the two
        // word entries and "1" from the single phrase.
        collect("word", "good");
        collect("word", "morning");
        collect("phrase", "good morning");
    }

    @After
    public void stop() throws Exception {
        world.close();
    }

    /** Collects as the chat's word popup does. */
    void collect(String category, String content) throws Exception {
        // Every collection uses language "en" and the same sentence, so only category and content
        // vary; world must already exist, since the token comes from world.me.
        FormBody form = new FormBody.Builder().add("token", world.me.get("token").getAsString()).add("language", "en")
                .add("category", category).add("content", content).add("sentence", "good morning").build();
        // The call is synchronous and its response is closed unread, so all three collections are
        // stored before any activity starts.
        new OkHttpClient().newCall(new Request.Builder().url(world.server.baseUrl() + "v1/word_collections").post(form).build()).execute().close();
    }

    /**
     * The English book counts 2 words and 1 sentence; its words list opens a word's detail, which
     * steps to the next word and deletes the one shown.
     */
    @Test
    public void theBookListsTheWordsAndTheDetailStepsAndDeletes() {
        MyWordBookActivity books = Robolectric.buildActivity(MyWordBookActivity.class).setup().get();
        // shows searches the whole decor view, so both counts only need to appear somewhere on the
        // page.
        waitFor(() -> shows(books.getWindow().getDecorView(), "2") && shows(books.getWindow().getDecorView(), "1"));
        books.findViewById(R.id.cl_info).performClick();
        // getNextStartedActivity returns and consumes the intent the click started; building
        // MyCollectActivity from it carries over whatever extras the book list put in.
        Intent toCollect = Shadows.shadowOf(books).getNextStartedActivity();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class, toCollect).setup().get();
        View page = collect.getWindow().getDecorView();
        waitFor(() -> shows(page, "morning") && shows(page, "good"));

        // The expected meaning that follows belongs to "morning", the tapped row.
        ChatPeer.tapText(page, "morning");
        Intent toDetail = Shadows.shadowOf(collect).getNextStartedActivity();
        MyWordDetailActivity detail = Robolectric.buildActivity(MyWordDetailActivity.class, toDetail).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> shows(screen, "the early part of the day"));
        // The meaning expected after cv_next belongs to "good", so in the detail's order "good"
        // follows "morning".
        detail.findViewById(R.id.cv_next).performClick();
        waitFor(() -> shows(screen, "of high quality, pleasant"));
        detail.findViewById(R.id.iv_delete).performClick();
        // The delete icon only opens a confirmation dialog; tapping its tv_delete button confirms
        // it, and the detail then finishes, which the last waitFor observes.
        ChatPeer.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.tv_delete));
        waitFor(detail::isFinishing);
    }
}

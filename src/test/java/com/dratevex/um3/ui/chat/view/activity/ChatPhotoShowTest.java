package com.dratevex.um3.ui.chat.view.activity;

import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dratevex.um3.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J30: a chat picture full screen, saved to the device. */
@RunWith(RobolectricTestRunner.class)
public class ChatPhotoShowTest {
    ChatPeer world;

    @Before
    public void start() throws Exception {
        world = new ChatPeer("13800000051", "13800000052");
    }

    @After
    public void stop() throws Exception {
        world.close();
    }

    @Test
    public void thePictureIsShownAndSavedFromItsAddress() throws Exception {
        // A picture the friend sent, kept in the server's object storage.
        String url = world.server.root() + "um3/chat/picture.png";
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(new byte[]{1, 2, 3, 4}, MediaType.get("image/png"))).build()).execute().close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatPhotoShowActivity.class).putExtra("PHOTO_URL", url);
        ChatPhotoShowActivity photo = Robolectric.buildActivity(ChatPhotoShowActivity.class, intent).setup().get();
        View save = photo.findViewById(R.id.iv_download);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        File saved = new File(photo.getExternalFilesDir(Environment.DIRECTORY_DCIM), "picture.png");
        waitFor(() -> saved.length() == 4);
        waitFor(() -> photo.getString(R.string.tv_save_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}

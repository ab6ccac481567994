/*
 * Checks that the full-screen photo screen loads a chat picture from the stub server's object
 * storage and saves it to the device. The test uploads a 30x20 PNG by HTTP PUT, opens the activity
 * with that address as its PHOTO_URL extra, waits for a wider-than-tall bitmap, then taps the
 * download icon and waits for the saved file and the success toast.
 */
package com.dratevex.um3.ui.chat.view.activity;

import static com.dratevex.um3.ui.chat.view.activity.ChatPeer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.dratevex.um3.R;

import java.io.ByteArrayOutputStream;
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

/** J30: a chat picture shown full screen, saved to the device. */
@RunWith(RobolectricTestRunner.class)
public class ChatPhotoShowTest {
    ChatPeer world;

    @Before
    public void start() throws Exception {
        // Each test gets its own stub server, login and chat; stop() closes them through close(),
        // which also disconnects the app's websocket and closes its database.
        world = new ChatPeer("13800000051", "13800000052");
    }

    @After
    public void stop() throws Exception {
        world.close();
    }

    @Test
    public void thePictureIsShownAndSavedFromItsAddress() throws Exception {
        // A picture the friend sent (30x20), kept in the server's object storage (over HTTPS).
        String url = world.server.mediaRoot() + "um3/chat/picture.png";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encoded in memory so that png.size() gives the exact byte count the saved copy must
        // reach below.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Runs synchronously before the activity starts, so the picture already exists when the
        // screen fetches it; the response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(png.toByteArray(), MediaType.get("image/png"))).build()).execute().close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatPhotoShowActivity.class).putExtra("PHOTO_URL", url);
        ChatPhotoShowActivity photo = Robolectric.buildActivity(ChatPhotoShowActivity.class, intent).setup().get();
        ImageView shown = photo.findViewById(R.id.ph_view);
        // It shows: the picture's shape (wider than tall), not the square placeholder.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() > ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
        View save = photo.findViewById(R.id.iv_download);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // Expected under the app's DCIM files folder, with the same name as the address's last
        // segment.
        File saved = new File(photo.getExternalFilesDir(Environment.DIRECTORY_DCIM), "picture.png");
        // Waiting for the full length, not just for the file to exist, means a partly written file
        // does not pass.
        waitFor(() -> saved.length() == png.size());
        waitFor(() -> photo.getString(R.string.tv_save_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Drives the avatar change and a photo delete against the stub server. A fake gallery provider
 * serves one generated PNG, the picker's own activity is driven by taps, and the user's record
 * held by the server is read to confirm the upload and the delete. Setup registers the phone
 * number, posts one photo for that account through a form call, then logs the same number in on
 * the device. The static helpers galleryWithAPicture and pickThePicture are package-visible for
 * reuse. They go in that order, the second right after something has started the picker.
 */
package com.dratevex.um3.ui.home.view.activity;

import static com.dratevex.um3.ui.home.view.activity.ProfileTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import app.action.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J15: the avatar replaced with a picture from the device's gallery, uploaded and saved; a photo deleted. */
@RunWith(RobolectricTestRunner.class)
public class PhotoShowActivityTest {
    private StubServer server;
    /**
     * The server's record of the logged-in user. The until checks read it again and again, so they
     * rely on it showing changes the app makes later.
     */
    private JsonObject onServer;

    /** The device's gallery (MediaStore, authority "media") holding one PNG picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; galleryWithAPicture sets it
         * before any query or openFile.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without a projection the cursor offers id, file path and MIME type.
            String[] columns = projection != null ? projection : new String[] {"_id", "_data", "mime_type"};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                String c = columns[i].toLowerCase();
                // Each column is filled by its name, and the checks run in this order. MIME
                // columns get image/png and _data the file path. Name columns such as
                // _display_name get picture.png, and _size the file length. Width and height get
                // 64, matching the bitmap. Date columns get a fixed long, duration and orientation
                // 0, and any other column, _id included, gets 1.
                row[i] = c.contains("mime") ? "image/png" : c.equals("_data") ? picture.getPath()
                        : c.contains("name") ? "picture.png" : c.equals("_size") ? picture.length()
                        : c.equals("width") || c.equals("height") ? 64 : c.contains("date") ? 1700000000L : c.contains("duration") || c.contains("orientation") ? 0 : 1;
            }
            // One row, whatever the URI or selection asks for.
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The picker pages through the gallery ("LIMIT n offset m"): past the first page there
            // is nothing (else it asks for more pages without end and floods the main thread).
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            // For example "LIMIT 60 offset 60" matches and returns an empty cursor; "offset 0" or
            // no limit falls through to the full gallery.
            if (limit != null && limit.matches(".*offset [1-9]\\d*")) return new MatrixCursor(projection != null ? projection : new String[] {"_id"});
            // The base class passes the call on, and it ends up in the five-argument query above.
            return super.query(uri, projection, args, signal);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is only read from: inserts give no URI, and deletes and updates touch no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        ApiHelper.baseUrl = server.baseUrl();
        // Creates the account on the server first, so a photo can be posted for it before the
        // device logs in.
        JsonObject made = server.store().login("13800000117");
        // Gives the user one photo at position 0, which the delete at the end of the test removes.
        ProfileTests.post(server, "v1/users/fill", made.get("token").getAsString(),
                "photos", "[{\"url\":\"" + server.baseUrl() + "old.png\",\"position\":0}]");
        // Same phone number, so the device session and the posted photo belong to one record.
        String uuid = HomeActivityTest.logIn(server, "13800000117", "Pictured").get("uuid").getAsString();
        onServer = server.store().userByUuid(uuid);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Puts one PNG picture in the device's gallery and grants the picker its permissions. */
    public static Application galleryWithAPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Kept in the app's cache directory, where the provider can open it.
        Gallery.picture = new File(app.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Shades of blue: a solid colour compresses under 1 KB, and the picker leaves out a file that small.
        java.util.Random shade = new java.util.Random(1);
        // Seeded with 1, so every run writes the same picture and the same file size.
        for (int i = 0; i < 64 * 64; i++) bitmap.setPixel(i % 64, i / 64, Color.rgb(0, 0, 128 + shade.nextInt(128)));
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under the authority media, so the picker's gallery queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // The picker keeps its last tap's time in a static; the device clock starts again with each test.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero puts the stored tap before any time the fresh clock reports.
        last.setLong(null, 0L);
        return app;
    }

    /** On the picker screen just opened: ticks the gallery's picture and completes, as a user does. */
    static void pickThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Consumes the pending intent, so the picker must be the next activity started.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup().get();
        // The picker's view ids are looked up by name at run time, in the app's package.
        int check = app.getResources().getIdentifier("btnCheck", "id", app.getPackageName());
        // The grid fills from the provider off the main thread; wait until the picture's check box
        // exists.
        until(() -> gallery.findViewById(check) != null);
        gallery.findViewById(check).performClick();
        // One second of looper time lets the selection settle before Complete is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        gallery.findViewById(app.getResources().getIdentifier("ps_complete_select", "id", app.getPackageName())).performClick();
    }

    @Test
    public void theAvatarIsReplacedFromTheGalleryAndAPhotoIsDeleted() throws Exception {
        Application app = galleryWithAPicture();
        HomeFragment me = HomeFragmentTest.meTab();
        // Waits for the stored profile before going on to the settings screen.
        until(() -> SPUtils.getApeInfo(app) != null);
        me.binding.settingButton.performClick();
        // Each screen is built from the intent the previous tap started.
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        edit.binding.ivHead.performClick();
        PhotoShowActivity avatar = Robolectric.buildActivity(PhotoShowActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        avatar.findViewById(R.id.btn_change).performClick();
        pickThePicture();
        // The upload runs off the main thread; until waits up to about 3 s (150 rounds of 20 ms)
        // for the record to gain an avatar.
        until(() -> onServer.has("avatar"));
        String url = onServer.getAsJsonObject("avatar").get("url").getAsString();
        // The URL is also the failure message, so a wrong location shows in the report.
        assertTrue(url, url.startsWith(server.mediaRoot()));

        // Opened directly with the first photo's profile_item_id taken from the server record.
        PhotoShowActivity photo = Robolectric.buildActivity(PhotoShowActivity.class, new Intent(app, PhotoShowActivity.class)
                .putExtra("PHOTO_TYPE", "photos").putExtra("ITEM_ID", onServer.getAsJsonArray("photos").get(0).getAsJsonObject().get("profile_item_id").getAsInt()))
                .setup().get();
        photo.findViewById(R.id.btn_delete).performClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.btn_secondary)).performClick();
        until(() -> photo.isFinishing());
        // The server's photo list must now be empty.
        assertEquals(0, onServer.getAsJsonArray("photos").size());
    }
}

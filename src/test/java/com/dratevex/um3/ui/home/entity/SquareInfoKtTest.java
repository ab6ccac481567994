/*
 * Checks that the square's user cache holds only the last saved page. Nothing is cached in a fresh
 * application, a second save replaces the first, and the nested avatar survives the round trip.
 */
package com.dratevex.um3.ui.home.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The square keeps its last page of users for when it opens offline. */
@RunWith(RobolectricTestRunner.class)
public class SquareInfoKtTest {
    /**
     * Builds the lists by parsing hand-written JSON with Gson, so the objects look like parsed
     * server data; the comma goes before every uuid but the first, because the builder already
     * holds "[" (length 1).
     */
    private static List<SquareUser> users(String... uuids) {
        StringBuilder json = new StringBuilder("[");
        for (String uuid : uuids) {
            json.append(json.length() > 1 ? "," : "").append("{\"age\":20,\"nickname\":\"n\",\"uuid\":\"").append(uuid)
                    .append("\",\"avatar\":{\"blob_id\":1,\"url\":\"u\",\"thumb_url\":\"t\",\"medium_url\":\"m\"}}");
        }
        return new Gson().fromJson(json + "]", new TypeToken<List<SquareUser>>() {}.getType());
    }

    @Test
    public void theLastSavedPageIsReadBackWhole() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh Robolectric application starts with no saved square, so getSquare returns null.
        assertNull(SquareInfoKt.getSquare(context));

        SquareInfoKt.saveSquare(context, users("a", "b", "c"));
        SquareInfoKt.saveSquare(context, users("d", "e"));

        List<SquareUser> cached = SquareInfoKt.getSquare(context);
        // Comparing against d and e alone shows the second save replaced a, b and c rather than
        // appending to them.
        assertEquals(users("d", "e"), cached);
        // The thumb URL comes from the nested avatar object, so the whole user tree was stored.
        assertEquals("t", cached.get(0).getAvatar().getThumb_url());
    }
}

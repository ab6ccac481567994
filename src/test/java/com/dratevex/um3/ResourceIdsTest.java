/*
 * Checks under Robolectric that each static int field in every nested class of R equals the id the
 * resource table gives for that name and type. Mismatches are collected, not failed one at a time,
 * so one assertion reports each wrong field with both hex values and how many were checked.
 */
package com.dratevex.um3;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every field of the hand-kept R.java names a resource of the built table, at the same id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void everyFieldOfRMatchesTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // Skips instance fields and any static field whose type is not exactly int, such
                // as int[] arrays.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                // getIdentifier returns 0 when no resource matches, so a field with no resource
                // shows up as "table: 0x0".
                int id = res.getIdentifier(f.getName(), type.getSimpleName(), "com.dratevex.um3");
                count++;
                if (id != f.getInt(null)) {
                    wrong.add(type.getSimpleName() + "." + f.getName() + " = 0x" + Integer.toHexString(f.getInt(null))
                            + ", table: 0x" + Integer.toHexString(id));
                }
            }
        }
        assertEquals("of " + count + " fields: " + wrong, 0, wrong.size());
    }
}

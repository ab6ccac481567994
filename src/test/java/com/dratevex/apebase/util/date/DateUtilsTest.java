/*
 * Tests DateUtils.getAge's counting of whole years and getChatTimeDisplayText's formats for today,
 * yesterday and older messages. Expected texts are built with SimpleDateFormat in the JVM's
 * default zone. The times for yesterday and older messages are placed at 12:30 in Asia/Shanghai.
 */
package com.dratevex.apebase.util.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    /**
     * Returns a moment some years before now, shifted by plusDays; plusDays of 1 puts the 18th
     * birthday tomorrow.
     */
    private static Date yearsAgo(int years, int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c.getTime();
    }

    /** Sign-up refuses under 18 or over 100 by this age. */
    @Test
    public void ageCountsWholeYearsUntilTheBirthdayAndRefusesAFutureDate() {
        // Born exactly 18 years ago gives 18. One day later the birthday is still ahead, so 17.
        // One day earlier it is still 18.
        assertEquals(18, DateUtils.getAge(yearsAgo(18, 0)));
        assertEquals(17, DateUtils.getAge(yearsAgo(18, 1)));
        assertEquals(18, DateUtils.getAge(yearsAgo(18, -1)));
        // Two days after now is a future date, which must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DateUtils.getAge(yearsAgo(0, 2)));
    }

    private static long shanghaiDaysAgoAtNoon(int days) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.add(Calendar.DAY_OF_MONTH, -days);
        // 12:30 is far from midnight, so the shift between Shanghai and the default zone is less
        // likely to move the time onto another day.
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 30);
        return c.getTimeInMillis();
    }

    private static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Chat and chat-list times: today as a time, yesterday by name, older by date. */
    @Test
    @Config(qualifiers = "en")
    public void chatTimeNamesYesterdayAndDatesOlderMessages() {
        Context context = RuntimeEnvironment.getApplication();
        long today = System.currentTimeMillis();
        long yesterday = shanghaiDaysAgoAtNoon(1);
        long older = shanghaiDaysAgoAtNoon(3);

        // today is passed in seconds (divided by 1000) while the other times are in milliseconds,
        // so the test expects getChatTimeDisplayText to accept both.
        assertEquals(format(today, "HH:mm"), DateUtils.getChatTimeDisplayText(context, today / 1000, true));
        assertEquals("Yesterday " + format(yesterday, "HH:mm"), DateUtils.getChatTimeDisplayText(context, yesterday, true));
        // With the last argument false, yesterday shows only the word and a trailing space, and
        // older dates show only MM/dd.
        assertEquals("Yesterday ", DateUtils.getChatTimeDisplayText(context, yesterday, false));
        assertEquals(format(older, "yyyy/MM/dd HH:mm"), DateUtils.getChatTimeDisplayText(context, older, true));
        assertEquals(format(older, "MM/dd"), DateUtils.getChatTimeDisplayText(context, older, false));
    }
}

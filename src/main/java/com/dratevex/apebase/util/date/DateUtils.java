/*
 * Static date and time helpers that parse and format strings with SimpleDateFormat, mostly under
 * Locale.CHINA, shift dates with Calendar, and turn timestamps into relative or chat-style display
 * text. Each method builds its own formatter or Calendar per call. getNowWeekBegin writes its
 * Monday offset into the static mondayPlus, and getLately2WeekDates reads that field only after
 * calling it, so the two depend on call order. Parse failures are mostly caught and turned into
 * null, 0, -1, false or an empty string. initDateTimePicker and getTimeZoneText tie into Android
 * dialogs and text direction.
 */
package com.dratevex.apebase.util.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.dratevex.um3.R;

/**
 * 日期处理帮助类
 */
public final class DateUtils {
    /**
     * Apart from FORMAT_H_M_S these patterns are public and non-final, so reassigning one changes
     * every method that reads it; FORMAT_LONG also feeds getDatePattern and through it
     * format(Date), parse(String), getNow and getYear.
     */
    public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_SHORT = "yyyy-MM-dd";
    public static String FORMAT_SHORT_CN_NOT_YEAR = "MM-dd";
    public static String FORMAT_M_D_ZN = "MM-dd  HH:mm";
    public static String FORMAT_SHORT_CN = "yyyy\u5e74MM\u6708dd\u65e5";
    public static String FORMAT_SHORT_CN_NOT_DAY = "yyyy-MM";
    public static String FORMAT_C_ZN = "yyyy-MM-dd HH:mm";
    public static String FORMAT_C_ = "yyyy.MM.dd  HH:mm";
    public static String FORMAT_MD_HH_MM = "M-d HH:mm";
    public static String FORMAT_SHORT_CN_NOT_DAY_CN = "yyyy\u5e74MM\u6708";
    public static String FORMAT_SHORT_CN_NOT_YEAR_CN = "MM\u6708dd\u65e5";
    public static String FORMAT_LONG_CN = "yyyy\u5e74MM\u6708dd\u65e5  HH\u65f6mm\u5206ss\u79d2";
    public static String FORMAT_FULL_CN = "yyyy\u5e74MM\u6708dd\u65e5  HH\u65f6mm\u5206ss\u79d2SSS\u6beb\u79d2";
    public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";
    public static String FORMAT_SS = "ss";
    public static String FORMAT_MM_SS = "mm:ss";
    public static String FORMAT_H_M = "HH:mm";
    public static String FORMAT_H = "HH";
    public static String FORMAT_CUSTOM = "yyyy.MM.dd";
    public static String FORMAT_SHORT_MMDD = "MM.dd";
    public static String FORMAT_SHORT_MM_DD_HH_MM = "MM / dd  HH:mm";
    public static String FORMAT_SHORT_MM__DD_E_HH_MM = "hh:mm-MM / dd  E";
    public static String FORMAT_LONG_YYYY_MM__DD = "yyyy / MM / dd";
    public static String FORMAT_LONG_YYYY_MM__DD_HH_MM = "yyyy/MM/dd HH:mm";
    public static String FORMAT_LONG_MM__DD = "MM / dd";
    public static String FORMAT_LONG_YYYY_MM__DD_HH_MM_NULL = "yyyy / MM / dd HH:mm";
    public static final String FORMAT_H_M_S = "HH:mm:ss";
    public static String FORMAT_UNKNOW = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Durations in milliseconds: minute is 60,000, hour is 3,600,000 and day is 86,400,000.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = -1702967296L;

    /**
     * Day offset from today back to this week's Monday, from 0 down to -6, written by each
     * getNowWeekBegin call.
     */
    private static int mondayPlus;
    /**
     * Weekday labels indexed from Monday at 0, matching the Monday-first week that getNowWeekBegin
     * returns.
     */
    public static String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * One day in the list built by getLately2WeekDates: a weekday label, an MM-dd date, a due flag
     * for days already past this week, and the full FORMAT_LONG timestamp; the AM/PM counters and
     * flags start at 0 and false and are filled by callers.
     */
    public static class DatesEntity implements Serializable {
        public String week;
        public String date;
        public boolean due;

        public int amCount = 0;
        public int pmCount = 0;
        public int amCount_ = 0;
        public int pmCount_ = 0;
        public String fullDate;
        public boolean AMHas;
        public boolean PMHas;

        public DatesEntity(String week, String date, boolean due, String fullDate) {
            this.week = week;
            this.date = date;
            this.due = due;
            this.fullDate = fullDate;
        }

        public void setPMHas(boolean PMHas) {
            this.PMHas = PMHas;
        }

        public void setAMHas(boolean AMHas) {
            this.AMHas = AMHas;
        }
    }


    /**
     * 获取近两周的日期的方法
     *
     * @return 近两周的日期的集合
     */
    public static List<DatesEntity> getLately2WeekDates() {
        ArrayList<DatesEntity> weeks = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            Date d = addDay(getNowWeekBegin(), i);
            // Marks days before today as due: on a Wednesday mondayPlus is -2, so i = 0 and 1
            // (Monday, Tuesday) are due and today, i = 2, is not.
            boolean due = Math.abs(mondayPlus) > i;
            // The second week reuses the same seven labels, so i from 7 to 13 maps back to indexes
            // 0 to 6.
            if (i > 6) {
                weeks.add(new DatesEntity(DateUtils.weeks[i - 7], format(d, FORMAT_SHORT_CN_NOT_YEAR),
                        due, format(d, FORMAT_LONG)));
            } else {
                weeks.add(new DatesEntity(DateUtils.weeks[i], format(d, FORMAT_SHORT_CN_NOT_YEAR),
                        due, format(d, FORMAT_LONG)));
            }
        }
        return weeks;
    }

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7, so subtracting one gives 0 for Sunday,
     * which must go back six days; any other day goes back dayOfWeek - 1 days, e.g. Thursday (5)
     * gives 4 and an offset of -3. The result keeps the current time of day, not midnight.
     */
    public static Date getNowWeekBegin() {
        Calendar c = Calendar.getInstance();
        int mondayPlus;
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            mondayPlus = -6;
        } else {
            //按中国的习惯以周一为一周的第一天
            mondayPlus = 1 - dayOfWeek;
        }
        DateUtils.mondayPlus = mondayPlus;
        return addDay(c.getTime(), mondayPlus);
    }

    /**
     * 当前时间距给定日期（默认格式）的天数
     *
     * @param date
     * @return
     */
    public static int countDays(String date) {
        long difference = 0;
        long between_days = 0;

        Calendar d1 = Calendar.getInstance();
        Date curTime = d1.getTime();// 当前时间
        long timeNow = curTime.getTime();

        Calendar d2 = Calendar.getInstance();
        Date parsed = parse(date);
        if (parsed == null) {
            return 0;
        }
        d2.setTime(parsed);
        long timeNext = d2.getTime().getTime();

        difference = (timeNow / 1000 - timeNext / 1000);
        between_days = (int) difference / (3600 * 24);

        return (int) between_days;
    }

    /**
     * 当前时间距给定日期的天数
     *
     * @param date
     * @param pattern 日期格式
     * @return
     */
    public static int countDays(String date, String pattern) {
        long difference = 0;
        long between_days = 0;

        Calendar d1 = Calendar.getInstance();
        Date curTime = d1.getTime();// 当前时间
        long timeNow = curTime.getTime();

        Calendar d2 = Calendar.getInstance();
        Date parsed = parse(date, pattern);
        if (parsed == null) {
            return 0;
        }
        d2.setTime(parsed);
        long timeNext = d2.getTime().getTime();

        difference = (timeNow / 1000 - timeNext / 1000);
        between_days = (int) difference / (3600 * 24);

        return (int) between_days;
    }

    /**
     * 获取从当前时间到给定日期零点的天数
     *
     * @param date yyyy-MM-dd
     * @return
     */
    public static long getTimeWithDate(String date) {
        // Null or empty input returns 0 before any parsing is tried.
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        long days = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);

        Date now = null;
        try {
            // Appends a zero time so the parsed instant is the start of the given day.
            date = date + " 00:00:00";
            now = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        // Negative for past days; the division truncates toward zero, so at 15:00 a date of
        // tomorrow leaves 9 hours and yields 0.
        long l = now.getTime() - System.currentTimeMillis();
        days = (l / (1000 * 60 * 60 * 24));
        return days;
    }

    /**
     * 格式化输出日期
     *
     * @param date 日期
     * @return 返回yyyy-MM-dd HH:mm:ss格式日期
     */
    public static String format(Date date) {
        // A null date yields an empty string through format(Date, String).
        return format(date, getDatePattern());
    }

    /**
     * Parsing and reformatting normalizes the input to yyyy-MM-dd before the weekday is appended
     * after two spaces; if parsing fails nothing has been appended and an empty string comes back.
     */
    public static String formatTimeToYW(String timeStr) {
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat sf = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
        try {
            sb.append(sf.format(sf.parse(timeStr)));
            sb.append("  ");
            sb.append(getWeekForToday(timeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * @param date 数据库存的日期字符串
     * @return 根据日期返回具体星期几
     */
    public static String getWeekForToday(String date) {
        //返回值
        String today = null;
        // Returns null when the string is not yyyy-MM-dd, so callers concatenating the result can
        // get the text "null".
        SimpleDateFormat f = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
        Date d = null;
        try {
            d = f.parse(date);
           //输出星期一 星期二 星期三等
            today = getWeekStr(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today;
    }

    /**
     * Same output as the String overload but skips parsing, so there is no failure path for a bad
     * string.
     */
    public static String formatTimeToYW(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
        return df.format(date) + "  " + getWeekForToday(date);
    }

    /**
     * @param date
     * @return 根据日期返回星期一 星期二 星期三
     */
    public static String getWeekForToday(Date date) {
        return getWeekStr(date);
    }

    /**
     * @param date String
     * @return Date 把给定日期转换为默认格式日期格式（yyyy-MM-dd HH:mm:ss）
     */
    public static Date parse(String date) {
        // Returns null when the string does not match FORMAT_LONG.
        return parse(date, getDatePattern());
    }


    /**
     * 格式化输出日期
     *
     * @param date   java.util.Date
     * @param format String
     * @return 返回日期字符串
     */
    public static String format(Date date, String format) {
        // A null date gives an empty string instead of reaching the formatter.
        String result = "";
        if (date != null) {
            DateFormat df = new SimpleDateFormat(format, Locale.CHINA);
            result = df.format(date);
        }
        return result;
    }

    /**
     * 按指定格式把字符串parse为日期
     *
     * @param strDate
     * @param format  日期格式
     * @return
     */
    public static Date parse(String strDate, String format) {
        // Failures are only printed; the null result is the caller's signal, and
        // dateStrToTimestamp relies on this method returning a Date.
        DateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            date = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 把时间戳转为字符串
     *
     * @param timestamp 时间戳 毫秒
     * @param formatStr 格式
     */
    public static String timeStampToDateStr(long timestamp, String formatStr) {
        // Formats in the device's default time zone.
        return timeStampToDateStr(timestamp, formatStr, false);
    }

    /**
     * 把时间戳转为字符串
     *
     * @param timestamp    时间戳 毫秒
     * @param formatStr    格式
     * @param isFormatZone 是否按Asia/Shanghai时区格式化
     */
    public static String timeStampToDateStr(long timestamp, String formatStr, boolean isFormatZone) {
        Date date = new Date(timestamp);
        // A null or empty pattern falls back to FORMAT_LONG; without isFormatZone the formatter
        // keeps the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat((TextUtils.isEmpty(formatStr)) ? FORMAT_LONG : formatStr, Locale.CHINA);
        if (isFormatZone)
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(date.getTime());
    }

    /**
     * 日期yyyy-MM-dd HH:mm:ss字符串 转 时间戳
     * 精度 毫秒
     */
    public static long dateStrToTimestamp(String dateStr) {
        // Expects a FORMAT_LONG string; for anything parse cannot read it gets null back and
        // getTime is then called on it.
        return parse(dateStr).getTime();
    }


    /**
     * 获取yyyy-MM-dd HH:mm:ss格式日期的年
     *
     * @param date java.util.Date
     * @return string
     */
    public static String getYear(Date date) {
        // Takes the first four characters of the FORMAT_LONG output, which holds the year only
        // while that pattern starts with yyyy.
        return format(date).substring(0, 4);
    }

    /**
     * Calendar.add carries into month and year, so adding one day to the last day of a month gives
     * the first of the next; negative counts move backwards.
     */
    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Adding to Calendar.HOUR moves the instant by whole hours just as HOUR_OF_DAY would.
     */
    public static Date addHour(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, hours);
        return calendar.getTime();
    }

    /**
     * Calendar.add clamps the day to the target month's length, so the 31st plus one month lands
     * on the last day of a shorter month.
     */
    public static Date addMonth(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * 日期相减得出具体相差天数
     *
     * @param date    当前判断日期
     * @param curr    比较日期，为空时取当前系统日期
     * @param pattern 日期格式
     * @return 天数差
     */
    public static int calcDateDiff(String date, String curr, String pattern) {
        // When curr is empty the comparison uses getNow(), a FORMAT_LONG string;
        // DateFormat.parse(String) reads from the start and may leave trailing text, so a
        // date-only pattern still accepts it.
        DateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            String date1 = date;
            String date2 = TextUtils.isEmpty(curr) ? getNow() : curr;
            Date bD = df.parse(date1);
            Date eD = df.parse(date2);
            // Positive when date is later than curr; truncation means a 36-hour gap gives 1, and a
            // parse failure falls through to 0.
            long days = (bD.getTime() - eD.getTime()) / (1 * 24 * 60 * 60 * 1000);
            return (int) days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 两个时间差
     */
    public static String timeAgo(long lastTime, String timeFormat) {
        // Future timestamps produce an empty string rather than a negative duration.
        long timeDelta = new Date().getTime() - lastTime;

        if (timeDelta < 0)
            return "";

        long months = timeDelta / month;
        long weeks = timeDelta / (7 * day);
        long days = timeDelta / day;
        long hours = timeDelta / hour;
        long minutes = timeDelta / minute;

        // Checks run from largest unit down: a gap of a day or more returns the formatted
        // timestamp, 90 minutes gives "1小时前", and anything under a minute gives "刚刚".
        if (days >= 1)
            return timeStampToDateStr(lastTime, timeFormat);
        if (hours >= 1)
            return hours + "小时前";

        if (minutes >= 1)
            return minutes + "分钟前";

        return "刚刚";
    }

    /**
     * 两个时间差
     */
    public static String timeAgoV2(long lastTime) {
        long now = new Date().getTime();
        // Milliseconds from lastTime up to today's midnight, found by formatting now as
        // yyyy-MM-dd, appending a zero time and parsing it back; it is positive whenever lastTime
        // falls before today.
        long b = dateStrToTimestamp(timeStampToDateStr(now, FORMAT_SHORT) + " 00:00:00") - lastTime;//今日零点与上次时间之差

        long timeDelta = now - lastTime;

        if (timeDelta < 0)
            return "";

        long seconds = timeDelta / 1000;
        if (seconds < 60) {
            return "刚刚";
        }

        long minutes = timeDelta / (1000 * 60);
        if (minutes < 60) {
            // Here the gap is under an hour, so the remainder after whole hours is just the minute
            // count: 125 seconds gives "2分钟前".
            return ((int) (timeDelta % (1000 * 60 * 60) / (1000 * 60))) + "分钟前";
        }

        long hours = timeDelta / (1000 * 60 * 60);
        if (hours < 24) {
            return ((int) (hours)) + "小时前";
        }

        // Reached only when the gap is at least 24 hours, so days counts full days before today's
        // midnight: at 10:00 a time of yesterday 08:00 is 26 hours back but only 16 hours before
        // midnight, giving 0 and "昨天".
        long days = b / (1000 * 60 * 60 * 24);
        if (days < 1) {//昨天
            return "昨天" + new SimpleDateFormat(FORMAT_H_M, Locale.CHINA).format(lastTime);
        } else if (days < 2) {//前天
            return "前天" + new SimpleDateFormat(FORMAT_H_M, Locale.CHINA).format(lastTime);
        } else {
            // Older entries compare only the four-character year prefixes, dropping the year when
            // it matches the current one.
            String lastDate = timeStampToDateStr(lastTime, FORMAT_C_ZN).substring(0, 4);//上次
            String nowDate = getNow().substring(0, 4);//今年

            if (lastDate.equals(nowDate)) {//今年
                return timeStampToDateStr(lastTime, FORMAT_M_D_ZN);
            } else {
                return timeStampToDateStr(lastTime, FORMAT_C_ZN);
            }
        }
    }

    /**
     * 时间转天类型时间单位
     */
    public static String timeToDay(long lastTime) {
        // Unlike timeAgo this decides by calendar day, not by elapsed hours: anything earlier
        // today shows only HH:mm and anything yesterday gets the yesterday prefix and a tab.
        long timeDelta = new Date().getTime() - lastTime;

        if (timeDelta < 0)
            return "";

        if (isToday(lastTime)) {
            return new SimpleDateFormat(FORMAT_H_M, Locale.CHINA).format(lastTime);
        } else if (isYesterday(lastTime)) {
            return "昨天\t" + new SimpleDateFormat(FORMAT_H_M, Locale.CHINA).format(lastTime);
        }
        return timeStampToDateStr(lastTime, FORMAT_LONG_YYYY_MM__DD_HH_MM);
    }

    /**
     * 返回字符串"星期一"
     */
    private static String getWeekStr(Date date) {
        // Maps Calendar.DAY_OF_WEEK, where Sunday is 1, onto full weekday names.
        String weekStr = null;
        Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekStr = "星期日";
                break;
            case Calendar.MONDAY:
                weekStr = "星期一";
                break;
            case Calendar.TUESDAY:
                weekStr = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekStr = "星期三";
                break;
            case Calendar.THURSDAY:
                weekStr = "星期四";
                break;
            case Calendar.FRIDAY:
                weekStr = "星期五";
                break;
            case Calendar.SATURDAY:
                weekStr = "星期六";
                break;
        }
        return weekStr;
    }

    /**
     * 获取当前时间的格式化字符串<br>
     * 数据格式为yyyy-MM-dd HH:mm:ss.S
     *
     * @return
     */
    public static String getTimeString() {
        // The single S prints milliseconds without padding, so 5 ms comes out as ".5" and 50 ms as
        // ".50".
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        return df.format(calendar.getTime());
    }

    /**
     * Returns FORMAT_LONG text; timeAgoV2, calcDateDiff and dateCompare reparse or cut this
     * string.
     */
    public static String getNow() {
        return format(new Date());
    }

    public static String getNow(String formatStr) {
        return format(new Date(), formatStr);
    }

    /**
     * Uses the device's default zone.
     */
    public static String getTimeZoneText() {
        return getTimeZoneText(TimeZone.getDefault(), true);
    }

    /**
     * 获取时区的GMT偏移文本，按当前语言的书写方向包装
     */
    public static String getTimeZoneText(TimeZone timeZone, boolean flag) {
        Date now = new Date();
        // The offset text comes from the supplied zone, and BidiFormatter wraps it with the
        // default locale's direction so the sign and digits keep their order inside right-to-left
        // text.
        SimpleDateFormat gmtFormatter = new SimpleDateFormat("ZZZZ");
        gmtFormatter.setTimeZone(timeZone);
        String gmtString = gmtFormatter.format(now);
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        return BidiFormatter.getInstance().unicodeWrap(gmtString,
                isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
    }


    /**
     * Opens a date picker on today and writes the picked date into tv as yyyy-MM-dd.
     */
    public static void initDateTimePicker(Context context, final TextView tv) {
        StringBuilder ymd = new StringBuilder();
        Calendar time = Calendar.getInstance();
        int nowYear = time.get(Calendar.YEAR);
        int nowMonth = time.get(Calendar.MONTH);
        int nowDay = time.get(Calendar.DAY_OF_MONTH);
        // ymd is captured by the listener and reused across picks, so it is cleared first or a
        // second pick would append to the first.
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                if (ymd.length() > 0) {
                    // 清除
                    ymd.delete(0, ymd.length());
                }
                // monthOfYear is zero-based, hence the +1; month index 2 with day 5 yields
                // "-03-05", with single digits padded to two.
                ymd.append(year).append("-").append((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)).append("-").append(dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                tv.setText(ymd.toString());
            }
        };
        // Calendar.MONTH is zero-based, the same as the month index DatePickerDialog takes.
        new DatePickerDialog(context, onDateSetListener, nowYear, nowMonth, nowDay).show();
    }

    /**
     * 日期判断器 判断截止日期是否在今天之前
     */
    public static boolean isBeforeOrToday(String time) {
        // Parses yyyy-MM-dd to that day's midnight and returns true when it is not after the
        // current instant, so today itself counts; unparsable input returns false.
        boolean b = true;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar inTime = Calendar.getInstance();
            inTime.setTime(df.parse(time));
            b = inTime.after(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return !b;
    }

    /**
     * 时间戳
     * 日期判断器
     * 判断获取的日期是不是当天
     * 因为获取的时间字符串始终带时分秒
     * 所以判断时要转化成只带年月日的DATE 和今天进行比较
     */
    public static boolean isToday(long time) {
        // Compares year, month and day in the default zone, so any moment of the current calendar
        // day matches regardless of hour.
        try {
            Date date = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            int todayYear = today.get(Calendar.YEAR);
            int todayMonth = today.get(Calendar.MONTH);
            int todayDay = today.get(Calendar.DAY_OF_MONTH);

            return year == todayYear && month == todayMonth && day == todayDay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 时间戳
     * 周期性取值时
     * 判断是否昨天
     *
     * @param time
     * @return
     */
    public static boolean isYesterday(long time) {
        // Stepping today back one day through Calendar handles month and year rollover, so on the
        // first of a month the last day of the previous month matches.
        boolean b = false;
        try {
            Date date = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            today.add(Calendar.DAY_OF_MONTH, -1);
            int yesterdayYear = today.get(Calendar.YEAR);
            int yesterdayMonth = today.get(Calendar.MONTH);
            int yesterdayDay = today.get(Calendar.DAY_OF_MONTH);

            b = year == yesterdayYear && month == yesterdayMonth && day == yesterdayDay;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    /**
     * 获取明天零点
     *
     * @return
     */
    private static Calendar getTodayEndCalendar() {
        // Midnight starting tomorrow, taken in Asia/Shanghai regardless of the device zone.
        Calendar todayEndCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        todayEndCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayEndCalendar.set(Calendar.MINUTE, 0);
        todayEndCalendar.set(Calendar.SECOND, 0);
        todayEndCalendar.set(Calendar.MILLISECOND, 0);

        todayEndCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return todayEndCalendar;
    }

    /**
     * 获取昨天结束（今天零点）
     * @return
     */

    private static Calendar getYesterdayEndCalendar(){
        // Midnight starting today in Asia/Shanghai, which ends yesterday.
        Calendar yesterdayEndCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        yesterdayEndCalendar.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayEndCalendar.set(Calendar.MINUTE, 0);
        yesterdayEndCalendar.set(Calendar.SECOND, 0);
        yesterdayEndCalendar.set(Calendar.MILLISECOND, 0);

        return yesterdayEndCalendar;
    }

    /**
     * 获取昨天零点
     * @return
     */
    private static Calendar getYesterdayStartCalendar(){
        // Midnight starting yesterday in Asia/Shanghai.
        Calendar yesterdayStartCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        yesterdayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStartCalendar.set(Calendar.MINUTE, 0);
        yesterdayStartCalendar.set(Calendar.SECOND, 0);
        yesterdayStartCalendar.set(Calendar.MILLISECOND, 0);

        yesterdayStartCalendar.add(Calendar.DAY_OF_MONTH, -1);
        return yesterdayStartCalendar;
    }

    /**
     * Single source of the default pattern for format(Date) and parse(String).
     */
    public static String getDatePattern() {
        return FORMAT_LONG;
    }

    /**
     * Chooses chat timestamp text: a full date for messages before yesterday, a yesterday label
     * for yesterday, and HH:mm otherwise, including times later than now.
     */
    public static String getChatTimeDisplayText(Context context, long timestamp, boolean isChatFragment) {
        long msTimestamp = timestamp;
        // Values below 10,000,000,000 are taken as seconds and scaled to milliseconds, so
        // 1,700,000,000 becomes 1,700,000,000,000.
        if (timestamp < 10000000000L) {
            msTimestamp = timestamp * 1000;
        }

        Date messageTimestamp = new Date(msTimestamp);

        Calendar todayEndCalendar = getTodayEndCalendar();
        Calendar yesterdayEndCalendar = getYesterdayEndCalendar();
        //早于昨天
        if (messageTimestamp.before(getYesterdayStartCalendar().getTime())) {
            if (isChatFragment) {
                return format(messageTimestamp, FORMAT_LONG_YYYY_MM__DD_HH_MM);
            }
            // Outside the chat fragment the date pattern comes from a string resource.
            return format(messageTimestamp, context.getString(R.string.tv_mm_dd));
        } else if (messageTimestamp.before(yesterdayEndCalendar.getTime())) {
            // Only the chat fragment adds HH:mm after the yesterday label.
            return context.getString(R.string.tv_yesterday) + (isChatFragment ? format(messageTimestamp, FORMAT_H_M) : "");
        }

        return format(messageTimestamp, FORMAT_H_M);
    }

    /**
     * 把yyyy-MM-dd格式日期转为yyyy.MM.dd格式
     */
    public static String getDotTim(String date) {
        // Empty input and unparsable input both return an empty string.
        if (TextUtils.isEmpty(date)) return "";
        SimpleDateFormat sdformat = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
        Date d;
        try {
            d = sdformat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat yyyyMMdd = new SimpleDateFormat(FORMAT_CUSTOM, Locale.CHINA);//输出格式
        return yyyyMMdd.format(d);// 2018.09.19
    }

    /**
     * 日期判断
     * 是否在当前时间之后
     * 时分秒
     */
    public static boolean isTodayAfter2hm(String nextTime, String data) {
        // Returns true when nextTime is at or before data at minute resolution: fields are
        // compared from year down to minute and seconds are ignored, so 10:30:59 against 10:30:00
        // on the same day is true. Unparsable input returns false.
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_LONG, Locale.CHINA);
        Calendar inTime;
        Calendar today;
        try {
            inTime = Calendar.getInstance();
            today = Calendar.getInstance();
            inTime.setTime(df.parse(nextTime));
            today.setTime(df.parse(data));
        } catch (ParseException e) {
            return false;
        }
        if (inTime.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
            return true;
        } else if (inTime.get(Calendar.YEAR) == today.get(Calendar.YEAR) && inTime.get(Calendar.MONTH) < today.get(Calendar.MONTH)) {
            return true;
        } else return (inTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && inTime.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && (inTime.get(Calendar.DATE) < today.get(Calendar.DATE)
                    || inTime.get(Calendar.DATE) == today.get(Calendar.DATE)
                    && (inTime.get(Calendar.HOUR_OF_DAY) < today.get(Calendar.HOUR_OF_DAY)
                    || inTime.get(Calendar.HOUR_OF_DAY) == today.get(Calendar.HOUR_OF_DAY)
                    && inTime.get(Calendar.MINUTE) <= today.get(Calendar.MINUTE))));
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param nextTime
     * @param data
     * @return
     */
    public static boolean isSameDate(String nextTime, String data) {
        // Both strings must be FORMAT_LONG; only the calendar day is compared and a parse failure
        // returns false.
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_LONG, Locale.CHINA);
        Date date1;
        Date date2;

        try {
            date1 = df.parse(nextTime);
            date2 = df.parse(data);
        } catch (ParseException e) {
            return false;
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE);
    }

    /**
     * 结束日期是否在今天之前
     */
    public static boolean isDateBeforeToday(String time_end) {
        // Moves the end date to 23:59:59.999 and compares it with today's midnight, so only days
        // strictly before today return true; today returns false, as does unparsable input.
        boolean b;
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_SHORT);
        try {
            Date date = df.parse(time_end);
            Calendar start = Calendar.getInstance();
            start.setTime(date);

            Calendar now = Calendar.getInstance();
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);

            start.set(Calendar.HOUR_OF_DAY, 23);
            start.set(Calendar.MINUTE, 59);
            start.set(Calendar.SECOND, 59);
            start.set(Calendar.MILLISECOND, 999);
            b = start.after(now);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return !b;
    }

    /**
     * 判断时间是否在9点到18点之间
     *
     * @return
     */
    public static int checkCurrentTimeSlot2(Date date) {
        // 得到日历
        Calendar calendar2 = Calendar.getInstance();
        // 把当前时间赋给日历
        calendar2.setTime(date);
        // Returns 1 for hours 9 through 17; 18:00 and later return 0.
        int hour = calendar2.get(Calendar.HOUR_OF_DAY);   //获取小时
        if (hour >= 9 && hour < 18) {
            return 1;
        }
        return 0;
    }

    public static int checkCurrentTimeSlot3(Date date) {
        // 得到日历
        Calendar calendar3 = Calendar.getInstance();
        // 把当前时间赋给日历
        calendar3.setTime(date);
        int hour = calendar3.get(Calendar.HOUR_OF_DAY);   //获取小时
        // Returns 1 for hours 10 through 21; 22:00 and later return 0.
        if (hour >= 10 && hour < 22) {
            return 1;
        }
        return 0;
    }

    /**
     * 判断日期是否是工作日
     *
     * @return
     */
    public static boolean isWorkingDay(Date date) {
        // Checks only the weekday; public holidays are not considered.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int i = c.get(Calendar.DAY_OF_WEEK);
        if (i == Calendar.MONDAY || i == Calendar.TUESDAY || i == Calendar.WEDNESDAY || i == Calendar.THURSDAY || i == Calendar.FRIDAY) {
            return true;
        }
        return false;
    }

    /**
     * @param dateArray yyyy-MM-dd格式的日期数组
     * @return int      未过期日期中与今天相差最小的下标，无有效日期返回-1
     */
    public static int dateCompare(String[] dateArray) {
        // 时间判断
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SHORT, Locale.CHINA);
        // 存日期差
        List<Long> list = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        Date d1;
        try {
            // Parsing getNow() with yyyy-MM-dd leaves its time part unread, so d1 is today's
            // midnight.
            d1 = sdf.parse(getNow());
            for (int i = 0; i < dateArray.length; i++) {
                // One unparsable entry throws out of the whole loop, so the method returns -1 even
                // if other entries are valid.
                Date d2 = sdf.parse(dateArray[i]);
                // 如果当前日期在有效期之后就过滤掉 因为差值会变负数
                if (!d1.after(d2)) {
                    // 日期差
                    long diff = d2.getTime() - d1.getTime();
                    // 秒
                    list.add(Math.abs(diff / 1000));
                    indexes.add(i);
                }
            }
            // 集合中相差秒数最小的
            if (list.size() > 0) {
                long minindex = list.get(0);
                for (int i = 1; i < list.size(); i++) {
                    if (minindex > list.get(i)) {
                        minindex = list.get(i);
                    }
                }
                // indexOf finds the first occurrence of the minimum, so ties go to the earlier
                // array index; for a past date, today+3 and today+1 the lists are [3 days, 1 day]
                // and [1, 2], giving 2.
                return indexes.get(list.indexOf(minindex));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 无有效日期
        return -1;
    }

    /**
     * Throws IllegalArgumentException when the birthday is after the current instant.
     */
    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) { // 出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);// 当前年
        int monthNow = cal.get(Calendar.MONTH);// 当前月
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);// 日

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth; // 计算整岁数

        // One year comes off when this year's birthday has not yet come, by month or by day within
        // the same month; someone born on 29 February stays a year younger on 28 February in a
        // non-leap year.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;// 当前日期在生日之前，年龄减一
                }
            } else {
                age--;// 当前月份在生日之前，年龄减一
            }
        }

        return age;
    }

    /**
     * 根据给定时间与当前时间的分钟差得出文本
     *
     * @param times 时间戳 毫秒
     * @return
     */
    public static String computingTime(long times) {

        String time;
        // 当前系统时间毫秒
        long currentTime = System.currentTimeMillis();
        // Whole minutes elapsed, truncated by integer division.
        long date = (currentTime - times) / 60000;
        if (date < 60) {
            // Math.ceil returns a double, so five minutes prints as "5.0分钟前".
            time = Math.ceil(date) + "分钟前";
        } else {
            time = "1W年前";
        }
        return time;
    }

    /**
     * 格式化时间（将毫秒转换为分:秒格式）
     *
     * @return
     */
    public static String stringForTime(int timeMs) {
        // Zero, negative and values of a full day or more all give "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.CHINA);
        // Hours are shown only when present and are not padded: 3,725,000 ms gives 1:02:05, while
        // 65,000 ms gives 01:05.
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


}

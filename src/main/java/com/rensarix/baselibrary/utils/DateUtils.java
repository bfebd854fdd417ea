/*
 * Formats, parses and shifts dates, and keeps a process-wide estimate of server time. getFormat
 * builds every formatter with a fixed GMT+8 zone, so output strings are the same whatever the
 * device zone. Several helpers take epoch seconds rather than milliseconds. updateServerTime
 * stores the server's seconds and their offset from the local clock in static fields.
 * getServerSeconds and getServerMillis apply that offset to the local clock.
 */
package com.rensarix.baselibrary.utils;

import com.rensarix.baselibrary.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
    public static final String TAG = "DateUtils";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String SHORT_DATE_TIME_PATTERN = "MM-dd HH:mm";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_ZONE_ID = "GMT+8";


    /**
     * Server seconds minus local seconds. The offset is used only after updateServerTime has set
     * serverTime to a non-zero value.
     */
    private static long timeOffset;
    private static long serverTime;
    private static DateUtils instance;

    public static Long getAbsDiff(long time1, long time2) {
        return Math.abs(time1 - time2);
    }

    /**
     * 指定类型获取String
     */
    public static String formatDate(Date date, String pattern) {
        // Returns null for a null date or a formatting failure. An empty pattern falls back to
        // DATE_TIME_PATTERN.
        if (null == date) {
            return null;
        }
        try {
            if (StringUtils.isEmptyText(pattern)) {
                pattern = DATE_TIME_PATTERN;
            }
            DateFormat df = getFormat(pattern);
            return df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatSeconds(Long seconds, String pattern) {
        // Converts seconds to milliseconds, so 90 becomes 90000.
        return formatMillis(seconds * 1000, pattern);
    }

    public static String formatMillis(Long milliseconds, String pattern) {
        try {
            if (StringUtils.isEmptyText(pattern)) {
                pattern = DATE_TIME_PATTERN;
            }
            DateFormat df = getFormat(pattern);
            return df.format(new Date(milliseconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 GMT+8 时区的 Calendar
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE_ID));
    }

    /**
     * 将Date转化成Calendar
     */
    public static Calendar toCalendar(Date time) {
        if (time == null) {
            return null;
        }
        try {
            DateFormat df = getFormat(DATE_TIME_PATTERN);
            Calendar calendar = getCalendar();
            // Formatting and re-parsing in DATE_TIME_PATTERN drops the milliseconds, so
            // 12:00:00.750 comes back as 12:00:00.000.
            calendar.setTime(df.parse(df.format(time)));
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTime(String pattern) {
        // Reads the device clock; only the output is rendered in GMT+8.
        Date date = new GregorianCalendar().getTime();
        return getFormat(pattern).format(date);
    }

    /**
     * 获取当前时间的若干小时后的时间
     */
    public static String getTimeAfterHours(int times, String pattern) {
        Calendar calendar = new GregorianCalendar();
        // add carries into larger fields, so 23:00 plus 2 hours gives 01:00 on the next day. A
        // negative times goes back.
        calendar.add(Calendar.HOUR_OF_DAY, times);
        Date date = calendar.getTime();
        return getFormat(pattern).format(date);
    }

    /**
     * 基于默认DATE_TIME_PATTERN格式解析时间
     */
    public static Date parseDate(String dateString) {
        return parseDateWithPattern(dateString, null);
    }

    /**
     * Returns null for empty input, or for text that does not parse under the pattern; the parse
     * error is swallowed.
     */
    public static Date parseDateWithPattern(String dateString, String pattern) {
        if (StringUtils.isEmptyText(dateString)) {
            return null;
        }
        if (StringUtils.isEmptyText(pattern)) {
            pattern = DATE_TIME_PATTERN;
        }

        DateFormat df = getFormat(pattern);
        Date date = null;
        try {
            date = df.parse(dateString);
        } catch (ParseException ignore) {
        }
        return date;
    }

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * A new SimpleDateFormat per call avoids sharing one instance between threads, since the class
     * is not thread-safe.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ID));
        return sdf;
    }

    /**
     * 获取 后i 天
     */
    public static long getDateAfterDays(int i) {
        // Shifts the current time by i days in the device's default zone and returns epoch
        // milliseconds; a negative i goes back.
        Date date = new Date();
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        gregorianCalendar.add(Calendar.DATE, i);
        return gregorianCalendar.getTime().getTime();
    }

    public static String getWeekday(long millis, String prefix) {
        String week = "";
        // millis is treated as epoch seconds and multiplied by 1000 below. Zero or negative input
        // returns "" without the prefix.
        if (millis <= 0) {
            return week;
        }
        Calendar calendar = getCalendar();
        calendar.setTime(new Date(millis * 1000));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to 0 and
        // its character.
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                week = "日";
                break;
            case 1:
                week = "一";
                break;
            case 2:
                week = "二";
                break;
            case 3:
                week = "三";
                break;
            case 4:
                week = "四";
                break;
            case 5:
                week = "五";
                break;
            case 6:
                week = "六";
                break;
            default:
                break;
        }
        return prefix + week;
    }

    /**
     * 根据日期获取星期
     */
    public static String getWeekdayOfDate(String date, String prefix) {
        Date dt = DateUtils.parseDate(date);
        if (dt != null) {
            // Divides by 1000 because getWeekday expects seconds.
            return DateUtils.getWeekday(dt.getTime() / 1000, prefix);
        }
        return "";
    }

    public static String getYear(long millis) {
        // Also takes epoch seconds and multiplies them by 1000.
        return formatMillis(millis * 1000, "yyyy");
    }

    /**
     * 获取服务器时间--秒级
     */
    public Long getServerSeconds() {
        // Until a server time is recorded, the local seconds are returned unchanged.
        if (serverTime == 0) {
            return System.currentTimeMillis() / 1000;
        } else {
            long l = System.currentTimeMillis();
            return l / 1000 + timeOffset;
        }
    }

    /**
     * 获取服务器时间--毫秒级
     */
    public Long getServerMillis() {
        if (serverTime == 0) {
            return System.currentTimeMillis();
        } else {
            long l = System.currentTimeMillis();
            // The adjusted seconds are concatenated with characters 10 to 12 of the 13-digit local
            // millis string, which is its millisecond part. A local 1000000000123 with offset 5
            // gives "1000000005" + "123" = 1000000005123.
            return Long.parseLong(l / 1000 + timeOffset + ("" + l).substring(10, 13));
        }
    }

    /**
     * time must be epoch seconds as a decimal string. A non-numeric value is logged and leaves the
     * previous serverTime and offset in place. The log line shows the previous server time.
     */
    public void updateServerTime(String time) {
        if (StringUtils.isEmptyText(time)) {
            return;
        }
        Logger.i(TAG, "updateServerTime  : " + time + "    " + formatMillis(serverTime * 1000, DATE_TIME_PATTERN));
        try {
            serverTime = Long.parseLong(time);
            // A server value of 1000 while the local clock reads 990 gives an offset of 10.
            timeOffset = serverTime - System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            Logger.e(TAG, "updateServerTime  : " + e.getMessage());
        }
    }
}

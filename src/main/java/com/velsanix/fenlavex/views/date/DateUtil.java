package com.velsanix.fenlavex.views.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.DateUtils;

/**
 * Date texts of the old list screens.
 */
public final class DateUtil {

    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月",
            "九月", "十月", "十一月", "十二月"};

    private DateUtil() {
    }

    /**
     * Remaining time as days and hours, e.g. 90000000 ms gives "1天1小时".
     */
    public static String ms2Day(double millis) {
        long hours = (long) (millis / 3600000);
        return hours / 24 + "天" + hours % 24 + "小时";
    }

    /**
     * millis is an epoch-millisecond text; gives "今天10:30", "昨天…" or the month and day.
     */
    public static String getStandardDate(String millis) {
        return DateUtils.formatRelative(Long.parseLong(millis));
    }

    public static String formatShowTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getYear(String date) {
        return String.valueOf(calendar(date).get(Calendar.YEAR));
    }

    /**
     * 1 to 12.
     */
    public static String getMonth(String date) {
        return String.valueOf(calendar(date).get(Calendar.MONTH) + 1);
    }

    public static String getDayOfMonth(String date) {
        return String.valueOf(calendar(date).get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Chinese name of a 0-based month, e.g. 2 gives "三月".
     */
    public static String sunlar2Lunar(int monthIndex) {
        return MONTHS[monthIndex];
    }

    /**
     * date is either epoch milliseconds or a text starting "yyyy-MM-dd".
     */
    private static Calendar calendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(date.matches("\\d+") ? new Date(Long.parseLong(date))
                    : new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }
}

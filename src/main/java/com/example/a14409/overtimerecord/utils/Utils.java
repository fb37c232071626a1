/*
 * Static helpers that convert between calendar fields, yyyy-MM-dd text, millisecond strings and
 * the 年/月 month labels, and that build the attendance-period label. Every formatter uses Locale.US
 * so the digits stay ASCII.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and number helpers. Dates are "yyyy-MM-dd", months are 1-based.
 */
public class Utils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 1 = 当前年, 2 = 当前月, 3 = 当前日
     */
    public static int getToday(int which) {
        Calendar c = Calendar.getInstance();
        // Any value other than 1 or 2 returns the day of the month.
        switch (which) {
            case 1:
                return c.get(Calendar.YEAR);
            case 2:
                return c.get(Calendar.MONTH) + 1;
            default:
                return c.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * days 天前的日期: 0 = 今天, 1 = 昨天
     */
    public static String getDateBefore(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls across month and year ends: one day before 2026-03-01 gives
        // 2026-02-28.
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(c.getTime());
    }

    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 当天零点的毫秒数; day 0 是上个月的最后一天
     */
    public static String TimeDay(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields, so the result is local midnight in the default time zone,
        // the same value HomeTest builds with atStartOfDay.
        c.clear();
        c.set(year, month - 1, day);
        return String.valueOf(c.getTimeInMillis());
    }

    /**
     * 毫秒 → {yyyy, MM, dd}
     */
    public static String[] timetodate(String ms) {
        // Inverse of TimeDay: the millisecond string for 2026-03-05's midnight gives {"2026",
        // "03", "05"}, as zero-padded strings rather than numbers.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(Long.parseLong(ms))).split("-");
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // For (2024, 2) this returns 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 2.5 → "2.5", 100.0 → "100", 最多两位小数
     */
    public static String doubleToString(double d) {
        return new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(d);
    }

    /**
     * "2026年12月": 0 = 上个月, 1 = 下个月
     */
    public static String getDateChange(String date, int which) {
        int year = Integer.parseInt(date.split("年")[0]);
        int month = Integer.parseInt(date.split("年")[1].split("月")[0]);
        // Only a one-step move is handled, so 0 and 13 are the only out-of-range months to wrap:
        // 2026年1月 with which 0 becomes 2025年12月.
        month = which == 0 ? month - 1 : month + 1;
        if (month == 0) {
            year--;
            month = 12;
        } else if (month == 13) {
            year++;
            month = 1;
        }
        return year + "年" + month + "月";
    }

    /**
     * 考勤周期: 本月 day 号到下个月 day 号的前一天, "MM.dd-MM.dd"
     */
    public static String CheckingDate(Context context, String day) {
        int d = Integer.parseInt(day);
        Calendar start = Calendar.getInstance();
        // Starts from today's date with only the day replaced: with day "15" in March, the result
        // is 03.15-04.14.
        start.set(Calendar.DAY_OF_MONTH, d);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.US);
        return format.format(start.getTime()) + "-" + format.format(end.getTime());
    }
}

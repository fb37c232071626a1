/*
 * Unlike the library's Calendar, this stub does not override equals, so two objects for the same
 * day are equal only if they are the same object. CalendarView here compares days with its own
 * same().
 */
package com.haibin.calendarview;

import android.text.TextUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Stand-in for the day object of the CalendarView library, which no registry serves: a Gregorian
 * date (month 1-12) with an optional mark (scheme text and colour). Its lunar date, festivals and
 * solar term come from the lunar library (com.nlf.calendar), worked out when first asked for.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    private Lunar lunar() {
        return Solar.fromYmd(year, month, day).getLunar();
    }

    /** The lunar day text, e.g. 初五. */
    public String getLunar() {
        return lunar().getDayInChinese();
    }

    /** The lunar date as a Calendar: lunar year, month (positive, also for a leap month) and day. */
    public Calendar getLunarCakendar() {
        Lunar lunar = lunar();
        Calendar c = new Calendar();
        c.setYear(lunar.getYear());
        c.setMonth(Math.abs(lunar.getMonth()));
        c.setDay(lunar.getDay());
        return c;
    }

    public String getGregorianFestival() {
        return TextUtils.join(" ", Solar.fromYmd(year, month, day).getFestivals());
    }

    public String getTraditionFestival() {
        return TextUtils.join(" ", lunar().getFestivals());
    }

    public String getSolarTerm() {
        String term = lunar().getJieQi();
        return term == null ? "" : term;
    }

    /** The lunar month number when this day falls in a leap month, else 0. */
    public int getLeapMonth() {
        int lunarMonth = lunar().getMonth();
        return lunarMonth < 0 ? -lunarMonth : 0;
    }
}

/*
 * Unlike the library's CalendarView, which pages between months by swiping and shows a year view
 * made of month grids, this stub stays on one month. The month changes only by picking a year from
 * a list of the 21 years around it, and that choice keeps the month that was shown. Month changes
 * are never reported: OnMonthChangeListener has no setter here, while the library offers one.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CalendarView library, which no registry serves: a month grid of day cells
 * (TextViews tagged with their Calendar, marked days showing their scheme text in the scheme
 * colour, the selected day highlighted) and a year list that replaces the grid while a year is
 * chosen. A tap selects a day, a long press reports it.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnDateLongClickListener {
        void onDateLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BG = 0xFFBBDEFB;

    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private List<Calendar> schemes = new ArrayList<>();
    private final List<TextView> cells = new ArrayList<>();
    private final LinearLayout grid;
    private final ScrollView yearScroll;
    private final LinearLayout yearList;
    private OnDateSelectedListener dateSelectedListener;
    private OnDateLongClickListener dateLongClickListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            header.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = cell("");
                cell.setLines(2);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar calendar = (Calendar) v.getTag();
                        if (calendar == null) {
                            return;
                        }
                        selected = calendar;
                        render();
                        if (dateSelectedListener != null) {
                            dateSelectedListener.onDateSelected(calendar, true);
                        }
                    }
                });
                cell.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Calendar calendar = (Calendar) v.getTag();
                        if (calendar == null || dateLongClickListener == null) {
                            return false;
                        }
                        dateLongClickListener.onDateLongClick(calendar);
                        return true;
                    }
                });
                cells.add(cell);
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(line);
        }
        addView(grid);

        yearScroll = new ScrollView(context);
        yearList = new LinearLayout(context);
        yearList.setOrientation(VERTICAL);
        yearScroll.addView(yearList);
        yearScroll.setVisibility(GONE);
        addView(yearScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        view.setText(text);
        return view;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static boolean same(Calendar a, Calendar b) {
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth() && a.getDay() == b.getDay();
    }

    /** Fills the cells with the shown month: blanks before day 1 (weeks start on Sunday). */
    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = cells.get(i);
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar calendar = day(shownYear, shownMonth, d);
            cell.setTextColor(Color.BLACK);
            cell.setText(String.valueOf(d));
            for (Calendar scheme : schemes) {
                if (same(scheme, calendar)) {
                    calendar.setScheme(scheme.getScheme());
                    calendar.setSchemeColor(scheme.getSchemeColor());
                    cell.setText(d + "\n" + scheme.getScheme());
                    cell.setTextColor(scheme.getSchemeColor());
                }
            }
            cell.setTag(calendar);
            cell.setBackgroundColor(same(calendar, selected) ? SELECTED_BG : Color.TRANSPARENT);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks the given days (matched by year, month and day). */
    public void setSchemeDate(List<Calendar> schemes) {
        this.schemes = new ArrayList<>(schemes);
        render();
    }

    /** Shows today's month, selects today and reports it as a selection not made by a click. */
    public void scrollToCurrent() {
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = today;
        yearScroll.setVisibility(GONE);
        grid.setVisibility(VISIBLE);
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(today, false);
        }
    }

    /** Replaces the grid by the years around the given one; choosing one shows its same month. */
    public void showYearSelectLayout(int year) {
        yearList.removeAllViews();
        // Ten years either side of the given one, so 2024 lists 2014 to 2034. Choosing a year
        // keeps shownMonth, while in the library's year view the user picks a month.
        for (int y = year - 10; y <= year + 10; y++) {
            final int chosen = y;
            TextView item = cell(String.valueOf(y));
            if (y == year) {
                item.setBackgroundColor(SELECTED_BG);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownYear = chosen;
                    yearScroll.setVisibility(GONE);
                    grid.setVisibility(VISIBLE);
                    render();
                    if (yearChangeListener != null) {
                        yearChangeListener.onYearChange(chosen);
                    }
                }
            });
            yearList.addView(item);
        }
        grid.setVisibility(GONE);
        yearScroll.setVisibility(VISIBLE);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        dateLongClickListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }
}

package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the collapsible container of the CalendarView library, which no registry serves:
 * a plain vertical container. The stand-in calendar always shows the whole month, so it is always
 * expanded.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Fixed to true, whereas the library's layout reports false once it is shrunk to a single
     * week.
     */
    public boolean isExpand() {
        return true;
    }
}

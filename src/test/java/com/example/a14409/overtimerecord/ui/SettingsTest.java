/*
 * Drives the settings screens end to end under Robolectric. Each test sets up the shared
 * MainActivity controller, taps through to a sub-activity, reads the intent that tap started and
 * builds the activity from it, then replays the return to home to check the effect there. Settings
 * pass through SaveShare and records through SQLCreate and SqlInsert, so values written in one
 * step are read back by later screens. Every action is followed by idling the main looper, because
 * clicks and lifecycle changes post work that must run before anything is asserted.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.ui.activity.AsRegardsActivity;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.SqlInsert;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hxt.zsdfbhjb.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** 我的 tab, salary and attendance settings, calendar, 关于我们. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Application context used to write and read the SaveShare values the screens share.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Calendar.MONTH is zero-based, so +1 gives the 1..12 month the screens display; March is 2 +
     * 1 = 3.
     */
    private final int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    /**
     * Built but not started here; openRow and openCalendar call setup on it, and comeBack replays
     * its return from a sub-activity.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    /** ButterKnife drops a tap until a post after the previous tap has run (a static flag). */
    @Before
    public void letButterKnifeTakeTaps() {
        // Forcing the flag on before each test means the first tap is accepted even if an earlier
        // test left it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void runPosts() {
        // Runs any posts still queued by the last tap, so nothing leaks into the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void salaryTypedOnTheAppKeyboardIsStoredShownAgainAndUsedByHome() {
        SalaryActivity salary = openRow(R.id.salary_setting, SalaryActivity.class);
        // Keys 5, 0, 0, 0, 1 followed by one delete leave 5000 in the field.
        type(salary, R.id.salary_edit, "50001<"); // < is 删除
        // -3 is Keyboard.KEYCODE_CANCEL; the activity stays open and only shows the 取消 toast.
        key(salary, -3);
        assertFalse(salary.isFinishing());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        type(salary, R.id.overtime_edit, "35.5");
        // -4 is Keyboard.KEYCODE_DONE, which stores both fields and finishes the activity.
        key(salary, -4);
        assertTrue(salary.isFinishing());

        // A new instance built from the same intent must show the stored values, which proves they
        // were persisted and not only held by the finished instance.
        SalaryActivity again = open(SalaryActivity.class, salary.getIntent());
        assertEquals("5000", text(again, R.id.salary_edit));
        assertEquals("35.5", text(again, R.id.overtime_edit));
        // After the return, base_salary is hidden, the salary_setting row is shown and
        // income_month carries the new salary of 5000.
        comeBack();
        assertEquals(View.GONE, main.get().findViewById(R.id.base_salary).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.salary_setting).getVisibility());
        assertEquals("5000", text(main.get(), R.id.income_month));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real font metrics: rows with text are taller than blank ones
    public void attendanceDayChosenOnTheWheelIsStoredAndMovesTheHomePeriod() {
        // A known starting value lets the cancel path be shown to leave the setting untouched.
        SaveShare.saveValue(app, "checking", "3");
        CheckingActivity cancelled = openRow(R.id.checking_setting, CheckingActivity.class);
        ((WheelView) cancelled.findViewById(R.id.checking_wheel_view)).setSelection(19);
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals("3", SaveShare.getValue(app, "checking"));

        CheckingActivity checking = open(CheckingActivity.class, cancelled.getIntent());
        // lineUp scrolls the wheel the way a finger does rather than calling setSelection, so the
        // activity's own scroll handling updates checking_in.
        lineUp((WheelView) checking.findViewById(R.id.checking_wheel_view), "15号");
        assertEquals("15号", text(checking, R.id.checking_in));
        checking.findViewById(R.id.determine).performClick();
        assertTrue(checking.isFinishing());
        // Only the day number is stored; the 号 suffix is not.
        assertEquals("15", SaveShare.getValue(app, "checking"));
        comeBack();
        // The home period is expected to start on the 15th of this month; in July, for example,
        // the text begins with 07.15-.
        assertTrue(text(main.get(), R.id.checking_time).startsWith(String.format(Locale.US, "%02d.15-", month)));
    }

    @Test
    public void calendarDateTapOpensTheRecordPopupAndTheSavedDayIsMarkedAndTotalled() {
        // With a rate of 30 and a period from the 1st, the totals below are whole-month sums: 2
        // hours × 30 = 60.
        SaveShare.saveValue(app, "overtime", "30");
        SaveShare.saveValue(app, "checking", "1");
        java.util.Calendar now = java.util.Calendar.getInstance();
        OvertimeRecord lastYear = new OvertimeRecord(); // marks its own day, not today's
        lastYear.timeDay = Utils.TimeDay(now.get(java.util.Calendar.YEAR) - 1, month, now.get(java.util.Calendar.DAY_OF_MONTH));
        lastYear.type = "工作日1.0倍";
        // Inserted through the same SQL and insert path the popup uses; since its date is a year
        // back, today's cell must still show only its day number.
        SqlInsert.getSqlInsert().OvertimeInsert(new SQLCreate(app, "Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement()), lastYear);
        CalendarActivity calendar = openCalendar();
        CalendarView view = (CalendarView) calendar.findViewById(R.id.calendarView);
        int today = view.getCurDay();
        assertEquals(String.valueOf(today), cell(view, today).getText().toString());
        int last = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // For a period from the 1st the label runs from 1日 to the month's last day; in April it
        // reads 4月1日-4月30日.
        assertEquals(month + "月1日-" + month + "月" + last + "日", text(calendar, R.id.attendence));

        tap(cell(view, today));
        // The record popup is a PopupWindow, so it is fetched from the application's shadow and
        // not from the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // pop_time uses zero-padded year, month and day; 2024, 3, 5 gives 2024-03-05.
        String date = String.format(Locale.US, "%04d-%02d-%02d", view.getCurYear(), view.getCurMonth(), today);
        assertEquals(date, ((TextView) popup.findViewById(R.id.pop_time)).getText().toString());
        ((WheelView) popup.findViewById(R.id.wheel_view_wv)).setSelection(2);
        tap(popup.findViewById(R.id.btn_save));
        // A saved day gets a second line 加 under its number.
        assertEquals(today + "\n加", cell(view, today).getText().toString());
        assertEquals("2", text(calendar, R.id.overtimes_hour));
        assertEquals("60", text(calendar, R.id.overtimes_money));
        comeBack();
        tap(main.get().findViewById(R.id.triangle_right)); // the home page shows today
        // The home page shows the same 2 hours and 60 once it is on today's date.
        assertEquals("2小时", text(main.get(), R.id.hour));
        assertEquals("60元", text(main.get(), R.id.money));
    }

    @Test
    public void calendarLongPressShowsLunarInfoFromLunarJava() {
        CalendarView view = (CalendarView) openCalendar().findViewById(R.id.calendarView);
        int today = view.getCurDay();
        assertTrue(cell(view, today).performLongClick());
        // The expected lunar date comes from the same lunar-java library, so no date is
        // hard-coded.
        Lunar lunar = Solar.fromYmd(view.getCurYear(), view.getCurMonth(), today).getLunar();
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The shown text doubles as the assertion message, so a failure prints what the dialog
        // displayed.
        assertTrue(shown, shown.startsWith("长按不选择日期\n新历" + view.getCurMonth() + "月" + today + "日"));
        // lunar-java gives a negative month for a leap month, so its absolute value is the month
        // number shown.
        assertTrue(shown, shown.contains("农历" + Math.abs(lunar.getMonth()) + "月" + lunar.getDay() + "日"));
    }

    @Test
    public void calendarLabelOpensYearSelectAndCurrentDayButtonReturnsToToday() {
        CalendarActivity calendar = openCalendar();
        CalendarView view = (CalendarView) calendar.findViewById(R.id.calendarView);
        int year = view.getCurYear();
        // Tapping the month-day label switches the calendar to year selection, where a year is
        // picked by its text.
        tap(calendar.findViewById(R.id.tv_month_day));
        // withText matches by prefix, so the first view whose text starts with next year's number
        // is tapped.
        tap(withText(view, String.valueOf(year + 1)));
        assertEquals(String.valueOf(year + 1), text(calendar, R.id.tv_month_day));

        // fl_current brings the calendar back to today, so the label shows month and day again and
        // tv_year holds the current year.
        tap(calendar.findViewById(R.id.fl_current));
        assertEquals(view.getCurMonth() + "月" + view.getCurDay() + "日", text(calendar, R.id.tv_month_day));
        assertEquals(String.valueOf(year), text(calendar, R.id.tv_year));
    }

    @Test
    public void aboutUsRowShowsItsTitleAndClosesOnItsBackImage() {
        AsRegardsActivity about = openRow(R.id.as_regards, AsRegardsActivity.class);
        assertEquals("关于我们", text(about, R.id.head_title));
        // finish_head is the header's back image, and tapping it finishes the activity.
        tap(about.findViewById(R.id.finish_head));
        assertTrue(about.isFinishing());
    }

    // Rules the screens rest on.

    @Test
    public void checkingDateFromThe1stRunsToTheMonthsLastDay() {
        int last = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // With a period from the 1st the result is zero-padded month.day pairs; in February 2024
        // it is 02.01-02.29.
        assertEquals(String.format(Locale.US, "%02d.01-%02d.%02d", month, month, last), Utils.CheckingDate(app, "1"));
    }

    @Test
    public void timeDayIsMidnightAndRoundTripsThroughTimetodate() {
        // TimeDay returns epoch milliseconds as a string for local midnight of that date, which
        // timetodate splits back into padded fields.
        String ms = Utils.TimeDay(2024, 2, 29);
        assertArrayEquals(new String[]{"2024", "02", "29"}, Utils.timetodate(ms));
        assertEquals("2024-02-29 00:00:00.000",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(Long.parseLong(ms))));
        // Day 0 rolls back to the previous month's last day, even across the year: 2025-01-00
        // becomes 2024-12-31.
        assertArrayEquals(new String[]{"2024", "12", "31"}, Utils.timetodate(Utils.TimeDay(2025, 1, 0)));
    }

    // Helpers.

    /** Starts the app, selects the 我的 tab, taps the row and opens the activity it started. */
    private <T extends Activity> T openRow(int row, Class<T> expected) {
        // Setup runs once per test on the shared controller; each test gets a new instance of this
        // class.
        main.setup();
        // The tab is found by its label inside gts_gts_tabs.
        tap(withText(main.get().findViewById(R.id.gts_gts_tabs), "我的"));
        tap(main.get().findViewById(row));
        return started(expected);
    }

    private CalendarActivity openCalendar() {
        main.setup();
        tap(main.get().findViewById(R.id.calendar));
        return started(CalendarActivity.class);
    }

    private <T extends Activity> T started(Class<T> expected) {
        // getNextStartedActivity removes the intent the tap recorded, so each start is read once;
        // the class check fails early if the tap led somewhere else.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Building from the intent passes the app's extras to the new instance as a real start
        // would.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void comeBack() {
        // Replays the lifecycle of coming back from a sub-activity, so MainActivity's restart and
        // resume code reloads the settings.
        main.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Touches the field as a finger does (a first tap only focuses it), then presses the keys. */
    private static void type(Activity activity, int field, String keys) {
        EditText edit = activity.findViewById(field);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands one pixel inside the field's right and top edges, in window
            // coordinates, with down and up at the same time.
            edit.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + edit.getWidth() - 1, at[1] + 1, 0));
        }
        ShadowLooper.idleMainLooper();
        // '<' maps to -5, Keyboard.KEYCODE_DELETE; every other character is sent as its char code,
        // so '5' is sent as 53.
        for (char k : keys.toCharArray()) key(activity, k == '<' ? -5 : k);
    }

    private static void key(Activity activity, int code) {
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        // The listener is read through the protected getter by reflection and called directly with
        // null key codes, skipping touch handling on the keyboard.
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        keys.onKey(code, null);
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the row with this text into the wheel's middle and lifts the finger there. */
    private static void lineUp(WheelView wheel, String item) {
        View row = withText(wheel, item);
        // Centres the row: offset = row top − (wheel height − row height) / 2; a 300-px wheel and
        // a 50-px row at 500 give 500 − 125 = 375.
        wheel.scrollTo(0, row.getTop() - (wheel.getHeight() - row.getHeight()) / 2);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The up event lets the wheel settle on that row, and a second of clock covers the work it
        // posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The calendar grid's cell for a day (tagged with its Calendar). */
    private static TextView cell(View view, int day) {
        // Depth-first search where a view matches when its tag is a calendarview Calendar with
        // that day; the first match in child order wins, and null means none.
        if (view.getTag() instanceof Calendar && ((Calendar) view.getTag()).getDay() == day) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = cell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView withText(View view, String start) {
        // Prefix match, first found in depth-first order; null when nothing matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }
}

package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.a14409.overtimerecord.ui.activity.AsRegardsActivity;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.SaveShare;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Jobs 4, 5, 6 and 10: the 我的 tab, salary and attendance settings, the calendar, 关于我们. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final java.util.Calendar now = java.util.Calendar.getInstance();
    private final int month = now.get(java.util.Calendar.MONTH) + 1;

    /** ButterKnife drops a tap until a post after the last one has run (a static flag). */
    @Before
    public void letButterKnifeTakeTaps() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void runPosts() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void salaryTypedOnTheAppKeyboardIsStoredShownAgainAndUsedByHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = openRow(main.get(), R.id.salary_setting, SalaryActivity.class);
        SalaryActivity salary = Robolectric.buildActivity(SalaryActivity.class, intent).setup().get();
        type(salary, R.id.salary_edit, "50001<"); // 删除 takes the last digit off
        key(salary, -3);
        assertFalse(salary.isFinishing());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        type(salary, R.id.overtime_edit, "30");
        key(salary, -4);
        assertTrue(salary.isFinishing());

        SalaryActivity again = Robolectric.buildActivity(SalaryActivity.class, intent).setup().get();
        assertEquals("5000", text(again, R.id.salary_edit));
        assertEquals("30", text(again, R.id.overtime_edit));
        comeBack(main);
        assertEquals(View.GONE, main.get().findViewById(R.id.base_salary).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.salary_setting).getVisibility());
        assertEquals("5000", text(main.get(), R.id.income_month));
    }

    @Test
    public void attendanceDayChosenOnTheWheelIsStoredAndMovesTheHomePeriod() {
        SaveShare.saveValue(app, "checking", "3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = openRow(main.get(), R.id.checking_setting, CheckingActivity.class);
        CheckingActivity cancelled = Robolectric.buildActivity(CheckingActivity.class, intent).setup().get();
        ((WheelView) cancelled.findViewById(R.id.checking_wheel_view)).setSeletion(19);
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals("3", SaveShare.getValue(app, "checking"));

        CheckingActivity checking = Robolectric.buildActivity(CheckingActivity.class, intent).setup().get();
        ((WheelView) checking.findViewById(R.id.checking_wheel_view)).setSeletion(14);
        ShadowLooper.idleMainLooper();
        assertEquals("15号", text(checking, R.id.checking_in));
        checking.findViewById(R.id.determine).performClick();
        assertTrue(checking.isFinishing());
        assertEquals("15", SaveShare.getValue(app, "checking"));
        comeBack(main);
        assertTrue(text(main.get(), R.id.checking_time).startsWith(String.format(Locale.US, "%02d.15-", month)));
    }

    @Test
    public void calendarDateTapOpensTheRecordPopupAndTheSavedDayIsMarkedAndTotalled() {
        SaveShare.saveValue(app, "overtime", "30");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CalendarActivity calendar = openCalendar(main.get());
        CalendarView view = (CalendarView) calendar.findViewById(R.id.calendarView);
        int today = view.getCurDay();
        assertEquals(String.valueOf(today), cell(view, today).getText().toString());

        cell(view, today).performClick();
        ShadowLooper.idleMainLooper();
        View popup = latestPopup().getContentView();
        String date = String.format(Locale.US, "%04d-%02d-%02d", view.getCurYear(), view.getCurMonth(), today);
        assertEquals(date, ((TextView) popup.findViewById(R.id.pop_time)).getText().toString());
        ((WheelView) popup.findViewById(R.id.wheel_view_wv)).setSeletion(2);
        popup.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();

        cell(view, today).performClick(); // a selection recomputes the marks and the period
        ShadowLooper.idleMainLooper();
        assertEquals(today + "\n加", cell(view, today).getText().toString());
        assertEquals("2", text(calendar, R.id.overtimes_hour));
        assertEquals("60", text(calendar, R.id.overtimes_money));

        comeBack(main);
        main.get().findViewById(R.id.triangle_right).performClick(); // home: today
        ShadowLooper.idleMainLooper();
        assertEquals("2小时", text(main.get(), R.id.hour));
        assertEquals("60元", text(main.get(), R.id.money));
        assertEquals("60", text(main.get(), R.id.income));
    }

    @Test
    public void calendarLongPressShowsLunarInfoFromLunarJava() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CalendarView view = (CalendarView) openCalendar(main.get()).findViewById(R.id.calendarView);
        int today = view.getCurDay();
        assertTrue(cell(view, today).performLongClick());
        Lunar lunar = Solar.fromYmd(view.getCurYear(), view.getCurMonth(), today).getLunar();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("长按不选择日期\n新历" + view.getCurMonth() + "月" + today + "日"));
        assertTrue(toast, toast.contains("农历" + Math.abs(lunar.getMonth()) + "月" + lunar.getDay() + "日"));
    }

    @Test
    public void calendarLabelOpensYearSelectAndCurrentDayButtonReturnsToToday() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CalendarActivity calendar = openCalendar(main.get());
        CalendarView view = (CalendarView) calendar.findViewById(R.id.calendarView);
        String nextYear = String.valueOf(view.getCurYear() + 1);
        calendar.findViewById(R.id.tv_month_day).performClick();
        TextView year = withText(view, nextYear);
        assertTrue(year.isShown());
        year.performClick();
        assertEquals(nextYear, text(calendar, R.id.tv_month_day));
        assertEquals(view.getCurYear() + 1, ((Calendar) cell(view, 1).getTag()).getYear());

        calendar.findViewById(R.id.fl_current).performClick();
        assertEquals(view.getCurMonth() + "月" + view.getCurDay() + "日", text(calendar, R.id.tv_month_day));
        assertEquals(String.valueOf(view.getCurYear()), text(calendar, R.id.tv_year));
        assertEquals(view.getCurYear(), ((Calendar) cell(view, 1).getTag()).getYear());
        assertFalse(year.isShown());
    }

    @Test
    public void aboutUsRowShowsItsTitleAndClosesOnItsBackImage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = openRow(main.get(), R.id.as_regards, AsRegardsActivity.class);
        AsRegardsActivity about = Robolectric.buildActivity(AsRegardsActivity.class, intent).setup().get();
        assertEquals("关于我们", text(about, R.id.head_title));
        about.findViewById(R.id.finish_head).performClick();
        assertTrue(about.isFinishing());
    }

    // Rules the jobs rest on.

    @Test
    public void checkingDateRunsFromTheDayThisMonthToTheDayBeforeItNextMonth() {
        int last = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int next = month % 12 + 1; // December rolls over to 01
        assertEquals(String.format(Locale.US, "%02d.01-%02d.%02d", month, month, last), Utils.CheckingDate(app, "1"));
        assertEquals(String.format(Locale.US, "%02d.15-%02d.14", month, next), Utils.CheckingDate(app, "15"));
    }

    @Test
    public void timeDayIsMidnightAndRoundTripsThroughTimetodate() {
        String ms = Utils.TimeDay(2024, 2, 29);
        assertArrayEquals(new String[]{"2024", "02", "29"}, Utils.timetodate(ms));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(ms));
        assertEquals(0, c.get(java.util.Calendar.HOUR_OF_DAY) + c.get(java.util.Calendar.MINUTE)
                + c.get(java.util.Calendar.SECOND) + c.get(java.util.Calendar.MILLISECOND));
        assertArrayEquals(new String[]{"2024", "12", "31"}, Utils.timetodate(Utils.TimeDay(2025, 1, 0)));
    }

    @Test
    public void emptySalaryOnOkIsStoredEmptyAndHomeStillAsksForIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = openRow(main.get(), R.id.salary_setting, SalaryActivity.class);
        SalaryActivity salary = Robolectric.buildActivity(SalaryActivity.class, intent).setup().get();
        type(salary, R.id.overtime_edit, "30");
        key(salary, -4);
        assertEquals("", SaveShare.getValue(app, "salary"));
        assertEquals("30", SaveShare.getValue(app, "overtime"));
        comeBack(main);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.base_salary).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.salary_setting).getVisibility());
        assertEquals("0", text(main.get(), R.id.income_month));
    }

    // Helpers.

    /** Selects the 我的 tab, taps the row and returns the intent it started. */
    private static Intent openRow(MainActivity main, int row, Class<?> expected) {
        withText(main.findViewById(R.id.gts_gts_tabs), "我的").performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(row).performClick();
        return started(main, expected);
    }

    private static CalendarActivity openCalendar(MainActivity main) {
        main.findViewById(R.id.calendar).performClick();
        Intent intent = started(main, CalendarActivity.class);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return calendar;
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void comeBack(ActivityController<MainActivity> main) {
        main.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the field (cursor after its text) and presses the keys; '<' is 删除. */
    private static void type(Activity activity, int field, String keys) {
        EditText edit = activity.findViewById(field);
        edit.performClick();
        edit.setSelection(edit.length());
        for (char k : keys.toCharArray()) {
            key(activity, k == '<' ? -5 : k);
        }
    }

    private static void key(Activity activity, int code) {
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        keys.onKey(code, null);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TextView cell(CalendarView view, int day) {
        for (TextView t : texts(view, new ArrayList<>())) {
            if (t.getTag() instanceof Calendar && ((Calendar) t.getTag()).getDay() == day) return t;
        }
        throw new AssertionError("no cell for day " + day);
    }

    private static TextView withText(View root, String start) {
        for (TextView t : texts(root, new ArrayList<>())) {
            if (t.getText().toString().startsWith(start)) return t;
        }
        throw new AssertionError("no text " + start);
    }

    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }
}

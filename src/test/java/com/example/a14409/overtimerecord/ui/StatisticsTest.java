/*
 * Checks the statistics screen by writing records straight into the app's SQLite tables, opening
 * StatisticsActivity from the intent the home page starts, and reading TextViews and canvas-drawn
 * totals. Settings go through SaveShare and static fields on Constents, which setUp resets so that
 * each test starts from the same state whatever ran before. Lifecycles are stepped by hand: home
 * pauses while the statistics screen runs, statistics pauses while the wage editor runs, and
 * backTo resumes the earlier controller so that it reloads. Dates are offsets from the current
 * month, so expected labels are built from the clock.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.overtimerecord.data.bean.LeaveRecord;
import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.data.bean.WageRecord;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlInsert;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The statistics screen opened from the home page's 统计, its tabs, the wage edit with
 * the app's keyboard, and the rules they rest on. Dates are relative to this month. LEGACY
 * graphics: the arc and wave only draw their totals, so those are read off a canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class StatisticsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromHome; backTo(home) later resumes this same instance.
     */
    private ActivityController<MainActivity> home;
    /**
     * Shared with openEditor and editWage so the editor's return resumes the right screen.
     */
    private ActivityController<StatisticsActivity> stats;

    @Before
    public void setUp() {
        Constents.currentTab = 3; // as a visit that ended on 其他统计 leaves it
        Constents.wageEdited = false;
        Constents.editedWage = new WageRecord();
        Constents.totalOvertimePay = 0;
        // Period from the 10th, salary 4400, rate 20; the asserted rates are 20, 40 and 60 for the
        // 1.0, 2.0 and 3.0 multipliers.
        SaveShare.saveValue(ctx, "checking", "10");
        SaveShare.saveValue(ctx, "salary", "4400");
        SaveShare.saveValue(ctx, "overtime", "20");
    }

    @Test
    public void overtimeTabShowsHoursAndPayPerRateAndTheArrowsReloadIt() {
        // 2 h 30 min at 20 gives 2.5 × 20 = 50.
        overtime(0, 10, 2, 30, "工作日1.0倍", "白班");
        // 4 × 40 = 160.
        overtime(0, 15, 4, 0, "休息日2.0倍", "白班");
        // Next month's 8th is still before the period ends on the 9th: 1 × 60 = 60.
        overtime(1, 8, 1, 0, "节假日3.0倍", "白班");
        overtime(0, 9, 5, 0, "工作日1.0倍", "白班"); // the day before the period
        StatisticsActivity a = openFromHome();
        assertEquals("2.5小时 20.0元/小时 ¥50", row(a, R.id.hour_number1, R.id.osh1, R.id.sum1));
        assertEquals("4小时 40.0元/小时 ¥160", row(a, R.id.hour_number2, R.id.osh2, R.id.sum2));
        assertEquals("1小时 60.0元/小时 ¥60", row(a, R.id.hour_number3, R.id.osh3, R.id.sum3));
        // The arc draws the sum of the three rows: 50 + 160 + 60 = 270.
        assertEquals("270", drawnText(a.findViewById(R.id.arcProgressBar)));

        click(a, R.id.the_right);
        // The period from the 10th began in the month 9 days ago; the header takes this year.
        YearMonth next = YearMonth.of(LocalDate.now().getYear(), LocalDate.now().minusDays(9).getMonth()).plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", text(a, R.id.data));
        assertEquals("0小时", text(a, R.id.hour_number1));
        // A period with no overtime leaves the arc's last drawn text empty.
        assertEquals("", drawnText(a.findViewById(R.id.arcProgressBar)));
        click(a, R.id.the_left);
        assertEquals("2.5小时", text(a, R.id.hour_number1));

        // No rate set: the salary over 22 days of 8 hours, 4488 / 176 = 25.5, keeps its fraction.
        SaveShare.saveValue(ctx, "overtime", "");
        SaveShare.saveValue(ctx, "salary", "4488");
        // Stepping away and back reloads the rate from the changed settings; 2.5 h × 25.5 = 63.75.
        click(a, R.id.the_right);
        click(a, R.id.the_left);
        assertEquals("25.5元/小时 ¥63.75", row(a, R.id.osh1, R.id.sum1));
    }

    @Test
    public void wageTabShowsSalaryThePeriodsOvertimePayAndDeductions() {
        overtime(0, 12, 2, 0, "工作日1.0倍", "白班");
        StatisticsActivity a = openFromHome();
        // The home figure is the salary plus this period's overtime pay: 4400 + 2 × 20 = 4440.
        assertEquals("4440", text(home.get(), R.id.income_month));
        click(a, R.id.the_left); // 加班统计 of a month with no overtime; 记月工资 then shows that month
        String before = text(a, R.id.data);
        selectTab(a, 1);
        // That month has no overtime pay, so its total is the salary alone.
        assertEquals("0.0 4400", row(a, R.id.work_overtime, R.id.basic));
        editWage(a, R.id.subsidy_click, "300");
        // The subsidy is stored under that earlier month's label, the one read before the tab
        // switch.
        assertEquals("300", SqlGain.getSqlGain().WageStatisticsSqlGain(wageDb(), before).subsidyTotal);

        click(a, R.id.the_right); // back to the opening month, which has no row: no item of the month before
        // basicgz is the salary and basic is 4400 + 40 overtime; the 300 belongs to the earlier
        // month, so the subsidy here is 0.0.
        assertEquals("4400 40 4440 0.0", row(a, R.id.basicgz, R.id.work_overtime, R.id.basic, R.id.subsidy));
        // With no stored row every deduction shows as -0.0.
        assertEquals("-0.0 -0.0 -0.0 -0.0", row(a, R.id.rests_deduct, R.id.leave, R.id.society, R.id.income_tax));
        assertEquals("4440", drawnText(a.findViewById(R.id.waterWaveProgress1)));
        editWage(a, R.id.society_click, "450");
        WageRecord stored = SqlGain.getSqlGain().WageStatisticsSqlGain(wageDb(), Constents.initialDate);
        // The deduction is stored with a minus sign under the opening month's label, whose subsidy
        // stays 0.0.
        assertEquals("-450 0.0", stored.society + " " + stored.subsidyTotal);
        click(a, R.id.the_right); // another month: no overtime pay of its own
        assertEquals("0.0 4400", row(a, R.id.work_overtime, R.id.basic));
        assertEquals("4400", drawnText(a.findViewById(R.id.waterWaveProgress1)));
        // to_lead steps one month back, to the opening month with its stored row.
        click(a, R.id.to_lead); // the month before: the opening one, with its stored items
        assertEquals(Constents.initialDate + " -450", row(a, R.id.data, R.id.society));
    }

    @Test
    public void editingAWageItemWithTheKeyboardStoresTheMonthAndUpdatesTheTotal() {
        overtime(0, 12, 2, 0, "工作日1.0倍", "白班");
        StatisticsActivity a = openFromHome();
        selectTab(a, 1);
        assertTrue(editWage(a, R.id.subsidy_click, "500").isFinishing());

        assertEquals("500", text(a, R.id.subsidy));
        assertEquals("4940", drawnText(a.findViewById(R.id.waterWaveProgress1)));
        WageRecord stored = SqlGain.getSqlGain().WageStatisticsSqlGain(wageDb(), thisMonth());
        // The stored row also carries the salary and the overtime pay computed for the period, 2 ×
        // 20 = 40.
        assertEquals("500 4400 40", stored.subsidyTotal + " " + stored.basicWage + " " + stored.workOvertime);
    }

    @Test
    public void aDeductionIsStoredNegativeReplacesTheMonthsRowAndIsSummed() {
        overtime(0, 12, 2, 0, "工作日1.0倍", "白班");
        WageRecord row = new WageRecord();
        row.monthTime = thisMonth();
        row.basicWage = "4000";
        row.workOvertime = "0";
        row.subsidy = row.subsidyTotal = "500";
        row.restsDeduct = "-100";
        row.accumulation = "-200";
        row.leave = row.society = row.incomeTax = "-0.0";
        SqlInsert.getSqlInsert().WageStatisticsInsert(wageDb(), row);
        StatisticsActivity a = openFromHome();
        selectTab(a, 1);
        // basic is 4000 + 40 overtime = 4040.0, and deduct and rests show the preset -100 and
        // -200.
        assertEquals("4000 4040.0 -100.0 -200.0", row(a, R.id.basicgz, R.id.basic, R.id.deduct, R.id.rests));

        EditActivity edit = openEditor(a, R.id.society_click);
        // The stored -0.0 society value is shown without its sign.
        assertEquals("0.0", text(edit, R.id.edit_)); // shown without its sign
        type(edit, "300");
        edit.findViewById(R.id.finish_head).performClick(); // back also stores
        backTo(stats);

        // Stored as -300, and rests moves by the same 300, from -200.0 to -500.0.
        assertEquals("-300 -500.0", row(a, R.id.society, R.id.rests));
        // 4000 + 40 + 500 − 100 − 200 − 300 = 3940.
        assertEquals("3940", drawnText(a.findViewById(R.id.waterWaveProgress1)));
        // Saving replaces this month's row rather than adding another.
        assertEquals(1, wageDb().select("WageStatistics", "monthtime", thisMonth()).getCount());
        WageRecord stored = SqlGain.getSqlGain().WageStatisticsSqlGain(wageDb(), thisMonth());
        assertEquals("-300 500", stored.society + " " + stored.subsidyTotal);

        // The statistics screen is destroyed before home resumes, as when leaving it, and home
        // then shows the same net 3940.
        stats.pause().stop().destroy();
        backTo(home);
        assertEquals("3940", text(home.get(), R.id.income_month));
    }

    @Test
    public void otherTabShowsDaysPerShiftAndLeaveHoursPerType() {
        overtime(0, 10, 1, 0, "工作日1.0倍", "早班");
        overtime(0, 11, 1, 0, "工作日1.0倍", "早班");
        overtime(0, 12, 1, 0, "休息日2.0倍", "白班");
        overtime(0, 20, 1, 0, "工作日1.0倍", "中班");
        overtime(1, 2, 1, 0, "节假日3.0倍", "晚班");
        leave(0, 13, 8, 0, "带薪休假");
        leave(0, 14, 1, 30, "调休");
        leave(0, 15, 2, 15, "事假");
        leave(0, 16, 0, 30, "病假");
        leave(1, 3, 3, 45, "其他假");
        StatisticsActivity a = openFromHome();
        selectTab(a, 2);
        // Shifts count days: two 早班, and one each of 白班, 中班 and next month's 2nd 晚班, which is
        // still inside the period.
        assertEquals("2天 1天 1天 1天", row(a, R.id.morning_shift, R.id.day_shift, R.id.middle_shift, R.id.night_shift));
        // Minutes become decimal hours: 1 h 30 min = 1.5, 2 h 15 min = 2.25, 3 h 45 min = 3.75.
        assertEquals("8小时 1.5小时 2.25小时 0.5小时 3.75小时", row(a, R.id.paid_leave, R.id.take_working,
                R.id.leave_for_personal_affairs, R.id.sick_leave, R.id.Other));
    }

    @Test
    public void otherTabCountsEveryDayOfThePeriodAndNoDayOfTheNext() {
        // Period from the 10th: this month's 10th to next month's 9th.
        both(0, 10, 1);
        both(1, 9, 2);
        both(0, 9, 4);
        both(1, 10, 8);
        StatisticsActivity a = openFromHome();
        selectTab(a, 2);
        // Only this month's 10th and next month's 9th count, giving 2 days and 1 + 2 = 3 hours;
        // the 9th before and the 10th after fall outside.
        assertEquals("2天 3小时", row(a, R.id.morning_shift, R.id.take_working));

        // Period from the 1st, three months on: that whole month.
        both(3, 1, 16);
        both(4, 0, 32);
        both(3, 0, 64);
        both(4, 1, 128);
        // Destroyed so that the next openFromHome builds a fresh screen that reads the new period
        // start.
        stats.pause().stop().destroy();
        SaveShare.saveValue(ctx, "checking", "1");
        a = openFromHome();
        selectTab(a, 2);
        for (int i = 0; i < 3; i++) {
            // Three steps forward reach the month three months on.
            click(a, R.id.the_right);
        }
        // The 1st and the last day (day 0 of the month after) count, so 16 + 32 = 48 hours; the
        // other two days belong to the neighbouring months.
        assertEquals("2天 48小时", row(a, R.id.morning_shift, R.id.take_working));
    }

    @Test
    public void monthChangeCrossesTheYearBoundary() {
        // A change of 1 moves one month forward and 0 one month back, both across the year.
        assertEquals("2027年1月", Utils.getDateChange("2026年12月", 1));
        assertEquals("2026年12月", Utils.getDateChange("2027年1月", 0));
    }

    // --- the app's screens ---

    private StatisticsActivity openFromHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        home.get().findViewById(R.id.statistics).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Paused as when another activity covers it; backTo(home) resumes it later.
        home.pause();
        stats = Robolectric.buildActivity(StatisticsActivity.class, intent).setup();
        settle();
        return stats.get();
    }

    private void selectTab(StatisticsActivity a, int index) {
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_tl_indicator);
        ((View) tabs.getTabAt(index).getCustomView().getParent()).performClick();
        settle();
    }

    private EditActivity openEditor(StatisticsActivity a, int item) {
        click(a, item);
        Intent intent = shadowOf(a).getNextStartedActivity();
        stats.pause();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        edit.findViewById(R.id.edit_).requestFocus(); // a first tap only focuses; the keyboard attaches
        return edit;
    }

    /** Types the amount into this item's editor, confirms it with OK and returns to the statistics. */
    private EditActivity editWage(StatisticsActivity a, int item, String digits) {
        EditActivity edit = openEditor(a, item);
        type(edit, digits);
        press(edit, -4); // OK
        // Resuming statistics makes it reload and show the stored item.
        backTo(stats);
        return edit;
    }

    /** Clears the field with the delete key, then types. */
    private static void type(EditActivity edit, String digits) {
        EditText field = (EditText) edit.findViewById(R.id.edit_);
        // With the cursor at the end, each delete removes the last character until the field is
        // empty.
        field.setSelection(field.length());
        while (field.length() > 0) {
            press(edit, -5);
        }
        for (char c : digits.toCharArray()) {
            press(edit, c);
        }
    }

    /** Taps the key with this code, as a finger would. */
    private static void press(EditActivity edit, int code) {
        KeyboardView keyboard = (KeyboardView) edit.findViewById(R.id.keyboard_view);
        // A hidden keyboard fails here instead of silently ignoring the touch.
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key coordinates exclude the keyboard's padding, so it is added back to hit the
                // key's centre.
                float x = keyboard.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboard.getPaddingTop() + key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up comes 50 ms after the down, a short tap rather than a long press.
                keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no key's first code equals the one asked for.
        throw new AssertionError("no key " + code);
    }

    private static void backTo(ActivityController<?> controller) {
        // postResume is run too, as after a real return to the activity.
        controller.resume().postResume();
        settle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** Runs posted work and lets the animations end. */
    private static void settle() {
        ShadowLooper.idleMainLooper();
        // Moving the clock 30 seconds lets animations and delayed posts finish before any view is
        // read.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of these views, space-separated. */
    private static String row(Activity a, int... ids) {
        String s = text(a, ids[0]);
        for (int i = 1; i < ids.length; i++) {
            // Three ids showing 2.5小时, 20.0元/小时 and ¥50 give "2.5小时 20.0元/小时 ¥50".
            s += " " + text(a, ids[i]);
        }
        return s;
    }

    private static String drawnText(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        // In LEGACY mode the shadow canvas records text calls instead of rendering them, and only
        // the last text drawn is returned.
        return shadow.getDrawnTextEvent(shadow.getTextHistoryCount() - 1).text;
    }

    // --- records, as the record popup saves them, at day `day` of this month + `months` ---

    private void overtime(int months, int day, int hours, int minutes, String rate, String shift) {
        OvertimeRecord r = new OvertimeRecord();
        int[] d = date(months, day);
        r.date = Utils.formatDate(d[0], d[1], d[2]);
        r.timeDay = Utils.TimeDay(d[0], d[1], d[2]);
        r.hours = hours;
        r.minutes = minutes;
        r.type = rate;
        r.shift = shift;
        // Each insert opens SQLCreate with the table name and the creation SQL from SqlParameter.
        SqlInsert.getSqlInsert().OvertimeInsert(db("Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement()), r);
    }

    private void leave(int months, int day, int hours, int minutes, String type) {
        LeaveRecord r = new LeaveRecord();
        int[] d = date(months, day);
        r.date = Utils.formatDate(d[0], d[1], d[2]);
        r.timeDay = Utils.TimeDay(d[0], d[1], d[2]);
        r.hours = hours;
        r.minutes = minutes;
        r.type = type;
        SqlInsert.getSqlInsert().LeaveInsert(db("Leave", SqlParameter.getSqlParameter().LeaveSqlStatement()), r);
    }

    /** Day 0 is the last day of the month before. */
    private static int[] date(int months, int day) {
        Calendar c = Calendar.getInstance();
        // Starting from day 1 keeps the month add from clamping, which on 31 January would land on
        // February's last day. The lenient Calendar then rolls day 0 back into the month before.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, day);
        // MONTH is zero-based, hence + 1.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** An 早班 overtime day and that many hours of 调休 on the same day. */
    private void both(int months, int day, int hours) {
        overtime(months, day, 1, 0, "工作日1.0倍", "早班");
        leave(months, day, hours, 0, "调休");
    }

    private SQLCreate db(String name, String sql) {
        return new SQLCreate(ctx, name, sql);
    }

    private SQLCreate wageDb() {
        return db("WageStatistics", SqlParameter.getSqlParameter().WageStatisticsSqlStatement());
    }

    private static String thisMonth() {
        // Builds the month label in the same year-年, month-月 form the wage rows are stored under.
        return Utils.getToday(1) + "年" + Utils.getToday(2) + "月";
    }
}

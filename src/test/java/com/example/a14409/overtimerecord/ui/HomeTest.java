/*
 * Robolectric tests of the home page and the period sums. Each test stores settings with SaveShare
 * and rows with SqlInsert, starts MainActivity, drives it through clicks, wheels and picker
 * dialogs, and compares the shown text with hand-computed totals. The helpers idle the main looper
 * after every action, so posted work such as WheelView's scroll has run before the next check.
 * Wheel indexes equal values because hourItems and minuteItems start at 0.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.a14409.overtimerecord.data.bean.LeaveRecord;
import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.data.bean.WageRecord;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlInsert;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.hxt.zsdfbhjb.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The 记加班 page records a day through RecordEditPopup and shows the attendance
 * period's totals. The period starts on "checking", which MainActivity sets to today.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Context for SaveShare and for the SQLCreate handles the helpers open.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * All expected dates are computed from this single reading of the local date.
     */
    private final LocalDate today = LocalDate.now();

    @Test
    public void recordingTodayThroughThePopupShowsRateHoursMoneyAndTotals() {
        // An hourly rate of 20 makes the expected money 2.5 h × 20 × 2.0 = 100.
        SaveShare.saveValue(app, "overtime", "20");
        MainActivity activity = start().get();
        click(activity, R.id.triangle_right);
        assertEquals(today.toString(), text(activity, R.id.these_two_days));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yesterday_btn).getVisibility());

        click(activity, R.id.yesterday_btn);
        View popup = latestPopup().getContentView();
        assertEquals(today.toString(), text(popup, R.id.pop_time));
        // Hour index 2 and minute index 30 give 2 h 30 min, which is 2.5 hours.
        wheel(popup, R.id.wheel_view_wv).setSelection(2);
        wheel(popup, R.id.wheel_view_wv2).setSelection(30);
        pick(popup, R.id.leave_form_spinner, 1);       // 休息日2.0倍
        pick(popup, R.id.choice_classes_spinner, 3);   // 晚班
        // Switches the popup to leave, whose hour wheel then takes 1 and whose type takes 病假; both
        // records are saved by the one button.
        click(popup, R.id.leave);
        wheel(popup, R.id.wheel_view_wv).setSelection(1);
        pick(popup, R.id.leave_form_spinner, 3);       // 病假
        click(popup, R.id.btn_save);

        assertEquals("休息日2.0倍", text(activity, R.id.redouble));
        assertEquals("2.5小时", text(activity, R.id.hour));
        assertEquals("100元", text(activity, R.id.money));
        assertEquals("100", text(activity, R.id.income));
        assertEquals("2.5", text(activity, R.id.work_hour));
        // Both tables get a row keyed by today's date, with the minutes kept separate from the
        // hours.
        OvertimeRecord overtime = overtimeRows(today).get(0);
        assertEquals("2 30 休息日2.0倍 晚班", overtime.hours + " " + overtime.minutes + " " + overtime.type + " " + overtime.shift);
        LeaveRecord leave = leaveRows(today).get(0);
        assertEquals("1 0 病假", leave.hours + " " + leave.minutes + " " + leave.type);

        // Yesterday has no record: the button is back; the right arrow shows today's record again.
        click(activity, R.id.triangle_left_gray);
        assertEquals(today.minusDays(1).toString(), text(activity, R.id.these_two_days));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yesterday_btn).getVisibility());
        // With no record for yesterday, the detail row is hidden and only the record button shows.
        assertEquals(View.GONE, activity.findViewById(R.id.overtime_text_rel).getVisibility());
        click(activity, R.id.triangle_right);
        // Moving back to today, the test expects the stored 2.5 hours again.
        assertEquals("2.5小时", text(activity, R.id.hour));
    }

    @Test
    public void periodTotalsWeighEachRateLeaveOutDaysBeforeThePeriodAndUseTheMonthsWageRecord() {
        // Rate 10 and salary 3000. The row for yesterday falls before the period that starts
        // today, so it adds nothing.
        SaveShare.saveValue(app, "overtime", "10");
        SaveShare.saveValue(app, "salary", "3000");
        insertOvertime(today, 1, 30, "工作日1.0倍");
        insertOvertime(today.plusDays(1), 2, 0, "休息日2.0倍");
        insertOvertime(today.plusDays(2), 1, 0, "节假日3.0倍");
        insertOvertime(today.minusDays(1), 5, 0, "节假日3.0倍");
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        DateTimeFormatter monthDay = DateTimeFormatter.ofPattern("MM.dd");
        assertEquals(today.format(monthDay) + "-" + today.plusMonths(1).minusDays(1).format(monthDay), text(activity, R.id.checking_time));
        assertEquals("85", text(activity, R.id.income));            // 1.5*10 + 2*10*2 + 1*10*3
        // Hours are summed unweighted: 1.5 + 2 + 1.
        assertEquals("4.5", text(activity, R.id.work_hour));
        assertEquals("3085", text(activity, R.id.income_month));    // salary + overtime pay

        // A stored wage record for the month replaces the salary; its overtime item becomes 85.
        WageRecord wage = new WageRecord();
        // Month key in the unpadded 年/月 form, the same text getDateChange produces.
        wage.monthTime = today.getYear() + "年" + today.getMonthValue() + "月";
        wage.basicWage = "4000"; wage.workOvertime = "999"; wage.subsidy = "7"; wage.subsidyTotal = "100";
        wage.restsDeduct = "-10"; wage.leave = "-20"; wage.society = "-30"; wage.accumulation = "-40"; wage.incomeTax = "-50";
        SqlInsert.getSqlInsert().WageStatisticsInsert(new SQLCreate(app, "WageStatistics", SqlParameter.getSqlParameter().WageStatisticsSqlStatement()), wage);
        // The test relies on this pause and resume to pick up the new wage row.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // 4035 = 4000 + 85 + 100 − 10 − 20 − 30 − 40 − 50: neither the 999 nor the subsidy of 7
        // enters the total.
        assertEquals("4035", text(activity, R.id.income_month));
    }

    @Test
    public void theWindowStartsOnTheCheckingDayAndRunsIntoTheNextMonthAndYear() {
        // For checking day 15 of 2025年12月 the window is 2025-12-15 to 2026-01-14, so the rows on
        // 12-14 and 01-15 fall outside it.
        insertOvertime(LocalDate.of(2025, 12, 15), 1, 0, "工作日1.0倍");
        insertOvertime(LocalDate.of(2025, 12, 14), 2, 0, "工作日1.0倍");
        insertOvertime(LocalDate.of(2026, 1, 10), 4, 30, "休息日2.0倍");
        insertOvertime(LocalDate.of(2026, 1, 14), 0, 30, "工作日1.0倍");
        insertOvertime(LocalDate.of(2026, 1, 15), 8, 0, "节假日3.0倍");
        // For "05" the window is 2026-03-05 to 2026-04-04: 0.25 workday hours, the 03-04 row
        // outside, and 2 holiday hours.
        insertOvertime(LocalDate.of(2026, 3, 5), 0, 15, "工作日1.0倍");
        insertOvertime(LocalDate.of(2026, 3, 4), 3, 0, "休息日2.0倍");
        // For "01" the window is 2026-03-01 to 2026-03-31, so 03-04 counts as 3 rest-day hours and
        // 04-03 drops out.
        insertOvertime(LocalDate.of(2026, 4, 3), 2, 0, "节假日3.0倍");
        OvertimeSql sums = OvertimeSql.getOvertimeSql();
        // The array holds hours per rate in multipleItems order: workday 1 + 0.5 = 1.5, rest day
        // 4.5, holiday 0.
        assertArrayEquals(new Double[]{1.5, 4.5, 0.0}, sums.OvertimeData(overtimeTable(), 0, 0, 0, "2025年12月", "15"));
        // Days 1-9 come zero-padded from the period text.
        assertArrayEquals(new Double[]{0.25, 0.0, 2.0}, sums.OvertimeData(overtimeTable(), 0, 0, 0, "2026年3月", "05"));
        // A period starting on the 1st ends with its own month.
        assertArrayEquals(new Double[]{0.25, 3.0, 0.0}, sums.OvertimeData(overtimeTable(), 0, 0, 0, "2026年3月", "01"));
    }

    @Test
    public void aSecondSaveForTheSameDayReplacesBothRecordsAndKeepsWhatWasNotChanged() {
        // Rate 20. The first save stores 3 hours at the 3.0 rate and 2 hours of 病假 leave.
        SaveShare.saveValue(app, "overtime", "20");
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        View popup = openPopup(activity);
        wheel(popup, R.id.wheel_view_wv).setSelection(3);
        pick(popup, R.id.leave_form_spinner, 2);       // 节假日3.0倍
        click(popup, R.id.leave);
        wheel(popup, R.id.wheel_view_wv).setSelection(2);
        pick(popup, R.id.leave_form_spinner, 3);       // 病假
        click(popup, R.id.btn_save);

        popup = openPopup(activity);                   // opens on the stored record
        assertEquals("3小时", text(popup, R.id.choice_time_hour));
        // Only the hour changes; the rate and the leave part stay as loaded.
        wheel(popup, R.id.wheel_view_wv).setSelection(1);
        click(popup, R.id.btn_save);

        List<OvertimeRecord> overtime = overtimeRows(today);
        List<LeaveRecord> leave = leaveRows(today);
        // One row per table means the second save replaced the first rather than adding to it.
        assertEquals(1, overtime.size());
        assertEquals("1 节假日3.0倍", overtime.get(0).hours + " " + overtime.get(0).type);
        assertEquals(1, leave.size());
        assertEquals("2 病假", leave.get(0).hours + " " + leave.get(0).type);
        controller.pause().resume();
        click(activity, R.id.triangle_right);
        assertEquals("1小时", text(activity, R.id.hour));
        // 1 h × 20 × 3.0 = 60.
        assertEquals("60元", text(activity, R.id.money));
        assertEquals("1", text(activity, R.id.work_hour));
    }

    @Test
    public void theBaseSalaryPromptShowsUntilASalaryIsSavedAndTheSalaryGivesTheHourlyRate() {
        insertOvertime(today, 1, 0, "工作日1.0倍");
        // A salary of 0 counts as not set, so the prompt stays visible.
        SaveShare.saveValue(app, "salary", "0");
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_salary).getVisibility());

        SaveShare.saveValue(app, "salary", "4488");    // no "overtime": 4488 / 176 = 25.5 an hour
        controller.pause().resume();
        click(activity, R.id.triangle_right);
        assertEquals(View.GONE, activity.findViewById(R.id.base_salary).getVisibility());
        // 1 hour at the 1.0 rate gives 25.5元, and the month total is 4488 + 25.5 = 4513.5.
        assertEquals("25.5元", text(activity, R.id.money));
        assertEquals("25.5", text(activity, R.id.income));
        assertEquals("4513.5", text(activity, R.id.income_month));
    }

    /**
     * setup runs create, start and resume, and idling then runs whatever those steps posted.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Opens the popup for today as the calendar does, with a listener that does nothing. */
    private View openPopup(Activity activity) {
        // LocalDate.toString gives the yyyy-MM-dd form the popup takes as its date.
        ShowPopUtils.getInstance().showPopFromBottom(activity, activity.findViewById(R.id.main_view), today.toString(), v -> { });
        ShadowLooper.idleMainLooper();
        return latestPopup().getContentView();
    }

    private static PopupWindow latestPopup() {
        // Robolectric keeps the most recently shown popup window, which is the one just opened.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a picker row of the popup, selects item index in its wheel and presses OK. */
    private static void pick(View popup, int spinnerId, int index) {
        click(popup, spinnerId);
        // The picker opens as a dialog, and the newest dialog is the one this click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view_wv1)).setSelection(index);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static WheelView wheel(View popup, int id) {
        return popup.findViewById(id);
    }

    private static View find(Object parent, int id) {
        // Accepts an Activity or a View, so tests can look up ids on the page or inside the
        // popup's content.
        return parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
    }

    private static void click(Object parent, int id) {
        find(parent, id).performClick();
        // Idling after each click lets handlers that post work finish before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Object parent, int id) {
        return ((TextView) find(parent, id)).getText().toString();
    }

    /**
     * Builds a new SQLCreate on each call, with the table name and the create statement from
     * SqlParameter.
     */
    private SQLCreate overtimeTable() {
        return new SQLCreate(app, "Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement());
    }

    private List<OvertimeRecord> overtimeRows(LocalDate date) {
        // Rows are looked up by the date column, using the date's yyyy-MM-dd text.
        return SqlGain.getSqlGain().OvertimeSqlGain(overtimeTable(), "date", date.toString());
    }

    private List<LeaveRecord> leaveRows(LocalDate date) {
        return SqlGain.getSqlGain().LeaveSqlGain(new SQLCreate(app, "Leave", SqlParameter.getSqlParameter().LeaveSqlStatement()), "date", date.toString());
    }

    /** A stored record as the popup keys it: the date and that day's local midnight in ms. */
    private void insertOvertime(LocalDate date, int hours, int minutes, String type) {
        OvertimeRecord record = new OvertimeRecord();
        record.date = date.toString();
        record.hours = hours; record.minutes = minutes; record.type = type; record.shift = "白班";
        // Uses the default time zone like Utils.TimeDay, so the stored timeDay equals TimeDay's
        // value for the same day.
        record.timeDay = String.valueOf(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        SqlInsert.getSqlInsert().OvertimeInsert(overtimeTable(), record);
    }
}

/*
 * Shows, for one statistics period, how many overtime records fall in each shift and how many
 * leave hours fall in each leave type. The period comes from the shared Constents.currentDate and
 * Constents.currentDay. Calling loadStatistics with showNow true only posts a message. The handler
 * then calls it again with showNow false, which computes the date range, resets the totals, reads
 * and filters both tables, and calls showStatistics to write the text views. onCreateView and
 * setUserVisibleHint both start that path, so the views must be bound and the activity attached
 * before the handler runs.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.data.bean.LeaveRecord;
import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;

import java.util.List;

public class ElseFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.morning_shift)
    TextView morningShift;
    @BindView(R.id.day_shift)
    TextView dayShift;
    @BindView(R.id.middle_shift)
    TextView middleShift;
    @BindView(R.id.night_shift)
    TextView nightShift;
    @BindView(R.id.paid_leave)
    TextView paidLeave;
    @BindView(R.id.take_working)
    TextView takeWorking;
    @BindView(R.id.leave_for_personal_affairs)
    TextView leaveForPersonalAffairs;
    @BindView(R.id.sick_leave)
    TextView sickLeave;
    @BindView(R.id.Other)
    TextView otherLeave;

    /*持久化数据库*/
    private SQLCreate overtimeDb;
    private SQLCreate leaveDb;

    /**
     * Per-shift day counts and per-type leave hours. loadStatistics zeroes them before each scan,
     * so totals never carry over between periods.
     */
    private int morningCount, dayCount, middleCount, nightCount;
    private double paidLeaveHours,takeWorkingHours,personalLeaveHours,sickLeaveHours,otherLeaveHours;

    /**
     * The last period passed to loadStatistics. time is also written into the arguments bundle, so
     * a later onCreate reads the same value back.
     */
    private String time;
    private String day;
    /**
     * Context for the SQLCreate helpers, set in onAttach.
     */
    private Activity activity;

    /**
     * Every refresh goes through this handler, which reloads from Constents.currentDate and
     * Constents.currentDay rather than from any arguments passed in.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() { //界面更新
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message's what code is not inspected, so any message triggers a full reload.
            loadStatistics(Constents.currentDate, Constents.currentDay, false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.else_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Passing true only queues the reload. The counts are computed after the view is returned,
        // on a later turn of the handler's looper.
        loadStatistics(Constents.currentDate, Constents.currentDay, true);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        // Stored before the super call. loadStatistics uses it as the database context, so a
        // reload must not run before attach.
        this.activity = activity;
        super.onAttach(activity);
    }

    /*加载统计数据，showNow为true时通过Handler刷新*/
    public void loadStatistics(String time, String day, boolean showNow) {
        // With showNow true, the time and day arguments are dropped and the handler reloads from
        // Constents instead. time is expected in the form "2019年11月" and day as a one- or
        // two-digit string; any other shape throws when split or parsed.
        if (showNow) {
            refreshHandler.sendEmptyMessage(1);
        } else {
            this.time = time;
            this.day = day;
            // Storing time in the arguments keeps it across recreation. With no arguments set,
            // nothing is saved.
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("time", time);
            }
            /*根据年月和起始日计算统计区间*/
            int startYear = Integer.parseInt(time.split("年")[0]);
            // endYear starts equal to startYear and moves forward only when the month wraps from
            // December.
            int endYear = Integer.parseInt(time.split("年")[0]);
            int startMonth;
            int endMonth;
            int startDay;
            int endDay;
            // A month that does not begin with "0" is parsed whole: "11" gives 11 with end month
            // 12, and "12" wraps to January of the next year. A zero-padded month such as "03"
            // takes its second digit, 3, and ends in 4. Zero-padded months run only from 01 to 09,
            // so they need no wrap.
            if (time.split("年")[1].split("月")[0].indexOf("0") != 0) {
                startMonth = Integer.parseInt(time.split("年")[1].split("月")[0]);
                if (startMonth == 12) {
                    endYear = endYear + 1;
                    endMonth = 1;
                } else {
                    endMonth = startMonth + 1;
                }
            } else {
                startMonth = Integer.parseInt(time.split("年")[1].split("月")[0].substring(1, 2));
                endMonth = startMonth + 1;
            }
            // The period ends the day before the start day, one month later. For example,
            // "2019年11月" with day "15" covers 2019/11/15 up to and including 2019/12/14.
            if (day.indexOf("0") != 0) {
                startDay = Integer.parseInt(day);
                endDay = startDay - 1;
            } else {
                // A zero-padded day takes its second digit, so "05" gives a start of 5 and an end
                // of 4.
                startDay = Integer.parseInt(day.substring(1, 2));
                // The day "01" keeps the period inside one calendar month. It runs from the 1st to
                // the day count that Utils.getDaysByYearMonth returns for startYear and
                // startMonth, undoing any move of endYear and endMonth made above.
                if (startDay == 1) {
                    endDay = Utils.getDaysByYearMonth(startYear, startMonth);
                    endYear = startYear;
                    endMonth = startMonth;
                } else {
                    endDay = startDay - 1;
                }
            }
            /*初始化*/
            morningCount = 0;
            dayCount = 0;
            middleCount = 0;
            nightCount = 0;
            paidLeaveHours = 0;
            takeWorkingHours = 0;
            personalLeaveHours = 0;
            sickLeaveHours = 0;
            otherLeaveHours = 0;
            /*查询数据库*/
            /*加班记录*/
            overtimeDb = new SQLCreate(activity, "Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement());
            List<OvertimeRecord> overtimeRecordList = SqlGain.getSqlGain().OvertimeSqlGain(overtimeDb, "", "");
            for (int i = 0; i < overtimeRecordList.size(); i++) {
                // A record's timeDay must parse as a long; a non-numeric one throws
                // NumberFormatException. Both bounds are inclusive.
                if (Long.parseLong(Utils.TimeDay(startYear, startMonth, startDay)) <= Long.parseLong(overtimeRecordList.get(i).timeDay) && Long.parseLong(overtimeRecordList.get(i).timeDay) <= Long.parseLong(Utils.TimeDay(endYear, endMonth, endDay))) {
                    // Shift names are matched exactly. A record that is in range but whose shift
                    // is none of the four names is counted nowhere.
                    switch (overtimeRecordList.get(i).shift) {
                        case "早班":
                            morningCount++;
                            break;
                        case "白班":
                            dayCount++;
                            break;
                        case "中班":
                            middleCount++;
                            break;
                        case "晚班":
                            nightCount++;
                            break;
                        default:
                            break;
                    }
                }
            }
            /*请假记录*/
            leaveDb = new SQLCreate(activity, "Leave", SqlParameter.getSqlParameter().LeaveSqlStatement());
            List<LeaveRecord> leaveRecordList = SqlGain.getSqlGain().LeaveSqlGain(leaveDb, "", "");
            for (int i = 0; i < leaveRecordList.size(); i++) {
                // Same inclusive range test as for the overtime records.
                if (Long.parseLong(Utils.TimeDay(startYear, startMonth, startDay)) <= Long.parseLong(leaveRecordList.get(i).timeDay) && Long.parseLong(leaveRecordList.get(i).timeDay) <= Long.parseLong(Utils.TimeDay(endYear, endMonth, endDay))) {
                    switch (leaveRecordList.get(i).type) {
                        case "带薪休假":
                            // Each record adds its hours plus its minutes as a fraction of an
                            // hour, so 2 hours 30 minutes adds 2.5. The 60.0 keeps the division in
                            // floating point.
                            paidLeaveHours = paidLeaveHours + (leaveRecordList.get(i).hours + leaveRecordList.get(i).minutes / 60.0);
                            break;
                        case "调休":
                            takeWorkingHours = takeWorkingHours + (leaveRecordList.get(i).hours + leaveRecordList.get(i).minutes / 60.0);
                            break;
                        case "事假":
                            Log.e("TAG",personalLeaveHours+"ssss"+Utils.doubleToString(leaveRecordList.get(i).minutes/60.0));
                            personalLeaveHours = personalLeaveHours + (leaveRecordList.get(i).minutes/60.0 + leaveRecordList.get(i).hours);
                            break;
                        case "病假":
                            sickLeaveHours = sickLeaveHours + (leaveRecordList.get(i).hours + leaveRecordList.get(i).minutes / 60.0);
                            break;
                        case "其他假":
                            otherLeaveHours = otherLeaveHours + (leaveRecordList.get(i).hours + leaveRecordList.get(i).minutes / 60.0);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Runs after every completed load, so the bound views must still be present.
            showStatistics();
        }
    }

    /*页面展示*/
    protected void showStatistics() {
        // Shift counts are shown as whole days with the suffix 天. Leave totals are shown as hours,
        // formatted by Utils.doubleToString, with the suffix 小时.
        morningShift.setText(morningCount + "天");
        dayShift.setText(dayCount + "天");
        middleShift.setText(middleCount + "天");
        nightShift.setText(nightCount + "天");
        paidLeave.setText(Utils.doubleToString(paidLeaveHours) + "小时");
        takeWorking.setText(Utils.doubleToString(takeWorkingHours) + "小时");
        leaveForPersonalAffairs.setText(Utils.doubleToString(personalLeaveHours) + "小时");
        sickLeave.setText(Utils.doubleToString(sickLeaveHours) + "小时");
        otherLeave.setText(Utils.doubleToString(otherLeaveHours) + "小时");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Records in the shared Constents that page 3 is the visible one. It then queues a
            // reload, so the figures reflect the current Constents values each time the page is
            // shown.
            Constents.currentPage = 3;
            refreshHandler.sendEmptyMessage(1);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the time that loadStatistics stores in the arguments. Without arguments, time
        // stays null until the next load.
        Bundle bundle = getArguments();
        if (bundle != null) {
            time = bundle.getString("time");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references, which must happen once per onCreateView. A
        // queued reload would write to them, so it is dropped; onCreateView queues a new one.
        refreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}

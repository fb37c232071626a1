/*
 * Shows a month calendar with a "加" marker on each day that has an overtime record. For the
 * selected date it totals the month's overtime hours and pay and shows the attendance range.
 * getActivity parses the "time" extra into selectedDay, initView finds the calendar widgets and
 * registers the listeners, and initData calls previewCalendarData, which needs both of those done
 * first. previewCalendarData reloads the records from the "Overtime" database, re-marks the
 * calendar, stores the totals in Constents.overtimeHours and Constents.overtimeMoney, and fills
 * the labels. onDateSelected runs it again on each selection, and once more after the bottom
 * pop-up reports a click.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.presenter.callback.ViewClickListener;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hxt.zsdfbhjb.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnDateLongClickListener, CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener
{

    /**
     * These widgets, and calendarLayout below, are fetched with findViewById in initView rather
     * than bound, so they are null until initView has run.
     */
    TextView monthDayText;
    TextView yearText;
    TextView lunarText;
    RelativeLayout toolLayout;
    CalendarView calendarView;
    TextView currentDayText;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.calendar_lin)
    LinearLayout calendarLin;
    @BindView(R.id.the_left)
    ImageView theLeft;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.the_right)
    ImageView theRight;
    @BindView(R.id.attendence)
    TextView attendence;
    @BindView(R.id.overtimes_money)
    TextView overtimesMoney;
    @BindView(R.id.overtimes_hour)
    TextView overtimesHour;

    CalendarLayout calendarLayout;

    private int selectedYear; // 用于记录点击年份
    private String selectedDay; // 用于记录传入日期的日（去掉前面的0）

    private SQLCreate dbHelper;
    private String overtime_value = "0";  // 用于记录加班费
    private Double sum_working_hour = 0.0; // 用于记录正常加班之和
    private Double two_hour = 0.0; // 用于记录休息日（两倍加班费）总加班时长
    private Double three_hour = 0.0; // 用于记录法定节假日总加班时长


    /**
     * Builds the Calendar value for one marked day; the scheme text is what the widget draws on
     * that day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text)
    {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Recomputes everything shown for the month of the given date. It opens a new SQLCreate on
     * each call, marks every stored record, reads the month's three hour totals and derives the
     * pay from them.
     */
    private void previewCalendarData(Calendar calendar)
    {
        //记加班日期地址
        dbHelper = new SQLCreate(this, "Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement());

        List<Calendar> mCalendars = new ArrayList<>();
        // Each record marks its own year, month and day.
        List<OvertimeRecord> overtimeRecords = SqlGain.getSqlGain().OvertimeSqlGain(dbHelper, "", "");
        for (int i = 0; i < overtimeRecords.size(); i++) {
            //获得当前日期
            String[] time = Utils.timetodate(overtimeRecords.get(i).timeDay);
            int day;//获取当前日期的号
            // Drops one leading zero from the day part: "05" becomes 5 and "15" stays 15. The year
            // and month parts go straight to Integer.parseInt.
            if (time[2].indexOf("0") != 0) {
                day = Integer.parseInt(time[2]);
            } else {
                day = Integer.parseInt(time[2].substring(1));
            }
            //用于记录加班日期
            mCalendars.add(getSchemeCalendar(Integer.parseInt(time[0]), Integer.parseInt(time[1]), day, 0xFFAACC44, "加"));
        }


        // The marker list is rebuilt from the database on every call.
        calendarView.setSchemeDate(mCalendars);

        // 计算当月加班费及加班时长
        sum_working_hour = 0.0;
        two_hour = 0.0;
        three_hour = 0.0;
        //加班费计算：
        overtime_value = SaveShare.getValue(this, "overtime");
        if (TextUtils.isEmpty(overtime_value)) {
            if (!TextUtils.isEmpty(SaveShare.getValue(this, "salary"))) {
                overtime_value = (Double.parseDouble(SaveShare.getValue(this, "salary")) / 176) + "";
            } else {
                // 无法计算，直接为零
                overtime_value = "0.0";
            }
        }

        // The month key is year + "年" + month + "月", built from ints, so single-digit months have
        // no zero padding.
        Double[] overtime = OvertimeSql.getOvertimeSql().OvertimeData(dbHelper, sum_working_hour, two_hour, three_hour, calendar.getYear() + "年" + calendar.getMonth() + "月", selectedDay);
        // Index 0 is ordinary hours, index 1 rest-day hours and index 2 holiday hours, as the
        // field comments say.
        sum_working_hour = overtime[0];
        two_hour = overtime[1];
        three_hour = overtime[2];
        Constents.overtimeHours = sum_working_hour + two_hour + three_hour;
        // Each bucket is weighted by 1, 2 or 3 times the rate. At a rate of 20, 10 ordinary hours,
        // 4 rest-day hours and 1 holiday hour give 200 + 160 + 60 = 420.
        Constents.overtimeMoney = sum_working_hour * Double.parseDouble(overtime_value) + two_hour * Double.parseDouble(overtime_value) * 2 + three_hour * Double.parseDouble(overtime_value) * 3;
        overtimesMoney.setText(Utils.doubleToString(Constents.overtimeMoney));
        overtimesHour.setText(Utils.doubleToString(Constents.overtimeHours));

        //设置为当前月份点开始显示
        int endMonth = calendar.getMonth() + 1;
        if (calendar.getMonth() == 12) {
            endMonth = 1;
        }
        int endDay = Integer.parseInt(selectedDay) - 1;
        if (Integer.parseInt(selectedDay) == 1) {
            endDay = Utils.getDaysByYearMonth(calendar.getYear(), calendar.getMonth());
            endMonth = calendar.getMonth();
        }
        attendence.setText(calendar.getMonth() + "月" + selectedDay + "日-" + endMonth + "月" + endDay + "日");

    }

    /**
     * 长按日期时显示的日期信息
     */
    private static String showCalendarText(Calendar calendar)
    {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCakendar().getMonth() + "月" + calendar.getLunarCakendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Uses the widget's current selection. It relies on calendarView from initView and on
        // selectedDay from getActivity.
        previewCalendarData(calendarView.getSelectedCalendar());
    }

    @Override
    protected Activity getActivity()
    {
        // Besides returning this, this parses the "time" extra. If the extra is missing,
        // selectedDay is null and the split below throws NullPointerException.
        selectedDay = getIntent().getStringExtra("time");

        String[] time = selectedDay.split("-");
        // Takes the first "-" piece from index 3 and drops a leading zero: a tail of "05" gives
        // "5" and "15" stays "15". The zero branch keeps only one character.
        if (time[0].substring(3).indexOf("0") != 0) {
            selectedDay = time[0].substring(3);
        } else {
            selectedDay = time[0].substring(3).substring(1, 2);
        }

        return this;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initView()
    {
        // Reuses the shared header with a fixed title. Both arrows are hidden, so their listeners
        // in initListener cannot be reached by tapping.
        data.setText("日历");
        data.setTextSize(20);
        theLeft.setVisibility(View.GONE);
        theRight.setVisibility(View.GONE);

        monthDayText = (TextView) findViewById(R.id.tv_month_day);
        yearText = (TextView) findViewById(R.id.tv_year);
        lunarText = (TextView) findViewById(R.id.tv_lunar);
        toolLayout = (RelativeLayout) findViewById(R.id.rl_tool);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        calendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        currentDayText = (TextView) findViewById(R.id.tv_current_day);
        // When the layout is collapsed, a tap only opens the year picker. When it is expanded, the
        // tap also hides the lunar and year labels and shows the year in monthDayText.
        monthDayText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if (!calendarLayout.isExpand())
                {
                    calendarView.showYearSelectLayout(selectedYear);
                    return;
                }else {
                    //进入年份选择界面
                calendarView.showYearSelectLayout(selectedYear);
                lunarText.setVisibility(View.GONE);
                yearText.setVisibility(View.GONE);
                monthDayText.setText(String.valueOf(selectedYear));}
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                calendarView.scrollToCurrent();
            }
        });
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnDateLongClickListener(this);
        calendarView.setOnYearChangeListener(this);
        yearText.setText(String.valueOf(calendarView.getCurYear()));
        // selectedYear starts at today's year and then follows each selected date, so the year
        // picker opens on the year last chosen.
        selectedYear = calendarView.getCurYear();

        monthDayText.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        lunarText.setText("今日");
        currentDayText.setText(String.valueOf(calendarView.getCurDay()));
        // Fills the attendance label from the saved "checking" day; previewCalendarData later
        // writes its own range into the same label.
        String checkingDay = SaveShare.getValue(this, "checking");
        attendence.setText(Utils.CheckingDate(this, checkingDay));

    }

    @Override
    protected void initListener()
    {
        finish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        theLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Utils.getDateChange gets 0 here to step back and 1 in the right-arrow handler to
                // step forward.
                String cur_date = data.getText().toString();
                data.setText(Utils.getDateChange(cur_date, 0));


            }
        });
        theRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String cur_date = data.getText().toString();
                data.setText(Utils.getDateChange(cur_date, 1));


            }
        });
    }

    @Override
    protected void initPresenter()
    {

    }

    @Override
    public void onClick(View v)
    {

    }
    @Override
    public void onDateLongClick(Calendar calendar)
    {
        // Only shows the date details in a dialog; the selection is not changed.
        new AlertDialog.Builder(this).setMessage("长按不选择日期\n" + showCalendarText(calendar)).show();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick)
    {
        // Makes visible again the labels that the month/day click handler may have hidden.
        lunarText.setVisibility(View.VISIBLE);
        yearText.setVisibility(View.VISIBLE);
        monthDayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        yearText.setText(String.valueOf(calendar.getYear()));
        previewCalendarData(calendar);
        lunarText.setText(calendar.getLunar());
        selectedYear = calendar.getYear();
        // The bottom pop-up opens only on user clicks; a save redoes the markers and totals.
        if (isClick) {
            ShowPopUtils.getInstance().showPopFromBottom(this, calendarLin, Utils.formatDate(calendar.getYear(), calendar.getMonth(), calendar.getDay()), new ViewClickListener()
            {
                @Override
                public void onViewClick(View view)
                {
                    // Reruns the refresh for the date captured when the pop-up opened, so markers
                    // and totals include what was just saved.
                    previewCalendarData(calendar);
                }
            });
        }

    }
    @Override
    public void onMonthChange(int year, int month)
    {

    }
    @Override
    public void onYearChange(int year)
    {
        // Shows only the year while the user moves through the year picker.
        monthDayText.setText(String.valueOf(year));
    }
}

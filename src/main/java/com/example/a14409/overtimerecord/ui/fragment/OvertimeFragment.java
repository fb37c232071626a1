/*
 * Shows this month's overtime pay, total monthly income and overtime hours, plus the overtime
 * record for either yesterday or today, and opens the salary, calendar and statistics screens.
 * onResume runs refreshData, then refreshRecord. refreshData opens both databases, derives an
 * hourly rate from stored preferences and writes the totals into static Constents fields.
 * refreshRecord queries the overtime database that refreshData opened, so that order must hold.
 * The day shown is kept in the static selectedDay and in the theseTwoDays text. The arrows switch
 * it between today and yesterday, and the popup from yesterdayBtn runs both refreshes again.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.data.bean.WageRecord;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.presenter.callback.ViewClickListener;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 加班fragment
 */
public class OvertimeFragment extends Fragment {
    @BindView(R.id.base_salary)
    TextView baseSalary;//底薪
    @BindView(R.id.income)
    TextView income;//收入
    @BindView(R.id.income_month)
    TextView incomeMonth;//本月收入
    @BindView(R.id.work_hour)
    TextView workHour;//加班总时长
    @BindView(R.id.image_x)
    ImageView imageX;  //点X的图片
    @BindView(R.id.yesterday_btn)
    Button yesterdayBtn;
    @BindView(R.id.overtime_text)
    TextView overtimeText;//加班文本
    @BindView(R.id.redouble)
    TextView redouble;  //加班倍数
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.calendar)
    RelativeLayout calendar;
    @BindView(R.id.statistics)
    RelativeLayout statistics;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.main_view)
    LinearLayout mainView;
    @BindView(R.id.text_bg)
    TextView textBg;
    @BindView(R.id.these_two_days)
    TextView theseTwoDays;
    @BindView(R.id.triangle_right)
    ImageView triangleRight;
    @BindView(R.id.triangle_left_gray)
    ImageView triangleLeftGray;
    @BindView(R.id.checking_time)
    TextView checkingTime;
    @BindView(R.id.overtime_text_rel)
    RelativeLayout overtimeTextRel;
    Unbinder unbinder;
    /**
     * Kept as text and parsed with Double.parseDouble on every use, so whatever refreshData stores
     * here must be numeric text.
     */
    private String hourlyRate = "0";//小时工资
    private Double normalHours = 0.0;//正常加班小时数
    private Double restHours = 0.0;//休息日小时数
    private Double holidayHours = 0.0;//节假日小时数
    private SQLCreate overtimeDb;//加班记录数据库
    private SQLCreate wageDb; //工资记录数据库
    private WageRecord wageStatistics;//工资统计记录
    /**
     * Static, so the value is shared by every instance of this fragment and outlives a single
     * view.
     */
    private static String selectedDay;//选择的日期
    public OvertimeFragment() {
    }

    /**
     * 打开刷新数据
     */
    private void refreshData() {
        String checkingDay = SaveShare.getValue(getActivity(), "checking");//查询记录时间
        checkingTime.setText(Utils.CheckingDate(getActivity(), checkingDay));//显示出来
        hourlyRate = SaveShare.getValue(getActivity(), "overtime");//查询存储工资
        // A stored "overtime" preference takes priority, and the salary-based rate is only a
        // fallback when it is empty.
        if (TextUtils.isEmpty(hourlyRate)) {//如果没有记录
            if (!TextUtils.isEmpty(SaveShare.getValue(getActivity(), "salary"))) {
                // The salary over 176 hours, keeping the fraction: 4488 gives 25.5.
                hourlyRate = Double.parseDouble(SaveShare.getValue(getActivity(), "salary")) / 176 + "";//计算出小时工资
            } else {//无数据
                hourlyRate = "0.0";
            }
        }

        // Zeroed before being passed into the query below; the returned array then supplies the
        // real values.
        normalHours = 0.0;//复位
        restHours = 0.0;
        holidayHours = 0.0;
        String sqlStatement = SqlParameter.getSqlParameter().OvertimeSqlStatement();//加班记录语句
        overtimeDb = new SQLCreate(getActivity(), "Overtime", sqlStatement);//数据库打开
        // The query gets the current month as year年month月 and the part of the checkingTime text
        // before the first "-" with its first three characters dropped, so that text needs at
        // least three characters there. Normal, rest-day and holiday hours come back in indexes 0
        // to 2.
        Double[] overtime = OvertimeSql.getOvertimeSql().OvertimeData(overtimeDb, normalHours, restHours, holidayHours, Utils.getToday(1) + "年" + Utils.getToday(2) + "月", checkingTime.getText().toString().split("-")[0].substring(3));//加班统计数据库查询
        normalHours = overtime[0];//从数据库里取出时间赋值
        restHours = overtime[1];
        holidayHours = overtime[2];

        Constents.overtimeHours = normalHours + restHours + holidayHours;//计算总时间
        // Normal hours are paid at the hourly rate, rest-day hours at twice it and holiday hours
        // at three times it. With a rate of 25.5, 2 normal hours and 4 rest-day hours give 51 +
        // 204 = 255.
        Constents.overtimeIncome = normalHours * Double.parseDouble(hourlyRate) + restHours * Double.parseDouble(hourlyRate) * 2 + holidayHours * Double.parseDouble(hourlyRate) * 3;//计算收入

        String wageSqlStatement = SqlParameter.getSqlParameter().WageStatisticsSqlStatement();//工资记录语句
        wageDb = new SQLCreate(getActivity(), "WageStatistics", wageSqlStatement);//数据库打开
        // Looks up the wage record for the current month; null means none was saved.
        wageStatistics = SqlGain.getSqlGain().WageStatisticsSqlGain(wageDb, Utils.getToday(1) + "年" + Utils.getToday(2) + "月");//查询工资数据库
        if (wageStatistics == null) {//如果没数据
            if (!TextUtils.isEmpty(SaveShare.getValue(getActivity(), "salary"))) {
                // Without a saved wage record, the month's income is this month's overtime pay
                // plus the stored base salary: 255 overtime on a 4488 salary gives 4743.
                Constents.monthIncome = Constents.overtimeIncome + Double.parseDouble(SaveShare.getValue(getActivity(), "salary"));//计算出数据
            } else {//无数据
                Constents.monthIncome = 0.0;
            }
        } else {//如果有数据
            // A zero overtime income leaves the stored workOvertime in place instead of overwriting
            // it with 0.
            if (Constents.overtimeIncome > 0) {//计算数据
                wageStatistics.workOvertime = Utils.doubleToString(Constents.overtimeIncome);//用本月加班收入覆盖记录中的加班费
            }
            // Sums all eight stored fields as they are, so a deduction lowers the total only if it
            // was saved as a negative number, and every field must parse as a number.
            Constents.monthIncome = Double.parseDouble(wageStatistics.basicWage) + Double.parseDouble(wageStatistics.workOvertime) + Double.parseDouble(wageStatistics.subsidyTotal) + Double.parseDouble(wageStatistics.restsDeduct) + Double.parseDouble(wageStatistics.leave) + Double.parseDouble(wageStatistics.society) + Double.parseDouble(wageStatistics.accumulation) + Double.parseDouble(wageStatistics.incomeTax);
        }
        income.setText(Utils.doubleToString(Constents.overtimeIncome));//显示数据
        incomeMonth.setText(Utils.doubleToString(Constents.monthIncome));
        workHour.setText(Utils.doubleToString(Constents.overtimeHours));
    }

    /**
     * 刷新加班记录
     */
    private void refreshRecord() {
        Log.e("TAG", theseTwoDays.getText().toString());
        // Relies on overtimeDb from refreshData, so refreshData has to run at least once before
        // this.
        List<OvertimeRecord> record = SqlGain.getSqlGain().OvertimeSqlGain(overtimeDb, "date", theseTwoDays.getText().toString());//查询加班数据库
        // Only the first matching record is shown; any further records for the same date are
        // ignored.
        if (record.size() > 0) {//存在数据
            overtimeTextRel.setVisibility(View.VISIBLE);
            yesterdayBtn.setVisibility(View.GONE);
            redouble.setText(record.get(0).type);
            // Minutes become a fraction of an hour, so 2 hours 30 minutes show as 2.5.
            hour.setText(Utils.doubleToString(record.get(0).hours + (record.get(0).minutes / 60.00)) + "小时");
            // These labels must match the stored type exactly; any other label leaves the
            // previous money text on screen.
            switch (record.get(0).type) {
                case "工作日1.0倍":
                    money.setText(Utils.doubleToString((record.get(0).hours + (record.get(0).minutes / 60.00)) * Double.parseDouble(hourlyRate)) + "元");
                    break;
                case "休息日2.0倍":
                    // 2.5 hours on a rest day at 25.5 per hour gives 2.5 × 2 × 25.5 = 127.5.
                    money.setText(Utils.doubleToString((record.get(0).hours + (record.get(0).minutes / 60.00)) * 2 * Double.parseDouble(hourlyRate)) + "元");
                    break;
                case "节假日3.0倍":
                    money.setText(Utils.doubleToString((record.get(0).hours + (record.get(0).minutes / 60.00)) * 3 * Double.parseDouble(hourlyRate)) + "元");
                    break;
            }
        } else {//没数据
            overtimeTextRel.setVisibility(View.GONE);
            yesterdayBtn.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.overtime_fragment, container, false);
        // Binds the annotated fields to views inside this layout; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The five shift names fill the spinner, and picking one only logs the chosen name.
        final List<String> items = new LinkedList<>(Arrays.asList("白班", "早班", "中班", "晚班", "休息"));
        niceSpinner.a(items, niceSpinner);
        niceSpinner.a(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("什么数据", items.get(position));//点击出现的数据
            }
        });
        // Starts on yesterday, Utils.getDateBefore(1), each time the view is created, which matches
        // the state the left arrow sets.
        OvertimeFragment.selectedDay = Utils.getDateBefore(1);//选择的日期
        theseTwoDays.setText(OvertimeFragment.selectedDay);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean flag) {
        super.onHiddenChanged(flag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Receives clicks on six views, routed here by the view binding, and branches on the view id.
     */
    @OnClick({R.id.base_salary, R.id.triangle_right, R.id.triangle_left_gray, R.id.calendar, R.id.statistics,R.id.yesterday_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_salary:
                Intent intent = new Intent(getActivity(), SalaryActivity.class);
                startActivity(intent);
                break;
            case R.id.triangle_right:
                // The two arrows act as a toggle: the selected day greys out the arrow that would
                // select it again and enables the other arrow.
                triangleRight.setImageResource(R.mipmap.triangle_right_gray);
                triangleLeftGray.setImageResource(R.mipmap.triangle_left);
                // Sets both the label and selectedDay to today before querying, since
                // refreshRecord reads the label text.
                theseTwoDays.setText(Utils.getDateBefore(0));
                selectedDay = Utils.getDateBefore(0);
                refreshRecord();
                break;
            case R.id.triangle_left_gray:
                triangleLeftGray.setImageResource(R.mipmap.triangle_left_gray);
                triangleRight.setImageResource(R.mipmap.triangle_right);
                theseTwoDays.setText(Utils.getDateBefore(1));
                selectedDay = Utils.getDateBefore(1);
                refreshRecord();
                break;
            case R.id.calendar:
                Intent calendarIntent = new Intent(getActivity(), CalendarActivity.class);
                // Both the calendar and statistics activities receive the checkingTime text under
                // the "time" extra.
                calendarIntent.putExtra("time", checkingTime.getText().toString());
                startActivity(calendarIntent);
                break;
            case R.id.statistics:
                Intent statisticsIntent = new Intent(getActivity(), StatisticsActivity.class);
                statisticsIntent.putExtra("time", checkingTime.getText().toString());
                startActivity(statisticsIntent);
                break;
            case R.id.yesterday_btn:
                // Shows the popup for the day now displayed. Its callback rewrites the label from
                // selectedDay and recalculates the totals and the record. It then forces the
                // record panel visible even if refreshRecord found nothing.
                ShowPopUtils.getInstance().showPopFromBottom(getActivity(), mainView, theseTwoDays.getText().toString(), new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        theseTwoDays.setText(selectedDay);
                        refreshData();
                        refreshRecord();
                        yesterdayBtn.setVisibility(View.GONE);
                        overtimeTextRel.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the base salary prompt only when a salary other than "0" is stored.
        if (!TextUtils.isEmpty(SaveShare.getValue(getActivity(), "salary")) & !SaveShare.getValue(getActivity(), "salary").equals("0")) {
            baseSalary.setVisibility(View.GONE);
        } else {
            baseSalary.setVisibility(View.VISIBLE);
        }
        // Recomputes the totals and the record each time the fragment returns to the foreground,
        // so stored values changed while it was paused are picked up.
        refreshData();
        refreshRecord();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so neither refresh method may run until
        // onCreateView binds again.
        unbinder.unbind();
    }
}

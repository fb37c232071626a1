/*
 * Shows one month's wage breakdown: a wave progress view animated towards the total, a
 * basic-plus-overtime figure, two deduction subtotals and eight editable item rows. Every refresh
 * goes through the handler, which calls loadMonth for Constents.currentDate, then animates the
 * wave and labels the item rows. loadMonth reads the month's stored record, or builds one from the
 * saved salary and, for the current month, the running overtime total. Tapping a row opens
 * EditActivity with its title and value, and when Constents.wageEdited is set, onResume copies
 * Constents.editedWage into the views and the record, queues a refresh and replaces the month's
 * row in the WageStatistics table. The month shown is shared with other screens through the static
 * Constents fields.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.modificator.waterwave_progress.WaterWaveProgress;

import com.example.a14409.overtimerecord.data.bean.WageRecord;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.presenter.OvertimeInputHelper;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlInsert;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;

/**
 * The bound views are valid only between onCreateView and onDestroyView, yet the handler, onResume
 * and loadMonth(…, false) all write to them.
 */
public class MonthlyFragment extends Fragment {
    @BindView(R.id.waterWaveProgress1)
    WaterWaveProgress waterWaveProgress1;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.basic)
    TextView basic;
    @BindView(R.id.basicgz)
    TextView basicgz;
    @BindView(R.id.work_overtime)
    TextView workOvertime;
    @BindView(R.id.subsidy)
    TextView subsidy;
    @BindView(R.id.deduct)
    TextView deduct;
    @BindView(R.id.rests_deduct)
    TextView restsDeduct;
    @BindView(R.id.leave)
    TextView leave;
    @BindView(R.id.rests)
    TextView rests;
    @BindView(R.id.society)
    TextView society;
    @BindView(R.id.accumulation)
    TextView accumulation;
    @BindView(R.id.income_tax)
    TextView incomeTax;
    @BindView(R.id.to_lead)
    Button toLead;
    @BindView(R.id.basicgz_click)
    RelativeLayout basicgzClick;
    @BindView(R.id.work_overtime_click)
    RelativeLayout workOvertimeClick;
    @BindView(R.id.subsidy_click)
    RelativeLayout subsidyClick;
    @BindView(R.id.rests_deduct_click)
    RelativeLayout restsDeductClick;
    @BindView(R.id.leave_click)
    RelativeLayout leaveClick;
    @BindView(R.id.society_click)
    RelativeLayout societyClick;
    @BindView(R.id.accumulation_click)
    RelativeLayout accumulationClick;
    @BindView(R.id.income_tax_click)
    RelativeLayout incomeTaxClick;
    /**
     * The sum of the month's items as last computed by loadMonth or onResume. The handler animates
     * the wave towards it and shows it formatted.
     */
    private double totalWage;
    /**
     * Month text in the form "<year>年<month>月". It is set from the arguments in onActivityCreated
     * and by each non-first load, and it is read by the previous-month button and by onResume as
     * the row key.
     */
    private String month;
    /**
     * The record for the loaded month. Each non-first load replaces it, and onResume overwrites
     * its fields with the edited values before saving it.
     */
    private WageRecord wageRecord;
    private SQLCreate sqlCreate;
    /**
     * Set in onAttach. It is the context for the database helper, preferences and intents, and it
     * gives access to the activity's header view.
     */
    private Activity activity;


    /**
     * Any message, whatever its what value, triggers one full refresh: reload the month, animate
     * the wave, label the item rows and rewrite basicgz.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            loadMonth(Constents.currentDate,false);
            // The target is the total scaled by 100/10000 and cut to int. A total of 5000.0 gives
            // 5000*100/10000 = 50, so the value runs from 0 to 50 over the duration set below. A
            // negative total gives a negative target.
            ValueAnimator anim = ValueAnimator.ofInt(0, (int) (totalWage * 100 / 10000));
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animation runs for three seconds and can outlive the views.
                    // onDestroyView() unbinds them and sets this field to null in the meantime.
                    if (waterWaveProgress1 != null) {
                        waterWaveProgress1.a((int) animation.getAnimatedValue(),
                                Utils.doubleToString(totalWage));
                    }
                }
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            anim.setDuration(3000);
            anim.start();

            // Each call pairs an item title with its row's view. These titles are the same ones
            // onViewClicked passes to openEditActivity for the matching row.
            OvertimeInputHelper.applyViewText("所得税扣款", incomeTax);
            OvertimeInputHelper.applyViewText("公积金", accumulation);
            OvertimeInputHelper.applyViewText("社保", society);
            OvertimeInputHelper.applyViewText("请假", leave);
            OvertimeInputHelper.applyViewText("其他扣款", restsDeduct);
            OvertimeInputHelper.applyViewText("基本工资", basicgz);
            OvertimeInputHelper.applyViewText("加班工资", workOvertime);
            OvertimeInputHelper.applyViewText("补贴项目合计", subsidy);

            // This runs after loadMonth and the applyViewText calls, so the month's basic wage
            // (its stored one, else the saved salary) is the last thing written to basicgz.
            basicgz.setText(wageRecord.basicWage);

        }
    };

    /**
     * Sends the item title and the row's current text as the "title" and "money" extras. Because
     * startActivity is used, no activity result comes back, and onResume reads the edited values
     * from Constents.editedWage instead.
     */
    private void openEditActivity(String title, String money) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("money", money);
        startActivity(intent);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before loadMonth because the refresh it queues writes to the bound views.
        View view = inflater.inflate(R.layout.monthly_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // month can still be null here, because onActivityCreated restores it later. With isFirst
        // true the value is not used, and only a refresh message is queued.
        loadMonth(month,true);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    /**
     * 加载查询月工资页面
     *
     * @param time    月份
     * @param isFirst 为 true 时只通过 handler 刷新页面
     */
    public void loadMonth(String time,boolean isFirst) {
        // The time argument is ignored here. The handler later reloads Constents.currentDate.
        if(isFirst){
            handler.sendEmptyMessage(1);
        }else{
            month = time;
            // Writing the month back into the arguments lets onActivityCreated() restore it when
            // the fragment is recreated.
            Bundle bundle = getArguments();
            if (bundle != null) {
                bundle.putString("time", time);
            }

            waterWaveProgress1.setShowProgress(true);
            waterWaveProgress1.a();
            // The helper is rebuilt on every load. onResume() reuses the last one to delete and
            // insert the row.
            sqlCreate = new SQLCreate(activity, "WageStatistics",
                    SqlParameter.getSqlParameter().WageStatisticsSqlStatement());
            // A null result takes the fallback path below, which builds the figures from the saved
            // salary.
            wageRecord = SqlGain.getSqlGain().WageStatisticsSqlGain(sqlCreate, time);
            if (wageRecord == null) {
                // A missing or empty saved salary counts as zero. A saved value that is not a
                // number makes parseDouble throw NumberFormatException, which is not caught here.
                if (TextUtils.isEmpty(SaveShare.getValue(activity, "salary"))) {
                    totalWage = 0.0;
                    basicgz.setText("0.0");
                    basic.setText("0.0");
                } else {
                    totalWage = Double.parseDouble(SaveShare.getValue(activity, "salary"));
                    basicgz.setText(SaveShare.getValue(activity, "salary"));
                    basic.setText(SaveShare.getValue(activity, "salary"));
                }
                // With no stored record, deduction rows are written as "-0.0" and addition rows as
                // "0.0".
                deduct.setText("-0.0");
                rests.setText("-0.0");
                subsidy.setText("0.0");
                restsDeduct.setText("-0.0");
                leave.setText("-0.0");
                society.setText("-0.0");
                accumulation.setText("-0.0");
                incomeTax.setText("-0.0");
                // Every month starts from zero items. Only the month being edited picks up the
                // running overtime total; other months show zero overtime.
                if (!Constents.initialDate.equals(Constents.currentDate)) {

                    workOvertime.setText("0.0");
                }else {
                    // For the current month, overtime and basic include the running overtime total.
                    workOvertime.setText(Utils.doubleToString(Constents.totalOvertimePay));
                    // Example: a saved salary of 5000 and running overtime of 300 give totalWage
                    // 5300, and basic shows 5000 + 300 formatted by Utils.doubleToString.
                    totalWage += Constents.totalOvertimePay;
                    if (TextUtils.isEmpty(SaveShare.getValue(activity, "salary"))) {
                        basic.setText(Utils.doubleToString(Constents.totalOvertimePay));
                    } else {
                        basic.setText(Utils.doubleToString(Double.parseDouble(SaveShare.getValue(activity, "salary"))
                                + Constents.totalOvertimePay));
                    }
                }
                // Built from the views so that onResume() always has a record to update, even for
                // a month with no stored row.
                wageRecord = new WageRecord();
                // Both subsidy and subsidyTotal take the subsidy row's text. monthTime is not set
                // here, and onResume fills it in before saving.
                wageRecord.basicWage = basicgz.getText().toString();
                wageRecord.workOvertime = workOvertime.getText().toString();
                wageRecord.subsidy = subsidy.getText().toString();
                wageRecord.subsidyTotal = subsidy.getText().toString();
                wageRecord.restsDeduct = restsDeduct.getText().toString();
                wageRecord.leave = leave.getText().toString();
                wageRecord.society = society.getText().toString();
                wageRecord.accumulation = accumulation.getText().toString();
                wageRecord.incomeTax = incomeTax.getText().toString();

            } else {
                // A positive running total replaces the stored overtime, but only for the current
                // month. A running total of 0 keeps the stored figure.
                if (Constents.totalOvertimePay>0&&Constents.initialDate.equals(Constents.currentDate)) {
                    wageRecord.workOvertime = Utils.doubleToString(Constents.totalOvertimePay);
                }
                // All eight stored strings are added as they are, so deductions lower the total
                // only when they are held as negative values like the "-0.0" defaults. Example:
                // 5000 + 300 + 200 - 100 - 50 - 400 - 300 - 45 = 4605. A field that does not parse
                // throws NumberFormatException.
                totalWage = Double.parseDouble(wageRecord.basicWage) + Double.parseDouble(wageRecord.workOvertime)
                        + Double.parseDouble(wageRecord.subsidyTotal) + Double.parseDouble(wageRecord.restsDeduct)
                        + Double.parseDouble(wageRecord.leave) + Double.parseDouble(wageRecord.society)
                        + Double.parseDouble(wageRecord.accumulation) + Double.parseDouble(wageRecord.incomeTax);

                // Concatenating a double with "" gives text such as "5300.0" for basic wage 5000
                // plus overtime 300.
                basic.setText((Double.parseDouble(wageRecord.basicWage)+Double.parseDouble(wageRecord.workOvertime))+"");
                // deduct sums restsDeduct and leave, and rests sums society, accumulation and
                // incomeTax, each as stored.
                deduct.setText((Double.parseDouble(wageRecord.restsDeduct)+Double.parseDouble(wageRecord.leave))+"");
                rests.setText((Double.parseDouble(wageRecord.society)+Double.parseDouble(wageRecord.accumulation)+
                        Double.parseDouble(wageRecord.incomeTax))+"");
                basicgz.setText(wageRecord.basicWage);
                workOvertime.setText(wageRecord.workOvertime);
                subsidy.setText(wageRecord.subsidyTotal);
                restsDeduct.setText(wageRecord.restsDeduct);
                leave.setText(wageRecord.leave);
                society.setText(wageRecord.society);
                accumulation.setText(wageRecord.accumulation);

                incomeTax.setText(wageRecord.incomeTax);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A ViewPager page is never hidden, so the page refreshes each time it becomes visible,
        // picking up the month chosen on another tab.
        if (isVisibleToUser) {
            Constents.currentPage = 2;
            handler.sendEmptyMessage(1);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the page is shown again, logs the old page index before overwriting it with 2, then
        // queues a refresh.
        if (!hidden) {
            Log.e("TAG", "onHiddenChanged: " + Constents.currentPage);
            Constents.currentPage = 2;
            handler.sendEmptyMessage(1);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 从参数中恢复月份

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "time" key sets month to null, and it stays null until a non-first load
            // assigns it.
            month = bundle.getString("time");
        }
    }

    @OnClick({R.id.to_lead, R.id.basicgz_click, R.id.work_overtime_click, R.id.subsidy_click,
            R.id.rests_deduct_click, R.id.leave_click, R.id.society_click, R.id.accumulation_click,
            R.id.income_tax_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_lead:
                // Expects "<year>年<month>月": the text between 年 and 月 is the month, and the text
                // before 年 is the year. Other text makes split indexing or parseInt throw, and a
                // null month throws NullPointerException. Month 1 becomes 12 of the previous year,
                // while month 5 becomes 4 of the same year.
                String monthText = month.split("年")[1].split("月")[0];
                int monthNumber = Integer.parseInt(monthText);
                int year = Integer.parseInt(month.split("年")[0]);
                if (Integer.parseInt(monthText) == 1) {
                    monthNumber = 12;
                    year = year - 1;

                } else {
                    monthNumber = monthNumber - 1;
                }
                // The int month has no leading zero, so month 4 is written as "4", never "04".
                String time = year + "年" + monthNumber + "月";
                // The reload reads Constents.currentDate, and the header shows it, as the arrows do.
                Constents.currentDate = time;
                ((TextView) activity.findViewById(R.id.data)).setText(time);
                // With isFirst true this only queues the handler refresh. That refresh loads
                // Constents.currentDate and, through loadMonth, updates month to the new value.
                loadMonth(time,true);
                break;
            // Each item row opens the editor with its title and the text it currently shows, which
            // is either a stored value or a fallback default.
            case R.id.basicgz_click:
                openEditActivity("基本工资", basicgz.getText().toString());
                break;
            case R.id.work_overtime_click:

                openEditActivity("加班工资", workOvertime.getText().toString());
                break;
            case R.id.subsidy_click:
                openEditActivity("补贴项目合计", subsidy.getText().toString());
                break;
            case R.id.rests_deduct_click:
                openEditActivity("其他扣款", restsDeduct.getText().toString());
                break;
            case R.id.leave_click:
                openEditActivity("请假", leave.getText().toString());
                break;
            case R.id.society_click:
                openEditActivity("社保", society.getText().toString());
                break;
            case R.id.accumulation_click:
                openEditActivity("公积金", accumulation.getText().toString());
                break;
            case R.id.income_tax_click:
                openEditActivity("所得税扣款", incomeTax.getText().toString());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so that a later resume does not apply and save the same edit
        // again.
        if (Constents.wageEdited) {
            Constents.wageEdited = false;
            // Each figure is parsed in its own try. A malformed value leaves only that output
            // (totalWage or one subtotal) unchanged, and the item texts below are still written.
            try {
                totalWage = Double.parseDouble(Constents.editedWage.basicWage) + Double.parseDouble(Constents.editedWage.workOvertime)
                        + Double.parseDouble(Constents.editedWage.subsidy) + Double.parseDouble(Constents.editedWage.restsDeduct)
                        + Double.parseDouble(Constents.editedWage.leave) + Double.parseDouble(Constents.editedWage.society)
                        + Double.parseDouble(Constents.editedWage.accumulation) + Double.parseDouble(Constents.editedWage.incomeTax);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            try

            {
                basic.setText((Double.parseDouble(Constents.editedWage.basicWage) + Double.parseDouble(Constents.editedWage.workOvertime)) + "");

            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            try {
                deduct.setText((Double.parseDouble(Constents.editedWage.restsDeduct)+Double.parseDouble(Constents.editedWage.leave))+"");
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            try {
                rests.setText((Double.parseDouble(Constents.editedWage.society) + Double.parseDouble(Constents.editedWage.accumulation)+
                        Double.parseDouble(Constents.editedWage.incomeTax))+"");
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            basicgz.setText(Constents.editedWage.basicWage);
            workOvertime.setText(Constents.editedWage.workOvertime);
            subsidy.setText(Constents.editedWage.subsidy);
            restsDeduct.setText(Constents.editedWage.restsDeduct);
            leave.setText(Constents.editedWage.leave);
            society.setText(Constents.editedWage.society);
            accumulation.setText(Constents.editedWage.accumulation);
            incomeTax.setText(Constents.editedWage.incomeTax);
            // wageRecord and sqlCreate come from the last non-first loadMonth. The month key is
            // set here because a record built on loadMonth's fallback path has none.
            wageRecord.monthTime = month;
            wageRecord.basicWage = Constents.editedWage.basicWage;
            wageRecord.workOvertime = Constents.editedWage.workOvertime;
            wageRecord.subsidy = Constents.editedWage.subsidy;
            // The edited subsidy goes into both fields, and loadMonth reads subsidyTotal when a
            // stored row exists.
            wageRecord.subsidyTotal = Constents.editedWage.subsidy;
            wageRecord.restsDeduct = Constents.editedWage.restsDeduct;
            wageRecord.leave = Constents.editedWage.leave;
            wageRecord.society = Constents.editedWage.society;
            wageRecord.accumulation = Constents.editedWage.accumulation;
            wageRecord.incomeTax = Constents.editedWage.incomeTax;

            // Queued, not run now. The refresh runs after onResume returns, by which time the
            // delete and insert below have written the new row, so the reload reads it.
            handler.sendEmptyMessage(1);
            // Rows matching this month's monthtime are removed before the insert, so the edited
            // record takes the place of the old one.
            sqlCreate.delete("monthtime", month);
            SqlInsert.getSqlInsert().WageStatisticsInsert(sqlCreate, wageRecord);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All bound view fields are null after this, so code that runs later must not touch them;
        // a queued reload is dropped, and onCreateView queues a new one.
        handler.removeCallbacksAndMessages(null);
        // The binding throws if unbound twice, so this call must pair with exactly one bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}

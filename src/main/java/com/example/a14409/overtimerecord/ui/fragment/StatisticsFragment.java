/*
 * Shows one month's overtime statistics: hours at the 1x, 2x and 3x rates, the hourly rate and
 * amount for each, and an arc progress bar that animates toward the month's total hours while
 * counting up the pay. Every reload goes through the handler. onCreateView and setUserVisibleHint
 * post a message, and handleMessage calls loadData with isUpdate false using Constents.currentDate
 * and Constents.currentDay, then starts the animation. The hour fields, hourlyRate, totalPay and
 * progress are written by that load and read later by the animation listeners, so the views must
 * be bound before a message is handled.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;
import com.youzh.ArcProgressBar;

import java.text.DecimalFormat;

public class StatisticsFragment extends Fragment {

    /**
     * 圆形进度条
     */
    @BindView(R.id.arcProgressBar)
    ArcProgressBar arcProgressBar;
    @BindView(R.id.multiple1)
    TextView multiple1;
    /**
     * 1倍加班时薪
     */
    @BindView(R.id.osh1)
    TextView osh1;
    /**
     * 1倍加班总金额
     */
    @BindView(R.id.sum1)
    TextView sum1;
    /**
     * 1倍加班时长
     */
    @BindView(R.id.hour_number1)
    TextView hourNumber1;
    @BindView(R.id.multiple2)
    TextView multiple2;
    /**
     * 2倍加班时薪
     */
    @BindView(R.id.osh2)
    TextView osh2;
    /**
     * 2倍加班总金额
     */
    @BindView(R.id.sum2)
    TextView sum2;
    /**
     * 2倍加班时长
     */
    @BindView(R.id.hour_number2)
    TextView hourNumber2;
    @BindView(R.id.multiple3)
    TextView multiple3;
    /**
     * 3倍加班时薪
     */
    @BindView(R.id.osh3)
    TextView osh3;
    /**
     * 3倍加班总金额
     */
    @BindView(R.id.sum3)
    TextView sum3;
    /**
     * 3倍加班时长
     */
    @BindView(R.id.hour_number3)
    TextView hourNumber3;
    /**
     * 统计月份, 如 "2026年12月"
     */
    private String month;
    /**
     * 考勤周期的起始日
     */
    private String startDay;

    /**
     * 1倍加班时长
     */
    private Double normalHours = 0.0;
    /**
     * 2倍加班时长
     */
    private Double doubleHours = 0.0;
    /**
     * 3倍加班时长
     */
    private Double tripleHours = 0.0;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every bound view field.
     */
    Unbinder unbinder;
    /**
     * 每小时加班费
     */
    private String hourlyRate;
    /**
     * 加班费总额
     */
    private Double totalPay = 0.0;
    /**
     * Built anew on each non-update load over the "Overtime" table and handed to OvertimeSql for
     * the hour query.
     */
    private SQLCreate sqlCreate;

    /**
     * Kept from onAttach as the context for SaveShare lookups and the SQLCreate helper, so
     * loadData must not run before the fragment is attached.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statistics_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With isUpdate true this only posts message 1, so the query runs in the handler with
        // Constents.currentDate and Constents.currentDay.
        loadData(month, startDay, true);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }


    /**
     * 加载数据
     *
     * @param month    统计月份
     * @param startDay 考勤周期的起始日
     * @param isUpdate 为true时只通过handler重新加载并播放进度动画
     */
    public void loadData(String month, String startDay, boolean isUpdate) {
        // The true branch ignores month and startDay: the handler reloads with the global
        // Constents values and then animates, so a call with true never touches the views
        // directly.
        if (isUpdate) {
            handler.sendEmptyMessage(1);
        } else {
            this.month = month;
            // Writing the month and start day back into the arguments lets onCreate restore them
            // when the fragment is recreated; without arguments nothing is stored.
            Bundle args = getArguments();
            if (args != null) {
                args.putString("time", month);
                args.putString("time2", startDay);
            }
            // Cleared before the query; OvertimeData receives these zeros and returns the three
            // totals as an array, index 0 for 1x, 1 for 2x and 2 for 3x.
            normalHours = 0.0;
            doubleHours = 0.0;
            tripleHours = 0.0;

            //获取用户设置的加班费
            hourlyRate = SaveShare.getValue(activity, "overtime");

            // A user-set overtime rate wins, otherwise it is derived from the salary; with neither
            // set the rate is "0", every amount shows 0, and the progress text is never updated
            // because totalPay stays 0.
            if (TextUtils.isEmpty(hourlyRate)) {
                if (TextUtils.isEmpty(SaveShare.getValue(activity, "salary"))) {
                    hourlyRate = "0";
                } else {
                    // The salary over 22 days of 8 hours, keeping the fraction: 4488 / 22 / 8 = 25.5.
                    hourlyRate = Double.parseDouble(SaveShare.getValue(activity, "salary")) / 22 / 8 + "";
                }
            }

            sqlCreate = new SQLCreate(activity, "Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement());

            //通过SQL获取时间段内的加班时长
            Double[] hours = OvertimeSql.getOvertimeSql().OvertimeData(sqlCreate, normalHours, doubleHours, tripleHours, month, startDay);
            normalHours = hours[0];
            doubleHours = hours[1];
            tripleHours = hours[2];
            // refreshViews parses hourlyRate, so it relies on the branches above having left a
            // numeric string.
            refreshViews();
            arcProgressBar.refresh();
        }
    }

    /**
     * 刷新加班统计界面
     */
    protected void refreshViews() {

        // Each row multiplies the same rate by its factor: at 25.5 per hour, row 2 shows 51.0 per
        // hour, and 4 hours there give 25.5 × 4 × 2 = 204.
        osh1.setText(Double.parseDouble(hourlyRate) + "元/小时");
        sum1.setText("¥" + Utils.doubleToString(Double.parseDouble(hourlyRate) * normalHours));
        hourNumber1.setText(Utils.doubleToString(normalHours) + "小时");

        osh2.setText(Double.parseDouble(hourlyRate) * 2 + "元/小时");
        sum2.setText("¥" + Utils.doubleToString(Double.parseDouble(hourlyRate) * doubleHours * 2));
        hourNumber2.setText(Utils.doubleToString(doubleHours) + "小时");

        osh3.setText(Double.parseDouble(hourlyRate) * 3 + "元/小时");
        sum3.setText("¥" + Utils.doubleToString(Double.parseDouble(hourlyRate) * tripleHours * 3));
        hourNumber3.setText(Utils.doubleToString(tripleHours) + "小时");

        //计算总加班费
        totalPay = (Double.parseDouble(hourlyRate) * tripleHours * 3) +    //3倍
                (Double.parseDouble(hourlyRate) * doubleHours * 2) +       //2倍
                (Double.parseDouble(hourlyRate) * normalHours);            //1倍


        // 记录总加班费: 只记开屏时的那个月, 记月工资把它当作该月的加班工资
        if (Constents.initialDate.equals(month)) {
            Constents.totalOvertimePay = totalPay;
        }

    }

    /**
     * 是否显示该Fragment
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /**
         * 判断是否显示该fragment
         */
        if (isVisibleToUser) {
            // Marks this as page 1 for the rest of the app and queues a reload, which runs
            // loadData against the bound views once the message is handled.
            Constents.currentPage = 1;
            handler.sendEmptyMessage(1);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what loadData stored; on first creation the caller's arguments, if any,
        // supply these values.
        Bundle args = getArguments();
        if (args != null) {
            month = args.getString("time");
            startDay = args.getString("time2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A queued reload would write to the views unbound here; onCreateView queues a new one.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /** ArcProgressBar控件的进度动画效果 */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //获取数据
            loadData(Constents.currentDate, Constents.currentDay, false);

            // Total hours as a percent of 66, cut to an int: 33 hours give 50, and 20.5 hours give
            // 31.
            progress = (int) (((normalHours + doubleHours + tripleHours) / 66) * 100);
            //进度条动画效果
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress < 100 ? progress : 100);
            valueAnimator.setDuration(progress * 50);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The null check covers updates that fire after unbind; with no pay the arc is
                    // left as it was.
                    if (arcProgressBar != null && totalPay > 0) {
                        arcProgressBar.setProgress((int) animation.getAnimatedValue());
                        // 进度为0时无法按比例计算金额
                        if (progress > 0) {
                            // The running text is the current step times totalPay / progress
                            // rounded to a whole number, e.g. 24 hours give progress 36 and 612 /
                            // 36 = 17, so step 18 shows 306; the rounding makes intermediate
                            // figures approximate.
                            arcProgressBar.setProgressDesc(Utils.doubleToString((Integer) animation.getAnimatedValue()
                                    * Integer.parseInt(new DecimalFormat("0").format(totalPay / progress))));
                        }
                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Replaces the rounded running figure with the exact totalPay once the
                    // animation finishes.
                    if (arcProgressBar != null && totalPay > 0) {
                        arcProgressBar.setProgressDesc(Utils.doubleToString(totalPay));
                    }
                }
            });
            valueAnimator.start();
        }
    };
    /**
     * Set in handleMessage and read by the listeners while the animation runs.
     */
    private int progress;
}

/*
 * Statistics screen with three tabbed fragments (overtime, monthly salary, other) under a month
 * header that two arrow buttons step backward and forward. The launching intent's "time" extra
 * supplies the month shown first and a day value handed to the fragments. The current tab, the
 * header text and the day are published in static Constents fields. Each arrow click rewrites the
 * header, updates those fields, and asks only the fragment of the current tab to reload.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.StatisticsPagerAdapter;
import com.example.a14409.overtimerecord.ui.fragment.ElseFragment;
import com.example.a14409.overtimerecord.ui.fragment.MonthlyFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsFragment;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.the_left)
    ImageView theLeft;
    @BindView(R.id.the_right)
    ImageView theRight;
    @BindView(R.id.tab_tl_indicator)
    TabLayout tabTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager tabVp;
    /**
     * createFragments fills this list in the order statistics, monthly, else. The pager adapter
     * receives the pages in that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private StatisticsFragment statisticsFragment;
    private MonthlyFragment monthlyFragment;
    private ElseFragment elseFragment;
    /**
     * The "time" extra, read in getActivity. createFragments, initData and both arrow handlers
     * split it on '-', so it must be set before any of them run.
     */
    private String time;

    /**
     * Builds the three fragments and one Bundle shared by all of them. "time" is the header text
     * at the moment this runs. "time2" is the first '-' segment of time, from index 3 on. The adds
     * come last, so a failure while building the bundle leaves the list empty.
     */
    private void createFragments() {
        try {
            statisticsFragment = new StatisticsFragment();
            monthlyFragment = new MonthlyFragment();
            elseFragment = new ElseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("time", data.getText().toString());

            // For a time such as "12/25-x", the first segment is "12/25" and substring(3) gives
            // "25".
            bundle.putString("time2", time.split("-")[0].substring(3));
            monthlyFragment.setArguments(bundle);
            statisticsFragment.setArguments(bundle);
            elseFragment.setArguments(bundle);
            fragments.add(statisticsFragment);
            fragments.add(monthlyFragment);
            fragments.add(elseFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        createFragments();

        try {
            //填充ViewPager的数据适配器
            StatisticsPagerAdapter pagerAdapter = new StatisticsPagerAdapter(getSupportFragmentManager(), this, fragments);
            tabVp.setAdapter(pagerAdapter);

            //为Tablayout绑定点击事件处理器, 这里实际上是直接绑定了ViewPager
            tabTlIndicator.setupWithViewPager(tabVp);

            // MODE_FIXED shows every tab at once instead of letting the strip scroll.
            tabTlIndicator.setTabMode(TabLayout.MODE_FIXED);
            tabTlIndicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Custom views are installed by the loop at the end of this method. Until
                        // then getCustomView returns null, and the catch absorbs the failure.
                        TextView t = tab.getCustomView().findViewById(R.id.textView);

                        t.setTextColor(activity.getResources().getColor(R.color.top_bg));

                        // The three tab titles map to currentTab 1, 2 and 3, the same numbers the
                        // arrow handlers switch on. A title outside these leaves currentTab
                        // unchanged.
                        switch (t.getText().toString()) {
                            case "加班统计":
                                Constents.currentTab = 1;
                                break;
                            case "记月工资":
                                Constents.currentTab = 2;
                                break;
                            case "其他统计":
                                Constents.currentTab = 3;
                                break;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @SuppressLint("ResourceAsColor")
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    try {
                        TextView t = tab.getCustomView().findViewById(R.id.textView);

                        // Unselected tabs go back to the gray colour, so only the selected tab
                        // shows top_bg.
                        t.setTextColor(activity.getResources().getColor(R.color.actionsheet_gray));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Giving each tab the adapter's createTabView(i) is what provides the textView the
            // selection callbacks look up.
            for (int i = 0; i < tabTlIndicator.getTabCount(); i++) {
                tabTlIndicator.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected Activity getActivity() {
        // Reading the extra here sets time as a side effect of getActivity. getActivity must
        // therefore be called before initView, initData and initListener, which all split time.
        time = getIntent().getStringExtra("time");

        return this;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_statistics;
    }

    @Override
    protected void initData() {
        // The month is the first two characters of the first segment. "12" and "10" pass through,
        // since indexOf("0") is -1 and 1. "03" has its leading zero dropped through substring(1,
        // 2), giving "3".
        String[] times = time.split("-");
        if (times[0].substring(0, 2).indexOf("0") != 0) {
            data.setText(Utils.getToday(1) + "年" + times[0].substring(0, 2) + "月");
        } else {
            data.setText(Utils.getToday(1) + "年" + times[0].substring(1, 2) + "月");
        }
        // initialDate keeps the first header text. Later arrow clicks change currentDate but not
        // this.
        Constents.initialDate = data.getText().toString();
    }

    @Override
    protected void initText() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initListener() {
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen opens on 加班统计; current date and day are published before any arrow click.
        Constents.currentTab = 1;
        Constents.currentDate = data.getText().toString();
        Constents.currentDay = time.split("-")[0].substring(3);

        theLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow passes 0 and the right arrow passes 1 to Utils.getDateChange; the
                // text it returns replaces the header.
                data.setText(Utils.getDateChange(data.getText().toString(), 0));
                Constents.currentDate = data.getText().toString();
                // The day is always recomputed from the original time extra, so stepping changes
                // only the month text, never the day.
                Constents.currentDay = time.split("-")[0].substring(3);
                // Only the fragment for currentTab is told to reload, with true as the last
                // argument. A currentTab outside 1 to 3 reloads nothing.
                switch (Constents.currentTab) {
                    case 1:
                        statisticsFragment.loadData(data.getText().toString(), time.split("-")[0].substring(3), true);
                        break;
                    case 2:
                        monthlyFragment.loadMonth(data.getText().toString(), true);
                        break;

                    case 3:
                        elseFragment.loadStatistics(data.getText().toString(), time.split("-")[0].substring(3), true);
                        break;
                }
            }
        });
        theRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left arrow, with direction 1 in place of 0.
                data.setText(Utils.getDateChange(data.getText().toString(), 1));
                Constents.currentDate = data.getText().toString();
                Constents.currentDay = time.split("-")[0].substring(3);
                switch (Constents.currentTab) {
                    case 1:
                        statisticsFragment.loadData(data.getText().toString(), time.split("-")[0].substring(3), true);
                        break;
                    case 2:
                        monthlyFragment.loadMonth(data.getText().toString(), true);
                        break;

                    case 3:
                        elseFragment.loadStatistics(data.getText().toString(), time.split("-")[0].substring(3), true);
                        break;
                }
            }
        });

    }
}

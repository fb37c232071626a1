/*
 * Home screen that shows the pages of a MainPagerAdapter in a ViewPager. A GradientTabStrip is fed
 * the same adapter and tied to the pager. On setup it also seeds the "checking" preference when
 * that preference is unset. The page-change and strip callbacks this class implements all have
 * empty bodies, so the activity itself reacts to none of them.
 */
package com.example.a14409.overtimerecord.ui.activity;

import am.widget.gradienttabstrip.GradientTabStrip;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.adapter.MainPagerAdapter;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;
import com.umeng.a.c;

public class MainActivity extends BaseActivity implements am.widget.a.a.d, android.support.v4.view.ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_vp)
    ViewPager tabVp;
    @BindView(R.id.gts_gts_tabs)
    GradientTabStrip gtsGtsTabs;
    private MainPagerAdapter pagerAdapter;
    private String tag = "MainActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // The value is seeded only when it is absent, empty, or the string "0"; any other
            // stored value is left as it is.
            if (TextUtils.isEmpty(SaveShare.getValue(this, "checking")) || SaveShare.getValue(this, "checking").equals("0")) {
                // Concatenating with "" stores the result of getToday(3) as text.
                SaveShare.saveValue(this, "checking", Utils.getToday(3) + "");
            }
            // 填充ViewPager的数据适配器
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            tabVp.setAdapter(pagerAdapter);

            // Strip and pager share one adapter instance, so both work from the same set of pages.
            gtsGtsTabs.setAdapter(pagerAdapter);

            tabVp.addOnPageChangeListener(this);
            gtsGtsTabs.a(tabVp);
            gtsGtsTabs.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initText() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();
        c.a(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * This method and b, c and the three OnPageChangeListener methods below are empty; they exist
     * only to satisfy the interfaces the class implements.
     */
    @Override
    public void a(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void c(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

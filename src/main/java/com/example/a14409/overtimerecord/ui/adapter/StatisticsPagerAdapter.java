/*
 * Pages a list of fragments supplied by the caller under three fixed tabs and builds the custom
 * tab views. getCount is fixed at 3 whatever the list size, so the list must hold at least three
 * fragments or getItem throws IndexOutOfBoundsException. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged treats every page as changed. getPageTitle returns null; the titles appear
 * only on the tab views built by createTabView.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hxt.zsdfbhjb.R;

import java.util.List;

public class StatisticsPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment> fragments;
    private String[] tabTitles;
    private Context context;     // 上下文

    public StatisticsPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        tabTitles = new String[]{"加班统计", "记月工资", "其他统计"};
        this.context = context;
        this.fragments = fragments;
        
    }
    // 选项卡的总数
    final int tabCount = 3;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    //获取每个分页界面对应的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }


    /**
     * 加载自定义选项卡布局
     */
    @SuppressLint("ResourceAsColor")
    public View createTabView(int position) {
        // Inflates activity_tabview without a parent. If position is outside 0..2, tabTitles
        // throws after inflation, the stack trace is printed, and the view is returned with its
        // layout text. If inflation itself fails, null is returned.
        View view = null;
        try {
            // 加载选项卡布局
            view = LayoutInflater.from(context).inflate(R.layout.activity_tabview, null);
            // 设置选项卡标题
            TextView mTvTabTitle = view.findViewById(R.id.textView);
            mTvTabTitle.setText(tabTitles[position]);
            // Only tab 0 gets the top_bg text colour here; the other tabs keep the colour from the
            // layout.
            if(position == 0){
                mTvTabTitle.setTextColor(context.getResources().getColor(R.color.top_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container,int position){
        return super.instantiateItem(container,position);
     }

    public int getCount() {
        return tabCount;
    }


}

/*
 * Supplies the two pages of the main screen with their tab titles and icons. getItem and
 * getPageTitle treat position 1 as the "我的" page with MyFragment, and every other position as the
 * "记加班" overtime page. getCount limits the pager to positions 0 and 1. The adapter also implements
 * GradientTabStrip.a: a(int, Context) and b(int, Context) return two icon variants per position,
 * and unknown positions fall back to the first page's icons. b(int) returns null and a(int)
 * returns false for every position.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import am.widget.gradienttabstrip.GradientTabStrip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.hxt.zsdfbhjb.R;

public class MainPagerAdapter extends FragmentPagerAdapter implements GradientTabStrip.a {

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when the
        // FragmentManager holds no fragment for that position.
        Fragment fragment = null;
        switch (position) {
            // Although default is listed first, it runs only when no case matches, so position 1
            // still reaches its own case.
            default:
                fragment = new OvertimeFragment();
                break;
            case 1:
                fragment = new MyFragment();
                break;
        }

        return fragment;

    }

    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        switch (position) {
            default:
                title = "记加班";
                break;
            case 1:
                title = "我的";
                break;

        }
        return title;
    }
    @Override
    public Drawable a(int position, Context context) {
        Drawable tabImg;
        switch (position) {
            case 0:
                tabImg = ContextCompat.getDrawable(context, R.mipmap.jjb_home_normal);
                break;
            case 1:
                tabImg = ContextCompat.getDrawable(context, R.mipmap.tab_mine);
                break;
            default:
                tabImg = ContextCompat.getDrawable(context, R.mipmap.jjb_home_normal);
                break;
        }
        return tabImg;
    }
    @Override
    public Drawable b(int position, Context context) {
        Drawable tabImg;
        switch (position) {
            case 0:
                tabImg = ContextCompat.getDrawable(context, R.mipmap.jjb_home_down);
                break;
            case 1:
                tabImg = ContextCompat.getDrawable(context, R.mipmap.tab_mine_down);
                break;
            default:
                tabImg = ContextCompat.getDrawable(context, R.mipmap.jjb_home_down);
                break;
        }
        return tabImg;
    }
    @Override
    public String b(int position) {
        return null;
    }
    @Override
    public boolean a(int position) {
        return false;
    }


}

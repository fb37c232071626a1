/*
 * Launches MainActivity under Robolectric and checks the two labelled children of the tab strip
 * and the pager's position. It then finds the page on screen by scanning the support fragment
 * manager, idling the main looper after launch and after the tab tap so that pages are created and
 * switched first.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.hxt.zsdfbhjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app starts on 记加班 with the tabs 记加班 / 我的, and a tap on 我的 shows MyFragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithBothTabsAndATapOnMyShowsMyFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the pager has created and resumed its first page before the fragment
        // manager is read.
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.gts_gts_tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tab_vp);
        assertEquals(2, tabs.getChildCount());
        assertEquals("记加班", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(shownFragment(activity) instanceof OvertimeFragment);

        // Clicking the second tab view must move the pager to index 1, and the idle lets that page
        // become the visible one.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shownFragment(activity) instanceof MyFragment);
    }

    /** The pager marks the page on screen with the user-visible hint. */
    private static Fragment shownFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The pager can keep a neighbouring page resumed, so the visibility hint is checked as
            // well, and getFragments may hold null slots. A null return makes the caller's
            // instanceof assertion fail.
            if (fragment != null && fragment.getUserVisibleHint() && fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }
}

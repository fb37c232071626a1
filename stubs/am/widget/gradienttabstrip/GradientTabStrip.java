package am.widget.gradienttabstrip;

import am.widget.a.a.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the GradientTabStrip view library, which no registry serves: a row of tabs, one per
 * page of the bound ViewPager (title from getPageTitle, icon from the adapter above it). The
 * current page shows the selected icon and another text colour; a tap on a tab selects its page.
 */
public class GradientTabStrip extends LinearLayout {

    /** The icons and marks of each tab (MainPagerAdapter implements it); the strip shows the icons. */
    public interface a {
        Drawable a(int position, Context context);

        Drawable b(int position, Context context);

        String b(int position);

        boolean a(int position);
    }

    private static final int NORMAL_COLOR = Color.GRAY;
    private static final int SELECTED_COLOR = 0xFF2196F3;

    private a adapter;
    private ViewPager pager;
    private d listener;

    public GradientTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        buildTabs();
    }

    /** Binds the pager: the tabs follow its pages and page changes. */
    public void a(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        buildTabs();
    }

    public void setOnItemClickListener(d listener) {
        this.listener = listener;
    }

    private void buildTabs() {
        removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter pages = pager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pages.getPageTitle(i));
            tab.setPadding(0, 8, 0, 8);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean again = pager.getCurrentItem() == position;
                    pager.setCurrentItem(position);
                    if (listener != null) {
                        if (again) {
                            listener.b(position);
                        } else {
                            listener.a(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == pager.getCurrentItem();
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            // Colours and icons switch only when a page is selected, whereas the library blends
            // text colour and icons between tabs as the pager scrolls. The adapter's b(int) and
            // a(int) are never called here, so the marks the library draws on tabs never appear.
            Drawable icon = selected ? adapter.b(i, getContext()) : adapter.a(i, getContext());
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }
}

/*
 * Connects a StatisticsActivity to the views of its inflated layout and later disconnects it. The
 * constructor fills six activity fields from the source view by id, and unbind nulls the same six.
 * Unbind may run only once per binding, because the cleared target makes a second call throw.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private StatisticsActivity target;

    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not of the given class, so a layout missing any of these ids cannot bind.
        target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
        target.theLeft = Utils.findRequiredViewAsType(source, R.id.the_left, "field 'theLeft'", ImageView.class);
        target.theRight = Utils.findRequiredViewAsType(source, R.id.the_right, "field 'theRight'", ImageView.class);
        target.tabTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'tabTlIndicator'", TabLayout.class);
        target.tabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tabVp'", ViewPager.class);
        target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finish = null;
        target.theLeft = null;
        target.theRight = null;
        target.tabTlIndicator = null;
        target.tabVp = null;
        target.data = null;
    }
}

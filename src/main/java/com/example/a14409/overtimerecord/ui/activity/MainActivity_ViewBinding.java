/*
 * Binds the pager and the tab strip of the main layout into MainActivity's fields. It throws,
 * naming the quoted field, when either id is missing or the view has another type, and nulls both
 * fields on unbind.
 */
package com.example.a14409.overtimerecord.ui.activity;

import am.widget.gradienttabstrip.GradientTabStrip;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.tabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tabVp'", ViewPager.class);
        target.gtsGtsTabs = Utils.findRequiredViewAsType(source, R.id.gts_gts_tabs, "field 'gtsGtsTabs'", GradientTabStrip.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabVp = null;
        target.gtsGtsTabs = null;
    }
}

/*
 * Fills the nine text views of an ElseFragment from its inflated layout by id and clears them
 * again on unbind. ElseFragment binds in onCreateView and unbinds in onDestroyView, so each
 * binding lasts for exactly one view of the fragment. Unbinding twice throws, because the target
 * has already been cleared.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

public class ElseFragment_ViewBinding implements Unbinder {
    private ElseFragment target;

    public ElseFragment_ViewBinding(ElseFragment target, View source) {
        this.target = target;

        // Every lookup throws, naming the field, if the id is missing from source or the view is
        // not a TextView. The statistics view therefore binds all nine fields or none.
        target.morningShift = Utils.findRequiredViewAsType(source, R.id.morning_shift, "field 'morningShift'", TextView.class);
        target.dayShift = Utils.findRequiredViewAsType(source, R.id.day_shift, "field 'dayShift'", TextView.class);
        target.middleShift = Utils.findRequiredViewAsType(source, R.id.middle_shift, "field 'middleShift'", TextView.class);
        target.nightShift = Utils.findRequiredViewAsType(source, R.id.night_shift, "field 'nightShift'", TextView.class);
        target.paidLeave = Utils.findRequiredViewAsType(source, R.id.paid_leave, "field 'paidLeave'", TextView.class);
        target.takeWorking = Utils.findRequiredViewAsType(source, R.id.take_working, "field 'takeWorking'", TextView.class);
        target.leaveForPersonalAffairs = Utils.findRequiredViewAsType(source, R.id.leave_for_personal_affairs, "field 'leaveForPersonalAffairs'", TextView.class);
        target.sickLeave = Utils.findRequiredViewAsType(source, R.id.sick_leave, "field 'sickLeave'", TextView.class);
        target.otherLeave = Utils.findRequiredViewAsType(source, R.id.Other, "field 'otherLeave'", TextView.class);
    }

    @Override
    public void unbind() {
        ElseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail instead of nulling the fields twice.
        this.target = null;

        target.morningShift = null;
        target.dayShift = null;
        target.middleShift = null;
        target.nightShift = null;
        target.paidLeave = null;
        target.takeWorking = null;
        target.leaveForPersonalAffairs = null;
        target.sickLeave = null;
        target.otherLeave = null;
    }
}

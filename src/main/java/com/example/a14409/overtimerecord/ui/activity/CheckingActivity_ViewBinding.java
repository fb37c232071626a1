/*
 * Binds the views of a CheckingActivity layout into that activity's fields and sends clicks on
 * three of them to its onViewClicked. The constructor looks up each view by id in source, casts
 * it, and stores it on target. For the clickable views it also keeps the view locally and attaches
 * a debouncing listener. unbind undoes all of this and may be called only once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.hxt.zsdfbhjb.R;

public class CheckingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Once it is null, the binding counts as cleared.
     */
    private CheckingActivity target;

    /**
     * The three clickable views are kept apart from the target's fields, so unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View viewFinishHead;
    private View viewCancel;
    private View viewDetermine;

    public CheckingActivity_ViewBinding(final CheckingActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method. Butter Knife puts it into the
        // exception it raises when source has no view with this id.
        view = Utils.findRequiredView(source, R.id.finish_head, "field 'finishHead' and method 'onViewClicked'");
        target.finishHead = Utils.castView(view, R.id.finish_head, "field 'finishHead'", ImageView.class);
        viewFinishHead = view;
        // DebouncingOnClickListener collapses rapid repeat clicks into one. All three listeners
        // call the same onViewClicked(View), so the activity has to tell the buttons apart by the
        // view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.checkingIn = Utils.findRequiredViewAsType(source, R.id.checking_in, "field 'checkingIn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
        target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
        viewDetermine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.checkingWheelView = Utils.findRequiredViewAsType(source, R.id.checking_wheel_view, "field 'checkingWheelView'", WheelView.class);
    }

    @Override
    public void unbind() {
        CheckingActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishHead = null;
        target.headTitle = null;
        target.checkingIn = null;
        target.cancel = null;
        target.determine = null;
        target.checkingWheelView = null;

        // Removing the listeners releases the anonymous classes, which capture target.
        viewFinishHead.setOnClickListener(null);
        viewFinishHead = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
    }
}

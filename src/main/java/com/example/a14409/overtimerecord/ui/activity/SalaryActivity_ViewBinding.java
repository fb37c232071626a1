/*
 * Binds seven views of the salary layout into SalaryActivity's fields and nulls them on unbind.
 * The view with id keyboard_view goes into the field salaryKeyboardView, so here the field name
 * and the id differ. No click listeners are attached; SalaryActivity sets its own.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.hxt.zsdfbhjb.R;

public class SalaryActivity_ViewBinding implements Unbinder {
    private SalaryActivity target;

    public SalaryActivity_ViewBinding(SalaryActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the requested class. Later lookups then never run.
        target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.salaryText = Utils.findRequiredViewAsType(source, R.id.salary_text, "field 'salaryText'", TextView.class);
        target.salaryEdit = Utils.findRequiredViewAsType(source, R.id.salary_edit, "field 'salaryEdit'", EditText.class);
        target.salaryKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'salaryKeyboardView'", MyKeyBoardView.class);
        target.overtimeText = Utils.findRequiredViewAsType(source, R.id.overtime_text, "field 'overtimeText'", TextView.class);
        target.overtimeEdit = Utils.findRequiredViewAsType(source, R.id.overtime_edit, "field 'overtimeEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        SalaryActivity target = this.target;
        // unbind may be called once; after that, target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishHead = null;
        target.headTitle = null;
        target.salaryText = null;
        target.salaryEdit = null;
        target.salaryKeyboardView = null;
        target.overtimeText = null;
        target.overtimeEdit = null;
    }
}

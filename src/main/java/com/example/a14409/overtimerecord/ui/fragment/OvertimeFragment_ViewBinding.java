/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * six of them to onViewClicked. The constructor looks up each view by id in the source view, casts
 * it to the field's type and stores it. Clickable views are also kept in private fields so that
 * unbind can remove their listeners. unbind nulls every view field on the fragment and detaches
 * those listeners, and it can succeed only once per binding.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

import org.angmarch.views.NiceSpinner;

public class OvertimeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as released.
   */
  private OvertimeFragment target;

  /**
   * Kept only so their click listeners can be removed in unbind.
   */
  private View baseSalaryView;
  private View yesterdayBtnView;
  private View calendarView;
  private View statisticsView;
  private View triangleRightView;
  private View triangleLeftGrayView;

  /**
   * Every lookup is required: a missing id or a view of a different type makes the library throw,
   * with the quoted field name in the message.
   */
  public OvertimeFragment_ViewBinding(final OvertimeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_salary, "field 'baseSalary' and method 'onViewClicked'");
    target.baseSalary = Utils.castView(view, R.id.base_salary, "field 'baseSalary'", TextView.class);
    baseSalaryView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself after
    // the previous one. It then forwards to the fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.incomeMonth = Utils.findRequiredViewAsType(source, R.id.income_month, "field 'incomeMonth'", TextView.class);
    target.workHour = Utils.findRequiredViewAsType(source, R.id.work_hour, "field 'workHour'", TextView.class);
    target.imageX = Utils.findRequiredViewAsType(source, R.id.image_x, "field 'imageX'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yesterday_btn, "field 'yesterdayBtn' and method 'onViewClicked'");
    target.yesterdayBtn = Utils.castView(view, R.id.yesterday_btn, "field 'yesterdayBtn'", Button.class);
    yesterdayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.overtimeText = Utils.findRequiredViewAsType(source, R.id.overtime_text, "field 'overtimeText'", TextView.class);
    target.redouble = Utils.findRequiredViewAsType(source, R.id.redouble, "field 'redouble'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onViewClicked'");
    target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", RelativeLayout.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics, "field 'statistics' and method 'onViewClicked'");
    target.statistics = Utils.castView(view, R.id.statistics, "field 'statistics'", RelativeLayout.class);
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
    target.textBg = Utils.findRequiredViewAsType(source, R.id.text_bg, "field 'textBg'", TextView.class);
    target.theseTwoDays = Utils.findRequiredViewAsType(source, R.id.these_two_days, "field 'theseTwoDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.triangle_right, "field 'triangleRight' and method 'onViewClicked'");
    target.triangleRight = Utils.castView(view, R.id.triangle_right, "field 'triangleRight'", ImageView.class);
    triangleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.triangle_left_gray, "field 'triangleLeftGray' and method 'onViewClicked'");
    target.triangleLeftGray = Utils.castView(view, R.id.triangle_left_gray, "field 'triangleLeftGray'", ImageView.class);
    triangleLeftGrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkingTime = Utils.findRequiredViewAsType(source, R.id.checking_time, "field 'checkingTime'", TextView.class);
    target.overtimeTextRel = Utils.findRequiredViewAsType(source, R.id.overtime_text_rel, "field 'overtimeTextRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OvertimeFragment target = this.target;
    // A second call to unbind fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding no longer holds the fragment.
    this.target = null;

    // Nulls every bound field so the fragment does not hold views after its view is destroyed.
    target.baseSalary = null;
    target.income = null;
    target.incomeMonth = null;
    target.workHour = null;
    target.imageX = null;
    target.yesterdayBtn = null;
    target.overtimeText = null;
    target.redouble = null;
    target.money = null;
    target.hour = null;
    target.calendar = null;
    target.statistics = null;
    target.niceSpinner = null;
    target.mainView = null;
    target.textBg = null;
    target.theseTwoDays = null;
    target.triangleRight = null;
    target.triangleLeftGray = null;
    target.checkingTime = null;
    target.overtimeTextRel = null;

    // Removing the listeners drops the views' references back to the fragment.
    baseSalaryView.setOnClickListener(null);
    baseSalaryView = null;
    yesterdayBtnView.setOnClickListener(null);
    yesterdayBtnView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    triangleRightView.setOnClickListener(null);
    triangleRightView = null;
    triangleLeftGrayView.setOnClickListener(null);
    triangleLeftGrayView = null;
  }
}

/*
 * Connects MonthlyFragment to its inflated layout. The constructor finds each view by id,
 * type-checks it into the matching fragment field, and gives the nine tappable views a debounced
 * click listener that forwards to onViewClicked. It keeps those nine views in its own fields so
 * that unbind can detach their listeners. unbind then nulls every fragment field the constructor
 * set, along with its own references. The fragment creates this binding through ButterKnife.bind
 * in onCreateView and calls unbind in onDestroyView, so the fragment's view fields are non-null
 * only in between.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.modificator.waterwave_progress.WaterWaveProgress;

import com.hxt.zsdfbhjb.R;

public class MonthlyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MonthlyFragment target;

  /**
   * Kept so that unbind can remove the listener from this exact View object. The other *View
   * fields below serve the same purpose for their rows.
   */
  private View toLeadView;

  private View basicgzClickView;

  private View workOvertimeClickView;

  private View subsidyClickView;

  private View restsDeductClickView;

  private View leaveClickView;

  private View societyClickView;

  private View accumulationClickView;

  private View incomeTaxClickView;

  public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from source or the view has the wrong type. A layout missing
    // one of these ids therefore fails at bind time rather than on first use.
    target.waterWaveProgress1 = Utils.findRequiredViewAsType(source, R.id.waterWaveProgress1, "field 'waterWaveProgress1'", WaterWaveProgress.class);
    target.basic = Utils.findRequiredViewAsType(source, R.id.basic, "field 'basic'", TextView.class);
    target.basicgz = Utils.findRequiredViewAsType(source, R.id.basicgz, "field 'basicgz'", TextView.class);
    target.workOvertime = Utils.findRequiredViewAsType(source, R.id.work_overtime, "field 'workOvertime'", TextView.class);
    target.subsidy = Utils.findRequiredViewAsType(source, R.id.subsidy, "field 'subsidy'", TextView.class);
    target.deduct = Utils.findRequiredViewAsType(source, R.id.deduct, "field 'deduct'", TextView.class);
    target.restsDeduct = Utils.findRequiredViewAsType(source, R.id.rests_deduct, "field 'restsDeduct'", TextView.class);
    target.leave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leave'", TextView.class);
    target.rests = Utils.findRequiredViewAsType(source, R.id.rests, "field 'rests'", TextView.class);
    target.society = Utils.findRequiredViewAsType(source, R.id.society, "field 'society'", TextView.class);
    target.accumulation = Utils.findRequiredViewAsType(source, R.id.accumulation, "field 'accumulation'", TextView.class);
    target.incomeTax = Utils.findRequiredViewAsType(source, R.id.income_tax, "field 'incomeTax'", TextView.class);
    // Clickable views are found once with findRequiredView and then cast separately, because the
    // same View object is needed for the fragment field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.to_lead, "field 'toLead' and method 'onViewClicked'");
    target.toLead = Utils.castView(view, R.id.to_lead, "field 'toLead'", Button.class);
    toLeadView = view;
    // ButterKnife's debouncing listener drops further clicks until the UI loop re-enables it, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each row follows the same pattern, and onViewClicked tells the rows apart by the clicked
    // view's id to choose the openEditActivity title.
    view = Utils.findRequiredView(source, R.id.basicgz_click, "field 'basicgzClick' and method 'onViewClicked'");
    target.basicgzClick = Utils.castView(view, R.id.basicgz_click, "field 'basicgzClick'", RelativeLayout.class);
    basicgzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_overtime_click, "field 'workOvertimeClick' and method 'onViewClicked'");
    target.workOvertimeClick = Utils.castView(view, R.id.work_overtime_click, "field 'workOvertimeClick'", RelativeLayout.class);
    workOvertimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subsidy_click, "field 'subsidyClick' and method 'onViewClicked'");
    target.subsidyClick = Utils.castView(view, R.id.subsidy_click, "field 'subsidyClick'", RelativeLayout.class);
    subsidyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rests_deduct_click, "field 'restsDeductClick' and method 'onViewClicked'");
    target.restsDeductClick = Utils.castView(view, R.id.rests_deduct_click, "field 'restsDeductClick'", RelativeLayout.class);
    restsDeductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_click, "field 'leaveClick' and method 'onViewClicked'");
    target.leaveClick = Utils.castView(view, R.id.leave_click, "field 'leaveClick'", RelativeLayout.class);
    leaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.society_click, "field 'societyClick' and method 'onViewClicked'");
    target.societyClick = Utils.castView(view, R.id.society_click, "field 'societyClick'", RelativeLayout.class);
    societyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accumulation_click, "field 'accumulationClick' and method 'onViewClicked'");
    target.accumulationClick = Utils.castView(view, R.id.accumulation_click, "field 'accumulationClick'", RelativeLayout.class);
    accumulationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_tax_click, "field 'incomeTaxClick' and method 'onViewClicked'");
    target.incomeTaxClick = Utils.castView(view, R.id.income_tax_click, "field 'incomeTaxClick'", RelativeLayout.class);
    incomeTaxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May run only once per binding. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MonthlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even if a later step throws.
    this.target = null;

    // Nulls every field the constructor set. After this the fragment must not touch its views,
    // which is why its animation listener checks waterWaveProgress1 for null.
    target.waterWaveProgress1 = null;
    target.basic = null;
    target.basicgz = null;
    target.workOvertime = null;
    target.subsidy = null;
    target.deduct = null;
    target.restsDeduct = null;
    target.leave = null;
    target.rests = null;
    target.society = null;
    target.accumulation = null;
    target.incomeTax = null;
    target.toLead = null;
    target.basicgzClick = null;
    target.workOvertimeClick = null;
    target.subsidyClick = null;
    target.restsDeductClick = null;
    target.leaveClick = null;
    target.societyClick = null;
    target.accumulationClick = null;
    target.incomeTaxClick = null;

    // Listeners are removed through the saved views, because the fragment fields were just nulled.
    // Once removed, these views no longer call onViewClicked on the fragment.
    toLeadView.setOnClickListener(null);
    toLeadView = null;
    basicgzClickView.setOnClickListener(null);
    basicgzClickView = null;
    workOvertimeClickView.setOnClickListener(null);
    workOvertimeClickView = null;
    subsidyClickView.setOnClickListener(null);
    subsidyClickView = null;
    restsDeductClickView.setOnClickListener(null);
    restsDeductClickView = null;
    leaveClickView.setOnClickListener(null);
    leaveClickView = null;
    societyClickView.setOnClickListener(null);
    societyClickView = null;
    accumulationClickView.setOnClickListener(null);
    accumulationClickView = null;
    incomeTaxClickView.setOnClickListener(null);
    incomeTaxClickView = null;
  }
}

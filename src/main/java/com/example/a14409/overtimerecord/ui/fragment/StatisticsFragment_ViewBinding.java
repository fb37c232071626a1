/*
 * Connects each view field of StatisticsFragment to its view in the inflated layout, and later
 * clears those fields again. ButterKnife.bind in the fragment's onCreateView constructs this
 * class, and the Unbinder it returns is the one that onDestroyView calls. The constructor must run
 * on a layout containing every listed id, and unbind may be called only once.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;
import com.youzh.ArcProgressBar;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Each lookup finds the id in source and casts it to the field's type; a missing or mismatched
   * view throws, naming the field from the description string, so the layout and these ids must
   * change together.
   */
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.arcProgressBar = Utils.findRequiredViewAsType(source, R.id.arcProgressBar, "field 'arcProgressBar'", ArcProgressBar.class);
    target.multiple1 = Utils.findRequiredViewAsType(source, R.id.multiple1, "field 'multiple1'", TextView.class);
    target.osh1 = Utils.findRequiredViewAsType(source, R.id.osh1, "field 'osh1'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", TextView.class);
    target.hourNumber1 = Utils.findRequiredViewAsType(source, R.id.hour_number1, "field 'hourNumber1'", TextView.class);
    target.multiple2 = Utils.findRequiredViewAsType(source, R.id.multiple2, "field 'multiple2'", TextView.class);
    target.osh2 = Utils.findRequiredViewAsType(source, R.id.osh2, "field 'osh2'", TextView.class);
    target.sum2 = Utils.findRequiredViewAsType(source, R.id.sum2, "field 'sum2'", TextView.class);
    target.hourNumber2 = Utils.findRequiredViewAsType(source, R.id.hour_number2, "field 'hourNumber2'", TextView.class);
    target.multiple3 = Utils.findRequiredViewAsType(source, R.id.multiple3, "field 'multiple3'", TextView.class);
    target.osh3 = Utils.findRequiredViewAsType(source, R.id.osh3, "field 'osh3'", TextView.class);
    target.sum3 = Utils.findRequiredViewAsType(source, R.id.sum3, "field 'sum3'", TextView.class);
    target.hourNumber3 = Utils.findRequiredViewAsType(source, R.id.hour_number3, "field 'hourNumber3'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws because the first one cleared target; onDestroyView calls it once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views after onDestroyView, and the handler's
    // null check on arcProgressBar relies on this.
    target.arcProgressBar = null;
    target.multiple1 = null;
    target.osh1 = null;
    target.sum1 = null;
    target.hourNumber1 = null;
    target.multiple2 = null;
    target.osh2 = null;
    target.sum2 = null;
    target.hourNumber2 = null;
    target.multiple3 = null;
    target.osh3 = null;
    target.sum3 = null;
    target.hourNumber3 = null;
  }
}

/*
 * Assigns the eight ButterKnife-bound fields of CalendarActivity by looking up each ID in the
 * source view, and sets them back to null in unbind. Fields that CalendarActivity fetches itself
 * with findViewById, such as calendarView and the date labels, are not touched here. Each lookup
 * is required, so a missing or wrongly typed view fails in the constructor. unbind may run once; a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

public class CalendarActivity_ViewBinding implements Unbinder
{
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target, View source)
  {
    this.target = target;

    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.calendarLin = Utils.findRequiredViewAsType(source, R.id.calendar_lin, "field 'calendarLin'", LinearLayout.class);
    target.theLeft = Utils.findRequiredViewAsType(source, R.id.the_left, "field 'theLeft'", ImageView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.theRight = Utils.findRequiredViewAsType(source, R.id.the_right, "field 'theRight'", ImageView.class);
    target.attendence = Utils.findRequiredViewAsType(source, R.id.attendence, "field 'attendence'", TextView.class);
    target.overtimesMoney = Utils.findRequiredViewAsType(source, R.id.overtimes_money, "field 'overtimesMoney'", TextView.class);
    target.overtimesHour = Utils.findRequiredViewAsType(source, R.id.overtimes_hour, "field 'overtimesHour'", TextView.class);
  }

  @Override
  public void unbind()
  {
    CalendarActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.calendarLin = null;
    target.theLeft = null;
    target.data = null;
    target.theRight = null;
    target.attendence = null;
    target.overtimesMoney = null;
    target.overtimesHour = null;
  }
}

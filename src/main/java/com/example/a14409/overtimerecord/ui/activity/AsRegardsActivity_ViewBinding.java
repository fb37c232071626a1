/*
 * Finds the two views that AsRegardsActivity needs inside the source view and assigns them to its
 * fields, then sets them back to null in unbind. Each lookup is required, so a missing or wrongly
 * typed view fails in the constructor. unbind may run once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

public class AsRegardsActivity_ViewBinding implements Unbinder
{
  private AsRegardsActivity target;

  public AsRegardsActivity_ViewBinding(AsRegardsActivity target, View source)
  {
    this.target = target;

    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind()
  {
    AsRegardsActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
  }
}

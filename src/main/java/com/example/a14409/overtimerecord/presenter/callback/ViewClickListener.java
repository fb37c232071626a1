/*
 * One-method callback that receives the View that was clicked.
 */
package com.example.a14409.overtimerecord.presenter.callback;

import android.view.View;

public interface ViewClickListener {
  void onViewClick(View view);
}

/*
 * Declares a single no-argument callback, onAction, for implementers to run.
 */
package com.example.a14409.overtimerecord.presenter.callback;

public interface ActionListener {
  void onAction();
}

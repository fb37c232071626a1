/*
 * Lazily created single instance that builds a new RecordEditPopup on each call and shows it
 * anchored to the bottom of the parent's window.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.example.a14409.overtimerecord.presenter.callback.ViewClickListener;
import com.example.a14409.overtimerecord.ui.view.RecordEditPopup;

/**
 * Shows the record popup for one date at the bottom of the screen.
 */
public class ShowPopUtils {

    private static ShowPopUtils showPopUtils;

    public static ShowPopUtils getInstance() {
        if (showPopUtils == null) {
            showPopUtils = new ShowPopUtils();
        }
        return showPopUtils;
    }

    /**
     * date 为 "yyyy-MM-dd"; 保存后回调 listener
     */
    public void showPopFromBottom(Context context, View parent, String date, final ViewClickListener listener) {
        // listener must be non-null, because the wrapper calls it without a check when the popup
        // fires its click, passing the clicked view on.
        RecordEditPopup popup = new RecordEditPopup(context, date, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClick(v);
            }
        });
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}

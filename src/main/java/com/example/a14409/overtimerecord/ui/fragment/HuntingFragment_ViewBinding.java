/*
 * Binds and clears the single WebView field of a HuntingFragment. The lookup throws if
 * hunting_webview is absent or is not a WebView, and a second unbind throws because target is
 * already null.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.zsdfbhjb.R;

public class HuntingFragment_ViewBinding implements Unbinder {
    private HuntingFragment target;

    public HuntingFragment_ViewBinding(HuntingFragment target, View source) {
        this.target = target;

        target.huntingWebview = Utils.findRequiredViewAsType(source, R.id.hunting_webview, "field 'huntingWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        HuntingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huntingWebview = null;
    }
}

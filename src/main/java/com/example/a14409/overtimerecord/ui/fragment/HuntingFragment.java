/*
 * Inflates a layout containing a WebView and binds it to huntingWebview for the lifetime of the
 * view; nothing is loaded into the WebView here.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hxt.zsdfbhjb.R;

public class HuntingFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.hunting_webview)
    WebView huntingWebview;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.hunting_fragmet,container,false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls huntingWebview so the destroyed view is no longer referenced. It must run once for
        // each onCreateView.
        unbinder.unbind();
    }
}

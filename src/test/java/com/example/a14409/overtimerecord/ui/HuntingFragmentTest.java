/*
 * Robolectric check that HuntingFragment, once added into a running app activity's content area,
 * lays out a WebView that is actually shown.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.*;

import android.webkit.WebView;

import com.example.a14409.overtimerecord.ui.activity.AsRegardsActivity;
import com.example.a14409.overtimerecord.ui.fragment.HuntingFragment;
import com.hxt.zsdfbhjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuntingFragmentTest {
    @Test
    public void showsItsWebViewInAnAppActivity() {
        // AsRegardsActivity only serves as a resumed host with a support fragment manager.
        AsRegardsActivity activity = Robolectric.buildActivity(AsRegardsActivity.class).setup().get();
        HuntingFragment fragment = new HuntingFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists for the
        // lookup below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        WebView web = (WebView) fragment.getView().findViewById(R.id.hunting_webview);
        assertTrue(web.isShown());
    }
}

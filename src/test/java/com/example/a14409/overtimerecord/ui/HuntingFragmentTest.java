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
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HuntingFragmentTest {
    @Test
    public void showsItsWebViewInAnAppActivityAndReleasesItOnDestroy() throws Exception {
        ActivityController<AsRegardsActivity> controller = Robolectric.buildActivity(AsRegardsActivity.class).setup();
        HuntingFragment fragment = new HuntingFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        WebView web = (WebView) fragment.getView().findViewById(R.id.hunting_webview);
        assertTrue(web.isShown());
        Field bound = HuntingFragment.class.getDeclaredField("huntingWebview");
        bound.setAccessible(true);
        assertSame(web, bound.get(fragment));

        controller.pause().stop().destroy();
        assertNull(bound.get(fragment));
    }
}

package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics entry point, which no registry serves. The app reports each
 * resumed activity to it; the analytics service is not rebuilt here, so the call does nothing.
 */
public class c {
    public static void a(Context context) {
    }
}

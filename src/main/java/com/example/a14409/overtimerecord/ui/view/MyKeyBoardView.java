/*
 * KeyboardView subclass that adds only the two-argument constructor, which is the one layout
 * inflation calls when the view is declared in XML.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The app's own number keyboard view (id keyboard_view); KeyboardUtil gives it keys and listener.
 */
public class MyKeyBoardView extends KeyboardView {

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

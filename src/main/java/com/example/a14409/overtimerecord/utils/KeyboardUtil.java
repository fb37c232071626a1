/*
 * Replaces the system keyboard with the app's key layout for one EditText at a time. The
 * constructor loads the keys into the activity's keyboard view and registers the listener.
 * attachTo, or a focus gained through attachOnFocus, picks the target field, and onKey edits that
 * field's text at the cursor. The OK and cancel keys call the callbacks instead of editing, so
 * setOnOkClick and setOnCancelClick must be called before those keys can be pressed.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.hxt.zsdfbhjb.R;

/**
 * Drives the number keyboard (R.xml.keyboard) in the activity's keyboard_view for one EditText.
 */
public class KeyboardUtil {

    public interface OnOkClick {
        void onOkClick();
    }

    public interface OnCancelClick {
        void onCancelClick();
    }

    private Activity activity;
    private MyKeyBoardView keyboardView;
    private EditText editText;
    private OnOkClick onOkClick;
    private OnCancelClick onCancelClick;

    // isNumber: 只有数字键盘, 保留参数
    public KeyboardUtil(Activity activity, boolean isNumber) {
        this.activity = activity;
        // The activity's layout must already be set and must contain a MyKeyBoardView with id
        // keyboard_view.
        keyboardView = activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard));
        keyboardView.setPreviewEnabled(false);
        // listener is a field initializer, which Java runs before this constructor body, so the
        // reference passed here is not null.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    /**
     * 键盘输入到 editText, 并关掉系统键盘
     */
    public void attachTo(EditText editText) {
        // Replaces any previous target; keys pressed from now on go to this field only.
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * 输入框获得焦点时也接上键盘: 第一次点击没有焦点的输入框只给它焦点, 不算点击
     */
    public void attachOnFocus(EditText editText) {
        // This replaces any focus listener the field already had, since a view keeps only one.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    attachTo((EditText) v);
                }
            }
        });
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                onOkClick.onOkClick();
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                onCancelClick.onCancelClick();
                return;
            }
            // Keys other than OK and cancel are ignored until a field has been attached.
            if (editText == null) {
                return;
            }
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // With the cursor at 0 there is nothing before it, so delete does nothing.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                // 数字 48..57 和小数点 46
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}

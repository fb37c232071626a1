/*
 * Screen for editing one monthly amount in yuan. It reads an amount and a title from the launching
 * intent and shows the amount, with its minus signs removed, in an EditText driven by a custom
 * keyboard. On keyboard OK or the header back icon, it hands the title and the field to
 * OvertimeInputHelper.applyEditInput and closes. Leaving through the header therefore applies the
 * input just as OK does. The keyboard's cancel key only shows a toast and does not close the
 * screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.OvertimeInputHelper;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.utils.KeyboardUtil;
import com.hxt.zsdfbhjb.R;

public class EditActivity extends BaseActivity {

    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.edit_)
    EditText edit;
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.edit_text)
    TextView editText;
    /**
     * Both are copied from the intent in getLayoutId. initData and initText read them, so
     * getLayoutId must run before either.
     */
    private String money;
    private String title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One KeyboardUtil instance serves the field; it is attached when the field gains focus
        // and again on every click.
        final KeyboardUtil keyboardUtil = new KeyboardUtil(this, true);
        keyboardUtil.setOnCancelClick(new KeyboardUtil.OnCancelClick() {
            @Override
            public void onCancelClick() {
                Toast.makeText(EditActivity.this, "取消", Toast.LENGTH_LONG).show();
            }
        });
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                OvertimeInputHelper.applyEditInput(title, edit);
                finish();
            }
        });
        keyboardUtil.attachOnFocus(edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.attachTo(edit);
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Reading the extras here, alongside choosing the layout, fills money and title before
        // initData and initText use them.
        money = getIntent().getStringExtra("money");
        title = getIntent().getStringExtra("title");

        return R.layout.activity_edit;
    }

    @Override
    protected void initData() {
        // Every '-' is stripped, so "-3500" shows as "3500" and the field holds a bare amount.
        edit.setText(money.replaceAll("-", ""));
    }

    @Override
    protected void initText() {
        headTitle.setText(title + "编辑");
        // For a title "X", the header reads "X编辑" and the label reads "X编辑（元/月）".
        editText.setText(title + "编辑（元/月）");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same apply-then-close step as the keyboard's OK key.
                OvertimeInputHelper.applyEditInput(title, edit);
                finish();
            }
        });
    }

}

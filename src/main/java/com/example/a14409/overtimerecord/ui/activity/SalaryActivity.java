/*
 * Settings screen for two values, a salary and an overtime figure, both kept in SaveShare under
 * the keys "salary" and "overtime". initData preloads the fields from those keys. One custom
 * keyboard serves both EditTexts, and its OK key writes both fields back and closes the screen.
 * The header back icon closes without saving, and the keyboard's cancel key only shows a toast.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.utils.KeyboardUtil;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.hxt.zsdfbhjb.R;

public class SalaryActivity extends BaseActivity {

    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.salary_text)
    TextView salaryText;
    @BindView(R.id.salary_edit)
    EditText salaryEdit;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView salaryKeyboardView;
    @BindView(R.id.overtime_text)
    TextView overtimeText;
    @BindView(R.id.overtime_edit)
    EditText overtimeEdit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A single KeyboardUtil instance is shared by both fields; each field is attached to it on
        // focus and again on click.
        final KeyboardUtil keyboardUtil = new KeyboardUtil(this, true);
        keyboardUtil.setOnCancelClick(new KeyboardUtil.OnCancelClick() {
            @Override
            public void onCancelClick() {
                Toast.makeText(SalaryActivity.this, "取消", Toast.LENGTH_LONG).show();
            }
        });
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                // Both fields are saved together, whichever one was being edited. Each is saved as
                // its raw text, with no parsing or checking done here.
                SaveShare.saveValue(SalaryActivity.this, "salary", salaryEdit.getText().toString());
                SaveShare.saveValue(SalaryActivity.this, "overtime", overtimeEdit.getText().toString());
                finish();
            }
        });
        keyboardUtil.attachOnFocus(overtimeEdit);
        keyboardUtil.attachOnFocus(salaryEdit);
        overtimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.attachTo(overtimeEdit);
            }
        });
        salaryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.attachTo(salaryEdit);
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary;
    }

    @Override
    protected void initData() {
        headTitle.setText("工资设定");
        // An empty or absent stored value leaves the field with whatever the layout supplies.
        if (!TextUtils.isEmpty(SaveShare.getValue(this, "salary"))) {
            salaryEdit.setText(SaveShare.getValue(this, "salary"));
        }
        if (!TextUtils.isEmpty(SaveShare.getValue(this, "overtime"))) {
            overtimeEdit.setText(SaveShare.getValue(this, "overtime"));
        }
    }

    @Override
    protected void initText() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard's OK key, the back icon finishes without writing either
                // field.
                finish();
            }
        });
    }
}

/*
 * Lets the user pick the start day of the attendance cycle from a wheel and saves it. initView
 * fills checkingWheelView from Constents.checkingDays and copies each wheel selection into
 * checkingIn. The determine button saves that text under the SaveShare key "checking", which
 * CalendarActivity reads back, and closes the screen. The back image and cancel close it without
 * saving.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.hxt.zsdfbhjb.R;

import java.util.Arrays;

public class CheckingActivity extends BaseActivity
{

    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;

    @BindView(R.id.checking_wheel_view)
    WheelView checkingWheelView;
    @BindView(R.id.checking_in)
    TextView checkingIn;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.determine)
    TextView determine;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected Activity getActivity()
    {
        return this;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_checking;
    }

    @Override
    protected void initView()
    {
        headTitle.setText("考勤周期");

        checkingWheelView.setOffset(1);
        checkingWheelView.setItems(Arrays.asList(Constents.checkingDays));
        checkingWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int index, String item)
            {
                // Until the wheel reports a selection, checkingIn keeps the text from the layout,
                // and that text is what determine saves.
                checkingIn.setText(item);
            }
        });
    }

    @Override
    protected void initListener()
    {

    }

    @Override
    protected void initPresenter()
    {

    }

    @OnClick({R.id.finish_head, R.id.cancel, R.id.determine})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.finish_head:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.determine:
                // Keeps the part before the first "号", so "15号" is saved as "15". Text without "号"
                // is saved whole.
                String outputs[] = checkingIn.getText().toString().split("号");
                SaveShare.saveValue(this, "checking", outputs[0]);
                finish();
                break;
        }
    }
}

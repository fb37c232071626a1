/*
 * Screen with a fixed title, "关于我们", whose only action is closing itself. The overridden
 * BaseActivity hooks supply the layout, set the title in initView and, in initListener, make a tap
 * on finishHead call finish(). initData and initPresenter are empty.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.hxt.zsdfbhjb.R;

public class AsRegardsActivity extends BaseActivity
{

    /**
     * Assigned by AsRegardsActivity_ViewBinding from R.id.finish_head and set back to null by its
     * unbind.
     */
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;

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
        return R.layout.activity_as_regards;
    }

    @Override
    protected void initView()
    {
        headTitle.setText("关于我们");
    }

    @Override
    protected void initListener()
    {
        finishHead.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    @Override
    protected void initPresenter()
    {

    }

}

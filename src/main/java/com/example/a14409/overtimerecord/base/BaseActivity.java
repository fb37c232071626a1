/*
 * Base activity whose onCreate fixes the start-up order for every subclass. The layout from
 * getLayoutId is set first, and ButterKnife then binds the annotated views into it. getActivity
 * fills the shared activity field, and after that the empty hooks run in a fixed sequence.
 * Subclasses override only the hooks they need.
 */
package com.example.a14409.overtimerecord.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every activity: sets the layout, binds the views, then runs the hooks in order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // getActivity runs before the hooks: some activities read their extras there
        activity = getActivity();
        // Within each hook pair the order is not the same: the Bundle overload of initView runs
        // first, while the Bundle overload of initData runs last. Code split between the overloads
        // sees that order.
        initView(savedInstanceState);
        initView();
        initData();
        initData(savedInstanceState);
        initText();
        initListener();
        initPresenter();
    }

    protected abstract Activity getActivity();

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initText() {
    }

    protected void initListener() {
    }

    protected void initPresenter() {
    }
}

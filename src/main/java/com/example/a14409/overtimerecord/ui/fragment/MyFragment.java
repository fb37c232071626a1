/*
 * Inflates my_fragment and wires three of its rows so that a tap starts the matching settings
 * activity. open attaches one click listener per row.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.a14409.overtimerecord.ui.activity.AsRegardsActivity;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.hxt.zsdfbhjb.R;

/**
 * "我的" tab: rows that open 工资设定, 考勤周期 and 关于我们.
 */
public class MyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        open(view, R.id.salary_setting, SalaryActivity.class);
        open(view, R.id.checking_setting, CheckingActivity.class);
        open(view, R.id.as_regards, AsRegardsActivity.class);
        return view;
    }

    /**
     * The row id must exist in the inflated view, because the findViewById result is used without
     * a check. page is captured as final so the listener can start it on every later tap.
     */
    private void open(View view, int row, final Class<?> page) {
        view.findViewById(row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), page));
            }
        });
    }
}

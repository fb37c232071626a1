package com.example.a14409.overtimerecord.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.a14409.overtimerecord.ui.activity.AsRegardsActivity;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.hxt.zsdfbhjb.R;

/**
 * "我的" tab: rows that open 工资设定, 考勤周期 and 关于我们.
 */
public class MyFragment extends Fragment {

    private View salarySetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        salarySetting = view.findViewById(R.id.salary_setting);
        salarySetting.setOnClickListener(v -> startActivity(new Intent(getActivity(), SalaryActivity.class)));
        view.findViewById(R.id.checking_setting).setOnClickListener(v -> startActivity(new Intent(getActivity(), CheckingActivity.class)));
        view.findViewById(R.id.as_regards).setOnClickListener(v -> startActivity(new Intent(getActivity(), AsRegardsActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 工资已设定时隐藏 工资设定 (same rule as OvertimeFragment's base_salary)
        String salary = SaveShare.getValue(getActivity(), "salary");
        if (!TextUtils.isEmpty(salary) && !salary.equals("0")) {
            salarySetting.setVisibility(View.GONE);
        } else {
            salarySetting.setVisibility(View.VISIBLE);
        }
    }
}

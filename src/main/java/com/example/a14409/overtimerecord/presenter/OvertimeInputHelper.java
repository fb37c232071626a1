package com.example.a14409.overtimerecord.presenter;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Copies a value entered on a salary row into the shared Constents.salary field picked by the
 * row's label.
 */
public class OvertimeInputHelper {

  //设置EditText值
  public static void applyEditInput(String leftInfo, EditText overtime_edit) {
    // The flag is set before the switch, so it is set even when leftInfo matches no label.
    Constents.salaryModified = true;
    // Deduction labels get a leading minus sign; the last three are stored unsigned. Example: 300
    // entered under 社保 becomes "-300".
    switch (leftInfo) {
      case "所得税扣款":
        Constents.salary.incomeTax = "-" + overtime_edit.getText().toString();
        break;
      case "公积金":
        Constents.salary.housingFund = "-" + overtime_edit.getText().toString();
        break;
      case "社保":
        Constents.salary.socialSecurity = "-" + overtime_edit.getText().toString();
        break;
      case "请假":
        Constents.salary.leave = "-" + overtime_edit.getText().toString();
        break;
      case "其他扣款":
        Constents.salary.otherDeduction = "-" + overtime_edit.getText().toString();
        break;
      case "补贴项目合计":
        Constents.salary.subsidyTotal = overtime_edit.getText().toString();
        break;
      case "加班工资":
        Constents.salary.overtimePay = overtime_edit.getText().toString();
        break;
      case "基本工资":
        Constents.salary.basicSalary = overtime_edit.getText().toString();
        break;
    }


  }

  //设置TextView 值
  public static void applyViewText(String leftInfo, TextView un_hide_text1) {
    // Copies the text as it is, with no sign added, and leaves salaryModified unchanged; unknown
    // labels change nothing.
    switch (leftInfo) {
      case "所得税扣款":
        Constents.salary.incomeTax = un_hide_text1.getText().toString();
        break;
      case "公积金":
        Constents.salary.housingFund = un_hide_text1.getText().toString();
        break;
      case "社保":
        Constents.salary.socialSecurity = un_hide_text1.getText().toString();
        break;
      case "请假":
        Constents.salary.leave = un_hide_text1.getText().toString();
        break;
      case "其他扣款":
        Constents.salary.otherDeduction = un_hide_text1.getText().toString();
        break;
      case "补贴项目合计":
        Constents.salary.subsidyTotal = un_hide_text1.getText().toString();
        break;
      case "加班工资":
        Constents.salary.overtimePay = un_hide_text1.getText().toString();
        break;
      case "基本工资":
        Constents.salary.basicSalary = un_hide_text1.getText().toString();
        break;
    }
  }

}

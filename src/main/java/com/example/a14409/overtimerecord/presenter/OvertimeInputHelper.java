package com.example.a14409.overtimerecord.presenter;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Copies a value entered on a salary row into the shared Constents.editedWage field picked by the
 * row's label.
 */
public class OvertimeInputHelper {

  //设置EditText值
  public static void applyEditInput(String leftInfo, EditText overtime_edit) {
    // The flag is set before the switch, so it is set even when leftInfo matches no label.
    Constents.wageEdited = true;
    // Deduction labels get a leading minus sign; the last three are stored unsigned. Example: 300
    // entered under 社保 becomes "-300".
    switch (leftInfo) {
      case "所得税扣款":
        Constents.editedWage.incomeTax = "-" + overtime_edit.getText().toString();
        break;
      case "公积金":
        Constents.editedWage.accumulation = "-" + overtime_edit.getText().toString();
        break;
      case "社保":
        Constents.editedWage.society = "-" + overtime_edit.getText().toString();
        break;
      case "请假":
        Constents.editedWage.leave = "-" + overtime_edit.getText().toString();
        break;
      case "其他扣款":
        Constents.editedWage.restsDeduct = "-" + overtime_edit.getText().toString();
        break;
      case "补贴项目合计":
        Constents.editedWage.subsidy = overtime_edit.getText().toString();
        break;
      case "加班工资":
        Constents.editedWage.workOvertime = overtime_edit.getText().toString();
        break;
      case "基本工资":
        Constents.editedWage.basicWage = overtime_edit.getText().toString();
        break;
    }


  }

  //设置TextView 值
  public static void applyViewText(String leftInfo, TextView un_hide_text1) {
    // Copies the text as it is, with no sign added, and leaves salaryModified unchanged; unknown
    // labels change nothing.
    switch (leftInfo) {
      case "所得税扣款":
        Constents.editedWage.incomeTax = un_hide_text1.getText().toString();
        break;
      case "公积金":
        Constents.editedWage.accumulation = un_hide_text1.getText().toString();
        break;
      case "社保":
        Constents.editedWage.society = un_hide_text1.getText().toString();
        break;
      case "请假":
        Constents.editedWage.leave = un_hide_text1.getText().toString();
        break;
      case "其他扣款":
        Constents.editedWage.restsDeduct = un_hide_text1.getText().toString();
        break;
      case "补贴项目合计":
        Constents.editedWage.subsidy = un_hide_text1.getText().toString();
        break;
      case "加班工资":
        Constents.editedWage.workOvertime = un_hide_text1.getText().toString();
        break;
      case "基本工资":
        Constents.editedWage.basicWage = un_hide_text1.getText().toString();
        break;
    }
  }

}

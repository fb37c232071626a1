/*
 * Writes the text of one salary row into one field of the shared Constents.editedWage, picking the
 * field by matching the row's Chinese label against eight fixed strings. applyEditInput handles
 * typed values: it sets Constents.wageEdited and prefixes the five deduction labels with "-", so a
 * typed "300" is stored as "-300". applyViewText copies displayed text as it is. Anything that
 * later reads Constents.editedWage sees these writes.
 */
package com.example.a14409.overtimerecord.presenter;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Copies a value entered on a salary row into the shared Constents.editedWage field picked by the
 * row's label.
 */
public class OvertimeInputHelper {

  //设置EditText值
  public static void applyEditInput(String leftInfo, EditText editText) {
    // The flag is set before the switch, so a call with a label that matches no case still marks
    // the wage as edited.
    Constents.wageEdited = true;
    // A switch on a String throws NullPointerException when leftInfo is null; a label outside the
    // eight cases changes no field.
    switch (leftInfo) {
      case "所得税扣款":
        // The sign is added to whatever was typed, so an empty box is stored as "-".
        Constents.editedWage.incomeTax = "-" + editText.getText().toString();
        break;
      case "公积金":
        Constents.editedWage.accumulation = "-" + editText.getText().toString();
        break;
      case "社保":
        Constents.editedWage.society = "-" + editText.getText().toString();
        break;
      case "请假":
        Constents.editedWage.leave = "-" + editText.getText().toString();
        break;
      case "其他扣款":
        Constents.editedWage.restsDeduct = "-" + editText.getText().toString();
        break;
      case "补贴项目合计":
        // The three income items keep the typed text without a sign.
        Constents.editedWage.subsidy = editText.getText().toString();
        break;
      case "加班工资":
        Constents.editedWage.workOvertime = editText.getText().toString();
        break;
      case "基本工资":
        Constents.editedWage.basicWage = editText.getText().toString();
        break;
    }


  }

  //设置TextView 值
  public static void applyViewText(String leftInfo, TextView textView) {
    // Copies the text as it is, with no sign added, and leaves wageEdited unchanged; unknown
    // labels change nothing.
    switch (leftInfo) {
      case "所得税扣款":
        Constents.editedWage.incomeTax = textView.getText().toString();
        break;
      case "公积金":
        Constents.editedWage.accumulation = textView.getText().toString();
        break;
      case "社保":
        Constents.editedWage.society = textView.getText().toString();
        break;
      case "请假":
        Constents.editedWage.leave = textView.getText().toString();
        break;
      case "其他扣款":
        Constents.editedWage.restsDeduct = textView.getText().toString();
        break;
      case "补贴项目合计":
        Constents.editedWage.subsidy = textView.getText().toString();
        break;
      case "加班工资":
        Constents.editedWage.workOvertime = textView.getText().toString();
        break;
      case "基本工资":
        Constents.editedWage.basicWage = textView.getText().toString();
        break;
    }
  }

}

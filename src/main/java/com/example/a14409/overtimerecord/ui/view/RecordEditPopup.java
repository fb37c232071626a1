/*
 * Lets the user edit one day's overtime and leave durations and save both into two tables. The
 * constructor loads the first overtime and leave rows stored for the given date. It wires two tabs
 * that share one pair of hour and minute wheels and two text pickers, then presets the wheels from
 * the overtime side. isOvertimeMode decides which record the shared controls write into, so
 * switching tabs reloads the wheels from that side's stored record or its remembered selections.
 * Save deletes the date's old rows when some were loaded, inserts both records, calls the caller's
 * listener and then dismisses.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.a14409.overtimerecord.data.bean.LeaveRecord;
import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SqlGain;
import com.example.a14409.overtimerecord.utils.SqlInsert;
import com.example.a14409.overtimerecord.utils.SqlParameter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.hxt.zsdfbhjb.R;

import java.util.Arrays;
import java.util.List;

public class RecordEditPopup extends PopupWindow {

    private TextView cancelButton;
    private TextView saveButton;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * Last wheel values for each mode, kept as strings so a tab switch can restore them when no
     * stored row exists; each must parse as an int or the tab handlers throw.
     */
    private String selectedOvertimeHours="0";
    private String selectedOvertimeMinutes="0";
    private String selectedLeaveHours="0";
    private String selectedLeaveMinutes="0";
    private TextView choiceTimeHour;
    private TextView choiceTimeMinute;
    private TextView choiceClassesLabel;
    private TextView leaveFormLabel;
    private TextView choiceClassesSpinner;
    private TextView leaveFormSpinner;
    private RelativeLayout choiceClassesLayout;
    private RelativeLayout leaveFormLayout;
    /**
     * Last picker choices for each mode, used to refill the spinners on a tab switch when no
     * stored row exists.
     */
    private String leaveType = "事假";
    private String overtimeType = "1.0倍";
    private String leaveShift = "白班";
    private String overtimeShift = "白班";
    private View popupView;
    private TextView manHourText;
    private TextView leaveText;
    /**
     * Chooses which record the shared wheels and pickers edit; the popup opens in overtime mode.
     */
    private boolean isOvertimeMode = true;
    private SQLCreate tableOvertime;
    private SQLCreate tableLeave;
    private LeaveRecord leaveRecord;
    /**
     * Row loaded for this date, or null when the table had none; non-null also makes save delete
     * the date's old rows before inserting.
     */
    private LeaveRecord storedLeave;
    private OvertimeRecord overtimeRecord;
    private OvertimeRecord storedOvertime;

    /**
     * time must have the form year-month-day, optionally followed by '·' and more text, or the
     * parsing below throws. itemsOnClick runs after a save, with the save button as its view.
     */
    public RecordEditPopup(Context context, String time, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        popupView = inflater.inflate(R.layout.take_photo_pop, null);

        //表的创建
        tableOvertime = new SQLCreate(context,"Overtime", SqlParameter.getSqlParameter().OvertimeSqlStatement());
        tableLeave = new SQLCreate(context,"Leave", SqlParameter.getSqlParameter().LeaveSqlStatement());

        overtimeRecord = new OvertimeRecord();
        leaveRecord = new LeaveRecord();

        // Only the first matching row per table is used, even if several exist for the date.
        List<OvertimeRecord> overtimeList = SqlGain.getSqlGain().OvertimeSqlGain(tableOvertime, "date", time);
        List<LeaveRecord> leaveList = SqlGain.getSqlGain().LeaveSqlGain(tableLeave, "date", time);

        if (overtimeList.size() > 0)//判断表中是否有数据
            storedOvertime = overtimeList.get(0);
        if (leaveList.size() > 0)
            storedLeave = leaveList.get(0);


        overtimeRecord.date=time;
        leaveRecord.date = time;

        // Splits on '-' and cuts the day at '·'; a leading zero is dropped, so a month of "07"
        // becomes "7" before parseInt.
        String year = time.split("-")[0];
        String month = time.split("-")[1];
        if (month.startsWith("0")) {
            month = month.substring(1, 2);
        }
        String day = time.split("-")[2].split("·")[0];
        if (day.startsWith("0")) {
            day = day.substring(1, 2);
        }

        // Both records get the same TimeDay value from the parsed numbers.
        leaveRecord.timeDay= Utils.TimeDay(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        overtimeRecord.timeDay= Utils.TimeDay(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));

        manHourText = popupView.findViewById(R.id.man_hour);
        TextView dateText = popupView.findViewById(R.id.pop_time);
        dateText.setText(time);
        leaveText = popupView.findViewById(R.id.leave);
        choiceClassesLayout = popupView.findViewById(R.id.choice_classes);
        leaveFormLayout = popupView.findViewById(R.id.leave_form);
        choiceClassesLabel = popupView.findViewById(R.id.choice_classes_text);
        leaveFormLabel = popupView.findViewById(R.id.leave_form_text);
        choiceClassesSpinner = popupView.findViewById(R.id.choice_classes_spinner);
        leaveFormSpinner = popupView.findViewById(R.id.leave_form_spinner);
        choiceTimeHour = popupView.findViewById(R.id.choice_time_hour);
        choiceTimeMinute = popupView.findViewById(R.id.choice_time_m);
        hourWheel = popupView.findViewById(R.id.wheel_view_wv);
        minuteWheel = popupView.findViewById(R.id.wheel_view_wv2);

        // Defaults copied from the layout's initial spinner texts; they are discarded when a
        // stored row replaces the record just below.
        overtimeRecord.type = leaveFormSpinner.getText().toString();
        overtimeRecord.shift = choiceClassesSpinner.getText().toString();
        leaveRecord.type="事假";
        leaveRecord.shift=choiceClassesSpinner.getText().toString();
        // After this, overtimeRecord and storedOvertime are the same object, as are leaveRecord and
        // storedLeave. Wheel and picker edits then change the loaded record that save reinserts.
        if (storedOvertime != null)
            overtimeRecord = storedOvertime;//拿到javabean对象
        if (storedLeave != null)
            leaveRecord = storedLeave;
        //加班 tab
        manHourText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The spinner is reset first, then overwritten below with the stored or remembered
                // overtime type.
                leaveFormLabel.setText("加班倍数");
                leaveFormSpinner.setText("工作日1.0倍");
                Log.e("TAG", "onClick: "+Integer.parseInt(selectedOvertimeMinutes)+"aaa"+Constents.itemHeight);
                isOvertimeMode = true;
                leaveText.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                manHourText.setTextColor(context.getResources().getColor(R.color.wheel_check));
                //设置Wheel档位
                if (storedOvertime != null) {
                    choiceTimeHour.setText(storedOvertime.hours + "小时");
                    choiceTimeMinute.setText(storedOvertime.minutes + "分钟");
                    leaveFormSpinner.setText(storedOvertime.type);
                    choiceClassesSpinner.setText(storedOvertime.shift);
                    hourWheel.highlightItem(storedOvertime.hours);
                    // Scroll offset is index times row height, e.g. 3 hours scrolls to 3 *
                    // Constents.itemHeight.
                    hourWheel.scrollTo(0, storedOvertime.hours * Constents.itemHeight);
                    minuteWheel.scrollTo(0, storedOvertime.minutes * Constents.itemHeight);
                    minuteWheel.highlightItem(storedOvertime.minutes);
                    minuteWheel.setSelection(storedOvertime.minutes);
                    hourWheel.setSelection(storedOvertime.hours);
                } else {
                    // No stored row: restore the selections remembered for this mode and copy the
                    // spinner texts into the record so it matches what is shown.
                    hourWheel.highlightItem(Integer.parseInt(selectedOvertimeHours));
                    hourWheel.scrollTo(0, Integer.parseInt(selectedOvertimeHours) * Constents.itemHeight);
                    minuteWheel.scrollTo(0, Integer.parseInt(selectedOvertimeMinutes) * Constents.itemHeight);
                    minuteWheel.highlightItem(Integer.parseInt(selectedOvertimeMinutes));
                    minuteWheel.setSelection(Integer.parseInt(selectedOvertimeMinutes));
                    hourWheel.setSelection(Integer.parseInt(selectedOvertimeHours));
                    choiceTimeHour.setText(Integer.parseInt(selectedOvertimeHours) + "小时");
                    choiceTimeMinute.setText(Integer.parseInt(selectedOvertimeMinutes) + "分钟");
                    leaveFormSpinner.setText(overtimeType);
                    choiceClassesSpinner.setText(overtimeShift);
                    overtimeRecord.type = leaveFormSpinner.getText().toString();
                    overtimeRecord.shift = choiceClassesSpinner.getText().toString();

                }
            }
        });
        //请假 tab
        leaveText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                leaveFormLabel.setText("请假类型");
                leaveFormSpinner.setText("事假");
                // Setting this before the wheels move makes the wheel listeners route their
                // changes into leaveRecord.
                isOvertimeMode = false;
                leaveText.setTextColor(context.getResources().getColor(R.color.wheel_check));
                manHourText.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                //设置Wheel档位
                if (storedLeave != null) {
                    hourWheel.highlightItem(storedLeave.hours);
                    hourWheel.scrollTo(0, storedLeave.hours * Constents.itemHeight);
                    minuteWheel.scrollTo(0, storedLeave.minutes * Constents.itemHeight);
                    minuteWheel.highlightItem(storedLeave.minutes);
                    minuteWheel.setSelection(storedLeave.minutes);
                    hourWheel.setSelection(storedLeave.hours);
                    choiceTimeHour.setText(storedLeave.hours + "小时");
                    choiceTimeMinute.setText(storedLeave.minutes + "分钟");
                    leaveFormSpinner.setText(storedLeave.type);
                    choiceClassesSpinner.setText(storedLeave.shift);
                } else {
                    hourWheel.highlightItem(Integer.parseInt(selectedLeaveHours));
                    hourWheel.scrollTo(0, Integer.parseInt(selectedLeaveHours) * Constents.itemHeight);
                    minuteWheel.scrollTo(0, Integer.parseInt(selectedLeaveMinutes) * Constents.itemHeight);
                    minuteWheel.highlightItem(Integer.parseInt(selectedLeaveMinutes));
                    minuteWheel.setSelection(Integer.parseInt(selectedLeaveMinutes));
                    hourWheel.setSelection(Integer.parseInt(selectedLeaveHours));
                    choiceTimeHour.setText(Integer.parseInt(selectedLeaveHours) + "小时");
                    choiceTimeMinute.setText(Integer.parseInt(selectedLeaveMinutes) + "分钟");
                    leaveFormSpinner.setText(leaveType);
                    choiceClassesSpinner.setText(leaveShift);
                    // Only the type is copied here; leaveRecord.shift keeps whatever the
                    // constructor or the shift picker set.
                    leaveRecord.type = leaveFormSpinner.getText().toString();
                }
            }

        });

        //班次
        choiceClassesSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog title is this label's text, which the picker later compares with
                // "选择班次" to decide which record field to update.
                showItemPicker(context, Constents.shiftItems, choiceClassesLabel.getText().toString(), choiceClassesSpinner);
            }
        });
        //加班倍数或请假类型
        leaveFormSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text acts as the mode check: the overtime tab sets "加班倍数" and the
                // leave tab sets "请假类型", choosing the item list.
                if (leaveFormLabel.getText().equals("加班倍数")) {
                    showItemPicker(context, Constents.multipleItems, leaveFormLabel.getText().toString(), leaveFormSpinner);
                } else
                    showItemPicker(context, Constents.leaveTypeItems, leaveFormLabel.getText().toString(), leaveFormSpinner);
            }
        });
        //圆盘 时间
        hourWheel.setOffset(1);
        // Each selected hour is parsed with Integer.parseInt, so hourItems entries must be plain
        // integers.
        hourWheel.setItems(Arrays.asList(Constents.hourItems));
        // Writes the hour into the current mode's record and remembered string; with a loaded row
        // this edits the stored object directly.
        hourWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                choiceTimeHour.setText(item + "小时");
                if (isOvertimeMode) {
                    selectedOvertimeHours = item;
                    overtimeRecord.hours = Integer.parseInt(item);

                } else {
                    selectedLeaveHours = item;
                    leaveRecord.hours = Integer.parseInt(item);
                }
            }
        });
        //圆盘 分钟
        minuteWheel.setOffset(1);
        // Same as the hour wheel: minuteItems entries must be plain integers.
        minuteWheel.setItems(Arrays.asList(Constents.minuteItems));
        minuteWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                choiceTimeMinute.setText(item + "分钟");
                if (isOvertimeMode) {
                    selectedOvertimeMinutes = item;
                    overtimeRecord.minutes = Integer.parseInt(item);
                } else {
                    selectedLeaveMinutes = item;
                    leaveRecord.minutes = Integer.parseInt(item);
                }
            }
        });


        // 取消按钮
        cancelButton = popupView.findViewById(R.id.btn_cancel);
        // 保存按钮
        saveButton = popupView.findViewById(R.id.btn_save);
        // 销毁弹出框
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without touching the tables.
                dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old rows are deleted only when a row was loaded, then both records are always
                // inserted, so one save writes an overtime row and a leave row for the date even
                // if only one tab was used.
                if(storedOvertime!=null)//保存前删除当天已有的记录
                    tableOvertime.delete("date",time);
                if(storedLeave!=null)
                    tableLeave.delete("date",time);
                    SqlInsert.getSqlInsert().OvertimeInsert(tableOvertime,overtimeRecord);
                    SqlInsert.getSqlInsert().LeaveInsert(tableLeave,leaveRecord);
                // The caller's listener runs after the inserts, so it sees the new rows.
                itemsOnClick.onClick(view);
                dismiss();
            }
        });
        // 设置弹出框的View
        this.setContentView(popupView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //点击外部区域可取消
        this.setOutsideTouchable(true);
        //触摸事件，如果点击弹出布局上方的空白处，把pop取消
        this.popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches reach popupView in the empty space above pop_layout; a release with y
                // above that layout's top dismisses the popup.
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {//如果是up操作，获得位置
                    if (y < height) {//在布局上方则取消
                        dismiss();
                    }
                }
                // Returning true consumes every touch on popupView, including down and move
                // events.
                return true;
            }
        });

        // Only the overtime side is preset here because the popup opens in overtime mode; a stored
        // leave row is shown when the leave tab is tapped. overtimeRecord is the loaded row at
        // this point.
        if (overtimeList.size() > 0) { //如果有值复制
            hourWheel.highlightItem(overtimeRecord.hours);
            hourWheel.scrollTo(0, overtimeRecord.hours * Constents.itemHeight);
            hourWheel.setSelection(overtimeRecord.hours);
            minuteWheel.scrollTo(0, overtimeRecord.minutes * Constents.itemHeight);
            minuteWheel.highlightItem(overtimeRecord.minutes);
            minuteWheel.setSelection(overtimeRecord.minutes);
            choiceTimeHour.setText(overtimeRecord.hours + "小时");
            choiceTimeMinute.setText(overtimeRecord.minutes + "分钟");
            leaveFormSpinner.setText(overtimeRecord.type);
            choiceClassesSpinner.setText(overtimeRecord.shift);
        }
    }

    /**
     * Shows a one-column wheel dialog and writes the chosen entry into textView when OK is
     * pressed. entries needs at least two entries, because entry 1 is both the preselected row and
     * the fallback value. For example, with {"A","B","C"}, pressing OK without scrolling gives
     * "B".
     */
    private void showItemPicker(Context context, String[] entries, String title, TextView textView) {
        View outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        WheelView wv = outerView.findViewById(R.id.wheel_view_wv1);
        // Offset 2 here, against 1 on the time wheels.
        wv.setOffset(2);
        wv.setItems(Arrays.asList(entries));
        wv.setSelection(1);
        // A one-element array lets the anonymous listener update the value. It starts on entry 1,
        // the preselected row.
        final String[] item = {entries[1]};
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int idx, String value) {
                item[0] =value;
                Log.e("item", "onSelected: " +value);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(outerView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped text always changes, but record fields change only when the
                        // current mode and the dialog title match a case below; otherwise the
                        // label updates alone.
                        textView.setText(item[0]);
                        if(leaveFormLabel.getText().equals("加班倍数")){
                            switch (title) {
                                case "加班倍数":
                                    overtimeType = item[0];
                                    overtimeRecord.type=item[0];
                                    break;
                                // Reached only when choiceClassesLabel reads exactly "选择班次", since
                                // that label's text is passed as title.
                                case "选择班次":
                                    overtimeShift = item[0];
                                    overtimeRecord.shift=item[0];
                                    break;
                            }
                        }else if(leaveFormLabel.getText().equals("请假类型")) {
                            switch (title) {
                                case "请假类型":
                                    leaveType = item[0];
                                    leaveRecord.type=item[0];
                                    break;
                                case "选择班次":
                                    // In leave mode the shift choice goes to leaveShift and
                                    // leaveRecord, leaving the overtime shift unchanged.
                                    leaveShift = item[0];
                                    leaveRecord.shift=item[0];
                                    break;
                            }
                        }
                    }
                })
                .show();
    }
}

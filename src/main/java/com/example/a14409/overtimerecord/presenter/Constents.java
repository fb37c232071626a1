/*
 * Process-wide static state shared between screens, plus the fixed label lists the pickers show.
 * Nothing here is saved or restored, so values last only as long as the process and return to
 * these initializers on restart. itemHeight is rewritten by every WheelView.setItems call, so it
 * holds the row height of whichever wheel was filled last.
 */
package com.example.a14409.overtimerecord.presenter;

import com.example.a14409.overtimerecord.data.bean.WageRecord;

/**
 * Shared static state and the item lists of the pickers.
 */
public class Constents {
    // 统计页当前标签: 1 加班统计, 2 记月工资, 3 其他统计
    public static int currentTab = 1;
    // 编辑中的月工资 (EditActivity → MonthlyFragment)
    public static WageRecord editedWage = new WageRecord();
    public static boolean wageEdited = false;
    // WheelView 的行高
    public static int itemHeight = 0;
    // 首页/日历的合计
    public static double overtimeHours = 0;
    public static double overtimeIncome = 0;
    public static double monthIncome = 0;
    public static double overtimeMoney = 0;
    // 统计页: 当前月份 "2026年12月", 考勤起始日, 打开时的月份
    public static String currentDate = "";
    public static String currentDay = "";
    public static String initialDate = "";
    public static double totalOvertimePay = 0;
    public static int currentPage = 0;

    public static String[] multipleItems = {"工作日1.0倍", "休息日2.0倍", "节假日3.0倍"};
    public static String[] leaveTypeItems = {"带薪休假", "调休", "事假", "病假", "其他假"};
    public static String[] shiftItems = {"早班", "白班", "中班", "晚班"};
    /**
     * Index equals value: hourItems[2] is "2", so a wheel's selected index is the number of hours
     * or minutes. checkingDays has 31 entries, from 1号 to 31号.
     */
    public static String[] hourItems = numbers(0, 23, "");
    public static String[] minuteItems = numbers(0, 59, "");
    public static String[] checkingDays = numbers(1, 31, "号");

    private static String[] numbers(int from, int to, String suffix) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + suffix;
        }
        return items;
    }
}

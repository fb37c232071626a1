/*
 * Plain data holder. date is yyyy-MM-dd, timeDay is that day's local midnight in milliseconds, and
 * type is a multipleItems label.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 加班记录: one row of the Overtime table.
 */
public class OvertimeRecord {
    public String date;
    public int hours;
    public int minutes;
    public String type;
    public String timeDay;
    public String shift;
}

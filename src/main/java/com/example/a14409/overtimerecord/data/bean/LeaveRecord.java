/*
 * Plain data holder. The duration is split into whole hours and minutes, and type holds a leave
 * label such as 病假.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 请假记录: one row of the Leave table.
 */
public class LeaveRecord {
    public String date;
    public int hours;
    public int minutes;
    public String type;
    public String timeDay;
    public String shift;
}

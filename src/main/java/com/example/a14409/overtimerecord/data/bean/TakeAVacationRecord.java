/*
 * Plain data holder of public String fields: a month key and one value per kind of leave, with no
 * logic.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 调休统计: one row of the TakeAVacation table.
 */
public class TakeAVacationRecord {
    public String monthTime;
    public String paidLeave;
    public String takeWorking;
    public String leaveForPersonalAffairs;
    public String sickLeave;
    public String other;
}

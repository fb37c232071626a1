/*
 * Plain data holder of public String fields keyed by monthTime, with no logic of its own.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 每月统计: one row of the EveryMonth table.
 */
public class EveryMonthRecord {
    public String monthTime;
    public String overtime;
    public String thisMonth;
    public String overtimeDuration;
}

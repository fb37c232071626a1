/*
 * Plain data holder with public String fields: a month key and one value per shift, and no logic.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 班次统计: one row of the Classes table.
 */
public class ClassesRecord {
    public String monthTime;
    public String morningShift;
    public String dayShift;
    public String middleShift;
    public String nightShift;
}

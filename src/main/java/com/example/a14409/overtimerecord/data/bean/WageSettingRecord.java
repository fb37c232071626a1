/*
 * Plain data holder of String fields for the base monthly pay, the hourly wage and three rate
 * settings.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 薪资设置: one row of the WageSetting table.
 */
public class WageSettingRecord {
    public String baseMonthly;
    public String hourlyWage;
    public String peacetime;
    public String weekend;
    public String festival;
}

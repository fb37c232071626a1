/*
 * Plain data holder. monthTime uses the unpadded form such as 2026年3月, and every amount is a
 * String; the tests store the deductions as negative numbers.
 */
package com.example.a14409.overtimerecord.data.bean;

/**
 * 工资统计: one row of the WageStatistics table, in column order.
 */
public class WageRecord {
    public String monthTime;
    public String basicWage;
    public String workOvertime;
    public String subsidy;
    public String subsidyTotal;
    public String restsDeduct;
    public String leave;
    public String society;
    public String accumulation;
    public String incomeTax;
}

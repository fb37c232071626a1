/*
 * Supplies the CREATE TABLE statements for the seven tables the app stores, as plain strings from
 * a shared instance, and only builds the text without running it. Each table starts with an
 * autoincrement integer key followed by its value columns. That order fixes the cursor indexes
 * SqlGain reads, and the column names must match those in SqlInsert's insert statements.
 */
package com.example.a14409.overtimerecord.utils;

public class SqlParameter {
    /**
     * Holds the shared instance, which getSqlParameter creates lazily under the class lock.
     */
    private static SqlParameter sqlParameter;

    public static SqlParameter getSqlParameter(){
        if (sqlParameter == null){
            synchronized (SqlParameter.class){
                if (sqlParameter == null){
                    sqlParameter = new SqlParameter();
                }
            }
        }
        return sqlParameter;
    }
    //班次统计的基本信息
    public String ClassesSqlStatement(){
        // varchar columns get SQLite text affinity, so the shift values are stored and read back
        // as strings through getString.
        String Classes = "create table Classes(ClassesId integer primary key autoincrement," +
                "monthtime varchar," +
                "morning_shift varchar," +
                "day_shift varchar," +
                "middle_shift varchar," +
                "night_shift varchar)";
        return Classes;
    }
    //每月统计的基本信息
    public String EveryMonthSqlStatement(){
        String EveryMonth = "create table EveryMonth(EveryMonthId integer primary key autoincrement," +
                "monthtime varchar," +
                "overtime varchar," +
                "this_month varchar," +
                "overtime_duration varchar)";
        return EveryMonth;
    }
    //请假详细信息
    public String LeaveSqlStatement(){
        // hour and minute are the only integer value columns across these tables, matching the int
        // fields that Leave and Overtime records carry.
        String Leave = "create table Leave(LeaveId integer primary key autoincrement," +
                "date varchar," +
                "hour integer," +
                "minute integer," +
                "type varchar," +
                "time varchar,"+
                "classes varchar)";
        return Leave;
    }
    //加班详细信息
    public String OvertimeSqlStatement(){
        // This table has the same shape as Leave, except that the fourth value column is named
        // multiple instead of type.
        String Overtime = "create table Overtime(OvertimeId integer primary key autoincrement," +
                "date varchar," +
                "hour integer," +
                "minute integer," +
                "multiple varchar," +
                "time varchar,"+
                "classes varchar)";
        return Overtime;
    }
    //调休统计信息
    public String TakeAVacationSqlStatement(){
        String TakeAVacation = "create table TakeAVacation(TakeAVacationId integer primary key autoincrement," +
                "monthtime varchar," +
                "paid_leave varchar," +
                "take_working varchar," +
                "leave_for_personal_affairs varchar," +
                "sick_leave varchar,"+
                "Other varchar)";
        return TakeAVacation;
    }
    //薪资设置信息
    public String WageSettingSqlStatement(){
        // This is the only table without a monthtime column, so its rows are found by
        // WageSettingId alone.
        String WageSetting = "create table WageSetting(WageSettingId integer primary key autoincrement," +
                "base_Monthly varchar," +
                "hourly_wage varchar," +
                "peacetime varchar," +
                "weekend varchar," +
                "festival varchar)";
        return WageSetting;
    }
    //薪资统计信息
    public String WageStatisticsSqlStatement(){
        // This is the widest table, with ten value columns at positions 1 to 10, which are the
        // positions WageStatisticsSqlGain reads.
        String WageStatistics="create table WageStatistics(WageStatisticsId integer primary key autoincrement," +
                "monthtime varchar," +
                "base_pay varchar," +
                "overtime_wage varchar," +
                "take_working varchar," +
                "Other_subsidies varchar," +
                "other_deductions varchar,"+
                "leave_for_personal_affairs varchar," +
                "social_security varchar," +
                "accumulation_fund varchar," +
                "income_tax varchar)";
        return WageStatistics;
    }
}

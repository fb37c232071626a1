/*
 * Reads rows back from the SQLite tables that SqlParameter defines and SqlInsert fills, and turns
 * each cursor row into one of the record beans. Callers get the shared instance from getSqlGain
 * and pass an SQLCreate, whose select call takes a table, a column and a value and returns a
 * cursor. The single-record reads look up one key and return null when nothing matches, while the
 * Leave and Overtime reads take any column and return a list. Every method reads columns by
 * position starting at 1, so these indexes must stay in step with the column order in the create
 * statements.
 */
package com.example.a14409.overtimerecord.utils;

import android.database.Cursor;

import com.example.a14409.overtimerecord.data.bean.ClassesRecord;
import com.example.a14409.overtimerecord.data.bean.EveryMonthRecord;
import com.example.a14409.overtimerecord.data.bean.LeaveRecord;
import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.data.bean.TakeAVacationRecord;
import com.example.a14409.overtimerecord.data.bean.WageSettingRecord;
import com.example.a14409.overtimerecord.data.bean.WageRecord;

import java.util.ArrayList;
import java.util.List;

//取出数据
public class SqlGain {
    /**
     * Holds the one shared instance, which is created lazily on the first getSqlGain call.
     */
    private static SqlGain sqlGain;

    public static SqlGain getSqlGain(){
        // The outer check skips the lock once the instance exists. The inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (sqlGain == null){
            synchronized (SqlGain.class){
                if (sqlGain == null){
                    sqlGain = new SqlGain();
                }
            }
        }
        return sqlGain;
    }


    //取出班次统计的基本信息
    public ClassesRecord ClassesSqlGain(SQLCreate sqlCreate, String month_time){
        Cursor cursor;
        ClassesRecord classesRecord = null;
        // Without an SQLCreate nothing is queried, and the method returns null.
        if (sqlCreate != null){
            cursor = sqlCreate.select("Classes","monthtime",month_time);
            // moveToNext moves onto the first row, and it returns false when no row matches, which
            // leaves the result null. The loop below never moves the cursor, so every pass reads
            // that first row again. With three matching rows, three objects are built and the
            // returned one holds the first row's values.
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    classesRecord = new ClassesRecord();
                    // Index 0 is the ClassesId key in the create statement, so reading starts at
                    // 1. Indexes 1 to 5 follow monthtime through night_shift in table order,
                    // provided select returns every column.
                    classesRecord.monthTime = cursor.getString(1);
                    classesRecord.morningShift = cursor.getString(2);
                    classesRecord.dayShift = cursor.getString(3);
                    classesRecord.middleShift = cursor.getString(4);
                    classesRecord.nightShift = cursor.getString(5);
                }
            }
            // The cursor is closed on both the found and the not-found path before the method
            // returns.
            cursor.close();
        }
        return classesRecord;
    }
    //取出每月统计的基本信息
    public EveryMonthRecord EveryMonthSqlGain(SQLCreate sqlCreate, String month_time){
        Cursor cursor;
        EveryMonthRecord everyMonthRecord = null;
        if (sqlCreate != null){
            cursor = sqlCreate.select("EveryMonth","monthtime",month_time);
            // As in ClassesSqlGain, only the first matching row is read, and null means there is
            // no row for that month.
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    everyMonthRecord = new EveryMonthRecord();
                    everyMonthRecord.monthTime = cursor.getString(1);
                    everyMonthRecord.overtime = cursor.getString(2);
                    everyMonthRecord.thisMonth = cursor.getString(3);
                    everyMonthRecord.overtimeDuration = cursor.getString(4);
                }
            }
            cursor.close();
        }
        return everyMonthRecord;
    }
    //取出请假信息
    public List<LeaveRecord> LeaveSqlGain(SQLCreate sqlCreate, String column, String value){
        // Never returns null. The list stays empty when sqlCreate is null or nothing matches. Here
        // the caller names the column, where the fixed reads pass monthtime and a month.
        Cursor cursor;
        List<LeaveRecord> leaveRecordList = new ArrayList<>();
        if (sqlCreate != null){
            cursor = sqlCreate.select("Leave",column,value);
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    // moveToPosition(i) walks rows 0 to getCount()-1, and since moveToNext already
                    // sits on row 0, the first pass stays put. With 3 matches, rows 0, 1 and 2
                    // each become one LeaveRecord, in cursor order.
                    cursor.moveToPosition(i);
                    LeaveRecord leaveRecord = new LeaveRecord();
                    leaveRecord.date = cursor.getString(1);
                    // hour and minute are integer columns in the schema, which is why they are
                    // read with getInt rather than getString.
                    leaveRecord.hours = cursor.getInt(2);
                    leaveRecord.minutes = cursor.getInt(3);
                    leaveRecord.type = cursor.getString(4);
                    leaveRecord.timeDay = cursor.getString(5);
                    leaveRecord.shift = cursor.getString(6);
                    leaveRecordList.add(leaveRecord);
                }
            }
            cursor.close();
        }
        return leaveRecordList;
    }
    //取出加班信息
    public List<OvertimeRecord> OvertimeSqlGain(SQLCreate sqlCreate, String column, String value){
        Cursor cursor;
        List<OvertimeRecord> overtimeRecordList = new ArrayList<>();
        if (sqlCreate != null){
            cursor = sqlCreate.select("Overtime",column,value);
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    // This is the same walk as in LeaveSqlGain. The type field is filled from
                    // column 4, which the schema names multiple for this table.
                    cursor.moveToPosition(i);
                    OvertimeRecord overtimeRecord = new OvertimeRecord();
                    overtimeRecord.date = cursor.getString(1);
                    overtimeRecord.hours = cursor.getInt(2);
                    overtimeRecord.minutes = cursor.getInt(3);
                    overtimeRecord.type = cursor.getString(4);
                    overtimeRecord.timeDay = cursor.getString(5);
                    overtimeRecord.shift = cursor.getString(6);
                    overtimeRecordList.add(overtimeRecord);
                }
            }
            cursor.close();
        }
        return overtimeRecordList;
    }
    //取出调休统计信息
    public TakeAVacationRecord TakeAVacationSqlGain(SQLCreate sqlCreate, String month_time){
        Cursor cursor;
        TakeAVacationRecord takeAVacationRecord = null;
        if (sqlCreate != null){
            cursor = sqlCreate.select("TakeAVacation","monthtime",month_time);
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    takeAVacationRecord = new TakeAVacationRecord();
                    takeAVacationRecord.monthTime = cursor.getString(1);
                    takeAVacationRecord.paidLeave = cursor.getString(2);
                    takeAVacationRecord.takeWorking = cursor.getString(3);
                    takeAVacationRecord.leaveForPersonalAffairs = cursor.getString(4);
                    takeAVacationRecord.sickLeave = cursor.getString(5);
                    takeAVacationRecord.other = cursor.getString(6);
                }
            }
            cursor.close();
        }
        return takeAVacationRecord;
    }
    //取出薪资设置信息
    public WageSettingRecord WageSettingSqlGain(SQLCreate sqlCreate, String wageSettingId){
        Cursor cursor;
        WageSettingRecord wageSettingRecord = null;
        if (sqlCreate != null){
            // WageSettingId is the autoincrement primary key, so at most one row can match, and
            // the result is null when that id does not exist.
            cursor = sqlCreate.select("WageSetting","WageSettingId",wageSettingId);
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    wageSettingRecord = new WageSettingRecord();
                    // WageSetting has no monthtime column, so column 1 here is base_Monthly.
                    wageSettingRecord.baseMonthly = cursor.getString(1);
                    wageSettingRecord.hourlyWage = cursor.getString(2);
                    wageSettingRecord.peacetime = cursor.getString(3);
                    wageSettingRecord.weekend = cursor.getString(4);
                    wageSettingRecord.festival = cursor.getString(5);
                }
            }
            cursor.close();
        }
        return wageSettingRecord;
    }
    //取出薪资统计信息
    public WageRecord WageStatisticsSqlGain(SQLCreate sqlCreate,String month_time){
        Cursor cursor;
        WageRecord wageRecord = null;
        if (sqlCreate != null){
            // Ten value columns follow the key and are read as indexes 1 to 10. A new column has
            // to be added to the create statement and to these indexes together.
            cursor = sqlCreate.select("WageStatistics","monthtime",month_time);
            if (cursor.moveToNext()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    wageRecord = new WageRecord();
                    wageRecord.monthTime = cursor.getString(1);
                    wageRecord.basicWage = cursor.getString(2);
                    wageRecord.workOvertime = cursor.getString(3);
                    wageRecord.subsidy = cursor.getString(4);
                    wageRecord.subsidyTotal = cursor.getString(5);
                    wageRecord.restsDeduct = cursor.getString(6);
                    wageRecord.leave = cursor.getString(7);
                    wageRecord.society = cursor.getString(8);
                    wageRecord.accumulation = cursor.getString(9);
                    wageRecord.incomeTax = cursor.getString(10);
                }
            }
            cursor.close();
        }
        return wageRecord;
    }
}

/*
 * Writes record beans into the SQLite tables defined by SqlParameter, with one insert statement
 * per table, through the shared instance from getSqlInsert. Each method takes the database from
 * the SQLCreate it is given and writes nothing when that database is null. Rows are only ever
 * added, and no table has a unique constraint on monthtime. Saving the same month twice therefore
 * leaves two rows, and SqlGain's single-record reads return whichever of them the cursor yields
 * first. Each bean field must sit at the same position in the value array as its column in the
 * column list.
 */
package com.example.a14409.overtimerecord.utils;

import android.database.sqlite.SQLiteDatabase;

import com.example.a14409.overtimerecord.data.bean.ClassesRecord;
import com.example.a14409.overtimerecord.data.bean.EveryMonthRecord;
import com.example.a14409.overtimerecord.data.bean.LeaveRecord;
import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;
import com.example.a14409.overtimerecord.data.bean.TakeAVacationRecord;
import com.example.a14409.overtimerecord.data.bean.WageSettingRecord;
import com.example.a14409.overtimerecord.data.bean.WageRecord;

//插入数据
public class SqlInsert {
    /**
     * Holds the shared instance, which getSqlInsert creates on first use with the same
     * double-checked locking as the other helpers.
     */
    private static SqlInsert sqlInsert;

    public static SqlInsert getSqlInsert(){
        if (sqlInsert == null){
            synchronized (SqlInsert.class){
                if (sqlInsert == null){
                    sqlInsert = new SqlInsert();
                }
            }
        }
        return sqlInsert;
    }


    //插入班次统计的基本信息
    public void ClassesInsert(SQLCreate sqlCreate, ClassesRecord classesRecord){
        // sqlCreate must be non-null here, because getDatabase() is called before any check. The
        // write is skipped only when getDatabase() returns null. Values bind through ? placeholders
        // in the same order as the column list.
        SQLiteDatabase database;
        database = sqlCreate.getDatabase();
        if (database != null){
            database.execSQL("insert into Classes" +
                            " (monthtime,morning_shift,day_shift,middle_shift,night_shift)"+
                            " values(?,?,?,?,?)",
                    new Object[]{classesRecord.monthTime,classesRecord.morningShift,classesRecord.dayShift,classesRecord.middleShift,classesRecord.nightShift});
        }
    }
    //插入每月统计的基本信息
    public void EveryMonthInsert(SQLCreate sqlCreate,EveryMonthRecord everyMonthRecord){
        SQLiteDatabase database;
        database = sqlCreate.getDatabase();
        if (database != null){
            // execSQL throws SQLException when the statement fails, for example when the table has
            // not been created, and nothing here catches it.
            database.execSQL("insert into EveryMonth" +
                            " (monthtime,overtime,this_month,overtime_duration)"+
                            " values(?,?,?,?)",
                    new Object[]{everyMonthRecord.monthTime,everyMonthRecord.overtime,
                    everyMonthRecord.thisMonth,everyMonthRecord.overtimeDuration});
        }
    }
    //插入请假详细信息
    public void LeaveInsert(SQLCreate sqlCreate, LeaveRecord leaveRecord){
        SQLiteDatabase database;
        // hours and minutes are ints bound into the integer hour and minute columns. timeDay is
        // stored in the time column and shift in the classes column.
        database = sqlCreate.getDatabase();
        if (database != null){
            database.execSQL("insert into Leave" +
                            " (date,hour,minute,type,time,classes)"+
                            " values(?,?,?,?,?,?)",
                    new Object[]{leaveRecord.date,leaveRecord.hours,leaveRecord.minutes,leaveRecord.type,leaveRecord.timeDay,leaveRecord.shift});
        }
    }
    //插入加班详细信息
    public void OvertimeInsert(SQLCreate sqlCreate, OvertimeRecord overtimeRecord){
        SQLiteDatabase database;
        // The type field is stored in the multiple column, which OvertimeSqlGain reads back as
        // index 4.
        database = sqlCreate.getDatabase();
        if (database != null){
            database.execSQL("insert into Overtime" +
                            " (date,hour,minute,multiple,time,classes)"+
                            " values(?,?,?,?,?,?)",
                    new Object[]{overtimeRecord.date,overtimeRecord.hours,overtimeRecord.minutes,overtimeRecord.type,overtimeRecord.timeDay,overtimeRecord.shift});
        }
    }
    //插入调休统计信息
    public void TakeAVacationInsert(SQLCreate sqlCreate,TakeAVacationRecord takeAVacationRecord){
        SQLiteDatabase database;
        // The six bound values map to monthtime through Other in order. SQLite matches column
        // names regardless of case, so Other also matches the name in the create statement.
        database = sqlCreate.getDatabase();
        if (database != null){
            database.execSQL("insert into TakeAVacation" +
                            " (monthtime,paid_leave,take_working,leave_for_personal_affairs,sick_leave,Other)"+
                            " values(?,?,?,?,?,?)",
                    new Object[]{takeAVacationRecord.monthTime,takeAVacationRecord.paidLeave,
                            takeAVacationRecord.takeWorking,takeAVacationRecord.leaveForPersonalAffairs,
                    takeAVacationRecord.sickLeave,takeAVacationRecord.other});
        }
    }
    //插入薪资设置信息
    public void WageSettingInsert(SQLCreate sqlCreate,WageSettingRecord wageSettingRecord){
        SQLiteDatabase database;
        // No id is supplied, so SQLite assigns a new WageSettingId on each call. That id is the
        // key WageSettingSqlGain looks rows up by, so each call adds another settings row instead
        // of updating an existing one.
        database = sqlCreate.getDatabase();
        if (database != null){
            database.execSQL("insert into WageSetting" +
                            " (base_Monthly,hourly_wage,peacetime,weekend,festival)"+
                            " values(?,?,?,?,?)",
                    new Object[]{wageSettingRecord.baseMonthly,wageSettingRecord.hourlyWage,
                            wageSettingRecord.peacetime,wageSettingRecord.weekend,wageSettingRecord.festival});
        }
    }

    //插入薪资统计信息
    public void WageStatisticsInsert(SQLCreate sqlCreate,WageRecord wageRecord){
        SQLiteDatabase database;
        // Ten values go into ten columns. subsidy goes to take_working, subsidyTotal to
        // Other_subsidies, restsDeduct to other_deductions and leave to
        // leave_for_personal_affairs. Reordering either list stores values under the wrong column
        // without any error.
        database = sqlCreate.getDatabase();
        if (database != null){
            database.execSQL("insert into WageStatistics" +
                            " (monthtime,base_pay,overtime_wage,take_working,Other_subsidies,other_deductions," +
                            "leave_for_personal_affairs,social_security,accumulation_fund,income_tax)"+
                            " values(?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{wageRecord.monthTime,wageRecord.basicWage,
                            wageRecord.workOvertime,wageRecord.subsidy,wageRecord.subsidyTotal,
                            wageRecord.restsDeduct,wageRecord.leave,
                            wageRecord.society,wageRecord.accumulation,wageRecord.incomeTax});
        }
    }
}

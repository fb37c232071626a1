/*
 * Round-trip tests of the app's SQLite layer under Robolectric. Each record bean is written
 * through SqlInsert into a database opened with the create statement from SqlParameter. It is then
 * read back through SqlGain from a freshly opened helper on the same table and compared field by
 * field. Further tests cover list reads with and without a column filter, reads that find nothing
 * or get a null helper, and the two delete calls. The row counts asserted here rely on each test
 * starting with empty tables.
 */
package com.example.a14409.overtimerecord.utils;

import static org.junit.Assert.*;

import com.example.a14409.overtimerecord.data.bean.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * The create-statement source, the writer and the reader used by every test. Each open() call
     * pairs a table name with that same table's create statement, and a mismatch would open the
     * wrong schema.
     */
    private final SqlParameter p = SqlParameter.getSqlParameter();
    private final SqlInsert in = SqlInsert.getSqlInsert();
    private final SqlGain out = SqlGain.getSqlGain();

    /** Each table lives in the database of its own name, as the app opens them. */
    private static SQLCreate open(String table, String sql) {
        // A new helper on every call. The reads in the first test therefore go through a different
        // helper than the writes, so they prove the rows reached the database and were not only
        // held by the writing object.
        return new SQLCreate(RuntimeEnvironment.getApplication(), table, sql);
    }

    private static OvertimeRecord overtime(String date, int hours) {
        // Minutes, type, timeDay and shift are fixed so that tests vary only the date and hours.
        // The first test's read-back expects exactly these fixed values, 30 minutes included.
        OvertimeRecord r = new OvertimeRecord();
        r.date = date; r.hours = hours; r.minutes = 30; r.type = "休息日2.0倍"; r.timeDay = "1700000000000"; r.shift = "夜班";
        return r;
    }

    @Test
    public void eachOfTheSevenTablesStoresItsRecordAndReadsItBackFieldByField() {
        // The month and wage tables keep every field as text, so "1" to "9" must come back as the
        // same strings. Leave and Overtime keep hours and minutes as int, which is why those
        // comparisons use Object lists.
        ClassesRecord c = new ClassesRecord();
        c.monthTime = "2024-05"; c.morningShift = "1"; c.dayShift = "2"; c.middleShift = "3"; c.nightShift = "4";
        in.ClassesInsert(open("Classes", p.ClassesSqlStatement()), c);

        EveryMonthRecord e = new EveryMonthRecord();
        e.monthTime = "2024-05"; e.overtime = "1"; e.thisMonth = "2"; e.overtimeDuration = "3";
        in.EveryMonthInsert(open("EveryMonth", p.EveryMonthSqlStatement()), e);

        LeaveRecord l = new LeaveRecord();
        l.date = "2024-05-06"; l.hours = 2; l.minutes = 45; l.type = "病假"; l.timeDay = "1714924800000"; l.shift = "早班";
        in.LeaveInsert(open("Leave", p.LeaveSqlStatement()), l);

        in.OvertimeInsert(open("Overtime", p.OvertimeSqlStatement()), overtime("2024-05-07", 3));

        TakeAVacationRecord t = new TakeAVacationRecord();
        t.monthTime = "2024-05"; t.paidLeave = "1"; t.takeWorking = "2"; t.leaveForPersonalAffairs = "3"; t.sickLeave = "4"; t.other = "5";
        in.TakeAVacationInsert(open("TakeAVacation", p.TakeAVacationSqlStatement()), t);

        WageSettingRecord s = new WageSettingRecord();
        s.baseMonthly = "5000"; s.hourlyWage = "28.7"; s.peacetime = "1.5"; s.weekend = "2"; s.festival = "3";
        in.WageSettingInsert(open("WageSetting", p.WageSettingSqlStatement()), s);

        WageRecord w = new WageRecord();
        w.monthTime = "2024-05"; w.basicWage = "1"; w.workOvertime = "2"; w.subsidy = "3"; w.subsidyTotal = "4";
        w.restsDeduct = "5"; w.leave = "6"; w.society = "7"; w.accumulation = "8"; w.incomeTax = "9";
        in.WageStatisticsInsert(open("WageStatistics", p.WageStatisticsSqlStatement()), w);

        // Read back through freshly opened databases, as another screen would.
        ClassesRecord c2 = out.ClassesSqlGain(open("Classes", p.ClassesSqlStatement()), "2024-05");
        // The month-keyed tables are read by their month and give one record. Leave and Overtime
        // are read by a column name and value, give a list, and only the first row is checked.
        assertEquals(Arrays.asList("2024-05", "1", "2", "3", "4"),
                Arrays.asList(c2.monthTime, c2.morningShift, c2.dayShift, c2.middleShift, c2.nightShift));
        EveryMonthRecord e2 = out.EveryMonthSqlGain(open("EveryMonth", p.EveryMonthSqlStatement()), "2024-05");
        assertEquals(Arrays.asList("2024-05", "1", "2", "3"),
                Arrays.asList(e2.monthTime, e2.overtime, e2.thisMonth, e2.overtimeDuration));
        LeaveRecord l2 = out.LeaveSqlGain(open("Leave", p.LeaveSqlStatement()), "date", "2024-05-06").get(0);
        assertEquals(Arrays.<Object>asList("2024-05-06", 2, 45, "病假", "1714924800000", "早班"),
                Arrays.<Object>asList(l2.date, l2.hours, l2.minutes, l2.type, l2.timeDay, l2.shift));
        OvertimeRecord o2 = out.OvertimeSqlGain(open("Overtime", p.OvertimeSqlStatement()), "date", "2024-05-07").get(0);
        assertEquals(Arrays.<Object>asList("2024-05-07", 3, 30, "休息日2.0倍", "1700000000000", "夜班"),
                Arrays.<Object>asList(o2.date, o2.hours, o2.minutes, o2.type, o2.timeDay, o2.shift));
        TakeAVacationRecord t2 = out.TakeAVacationSqlGain(open("TakeAVacation", p.TakeAVacationSqlStatement()), "2024-05");
        assertEquals(Arrays.asList("2024-05", "1", "2", "3", "4", "5"),
                Arrays.asList(t2.monthTime, t2.paidLeave, t2.takeWorking, t2.leaveForPersonalAffairs, t2.sickLeave, t2.other));
        // The settings row is looked up by the key "1", not by a month. The single row inserted
        // above is expected under that key.
        WageSettingRecord s2 = out.WageSettingSqlGain(open("WageSetting", p.WageSettingSqlStatement()), "1");
        assertEquals(Arrays.asList("5000", "28.7", "1.5", "2", "3"),
                Arrays.asList(s2.baseMonthly, s2.hourlyWage, s2.peacetime, s2.weekend, s2.festival));
        WageRecord w2 = out.WageStatisticsSqlGain(open("WageStatistics", p.WageStatisticsSqlStatement()), "2024-05");
        assertEquals(Arrays.asList("2024-05", "1", "2", "3", "4", "5", "6", "7", "8", "9"),
                Arrays.asList(w2.monthTime, w2.basicWage, w2.workOvertime, w2.subsidy, w2.subsidyTotal,
                        w2.restsDeduct, w2.leave, w2.society, w2.accumulation, w2.incomeTax));
    }

    @Test
    public void listReadsReturnEveryMatchingRowAndEmptyReadsReturnNothing() {
        SQLCreate db = open("Overtime", p.OvertimeSqlStatement());
        in.OvertimeInsert(db, overtime("2024-05-01", 1));
        in.OvertimeInsert(db, overtime("2024-05-01", 2));
        in.OvertimeInsert(db, overtime("2024-05-02", 4));

        // Three rows over two dates. The date filter must return both 2024-05-01 rows and leave
        // out the 2024-05-02 row.
        List<OvertimeRecord> day = out.OvertimeSqlGain(db, "date", "2024-05-01");
        assertEquals(2, day.size());
        // Rows with the same date must come back in insertion order: hours 1 before hours 2.
        assertEquals(1, day.get(0).hours);
        assertEquals(2, day.get(1).hours);
        assertEquals(3, out.OvertimeSqlGain(db, null, null).size());   // no column: every row
        // A date with no rows gives an empty list, not null.
        assertTrue(out.OvertimeSqlGain(db, "date", "2024-06-01").isEmpty());
        // A null helper also gives an empty list for list reads. The single-record reads below
        // return null both for a month with no row and for a null helper.
        assertTrue(out.LeaveSqlGain(null, "date", "2024-05-01").isEmpty());
        assertNull(out.WageStatisticsSqlGain(open("WageStatistics", p.WageStatisticsSqlStatement()), "2024-06"));
        assertNull(out.ClassesSqlGain(null, "2024-05"));
    }

    @Test
    public void deleteCookAndDeleteRemoveOnlyTheRowsWithThatColumnValue() {
        SQLCreate db = open("Overtime", p.OvertimeSqlStatement());
        in.OvertimeInsert(db, overtime("2024-05-01", 1));
        in.OvertimeInsert(db, overtime("2024-05-02", 2));
        in.OvertimeInsert(db, overtime("2024-05-03", 3));

        // deleteFrom names the table, while delete takes only the column and value and still acts
        // on Overtime, the table this helper was opened for. Each call must remove only its own
        // date, so 2024-05-03 is the one row left.
        db.deleteFrom("Overtime", "date", "2024-05-01");
        db.delete("date", "2024-05-02");

        List<OvertimeRecord> left = out.OvertimeSqlGain(db, null, null);
        assertEquals(1, left.size());
        assertEquals("2024-05-03", left.get(0).date);
    }
}

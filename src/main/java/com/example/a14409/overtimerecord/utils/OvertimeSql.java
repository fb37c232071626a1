package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.data.bean.OvertimeRecord;

import java.util.List;

/**
 * Sums overtime hours per pay multiple over a one-month window.
 */
public class OvertimeSql {

    //单例
    private static OvertimeSql overtimeSql;

    /**
     * Lazily created single shared instance.
     */
    public static OvertimeSql getOvertimeSql(){
        if (overtimeSql == null) {
            synchronized (OvertimeSql.class){
                if(overtimeSql == null){
                    overtimeSql = new OvertimeSql();
                }
            }
        }
        return overtimeSql;
    }


    //得到递延时间的加班时间
    public  Double[] OvertimeData(SQLCreate sqlCreate, double f, double i, double j, String s, String count){
        // s must hold the year before 年 and the month before 月; count is the window's start day,
        // one or two digits.
        int y = Integer.parseInt(s.split("年")[0]);
        int ey = Integer.parseInt(s.split("年")[0]);
        int m,em,d,ed;
        // Months with a leading zero keep only the second digit, e.g. "05" gives 5.
        if(s.split("年")[1].split("月")[0].indexOf("0") != 0){
            m = Integer.parseInt(s.split("年")[1].split("月")[0]);
            if(m == 12){
                // December rolls the end into January of the next year.
                ey=ey+1; em=1;
            }else {
                em=m+1;
            }
        }else {
            m = Integer.parseInt(s.split("年")[1].split("月")[0].substring(1,2));
            em=m+1;
        }
        if( count.indexOf("0") != 0){
            d =Integer.parseInt(count);
            ed=d-1;
        }else {
            d = Integer.parseInt(count.substring(1,2));
            // A start day of 1 ends the period on the last day of the same month; otherwise the
            // end is the day before the start day.
            if( d == 1){
                ed= Utils.getDaysByYearMonth(y,m);
                ey = y;
                em = m;
            }else {
                ed = d - 1;
            }
        }
        Double[] atime=new Double[3];   //0：工作，1：休息，2：节假
        // The multiple strings must match the stored values exactly or the category sums stay
        // unchanged.
        List<OvertimeRecord> work= SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate,"multiple","工作日1.0倍");
        List<OvertimeRecord> rest = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate,"multiple","休息日2.0倍");
        List<OvertimeRecord> holiday = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate,"multiple","节假日3.0倍");

        if (work.size()>0){
            for(int a=0;a<work.size();a++){
                Long.parseLong(Utils.TimeDay(y,m,d));
                Long.parseLong(work.get(a).timeDay);
                // A record counts when its time is at least the start minus 1000 and no later
                // than the end day.
                if ((Long.parseLong(Utils.TimeDay(y,m,d))-1000 <= Long.parseLong(work.get(a).timeDay))&&(Long.parseLong(work.get(a).timeDay) <= Long.parseLong(Utils.TimeDay(ey,em,ed)))){
                    // Minutes become fractional hours, e.g. 2 h 30 min adds 2.5 to the passed-in
                    // total f.
                    f = f + Double.valueOf(work.get(a).hours) + (double)work.get(a).minutes/60;
                }
            }
        }
        if (rest.size()>0){
            for(int a=0;a<rest.size();a++){

                if (((Long.parseLong(Utils.TimeDay(y,m,d))-1000 <= Long.parseLong(rest.get(a).timeDay))&&(Long.parseLong(rest.get(a).timeDay) <= Long.parseLong(Utils.TimeDay(ey,em,ed))))){
                    i = i + Double.valueOf(rest.get(a).hours) + Double.valueOf(rest.get(a).minutes)/60;
                }
            }
        }
        if (holiday.size()>0){
            for(int a=0;a<holiday.size();a++){
                if (((Long.parseLong(Utils.TimeDay(y,m,d))-1000 <= Long.parseLong(holiday.get(a).timeDay))&&(Long.parseLong(holiday.get(a).timeDay) <= Long.parseLong(Utils.TimeDay(ey,em,ed))))){
                    j = j + Double.valueOf(holiday.get(a).hours) + (double)holiday.get(a).minutes/60;
                }
            }
        }
        atime[0]=f;
        atime[1]=i;
        atime[2]=j;
        return atime;
    }
}

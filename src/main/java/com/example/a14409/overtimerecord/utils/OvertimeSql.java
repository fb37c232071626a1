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
    public  Double[] OvertimeData(SQLCreate sqlCreate, double normalHours, double restHours, double holidayHours, String month, String checkingDay){
        // month must hold the year before 年 and the month before 月; checkingDay is the window's
        // start day, one or two digits.
        int startYear = Integer.parseInt(month.split("年")[0]);
        int endYear = Integer.parseInt(month.split("年")[0]);
        int startMonth,endMonth,startDay,endDay;
        // Months with a leading zero keep only the second digit, e.g. "05" gives 5.
        if(month.split("年")[1].split("月")[0].indexOf("0") != 0){
            startMonth = Integer.parseInt(month.split("年")[1].split("月")[0]);
            if(startMonth == 12){
                // December rolls the end into January of the next year.
                endYear=endYear+1; endMonth=1;
            }else {
                endMonth=startMonth+1;
            }
        }else {
            startMonth = Integer.parseInt(month.split("年")[1].split("月")[0].substring(1,2));
            endMonth=startMonth+1;
        }
        if( checkingDay.indexOf("0") != 0){
            startDay =Integer.parseInt(checkingDay);
            endDay=startDay-1;
        }else {
            startDay = Integer.parseInt(checkingDay.substring(1,2));
            // A start day of 1 ends the period on the last day of the same month; otherwise the
            // end is the day before the start day.
            if( startDay == 1){
                endDay= Utils.getDaysByYearMonth(startYear,startMonth);
                endYear = startYear;
                endMonth = startMonth;
            }else {
                endDay = startDay - 1;
            }
        }
        Double[] hours=new Double[3];   //0：工作，1：休息，2：节假
        // The multiple strings must match the stored values exactly or the category sums stay
        // unchanged.
        List<OvertimeRecord> work= SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate,"multiple","工作日1.0倍");
        List<OvertimeRecord> rest = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate,"multiple","休息日2.0倍");
        List<OvertimeRecord> holiday = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate,"multiple","节假日3.0倍");

        if (work.size()>0){
            for(int i=0;i<work.size();i++){
                // A record counts when its time is at least the start minus 1000 and no later
                // than the end day.
                if ((Long.parseLong(Utils.TimeDay(startYear,startMonth,startDay))-1000 <= Long.parseLong(work.get(i).timeDay))&&(Long.parseLong(work.get(i).timeDay) <= Long.parseLong(Utils.TimeDay(endYear,endMonth,endDay)))){
                    // Minutes become fractional hours, e.g. 2 h 30 min adds 2.5 to the passed-in
                    // total normalHours.
                    normalHours = normalHours + work.get(i).hours + (double)work.get(i).minutes/60;
                }
            }
        }
        if (rest.size()>0){
            for(int i=0;i<rest.size();i++){

                if (((Long.parseLong(Utils.TimeDay(startYear,startMonth,startDay))-1000 <= Long.parseLong(rest.get(i).timeDay))&&(Long.parseLong(rest.get(i).timeDay) <= Long.parseLong(Utils.TimeDay(endYear,endMonth,endDay))))){
                    restHours = restHours + rest.get(i).hours + (double)rest.get(i).minutes/60;
                }
            }
        }
        if (holiday.size()>0){
            for(int i=0;i<holiday.size();i++){
                if (((Long.parseLong(Utils.TimeDay(startYear,startMonth,startDay))-1000 <= Long.parseLong(holiday.get(i).timeDay))&&(Long.parseLong(holiday.get(i).timeDay) <= Long.parseLong(Utils.TimeDay(endYear,endMonth,endDay))))){
                    holidayHours = holidayHours + holiday.get(i).hours + (double)holiday.get(i).minutes/60;
                }
            }
        }
        hours[0]=normalHours;
        hours[1]=restHours;
        hours[2]=holidayHours;
        return hours;
    }
}

/*
 * Converts dates between string patterns such as yyyy-MM-dd, MM月dd日, yyyy.MM.dd and HH:mm. It also
 * derives Chinese 周X weekday labels, weekday and day-of-month numbers, month lengths and lists of
 * recent days, mostly relative to the device clock. Formatters and calendars are created per call,
 * so calls share no state. Parsing methods other than format(String, String) catch ParseException,
 * print its stack trace and fall back to a value such as "", 0 or today. getWeekday's labels drive
 * the switches in returnDis2TodTime and getWeekIntday, and day30Time feeds is30Time12, which picks
 * the year in MMdd2yyyyMMdd and MMdd2yyyyMMddHr.
 */
package com.yx.edinershop.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtil {

    /**
     * Unlike the other parsing methods here, this one lets ParseException reach the caller.
     */
    public static Date format(String source, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.parse(source);
    }

    public static String format(Date time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }

    /**
     * time is epoch milliseconds, formatted in the default time zone.
     */
    public static String format(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(time);
    }

    //按yyyy-MM-dd 格式 得到 周几
    //日期-星期
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet;
        try {
            datet = f.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            // On a parse failure cal keeps the current time, so the result is today's weekday
            // rather than an error.
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays,
        // e.g. Wednesday is 4, which gives index 3, 周三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    public static String getWeekday(String datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("E", Locale.CHINA);
        Date date = null;
        try {
            date = dateFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The replace turns a 星期 prefix into 周, so results match the 周X labels compared in
        // returnDis2TodTime and getWeekIntday.
        return simpledateformat.format(date).replace("星期", "周");
    }

    public static String getWeekday(long time) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("E", Locale.CHINA);
        return simpledateformat.format(time).replace("星期", "周");
    }

    /**
     * Returns the day offset from today back to Monday of the current week, for adding to a
     * calendar date: Monday gives 0, Tuesday -1, through Sunday -6; a label matching no case
     * leaves 0.
     */
    public static int returnDis2TodTime() {

        // Today is formatted and passed through getWeekday so the switch compares against its 周X
        // labels.
        String times = getWeekday(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        int todTime = 0;
        switch (times) {
            case "周一":
                todTime = 0;
                break;
            case "周二":
                todTime = -1;
                break;
            case "周三":
                todTime = -2;
                break;
            case "周四":
                todTime = -3;
                break;
            case "周五":
                todTime = -4;
                break;
            case "周六":
                todTime = -5;
                break;
            case "周日":
                todTime = -6;
                break;

        }
        return todTime;
    }

    public static int returnDis2TomTime() {
        Calendar cal = Calendar.getInstance();
        int todaydata = cal.get(Calendar.DATE);
        // 1 - day is the offset back to the first of this month, e.g. -14 on the 15th.
        int todTime = 1 - todaydata;
        if (todTime >= -30) {
            todTime = -29;
        }
        return todTime;
    }

    //获取日期转换为每周的天数
    public static int getWeekIntday(String orderTime) {

        // Maps the weekday to 1 for Monday through 7 for Sunday; null or empty input gives 0, and
        // because getWeekday returns "" when parsing fails, an unparseable date reaches default
        // and gives 7.
        int reaultInt = 0;
        if ((!TextUtils.isEmpty(orderTime))) {
            String weekday = getWeekday(orderTime);
            switch (weekday) {
                case "周一":
                    reaultInt = 1;
                    break;
                case "周二":
                    reaultInt = 2;
                    break;
                case "周三":
                    reaultInt = 3;
                    break;
                case "周四":
                    reaultInt = 4;
                    break;
                case "周五":
                    reaultInt = 5;
                    break;
                case "周六":
                    reaultInt = 6;
                    break;
                case "周日":
                default:
                    reaultInt = 7;
                    break;
            }
        }
        return reaultInt;
    }

    /**
     * Returns the day of month, 1 to 31, from a yyyy-MM-dd string, e.g. a date ending in -09 gives
     * 9; 0 if parsing fails.
     */
    public static int getMonthIntday(String orderTime) {
        int dateInt = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd");
        Date date = null;
        try {
            date = dateFormat.parse(orderTime);
            dateInt = Integer.parseInt(simpledateformat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateInt;
    }


    /**
     * Returns the minutes from the given yyyy-MM-dd HH:mm time until now: positive for past times,
     * negative for future ones, truncated by integer division, e.g. 90 seconds ago gives 1; 0 if
     * parsing fails.
     */
    public static int getMinutes(String time) {
        SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dateone = null;
        Date datetwo = null;
        int exetime = 0;
        try {
            dateone = new Date();
            datetwo = data.parse(time);
            exetime = (int) ((dateone.getTime() - datetwo.getTime()) / (1000 * 60));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return exetime;
    }

    //获取当天的日期
    public static String getToday() {
        SimpleDateFormat sdfStr = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        return sdfStr.format(currentTime);
    }

    //获取第二天的日期
    public static String getTom() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // add carries into the next month or year, so on a month's last day this gives the 1st of
        // the next; getSecDay, getThirdDay and getFourthDay do the same with 2, 3 and 4 days.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return df.format(calendar.getTime());
    }

    //获取第后天的日期
    public static String getSecDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        return df.format(calendar.getTime());
    }

    //获取第三天的日期
    public static String getThirdDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        return df.format(calendar.getTime());
    }

    //获取第四天的日期
    public static String getFourthDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 4);
        return df.format(calendar.getTime());
    }

    //2019-03-09 18:44:45获取 “18:44” “2019-03-09”
    public static String getOrderTime(String orderTIme) {
        // The output puts the time and the date on two lines split by a newline and drops the
        // seconds; null, empty or unparseable input gives an empty string.
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm\nyyyy-MM-dd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date date = null;
        try {
            if (!TextUtils.isEmpty(orderTIme)) {
                date = simpleDateFormat.parse(orderTIme);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        } else {
            return sdf2.format(date);
        }
    }

    //2019-03-09 18:44获取 “18:44” “2019-03-09”
    public static String getOrderTime1(String orderTIme) {
        // Same as getOrderTime, except the input carries no seconds field.
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm\nyyyy-MM-dd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date date = null;
        try {
            if (!TextUtils.isEmpty(orderTIme)) {
                date = simpleDateFormat.parse(orderTIme);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        } else {
            return sdf2.format(date);
        }
    }

    //获取之前三十天的日期
    public static List<String> day30Time() {
        List<String> mdList = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String mDate;
        // Labels have no 日 suffix and start with a zero-padded month and 月, which is30Time12's
        // startsWith test relies on.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("MM月dd");

        mDate = df.format(new Date());// new Date()为获取当前系统时间
        Calendar c = Calendar.getInstance();
        // Each pass re-parses today's date so c starts again from midnight today before going back
        // i days; index 0 is today and index 29 is 29 days earlier.
        for (int i = 0; i < 30; i++) {
            try {
                //Date对象转Calendar对象
                c.setTime(df.parse(mDate));
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure stops the loop and returns the days collected so far.
                break;
            }
            //day需要减去的天数(-代表减，+代表加)
            c.add(Calendar.DAY_OF_MONTH, -i);

            mdList.add(simpledateformat.format(c.getTime()));
        }
        return mdList;
    }


    //返回距今天指定天数的日期，格式：10月08日
    public static String getMdDate(int intata) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String mdDate;
        String compairDate;
        SimpleDateFormat simpledateformat = new SimpleDateFormat("MM月dd日");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient, so a day past the month's end or below 1 rolls into a neighbouring
        // month, e.g. day 30 plus 5 in a 31-day month gives the 4th of the next month; a negative
        // intata counts back.
        c.set(Calendar.DATE, day + intata);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day before the 月日 label is
        // built.
        compairDate = df.format(c.getTime());
        try {
            date = df.parse(compairDate);
            mdDate = simpledateformat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
            mdDate = simpledateformat.format(date);
        }
        return mdDate;
    }

    /**
     * yyyy-mm-dd的格式转化为 mm月dd日
     */
    public static String yyyyMMdd2MMdd(String time) {
        try {
            SimpleDateFormat sdfone = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdftwo = new SimpleDateFormat("MM月dd日");
            // Parses with the first pattern and reformats with the second, keeping month and day
            // zero-padded; text that does not parse gives an empty string, as in the three
            // converters below.
            String mmddtime = sdftwo.format(sdfone.parse(time));
            return mmddtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * yyyy-mm-dd的格式转化为 mm-dd
     */
    public static String yyyyMMdd2MMddHr(String time) {
        try {
            SimpleDateFormat sdfone = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdftwo = new SimpleDateFormat("MM-dd");
            String mmddtime = sdftwo.format(sdfone.parse(time));
            return mmddtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * yyyy-mm-dd的格式转化为 yyyy.mm.dd
     */
    public static String yyyyMMdd2Point(String time) {
        try {
            SimpleDateFormat sdfone = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdftwo = new SimpleDateFormat("yyyy.MM.dd");
            String mmddtime = sdftwo.format(sdfone.parse(time));
            return mmddtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * yyyy.mm.dd的格式转化为 yyyy-mm-dd
     */
    public static String point2yyyyMMdd(String time) {
        try {
            SimpleDateFormat sdfone = new SimpleDateFormat("yyyy.MM.dd");
            SimpleDateFormat sdftwo = new SimpleDateFormat("yyyy-MM-dd");
            String mmddtime = sdftwo.format(sdfone.parse(time));
            return mmddtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Turns an MM月dd日 label into yyyy-MM-dd by prefixing a year: the current one, or the previous
     * one for a December label while today is outside December but the last 30 days reach into it,
     * e.g. a December label read in early January is dated last year.
     */
    public static String MMdd2yyyyMMdd(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdfone = new SimpleDateFormat("MM-dd");
            SimpleDateFormat sdftwo = new SimpleDateFormat("MM月dd日");
            String mmddtime;
            if (time.contains("12月")) {
                if (is30Time12()) {
                    mmddtime = calendar.get(Calendar.YEAR) - 1 + "-" + sdfone.format(sdftwo.parse(time));
                } else {
                    mmddtime = calendar.get(Calendar.YEAR) + "-" + sdfone.format(sdftwo.parse(time));
                }
            } else {
                mmddtime = calendar.get(Calendar.YEAR) + "-" + sdfone.format(sdftwo.parse(time));
            }
            return mmddtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps and output as MMdd2yyyyMMdd.
     */
    public static String MMdd2yyyyMMddHr(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdfone = new SimpleDateFormat("MM-dd");
            SimpleDateFormat sdftwo = new SimpleDateFormat("MM月dd日");
            String mmddtime;
            if (time.contains("12月")) {
                if (is30Time12()) {
                    mmddtime = calendar.get(Calendar.YEAR) - 1 + "-" + sdfone.format(sdftwo.parse(time));
                } else {
                    mmddtime = calendar.get(Calendar.YEAR) + "-" + sdfone.format(sdftwo.parse(time));
                }
            } else {
                mmddtime = calendar.get(Calendar.YEAR) + "-" + sdfone.format(sdftwo.parse(time));
            }
            return mmddtime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when today is not in December but one of the 30 days ending today is, meaning the
     * window from day30Time crosses back over a year end.
     */
    public static boolean is30Time12() {
        List<String> day30one = day30Time();
        List<String> day30two = day30Time();
        boolean flag = false;

        for (int i = 0; i < day30one.size(); i++) {
            if (day30one.get(i).startsWith("12月")) {
                // day30two already holds the 30 day labels, none equal to "1", so contains("1")
                // below finds only the markers added in this loop.
                day30two.add("1");
            } else {
                day30two.add("0");
            }
        }
        if (day30two.contains("1") && !day30one.get(0).startsWith("12月")) {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取当前月份每一天的日期
     */
    public static List<String> getCmd() {
        // Builds one label per day of the current month; the month gets a leading zero below 10,
        // but the day number never does.
        Calendar a = Calendar.getInstance();
        List<String> day = new ArrayList<>();
        int nowmonth = a.get(Calendar.MONTH) + 1;
        for (int i = 0; i < getCurrentMonthLastDay(); i++) {
            if (nowmonth < 10) {
                day.add("0" + nowmonth + "月" + (i + 1) + "日");
            } else {
                day.add(a.get(Calendar.MONTH) + 1 + "月" + (i + 1) + "日");
            }
        }
        return day;
    }

    /**
     * 获取指定月份有多少天
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // month is 1-based, so 1 means January.
        a.set(Calendar.MONTH, month - 1);
        // Setting the 1st before any read means today's day number cannot overflow into the next
        // month when the target month is shorter.
        a.set(Calendar.DATE, 1);
        // Rolling DATE back from the 1st wraps within the same month instead of moving to the
        // previous one, leaving its last day, e.g. February in a leap year gives 29.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Reads the month number, 1 to 12, from a yyyy年M月 string and prints it to standard output;
     * returns 1 if parsing fails.
     */
    public static int parseStr2Month(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月");
        try {
            java.util.Date date = sdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int month = cal.get(Calendar.MONTH) + 1;
            System.out.println(month);
            return month;
        } catch (ParseException e) {
            e.printStackTrace();
            return 1;
        }


    }


    /**
     * 获取当前月有多少天
     *
     * @return
     */
    public static int getCurrentMonthLastDay() {
        // Uses the same set-to-1st-then-roll steps as getMonthLastDay, applied to the current
        // month.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


}

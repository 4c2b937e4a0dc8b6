/*
 * Checks TimeUtil's month-length helpers against fixed years and the current Calendar, and its
 * conversions between the date formats used for sales ranges.
 */
package com.yx.edinershop.util;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class TimeUtilTest {

    @Test
    public void monthLengthsFollowTheCalendar() {
        // Months are passed 1-based: 2 is February, with 29 days in leap year 2020 and 28 in 2019.
        assertEquals(29, TimeUtil.getMonthLastDay(2020, 2));
        assertEquals(28, TimeUtil.getMonthLastDay(2019, 2));
        assertEquals(31, TimeUtil.getMonthLastDay(2021, 12));
        Calendar now = Calendar.getInstance();
        assertEquals(now.getActualMaximum(Calendar.DATE), TimeUtil.getCurrentMonthLastDay());
        // getCmd returns one entry per day of the current month.
        assertEquals(TimeUtil.getCurrentMonthLastDay(), TimeUtil.getCmd().size());
    }

    @Test
    public void salesRangeDatesConvertBetweenFormats() {
        List<String> days = TimeUtil.day30Time();
        assertEquals(30, days.size());
        assertEquals(TimeUtil.format(System.currentTimeMillis(), "MM月dd"), days.get(0));
        assertEquals("03月05日", TimeUtil.yyyyMMdd2MMdd("2020-03-05"));
        assertEquals("2020.03.05", TimeUtil.yyyyMMdd2Point("2020-03-05"));
        assertEquals("2020-03-05", TimeUtil.point2yyyyMMdd("2020.03.05"));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-03-05", TimeUtil.MMdd2yyyyMMdd("03月05日"));
        // Input that does not parse gives an empty string, not an exception.
        assertEquals("", TimeUtil.yyyyMMdd2MMdd("not a date"));
        assertEquals(11, TimeUtil.parseStr2Month("2026年11月"));
        assertEquals(1, TimeUtil.parseStr2Month("11月"));
    }
}

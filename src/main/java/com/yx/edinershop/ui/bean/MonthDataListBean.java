/*
 * Holds one month's statistics as a tree of plain objects. The outer bean keeps a month label, a
 * month number, a type code and twenty-three references to nested beans. Each nested bean carries
 * one figure in Data plus two comparison values, QuarterOnQuarter and YearOnYear, kept as strings.
 * Nothing is computed, checked or defaulted here: callers fill the tree through the setters and
 * read it back through the getters, in any order. Every nested reference starts as null, so
 * readers must expect a missing branch.
 */
package com.yx.edinershop.ui.bean;

/**
 * Field names keep their leading capitals as they stand. Any code that binds by field name, such
 * as a reflection-based JSON mapper, depends on that exact spelling, so renaming a field is not a
 * local change.
 */
public class MonthDataListBean {

    /**
     * Each of the twenty-three nested references stays null until its setter runs, and an unset
     * branch is never replaced by an empty bean. A chain such as getDCOrder().getData() therefore
     * throws NullPointerException when that branch was never supplied.
     */
    private DCOrderBean DCOrder;
    /**
     * DCOrderMoney, DCDJ, WCDCOrderMoney and WCDCDJ point at the only nested beans whose Data is a
     * double; every other nested bean stores Data as an int.
     */
    private DCOrderMoneyBean DCOrderMoney;
    private DCDJBean DCDJ;
    /**
     * FKDCOrderMoney and FKDCDJ use int Data while DCOrderMoney and DCDJ above use double, so 12.5
     * fits the latter but only a whole number fits these.
     */
    private FKDCOrderMoneyBean FKDCOrderMoney;
    private FKDCDJBean FKDCDJ;
    private DCFoodCountBean DCFoodCount;
    /**
     * The WCDC group repeats the DC group's types one for one: Order is int, OrderMoney and DJ are
     * double, and the FK pair and FoodCount are int.
     */
    private WCDCOrderBean WCDCOrder;
    private WCDCOrderMoneyBean WCDCOrderMoney;
    private WCDCDJBean WCDCDJ;
    private FKWCDCOrderMoneyBean FKWCDCOrderMoney;
    private FKWCDCDJBean FKWCDCDJ;
    private WCDCFoodCountBean WCDCFoodCount;
    /**
     * SBDCOrder through DZDGMoney all hold int Data, so code turning them into text has no
     * fractional part to format.
     */
    private SBDCOrderBean SBDCOrder;
    private WCDCWXBean WCDCWX;
    private WCDCAPPBean WCDCAPP;
    private WCDCDPBean WCDCDP;
    private WCDCDHBean WCDCDH;
    private TGGMoneyBean TGGMoney;
    private WCTGGCountBean WCTGGCount;
    private TGGCountBean TGGCount;
    private DZOrderCountBean DZOrderCount;
    private DZDGOrderCountBean DZDGOrderCount;
    private DZDGMoneyBean DZDGMoney;
    /**
     * Month is a free-form label with no format enforced. Neither its setter nor setMonthNum
     * updates the other field, so the two can disagree if a caller sets only one.
     */
    private String Month;
    /**
     * No range check is made: the value is 0 when never set, and any int such as 13 or -1 is kept
     * unchanged.
     */
    private int monthNum;
    /**
     * The class compares type to nothing and defaults it to 0; its meaning lives entirely with the
     * code that sets and reads it.
     */
    private int type;

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMonth() {
        return Month;
    }

    /**
     * The parameter is lower-case month, so the unqualified assignment reaches the capitalised
     * field without needing this.
     */
    public void setMonth(String month) {
        Month = month;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are visible to
     * every holder of this bean.
     */
    public DCOrderBean getDCOrder() {
        return DCOrder;
    }

    /**
     * Keeps the caller's object by reference and accepts null, which empties the branch again.
     */
    public void setDCOrder(DCOrderBean DCOrder) {
        this.DCOrder = DCOrder;
    }

    public DCOrderMoneyBean getDCOrderMoney() {
        return DCOrderMoney;
    }

    public void setDCOrderMoney(DCOrderMoneyBean DCOrderMoney) {
        this.DCOrderMoney = DCOrderMoney;
    }

    public DCDJBean getDCDJ() {
        return DCDJ;
    }

    public void setDCDJ(DCDJBean DCDJ) {
        this.DCDJ = DCDJ;
    }

    public FKDCOrderMoneyBean getFKDCOrderMoney() {
        return FKDCOrderMoney;
    }

    public void setFKDCOrderMoney(FKDCOrderMoneyBean FKDCOrderMoney) {
        this.FKDCOrderMoney = FKDCOrderMoney;
    }

    public FKDCDJBean getFKDCDJ() {
        return FKDCDJ;
    }

    public void setFKDCDJ(FKDCDJBean FKDCDJ) {
        this.FKDCDJ = FKDCDJ;
    }

    public DCFoodCountBean getDCFoodCount() {
        return DCFoodCount;
    }

    public void setDCFoodCount(DCFoodCountBean DCFoodCount) {
        this.DCFoodCount = DCFoodCount;
    }

    public WCDCOrderBean getWCDCOrder() {
        return WCDCOrder;
    }

    public void setWCDCOrder(WCDCOrderBean WCDCOrder) {
        this.WCDCOrder = WCDCOrder;
    }

    /**
     * Reading Data through this branch yields a double, unlike getWCDCOrder whose Data is an int.
     */
    public WCDCOrderMoneyBean getWCDCOrderMoney() {
        return WCDCOrderMoney;
    }

    public void setWCDCOrderMoney(WCDCOrderMoneyBean WCDCOrderMoney) {
        this.WCDCOrderMoney = WCDCOrderMoney;
    }

    public WCDCDJBean getWCDCDJ() {
        return WCDCDJ;
    }

    public void setWCDCDJ(WCDCDJBean WCDCDJ) {
        this.WCDCDJ = WCDCDJ;
    }

    public FKWCDCOrderMoneyBean getFKWCDCOrderMoney() {
        return FKWCDCOrderMoney;
    }

    public void setFKWCDCOrderMoney(FKWCDCOrderMoneyBean FKWCDCOrderMoney) {
        this.FKWCDCOrderMoney = FKWCDCOrderMoney;
    }

    public FKWCDCDJBean getFKWCDCDJ() {
        return FKWCDCDJ;
    }

    public void setFKWCDCDJ(FKWCDCDJBean FKWCDCDJ) {
        this.FKWCDCDJ = FKWCDCDJ;
    }

    public WCDCFoodCountBean getWCDCFoodCount() {
        return WCDCFoodCount;
    }

    public void setWCDCFoodCount(WCDCFoodCountBean WCDCFoodCount) {
        this.WCDCFoodCount = WCDCFoodCount;
    }

    public SBDCOrderBean getSBDCOrder() {
        return SBDCOrder;
    }

    public void setSBDCOrder(SBDCOrderBean SBDCOrder) {
        this.SBDCOrder = SBDCOrder;
    }

    public WCDCWXBean getWCDCWX() {
        return WCDCWX;
    }

    public void setWCDCWX(WCDCWXBean WCDCWX) {
        this.WCDCWX = WCDCWX;
    }

    public WCDCAPPBean getWCDCAPP() {
        return WCDCAPP;
    }

    public void setWCDCAPP(WCDCAPPBean WCDCAPP) {
        this.WCDCAPP = WCDCAPP;
    }

    public WCDCDPBean getWCDCDP() {
        return WCDCDP;
    }

    public void setWCDCDP(WCDCDPBean WCDCDP) {
        this.WCDCDP = WCDCDP;
    }

    public WCDCDHBean getWCDCDH() {
        return WCDCDH;
    }

    public void setWCDCDH(WCDCDHBean WCDCDH) {
        this.WCDCDH = WCDCDH;
    }

    /**
     * TGGMoneyBean keeps an int Data, unlike the four double branches, so only whole-number
     * amounts fit here.
     */
    public TGGMoneyBean getTGGMoney() {
        return TGGMoney;
    }

    public void setTGGMoney(TGGMoneyBean TGGMoney) {
        this.TGGMoney = TGGMoney;
    }

    public WCTGGCountBean getWCTGGCount() {
        return WCTGGCount;
    }

    public void setWCTGGCount(WCTGGCountBean WCTGGCount) {
        this.WCTGGCount = WCTGGCount;
    }

    public TGGCountBean getTGGCount() {
        return TGGCount;
    }

    public void setTGGCount(TGGCountBean TGGCount) {
        this.TGGCount = TGGCount;
    }

    public DZOrderCountBean getDZOrderCount() {
        return DZOrderCount;
    }

    public void setDZOrderCount(DZOrderCountBean DZOrderCount) {
        this.DZOrderCount = DZOrderCount;
    }

    public DZDGOrderCountBean getDZDGOrderCount() {
        return DZDGOrderCount;
    }

    public void setDZDGOrderCount(DZDGOrderCountBean DZDGOrderCount) {
        this.DZDGOrderCount = DZDGOrderCount;
    }

    public DZDGMoneyBean getDZDGMoney() {
        return DZDGMoney;
    }

    /**
     * Last setter of the outer bean; like the others it neither validates nor copies, so the tree
     * is only as complete as the caller makes it.
     */
    public void setDZDGMoney(DZDGMoneyBean DZDGMoney) {
        this.DZDGMoney = DZDGMoney;
    }

    /**
     * Carries one int figure plus two comparison strings. The strings are never derived from Data,
     * so a caller setting Data must also set both strings or they stay null. For example, a new
     * instance given only setData(5) returns 5, null and null from its three getters.
     */
    public static class DCOrderBean {

        /**
         * Data defaults to 0, which reads the same as a real zero. Only the outer reference being
         * non-null shows that the bean was supplied.
         */
        private int Data;
        /**
         * Both comparison fields are strings, so any sign, percent mark or rounding arrives
         * already formatted and is returned unchanged; nothing here parses them into numbers.
         */
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        /**
         * Returns null when the value was never set, so display code must guard before calling
         * string methods on it.
         */
        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * Same three-field shape as DCOrderBean, but Data is a double, so a value like 1234.56 keeps
     * its fraction through a set and get.
     */
    public static class DCOrderMoneyBean {

        private double Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public double getData() {
            return Data;
        }

        public void setData(double Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * A double-valued bean reached through getDCDJ on the outer bean.
     */
    public static class DCDJBean {

        private double Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public double getData() {
            return Data;
        }

        public void setData(double Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean reached through getFKDCOrderMoney. Passing a double to setData needs an
     * explicit cast, which drops the fraction, so 9.9 becomes 9.
     */
    public static class FKDCOrderMoneyBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        /**
         * Stored as given, null included; no trimming or validation takes place.
         */
        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean reached through getFKDCDJ. It shares no supertype with the other nested
     * beans, so shared handling code must be written per class.
     */
    public static class FKDCDJBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued count bean behind getDCFoodCount. It holds at most Integer.MAX_VALUE, and an
     * argument computed by int addition past that wraps negative before setData receives it.
     */
    public static class DCFoodCountBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getWCDCOrder, with the same field types as DCOrderBean.
     */
    public static class WCDCOrderBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * A double-valued bean backing getWCDCOrderMoney; it mirrors DCOrderMoneyBean field for field.
     */
    public static class WCDCOrderMoneyBean {

        private double Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public double getData() {
            return Data;
        }

        public void setData(double Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * A double-valued bean backing getWCDCDJ; it is the last of the four nested beans whose Data
     * is a double.
     */
    public static class WCDCDJBean {

        private double Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public double getData() {
            return Data;
        }

        public void setData(double Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getFKWCDCOrderMoney, matching FKDCOrderMoneyBean's types.
     */
    public static class FKWCDCOrderMoneyBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getFKWCDCDJ.
     */
    public static class FKWCDCDJBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getWCDCFoodCount; the same 0 default applies when Data is never
     * set.
     */
    public static class WCDCFoodCountBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getSBDCOrder.
     */
    public static class SBDCOrderBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * WCDCWXBean, WCDCAPPBean, WCDCDPBean and WCDCDHBean have identical shapes but share no
     * supertype or interface, so code treating them alike must handle each class separately.
     */
    public static class WCDCWXBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getWCDCAPP.
     */
    public static class WCDCAPPBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getWCDCDP.
     */
    public static class WCDCDPBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getWCDCDH, the last of the four same-shaped WCDC beans.
     */
    public static class WCDCDHBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * Its Data is an int, so a caller holding a fractional amount must round or truncate it before
     * setData.
     */
    public static class TGGMoneyBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getWCTGGCount.
     */
    public static class WCTGGCountBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getTGGCount; it is independent of WCTGGCountBean even though
     * their fields match.
     */
    public static class TGGCountBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getDZOrderCount.
     */
    public static class DZOrderCountBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getDZDGOrderCount.
     */
    public static class DZDGOrderCountBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }

    /**
     * An int-valued bean backing getDZDGMoney; like TGGMoneyBean it holds whole numbers only.
     */
    public static class DZDGMoneyBean {

        private int Data;
        private String QuarterOnQuarter;
        private String YearOnYear;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
            this.Data = Data;
        }

        public String getQuarterOnQuarter() {
            return QuarterOnQuarter;
        }

        public void setQuarterOnQuarter(String QuarterOnQuarter) {
            this.QuarterOnQuarter = QuarterOnQuarter;
        }

        public String getYearOnYear() {
            return YearOnYear;
        }

        /**
         * Stored as given; YearOnYear is never checked against QuarterOnQuarter or Data.
         */
        public void setYearOnYear(String YearOnYear) {
            this.YearOnYear = YearOnYear;
        }
    }
}

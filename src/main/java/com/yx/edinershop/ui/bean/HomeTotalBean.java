/*
 * Holds a day's summary figures: the date as text, the total count, the total amount and the
 * number of pending orders, all passed through unchanged.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:今日数据统计结果
 */

public class HomeTotalBean {
    /**
     * StatsDay : 就餐日期
     * SumCount : 总销售量
     * SumMoney : 总营业额
     * dayNum : 今日待处理订单
     */

    private String StatsDay;
    private int SumCount;
    private double SumMoney;
    private int dayNum;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getStatsDay() {
        return StatsDay;
    }

    public void setStatsDay(String statsDay) {
        StatsDay = statsDay;
    }

    public int getSumCount() {
        return SumCount;
    }

    public void setSumCount(int sumCount) {
        SumCount = sumCount;
    }

    public double getSumMoney() {
        return SumMoney;
    }

    public void setSumMoney(double sumMoney) {
        SumMoney = sumMoney;
    }

    /**
     * The text starts with the label APISaleTotal and shows StatsDay under the key tjdate, so
     * anything searching logs must look for those labels rather than the class or field names.
     */
    @Override
    public String toString() {
        return "APISaleTotal{" +
                "tjdate='" + StatsDay + '\'' +
                ", SumCount=" + SumCount +
                ", SumMoney=" + SumMoney +
                ", dayNum=" + dayNum +
                '}';
    }
}

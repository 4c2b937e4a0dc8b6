/*
 * Normalises chart rows for three periods (a seven-slot week, the days of the current month, and
 * twelve months) so that each list has a fixed length and is ordered by slot. Each public method
 * follows the same steps on the list it is given. It appends blank rows up to the target length
 * and tags each filled row with a slot number derived from its date text through TimeUtil. It then
 * gives every blank row the lowest slot not yet used and sorts ascending by slot. The lists are
 * changed in place and returned; the methods share no state and can be called in any order.
 */
package com.yx.edinershop.util;

import android.text.TextUtils;
import android.util.Log;

import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.ui.bean.MonthDataListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSaleUtil {


    /**
     * Pads the list to seven rows and numbers each row through TimeUtil.getWeekIntday. Blank rows
     * get the free numbers 1 to 8, with dates built from TimeUtil.returnDis2TodTime; real dates
     * are rewritten with TimeUtil.yyyyMMdd2MMdd, and the list is sorted ascending. The argument
     * must be a non-null, modifiable list; with more than seven rows nothing is added.
     */
    public static List<HomeTotalBean> indexSaleFirst(List<HomeTotalBean> indexTotalBenList) {
        //设置七日的日期
        if (indexTotalBenList.size() != 7) {
            // Only runs for fewer than seven rows: with 4 rows size is 3 and three blanks are
            // appended, while with 9 rows size is -2 and the loop body never executes.
            int size = 7 - indexTotalBenList.size();
            for (int i = 0; i < size; i++) {
                // Blank rows carry an empty statsDay, which the next loop uses to tell them apart
                // from rows with real dates, and a sum of 0.00.
                HomeTotalBean bean = new HomeTotalBean();
                bean.setStatsDay("");
                bean.setSumMoney(0.00);
                indexTotalBenList.add(bean);
            }
        }


        // Collects every slot number already taken, from real rows first and then from each blank
        // row as it is filled, so no two blank rows get the same number; duplicates among real
        // rows are kept as they come.
        List<Integer> monthLists = new ArrayList<>();
        //获取每条数据是星期几
        for (int i = 0; i < indexTotalBenList.size(); i++) {
            String day = indexTotalBenList.get(i).getStatsDay();
            // TextUtils.isEmpty treats null and "" alike, so either marks a blank row; it gets -1
            // as a placeholder until the second pass.
            if (!TextUtils.isEmpty(day)) {
                int dayNum = TimeUtil.getWeekIntday(day);
                Log.e("OKGO", "indexSaleFirst: " + dayNum);
                monthLists.add(dayNum);

                indexTotalBenList.get(i).setDayNum(dayNum);

            } else {
                indexTotalBenList.get(i).setDayNum(-1);
            }
        }


        Log.e("OKGO", "Comparator before: " + indexTotalBenList.toString());
        // Second pass; it must come after the first so that monthLists already holds every real
        // slot before any blank row chooses one.
        for (int i = 0; i < indexTotalBenList.size(); i++) {

            int dayTotal = indexTotalBenList.get(i).getDayNum();
            if (dayTotal == -1) {
                // The chain picks the lowest number from 1 to 8 missing from monthLists; e.g. with
                // real rows at 1, 3, 4, 5 and 6, the first blank row gets 2 and the second gets 7.
                // If 1 through 8 are all taken, the row keeps -1 and its empty date.
                if (!monthLists.contains(1)) {
                    indexTotalBenList.get(i).setDayNum(1);
                    // The date for slot n is TimeUtil.getMdDate of returnDis2TodTime() plus n - 1,
                    // so slot 3 below passes returnDis2TodTime() + 2.
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime()));
                    monthLists.add(1);
                } else if (!monthLists.contains(2)) {
                    indexTotalBenList.get(i).setDayNum(2);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 1));
                    monthLists.add(2);
                } else if (!monthLists.contains(3)) {
                    indexTotalBenList.get(i).setDayNum(3);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 2));
                    monthLists.add(3);
                } else if (!monthLists.contains(4)) {
                    indexTotalBenList.get(i).setDayNum(4);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 3));
                    monthLists.add(4);
                } else if (!monthLists.contains(5)) {
                    indexTotalBenList.get(i).setDayNum(5);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 4));
                    monthLists.add(5);
                } else if (!monthLists.contains(6)) {
                    indexTotalBenList.get(i).setDayNum(6);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 5));
                    monthLists.add(6);
                } else if (!monthLists.contains(7)) {
                    indexTotalBenList.get(i).setDayNum(7);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 6));
                    monthLists.add(7);
                } else if (!monthLists.contains(8)) {
                    // Slot 8 can only be reached by a list that arrived with more than seven rows,
                    // since 1 through 7 must first be taken by seven other rows.
                    indexTotalBenList.get(i).setDayNum(8);
                    indexTotalBenList.get(i).setStatsDay(TimeUtil.getMdDate(TimeUtil.returnDis2TodTime() + 7));
                    monthLists.add(8);
                }
            } else {
                // Real rows keep their slot and only have statsDay reformatted by
                // TimeUtil.yyyyMMdd2MMdd; this must follow the first pass, which reads the
                // unconverted text.
                indexTotalBenList.get(i).setStatsDay(TimeUtil.yyyyMMdd2MMdd(indexTotalBenList.get(i).getStatsDay()));
            }

        }
        //升序排序
        Collections.sort(indexTotalBenList, new Comparator<HomeTotalBean>() {
            @Override
            public int compare(HomeTotalBean o1, HomeTotalBean o2) {
                // Ascending by slot; any row left at -1 sorts ahead of slot 1, and since
                // Collections.sort is stable, rows with equal numbers keep their list order.
                return o1.getDayNum() - o2.getDayNum();
            }
        });
        // The same list object that was passed in, now padded, relabelled and reordered.
        return indexTotalBenList;
    }


    /**
     * Month version of indexSaleFirst: pads to the number of days TimeUtil.getCurrentMonthLastDay
     * reports and numbers real rows with TimeUtil.getMonthIntday. Blank rows get the free day
     * numbers 1 to 31, with a label built here from the current month rather than from TimeUtil.
     */
    public static List<HomeTotalBean> indexSaleMonthFirst(List<HomeTotalBean> indexTotalBenList) {

        // Calendar.MONTH is zero-based, so the +1 gives 1 for January and 12 for December; it is
        // read from the device clock at call time and used only in the labels of blank rows.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        // days sets both the padded length and the highest day number a blank row may take in the
        // 28 to 31 branches.
        int days = TimeUtil.getCurrentMonthLastDay();

        //补齐本月的天数
        if (indexTotalBenList.size() != days) {
            // With a 30-day month and 22 rows, eight blanks are added; a list already longer than
            // days gets none.
            int size = days - indexTotalBenList.size();
            for (int i = 0; i < size; i++) {
                HomeTotalBean bean = new HomeTotalBean();
                bean.setStatsDay("");
                bean.setSumMoney(0.00);
                indexTotalBenList.add(bean);
            }
        }


        // Day numbers in use, seeded from every real row before any blank row is numbered.
        List<Integer> monthLists = new ArrayList<>();
        //获取每条数据是本月的几号
        for (int i = 0; i < indexTotalBenList.size(); i++) {
            String day = indexTotalBenList.get(i).getStatsDay();
            if (!TextUtils.isEmpty(day)) {
                int dayNum = TimeUtil.getMonthIntday(day);
                monthLists.add(dayNum);

                indexTotalBenList.get(i).setDayNum(dayNum);

            } else {
                // -1 marks a blank row for the next pass.
                indexTotalBenList.get(i).setDayNum(-1);
            }
        }


        Log.e("OKGO", "Comparator before: " + indexTotalBenList.toString());
        for (int i = 0; i < indexTotalBenList.size(); i++) {

            int dayTotal = indexTotalBenList.get(i).getDayNum();
            if (dayTotal == -1) {
                // Each blank row takes the lowest day from 1 to 31 missing from monthLists; e.g.
                // in March with real rows for days 1 to 4, the first blank row becomes day 5,
                // labelled "3月05日".
                if (!monthLists.contains(1)) {
                    indexTotalBenList.get(i).setDayNum(1);
                    // Labels zero-pad the day but not the month, so October gives "10月01日" and
                    // March gives "3月01日".
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月01日");
                    monthLists.add(1);
                } else if (!monthLists.contains(2)) {
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月02日");
                    indexTotalBenList.get(i).setDayNum(2);
                    monthLists.add(2);
                } else if (!monthLists.contains(3)) {
                    indexTotalBenList.get(i).setDayNum(3);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月03日");
                    monthLists.add(3);
                } else if (!monthLists.contains(4)) {
                    indexTotalBenList.get(i).setDayNum(4);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月04日");
                    monthLists.add(4);
                } else if (!monthLists.contains(5)) {
                    indexTotalBenList.get(i).setDayNum(5);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月05日");
                    monthLists.add(5);
                } else if (!monthLists.contains(6)) {
                    indexTotalBenList.get(i).setDayNum(6);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月06日");
                    monthLists.add(6);
                } else if (!monthLists.contains(7)) {
                    indexTotalBenList.get(i).setDayNum(7);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月07日");
                    monthLists.add(7);
                } else if (!monthLists.contains(8)) {
                    indexTotalBenList.get(i).setDayNum(8);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月08日");
                    monthLists.add(8);
                } else if (!monthLists.contains(9)) {
                    indexTotalBenList.get(i).setDayNum(9);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月09日");
                    monthLists.add(9);
                } else if (!monthLists.contains(10)) {
                    indexTotalBenList.get(i).setDayNum(10);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月10日");
                    monthLists.add(10);
                } else if (!monthLists.contains(11)) {
                    indexTotalBenList.get(i).setDayNum(11);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月11日");
                    monthLists.add(11);
                } else if (!monthLists.contains(12)) {
                    indexTotalBenList.get(i).setDayNum(12);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月12日");
                    monthLists.add(12);
                } else if (!monthLists.contains(13)) {
                    indexTotalBenList.get(i).setDayNum(13);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月13日");
                    monthLists.add(13);
                } else if (!monthLists.contains(14)) {
                    indexTotalBenList.get(i).setDayNum(14);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月14日");
                    monthLists.add(14);
                } else if (!monthLists.contains(15)) {
                    indexTotalBenList.get(i).setDayNum(15);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月15日");
                    monthLists.add(15);
                } else if (!monthLists.contains(16)) {
                    indexTotalBenList.get(i).setDayNum(16);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月16日");
                    monthLists.add(16);
                } else if (!monthLists.contains(17)) {
                    indexTotalBenList.get(i).setDayNum(17);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月17日");
                    monthLists.add(17);
                } else if (!monthLists.contains(18)) {
                    indexTotalBenList.get(i).setDayNum(18);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月18日");
                    monthLists.add(18);
                } else if (!monthLists.contains(19)) {
                    indexTotalBenList.get(i).setDayNum(19);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月19日");
                    monthLists.add(19);
                } else if (!monthLists.contains(20)) {
                    indexTotalBenList.get(i).setDayNum(20);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月20日");
                    monthLists.add(20);
                } else if (!monthLists.contains(21)) {
                    indexTotalBenList.get(i).setDayNum(21);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月21日");
                    monthLists.add(21);
                } else if (!monthLists.contains(22)) {
                    indexTotalBenList.get(i).setDayNum(22);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月22日");
                    monthLists.add(22);
                } else if (!monthLists.contains(23)) {
                    indexTotalBenList.get(i).setDayNum(23);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月23日");
                    monthLists.add(23);
                } else if (!monthLists.contains(24)) {
                    indexTotalBenList.get(i).setDayNum(24);

                    monthLists.add(24);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月24日");
                } else if (!monthLists.contains(25)) {
                    indexTotalBenList.get(i).setDayNum(25);
                    monthLists.add(25);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月25日");
                } else if (!monthLists.contains(26)) {

                    indexTotalBenList.get(i).setDayNum(26);
                    monthLists.add(26);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月26日");
                } else if (!monthLists.contains(27)) {

                    indexTotalBenList.get(i).setDayNum(27);
                    monthLists.add(27);
                    indexTotalBenList.get(i).setStatsDay(currentMonth + "月27日");
                } else if (!monthLists.contains(28)) {
                    // Days 28 to 31 are guarded by the month length. Once the chain reaches the
                    // first free number above 27 and it exceeds days, the row is left at -1 with
                    // an empty label rather than trying a later number.
                    if (days >= 28) {
                        indexTotalBenList.get(i).setDayNum(28);
                        monthLists.add(28);
                        indexTotalBenList.get(i).setStatsDay(currentMonth + "月28日");
                    }
                } else if (!monthLists.contains(29)) {
                    if (days >= 29) {
                        indexTotalBenList.get(i).setDayNum(29);
                        monthLists.add(29);
                        indexTotalBenList.get(i).setStatsDay(currentMonth + "月29日");
                    }
                } else if (!monthLists.contains(30)) {
                    if (days >= 30) {
                        indexTotalBenList.get(i).setDayNum(30);
                        monthLists.add(30);
                        indexTotalBenList.get(i).setStatsDay(currentMonth + "月30日");
                    }
                } else {
                    // Reached when 1 to 30 are all in monthLists; it sets 31 whenever days is at
                    // least 31, whether or not 31 is already in monthLists, and in a 30-day month
                    // the row stays at -1.
                    if (days >= 31) {
                        indexTotalBenList.get(i).setDayNum(31);
                        indexTotalBenList.get(i).setStatsDay(currentMonth + "月31日");
                        monthLists.add(31);
                    }
                }
            } else {
                // As in the weekly method, real rows keep their day number and only get their date
                // text reformatted.
                indexTotalBenList.get(i).setStatsDay(TimeUtil.yyyyMMdd2MMdd(indexTotalBenList.get(i).getStatsDay()));
            }

        }
        //升序排序
        Collections.sort(indexTotalBenList, new Comparator<HomeTotalBean>() {
            @Override
            public int compare(HomeTotalBean o1, HomeTotalBean o2) {
                // Ascending by day number; rows left at -1 come first.
                return o1.getDayNum() - o2.getDayNum();
            }
        });

        Log.e("shit", "Comparator after: " + indexTotalBenList.toString());

        return indexTotalBenList;
    }

    /**
     * Builds twelve monthly rows: pads to 12, numbers real rows with TimeUtil.parseStr2Month and
     * gives blank rows the free months 1 to 12. It then strips the percent sign from each ratio
     * string of both nested beans and sorts by month. The list must be modifiable, and any nested
     * bean that is present must have non-null ratio strings, since replace is called on them
     * directly.
     */
    public static List<MonthDataListBean> returnSaleData(List<MonthDataListBean> monthDataListBeans) {

        int number = 12;
        if (monthDataListBeans.size() != number) {
            // E.g. with 9 rows, three blanks are added; more than 12 rows adds none.
            int size = number - monthDataListBeans.size();

            for (int i = 0; i < size; i++) {
                // Each blank row gets both nested beans filled with zero data and "0%" ratios, so
                // the null checks below pass for it and its ratios end up as "0".
                MonthDataListBean bean = new MonthDataListBean();
                bean.setMonth("");
                MonthDataListBean.DCOrderMoneyBean dcOrderMoneyBean = new MonthDataListBean.DCOrderMoneyBean();

                dcOrderMoneyBean.setQuarterOnQuarter("0%");
                dcOrderMoneyBean.setYearOnYear("0%");
                dcOrderMoneyBean.setData(0.0);

                bean.setDCOrderMoney(dcOrderMoneyBean);
                MonthDataListBean.DCOrderBean dcOrderBean = new MonthDataListBean.DCOrderBean();
                dcOrderBean.setData(0);
                dcOrderBean.setQuarterOnQuarter("0%");
                dcOrderBean.setYearOnYear("0%");
                bean.setDCOrder(dcOrderBean);
                monthDataListBeans.add(bean);
            }
        }

        // Month numbers in use, from real rows first; blank rows add theirs as they are filled.
        List<Integer> monthLists = new ArrayList<>();

        //解析每条数据的月份
        for (int i = 0; i < monthDataListBeans.size(); i++) {
            MonthDataListBean bean = monthDataListBeans.get(i);
            String month = bean.getMonth();
            if (!TextUtils.isEmpty(month)) {
                int chinMonth = TimeUtil.parseStr2Month(month);
                monthDataListBeans.get(i).setMonthNum(chinMonth);
                monthLists.add(chinMonth);
            } else {
                // -1 marks a row with no month text.
                monthDataListBeans.get(i).setMonthNum(-1);
            }
        }

        for (int i = 0; i < monthDataListBeans.size(); i++) {

            MonthDataListBean bean = monthDataListBeans.get(i);

            int monthNum = bean.getMonthNum();
            if (monthNum == -1) {
                // Blank rows take the lowest month from 1 to 11 not yet used; e.g. with real
                // months 1 to 9, three blank rows become 10, 11 and 12.
                if (!monthLists.contains(1)) {
                    monthDataListBeans.get(i).setMonthNum(1);
                    monthLists.add(1);
                } else if (!monthLists.contains(2)) {
                    monthDataListBeans.get(i).setMonthNum(2);
                    monthLists.add(2);
                } else if (!monthLists.contains(3)) {
                    monthDataListBeans.get(i).setMonthNum(3);
                    monthLists.add(3);
                } else if (!monthLists.contains(4)) {
                    monthDataListBeans.get(i).setMonthNum(4);
                    monthLists.add(4);
                } else if (!monthLists.contains(5)) {
                    monthDataListBeans.get(i).setMonthNum(5);
                    monthLists.add(5);
                } else if (!monthLists.contains(6)) {
                    monthDataListBeans.get(i).setMonthNum(6);
                    monthLists.add(6);
                } else if (!monthLists.contains(7)) {
                    monthDataListBeans.get(i).setMonthNum(7);
                    monthLists.add(7);
                } else if (!monthLists.contains(8)) {
                    monthDataListBeans.get(i).setMonthNum(8);
                    monthLists.add(8);
                } else if (!monthLists.contains(9)) {
                    monthDataListBeans.get(i).setMonthNum(9);
                    monthLists.add(9);
                } else if (!monthLists.contains(10)) {
                    monthDataListBeans.get(i).setMonthNum(10);
                    monthLists.add(10);
                } else if (!monthLists.contains(11)) {
                    monthDataListBeans.get(i).setMonthNum(11);
                    monthLists.add(11);
                } else {
                    // This branch sets 12 without checking monthLists, so once 1 to 11 are all
                    // taken every remaining blank row becomes 12, even if 12 is already used.
                    monthDataListBeans.get(i).setMonthNum(12);
                    monthLists.add(12);
                }
            }

            // bean is the same object as the list entry, so the ratios edited here belong to that
            // row; a null nested bean is skipped.
            MonthDataListBean.DCOrderMoneyBean dcOrderMoneyBean = bean.getDCOrderMoney();
            if (dcOrderMoneyBean != null) {
                String yearOnYear = dcOrderMoneyBean.getYearOnYear();
                String quarterOnQuarter = dcOrderMoneyBean.getQuarterOnQuarter();

                // Removing "%" turns "12.5%" into "12.5". A bare "-%" becomes "-" and is then
                // replaced with "0", while "-3%" becomes "-3" and stays, since only an exact "-"
                // matches.
                String yearOnYearStr = yearOnYear.replace("%", "");
                if (yearOnYearStr.equals("-")) {
                    yearOnYearStr = yearOnYearStr.replace("-", "0");
                }
                // The money ratios also map the exact text " - " (spaces around the dash) to "0";
                // the order-count ratios below do not.
                if (yearOnYearStr.equals(" - ")) {
                    yearOnYearStr = yearOnYearStr.replace(" - ", "0");
                }

                String quarterOnQuarterStr = quarterOnQuarter.replace("%", "");
                if (quarterOnQuarterStr.equals("-")) {
                    quarterOnQuarterStr = quarterOnQuarterStr.replace("-", "0");
                }
                if (quarterOnQuarterStr.equals(" - ")) {
                    quarterOnQuarterStr = quarterOnQuarterStr.replace(" - ", "0");
                }

                dcOrderMoneyBean.setYearOnYear(yearOnYearStr);
                dcOrderMoneyBean.setQuarterOnQuarter(quarterOnQuarterStr);

                monthDataListBeans.get(i).setDCOrderMoney(dcOrderMoneyBean);
            }
            MonthDataListBean.DCOrderBean dcOrderBean = bean.getDCOrder();

            if (dcOrderBean != null) {
                String yearOnYear = dcOrderBean.getYearOnYear();
                String quarterOnQuarter = dcOrderBean.getQuarterOnQuarter();

                // Order-count ratios get the same stripping, with only a bare "-" turned into "0".
                String yearOnYearStr = yearOnYear.replace("%", "");
                if (yearOnYearStr.equals("-")) {
                    yearOnYearStr = yearOnYearStr.replace("-", "0");
                }

                String quarterOnQuarterStr = quarterOnQuarter.replace("%", "");
                if (quarterOnQuarterStr.equals("-")) {
                    quarterOnQuarterStr = quarterOnQuarterStr.replace("-", "0");
                }

                dcOrderBean.setQuarterOnQuarter(quarterOnQuarterStr);
                dcOrderBean.setYearOnYear(yearOnYearStr);
                monthDataListBeans.get(i).setDCOrder(dcOrderBean);
            }
        }

        //升序排序
        Collections.sort(monthDataListBeans, new Comparator<MonthDataListBean>() {
            @Override
            public int compare(MonthDataListBean o1, MonthDataListBean o2) {
                // Ascending by month number; rows sharing a number keep their list order, since
                // Collections.sort is stable.
                return o1.getMonthNum() - o2.getMonthNum();
            }
        });
        //**************************************************************************************************************************组装完成


        Log.e("shit", "returnSaleData: " + monthDataListBeans.size());
        // Returns the padded, converted and sorted input list itself.
        return monthDataListBeans;
    }

}

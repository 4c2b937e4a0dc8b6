/*
 * Drives a sales statistics screen. It fetches day-range, total and monthly data through
 * `HttpRequestHelper` and hands each list to a matching `ISaleView` callback. It also styles and
 * fills an MPAndroidChart `LineChart`, where an int flag picks the x labels: 1 gives weekdays, 2
 * gives month-day labels from `TimeUtil.getCmd()`, and any other value gives twelve months.
 * `initChart` clears the chart, so a following `setChartData` call takes its build path and
 * creates freshly styled data sets. The same flag must be passed to `initChart`, `getXIndex` and
 * the `notifyDataSetChanged` methods so that labels, label counts and indexes line up.
 */
package com.yx.edinershop.ui.fragment.presenter;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.ui.bean.MonthDataListBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.fragment.view.ISaleView;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SalePresenter {
    /**
     * Lower bound for the left axis, used only when `initChart` runs with flag 3. It is null until
     * `setMinFiveValue` is called, and unboxing a null there throws `NullPointerException`.
     */
    private Float minFiveValue;

    public void setMinFiveValue(Float minFiveValue) {
        this.minFiveValue = minFiveValue;
    }

    /**
     * Supplies the context for requests and colours, and receives every fetched list.
     */
    private ISaleView iSaleView;

    public SalePresenter(ISaleView iSaleView) {
        this.iSaleView = iSaleView;
    }

    public void getTopTomorrowData(String menuIdNum) {

        // The same date string from `HttpUtils.getOldDate(-1)` is used as both start and end, so
        // the range covers a single day. Results go to `tomorrowTopData`.
        String time = HttpUtils.getOldDate(-1);
        // `Integer.parseInt` throws `NumberFormatException` for a non-numeric id before any
        // request is made.
        HttpRequestHelper.getInstance(iSaleView.getMContext()).timeDataRequest(time, time,
            Integer.parseInt(menuIdNum), new ResponseArrayListener<TimeDataListBean>() {
                @Override
                public <T> void responseResult(List<T> lists, int totalCount) {
                    iSaleView.tomorrowTopData(lists, totalCount);
                }
            });
    }

    public void getTopTodayData(String type) {
        // Both bounds are today's date in yyyy-MM-dd form, so only today's data is requested.
        String timeNow = TimeUtil.format(new Date(), "yyyy-MM-dd");
        String lastTime = TimeUtil.format(new Date(), "yyyy-MM-dd");
        HttpRequestHelper.getInstance(iSaleView.getMContext()).timeDataRequest(timeNow, lastTime,
                Integer.parseInt(type), new ResponseArrayListener<TimeDataListBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int totalCount) {
                        iSaleView.todayTopData(lists, totalCount);
                    }
                });
    }

    public void getSecondWeekData(String menuIdNum) {
        // The start date is offset by `TimeUtil.returnDis2TodTime()` days through `getOldDate`,
        // and the end is today.
        String lastTime = HttpUtils.getOldDate(TimeUtil.returnDis2TodTime());
        String time = TimeUtil.format(new Date(), "yyyy-MM-dd");
        HttpRequestHelper.getInstance(iSaleView.getMContext()).saleTotalRequest(lastTime, time,
                Integer.parseInt(menuIdNum), new ResponseArrayListener<HomeTotalBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int totalCount) {
                        iSaleView.secondData(lists, totalCount);
                    }
                });
    }

    public void getSecondTodayData(String menuIdNum) {
        // Uses the same range as `getSecondWeekData`, but results go to `secondTodayData` instead
        // of `secondData`.
        String lastTime = HttpUtils.getOldDate(TimeUtil.returnDis2TodTime());
        String time = TimeUtil.format(new Date(), "yyyy-MM-dd");
        HttpRequestHelper.getInstance(iSaleView.getMContext()).saleTotalRequest(lastTime, time,
                Integer.parseInt(menuIdNum), new ResponseArrayListener<HomeTotalBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int totalCount) {
                        iSaleView.secondTodayData(lists, totalCount);
                    }
                });
    }

    public void getSecondMonthData(String menuIdNum) {
        // Only year and month are formatted here. "-01" is appended in the request, so the range
        // runs from the first of this month through today.
        String lastTime = TimeUtil.format(new Date(), "yyyy-MM");
        String time = TimeUtil.format(new Date(), "yyyy-MM-dd");
        HttpRequestHelper.getInstance(iSaleView.getMContext()).saleTotalRequest(lastTime + "-01", time,
                Integer.parseInt(menuIdNum),
                new ResponseArrayListener<HomeTotalBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int totalCount) {
                        iSaleView.secondData(lists, totalCount);
                    }
                });
    }

    public void getFourthData(String menuIdNum) {
        // The range starts at `getOldDate(-30)` and ends today, formatted from the current epoch
        // millis.
        String last = HttpUtils.getOldDate(-30);
        String now = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
        HttpRequestHelper.getInstance(iSaleView.getMContext()).timeDataRequest(last, now,
            Integer.parseInt(menuIdNum), new ResponseArrayListener<TimeDataListBean>() {
                @Override
                public <T> void responseResult(List<T> lists, int totalCount) {
                    iSaleView.fourthData(lists, totalCount);
                }
            });
    }

    /**
     * The caller supplies both range bounds as already-formatted strings.
     */
    public void getThirdData(String menuIdNum, String lastTime, String time) {
        HttpRequestHelper.getInstance(iSaleView.getMContext()).timeDataRequest(lastTime, time,
                Integer.parseInt(menuIdNum), new ResponseArrayListener<TimeDataListBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int totalCount) {
                        iSaleView.thirdData(lists, totalCount);
                    }
                });
    }

    public void getFiveData(String menuIdNum, String year) {
        // `menuIdNum` is sent as a string here, not parsed to int. `String.valueOf` on a String
        // gives the same text.
        HttpRequestHelper.getInstance(iSaleView.getMContext()).monthDataRequest(menuIdNum, String.valueOf(year),
                new ResponseArrayListener<MonthDataListBean>() {
                    @Override
                    public <T> void responseResult(List<T> lists, int totalCount) {
                        iSaleView.fiveData(lists, totalCount);
                    }
                });
    }

    public void getOutDetailData(int day, String time) {
        // `day` goes straight in as the int argument, and `time` is both start and end of the
        // range.
        HttpRequestHelper.getInstance(iSaleView.getMContext()).timeDataRequest(time, time, day,
            new ResponseArrayListener<TimeDataListBean>() {
            @Override
            public <T> void responseResult(List<T> lists, int totalCount) {
                iSaleView.outDetailData(lists, totalCount);
            }
        });
    }

    //返回x轴的坐标
    private String[] xValuesProcess(int flag) {
        // The empty default is returned for flag 2 when `getCmd()` gives null or an empty list.
        // `notifyDataSetChanged` and `notifyDataSetChanged1` then do nothing.
        String[] xVals = {};
        if (flag == 1) {
            // Flag 1 gives seven labels, Monday to Sunday.
            String[] swr1 = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            xVals = new String[swr1.length];
            System.arraycopy(swr1, 0, xVals, 0, swr1.length);
        } else if (flag == 2) {
            List<String> oneMouthDay = TimeUtil.getCmd();
            if (oneMouthDay != null && oneMouthDay.size() > 0) {
                String[] swr1 = new String[oneMouthDay.size()];
                for (int i = 0; i < oneMouthDay.size(); i++) {
                    String md = oneMouthDay.get(i);
                    // Each "月" becomes a dash and each "日" is removed, turning Chinese month-day
                    // text into a short M-D label.
                    if (md.contains("月")) {
                        md = md.replace("月", "-");
                    }
                    if (md.contains("日")) {
                        md = md.replace("日", "");
                    }
                    swr1[i] = md;
                }
                xVals = new String[swr1.length];
                System.arraycopy(swr1, 0, xVals, 0, swr1.length);
            }
        } else {
            // Every flag other than 1 or 2 falls through to twelve month labels.
            String[] swr1 = {"1月", "2月", "3月", "4月", "5月", "6月", "7月",
                    "8月", "9月", "10月", "11月", "12月"};
            xVals = new String[swr1.length];
            System.arraycopy(swr1, 0, xVals, 0, swr1.length);
        }
        return xVals;
    }

    /**
     * Finds where the current period sits on the x axis. It builds a label for now and returns the
     * index of the first label equal to it.
     */
    public int getXIndex(int flag) {
        String[] xValues = xValuesProcess(flag);
        String time = "";
        if (flag == 1) {
            time = TimeUtil.dateToWeek(HttpUtils.getNowDate());
        } else if (flag == 3) {
            // `Calendar.MONTH` is zero-based, so 1 is added. A `MONTH` value of 0 becomes "1月" and
            // matches index 0.
            time = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
        } else {
            time = TimeUtil.yyyyMMdd2MMddHr(HttpUtils.getNowDate());
        }
        // The fallback is index 1 whenever no label matches, including for an empty label array.
        int xIndex = 1;
        for (int i = 0; i < xValues.length; i++) {
            String xVal = xValues[i];
            if (time.equals(xVal)) {
                xIndex = i;
                break;
            }
        }
        return xIndex;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LineChart initChart(LineChart mLineChart, int flag) {
        // `clear()` drops the chart's data, so the next `setChartData` sees no data and builds new
        // styled data sets instead of reusing old ones.
        mLineChart.clear();// 刷新
        mLineChart.clearAllViewportJobs();// 刷新
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setNoDataText("暂无数据");
        //  不显示网格
        mLineChart.setDrawGridBackground(false);

        // Scaling is turned off on both axes.
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);

        // Only the left axis is shown, and the legend is hidden.
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setPaddingRelative(0, 0, 0, 0);

        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        mLineChart.setExtraLeftOffset(-6f);

        //===============================X轴===============================
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        if (flag == 3) {
            // `setLabelCount` with `true` forces exactly this many labels: 12 for the month
            // labels, 7 for the weekdays, and 4 for flag 2.
            xAxis.setLabelCount(12, true);
        } else if (flag == 1) {
            xAxis.setLabelCount(7, true);
        } else {
            xAxis.setLabelCount(4, true);
        }
        // X labels are drawn inside the chart at the bottom, then pulled upward by the negative y
        // offset below.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextColor(Color.parseColor("#979797"));
        xAxis.setTextSize(10f);

        xAxis.setGridColor(Color.parseColor("#dddddd"));
        xAxis.setGridLineWidth(1f);

        float[] values = new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};
        // The x axis uses a dash pattern made of twenty-one 5f intervals with a phase of 1f.
        xAxis.setGridDashedLine(new DashPathEffect(values, 1f));
        xAxis.setYOffset(-12f);
        xAxis.setDrawGridLines(false);
        //===============================左面Y轴===============================

        YAxis leftYaxis = mLineChart.getAxisLeft();
        leftYaxis.setDrawAxisLine(false);
        leftYaxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        // Only the left axis draws horizontal grid lines, in the same light colour and width as
        // configured for the x axis.
        leftYaxis.setDrawGridLines(true);

        leftYaxis.setTextColor(Color.parseColor("#979797"));
        leftYaxis.setTextSize(10f);
        leftYaxis.setGridColor(Color.parseColor("#dddddd"));

        leftYaxis.setGridLineWidth(1f);
        float[] values2 = new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};
        leftYaxis.setGridDashedLine(new DashPathEffect(values2, 1f));
        leftYaxis.setYOffset(-8f);
        // Flag 3 starts the axis at `minFiveValue`, which may be below zero. Other flags start it
        // at 0.
        if (flag == 3) {
            leftYaxis.setAxisMinimum(minFiveValue);
        } else leftYaxis.setAxisMinimum(0f);
        mLineChart.invalidate();
        return mLineChart;
    }

    /**
     * Makes one entry per bean, using the list position as x.
     */
    public List<Entry> getData(int flag, List<HomeTotalBean> mList) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            HomeTotalBean personViewBean = mList.get(i);
            Entry en = new Entry();
            en.setX(i);
            // The sum is converted through `Double` to float. A value that is not numeric makes
            // `Double.valueOf` throw.
            en.setY(Double.valueOf(personViewBean.getSumMoney()).floatValue());
            // The whole bean is kept on the entry so chart callbacks can reach it through
            // `Entry.getData()`.
            en.setData(personViewBean);
            entries.add(en);
        }
        return entries;
    }

    public void notifyDataSetChanged1(LineChart mLineChart, List<Entry> list, int flag) {
        String[] xVals = xValuesProcess(flag);
        // With no labels the method returns without touching the chart, so earlier content stays
        // on screen.
        if (xVals.length > 0) {
            Log.e("shit", "notifyDataSetChanged1: " + list.size());
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The label array is rebuilt on every call. Each x value is truncated to an
                    // index, so it must lie between 0 and the label count minus one or an
                    // `ArrayIndexOutOfBoundsException` follows.
                    return xValuesProcess(flag)[(int) value];
                }
            });
            mLineChart.invalidate();
            setChartData(mLineChart, list);
        }
    }

    /**
     * 刷新数据。
     */
    public void notifyDataSetChanged(LineChart mLineChart, List<MonthDataListBean> bean, int flag) {
        String[] xVals = xValuesProcess(flag);
        if (xVals.length > 0) {
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return xValuesProcess(flag)[(int) value];
                }
            });
            mLineChart.invalidate();
            List<Entry> list1 = getFiveValues1(bean);
            List<Entry> list2 = getFiveValues2(bean);
            Log.e("shit", "notifyDataSetChanged: " + list1.size());
            Log.e("shit", "notifyDataSetChanged: " + list2.size());

            setChartData(mLineChart, list1, list2);

        }
    }

    /**
     * 设置一条数据的折线
     */
    public static void setChartData(LineChart mLineChart, List<Entry> mList) {
        // When the chart already holds data, data set 0 keeps its styling and only its values are
        // replaced. Otherwise a styled set is built.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) mLineChart.getData()
                    .getDataSetByIndex(0);
            // 告诉图表数据已准备就绪,当图表中的数据已更改时必须调用此方法
            lineDataSet.setValues(mList);
            // 别忘了告诉LineData,数据已经改变了。
            mLineChart.getData().notifyDataChanged();
            // Zero is labelled with the "(元)" unit suffix. Other values are truncated to whole
            // numbers, so 1234.7f shows as "1234".
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value == 0f) {
                        return (int) value + "(元)";
                    }
                    return (int) value + "";
                }
            });
            // The chart must recompute its bounds after `notifyDataChanged`, or the axes would
            // keep the old range.
            mLineChart.notifyDataSetChanged();
        } else {
            // Builds the first data set with a thin blue linear line, no point circles and no
            // value text.
            LineDataSet lineDataSet = new LineDataSet(mList, "");
            lineDataSet.setLineWidth(1f);
            lineDataSet.setColor(Color.parseColor("#00bfe8"));
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);

            // 不显示坐标点的小圆点
            lineDataSet.setDrawCircles(false);
            // 折点圆圈
            lineDataSet.setCircleColor(Color.parseColor("#00bfe8"));
            lineDataSet.setCircleHoleColor(Color.WHITE);
            lineDataSet.setCircleSize(4f);
            lineDataSet.setDrawValues(false);
            // 点击后的高亮线的显示样式
            lineDataSet.setHighlightEnabled(true);
            // The highlight line is dashed at 10 on and 5 off, and its horizontal part is turned
            // off.
            lineDataSet.enableDashedHighlightLine(10, 5, 0);
            // 此处设置高亮线
            lineDataSet.setHighLightColor(Color.parseColor("#2a2a2a"));
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighlightLineWidth(1.5f);

            // The `LineData` wraps just this one set and replaces whatever the chart held.
            LineData lineData = new LineData(lineDataSet);
            mLineChart.setData(lineData);
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value == 0f) {
                        return (int) value + "(元)";
                    }
                    return (int) value + "";
                }
            });
            mLineChart.invalidate();

        }
    }

    /**
     * 一次显示两条折线的数据
     */
    public static void setChartData(LineChart lineChart, List<Entry> mList,
                                    List<Entry> mlist1) {// 列数 2
        // Collects newly built data sets. It stays empty when existing data is updated in place.
        List<ILineDataSet> list_line_sets = new ArrayList<ILineDataSet>();
        int length = 2;
        for (int i = 0; i < length; i++) {
            // The existing-data check is repeated for each of the two indexes. The update path
            // expects the chart to already hold two data sets.
            if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                LineDataSet lineDataSet = (LineDataSet) lineChart.getData()
                        .getDataSetByIndex(i);
                if (i == 0) {
                    // 告诉图表数据已准备就绪,当图表中的数据已更改时必须调用此方法
                    lineDataSet.setValues(mList);
                } else {
                    lineDataSet.setValues(mlist1);
                }
                // 别忘了告诉LineData,数据已经改变了。
                lineChart.getData().notifyDataChanged();
                lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        if (value == 0f) {
                            // Uses the raw float rather than an int, so 0f shows as "0.0(%)" and
                            // 12.5f as "12.5".
                            return value + "(%)";
                        }
                        return value + "";
                    }
                });
                lineChart.notifyDataSetChanged();
            } else {
                LineDataSet lineDataSet;
                // The first list becomes the yellow line and the second the blue one.
                if (i == 0) {
                    lineDataSet = new LineDataSet(mList, "");
                    lineDataSet.setColor(Color.parseColor("#ffeaae"));
                } else {
                    lineDataSet = new LineDataSet(mlist1, "");
                    lineDataSet.setColor(Color.parseColor("#00bfe8"));
                }
                lineDataSet.setLineWidth(1f);
                lineDataSet.setMode(LineDataSet.Mode.LINEAR);

                // 不显示坐标点的小圆点
                lineDataSet.setDrawCircles(false);

                // 折点圆圈
                lineDataSet.setCircleColor(Color.parseColor("#00bfe8"));
                lineDataSet.setCircleHoleColor(Color.WHITE);
                lineDataSet.setCircleSize(4f);
                lineDataSet.setDrawValues(false);
                // 点击后的高亮线的显示样式
                lineDataSet.setHighlightEnabled(true);
                lineDataSet.enableDashedHighlightLine(10, 5, 0);
                // 此处设置高亮线
                lineDataSet.setHighLightColor(Color.parseColor("#2a2a2a"));
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                lineDataSet.setHighlightLineWidth(1.5f);
                list_line_sets.add(lineDataSet);
            }

        }
        // New `LineData` is set only when sets were built. Updated sets are already inside the
        // chart's data.
        if (!list_line_sets.isEmpty()) {
            LineData lineData = new LineData(list_line_sets);
            lineChart.setData(lineData);
        }
        // The percent formatter is applied on both paths, after any data change.
        lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0f) {
                    return value + "(%)";
                }
                return value + "";
            }
        });
        lineChart.invalidate();
    }

    /**
     * The first line's entries come from year-on-year values, indexed by list position.
     */
    private List<Entry> getFiveValues1(List<MonthDataListBean> bean) {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            MonthDataListBean.DCOrderMoneyBean personViewBea = bean.get(i).getDCOrderMoney();
            Entry en = new Entry();
            en.setData(personViewBea);
            en.setX(i);
            // `Float.parseFloat` throws `NullPointerException` for a null string and
            // `NumberFormatException` for non-numeric text.
            en.setY(Float.parseFloat(personViewBea.getYearOnYear()));
            Log.e("dawn", "getFiveValues1: " + Float.parseFloat(personViewBea.getYearOnYear()));
            list.add(en);
        }
        return list;
    }

    /**
     * 第二条折线的数据
     */
    private List<Entry> getFiveValues2(List<MonthDataListBean> bean) {
        // The second line's entries come from quarter-on-quarter values, indexed the same way so
        // the two lines align.
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            MonthDataListBean.DCOrderMoneyBean personViewBea = bean.get(i).getDCOrderMoney();
            Entry en = new Entry();
            en.setData(personViewBea);
            en.setX(i);
            en.setY(Float.parseFloat(personViewBea.getQuarterOnQuarter()));
            Log.e("dawn", "getFiveValues2: " + Float.parseFloat(personViewBea.getQuarterOnQuarter()));
            list.add(en);
        }
        return list;
    }

    /**
     * Returns the smallest value across both series, which suits `setMinFiveValue` for flag 3. For
     * pairs (3.0, -1.5) and (2.0, 4.0) the result is -1.5. An empty bean list makes
     * `Collections.min` throw `NoSuchElementException`.
     */
    public Float minFiveValues(List<MonthDataListBean> bean) {
        List<Float> listAll = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            MonthDataListBean.DCOrderMoneyBean personViewBea = bean.get(i).getDCOrderMoney();
            listAll.add(Float.parseFloat(personViewBea.getYearOnYear()));
            listAll.add(Float.parseFloat(personViewBea.getQuarterOnQuarter()));
        }
        return Collections.min(listAll);
    }

    /**
     * Marks one of three tabs as chosen by type 1, 2 or 3. The chosen view gets the filled
     * drawable and white text, and the others get outline drawables and blue text. Any other type
     * leaves all three unchanged.
     */
    public void setOrderFromChooseView(int type, TextView dcOrder, TextView toStore, TextView takeOutOrder) {
        switch (type) {
            case 1:
                dcOrder.setBackgroundResource(R.drawable.shape_blue_corner_left);
                toStore.setBackgroundResource(R.drawable.boundary_blue_nocorner);
                takeOutOrder.setBackgroundResource(R.drawable.boundary_blue_drawable_rightr);

                dcOrder.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorWhite));
                toStore.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                takeOutOrder.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                break;
            case 2:
                dcOrder.setBackgroundResource(R.drawable.boundary_blue_drawable_leftr);
                toStore.setBackgroundResource(R.drawable.blue_solid_no_corner);
                takeOutOrder.setBackgroundResource(R.drawable.boundary_blue_drawable_rightr);

                dcOrder.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                toStore.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorWhite));
                takeOutOrder.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                break;
            case 3:
                dcOrder.setBackgroundResource(R.drawable.boundary_blue_drawable_leftr);
                toStore.setBackgroundResource(R.drawable.boundary_blue_nocorner);
                takeOutOrder.setBackgroundResource(R.drawable.shape_blue_corner_right);

                dcOrder.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                toStore.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                takeOutOrder.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorWhite));
                break;

        }
    }

    /**
     * Toggles two tabs the same way: type 1 marks `lineNew`, type 2 marks `lineAll`, and other
     * values change nothing.
     */
    public void setLineViewChoose(int type, TextView lineAll, TextView lineNew) {
        switch (type) {
            case 1:
                lineAll.setBackgroundResource(R.drawable.boundary_blue_drawable_rightr);
                lineNew.setBackgroundResource(R.drawable.shape_blue_corner_left);

                lineNew.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorWhite));
                lineAll.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                break;
            case 2:
                lineAll.setBackgroundResource(R.drawable.shape_blue_corner_right);
                lineNew.setBackgroundResource(R.drawable.boundary_blue_drawable_leftr);

                lineNew.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorBlue));
                lineAll.setTextColor(ContextCompat.getColor(iSaleView.getMContext(), R.color.colorWhite));
                break;
        }
    }
}

/*
 * Fetches sales totals for two periods, one request after the other, passes both lists to an
 * ISaleHomeView, and draws them as two lines on an MPAndroidChart LineChart. getSaleData starts
 * the earlier-period request. Its callback carries that list into the request for the period up to
 * today, and that callback calls the view's responseData with both lists. initChart sets up axes
 * and styling on a chart; notifyDataSetChanged then installs the x-axis labels and fills the two
 * line sets through setChartData.
 */
package com.yx.edinershop.ui.activity.sale.presenter;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.sale.view.ISaleHomeView;
import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleHomePresenter {

    /**
     * The view supplies the context for requests and receives the combined results.
     */
    private ISaleHomeView iSaleView;

    public SaleHomePresenter(ISaleHomeView v) {
        this.iSaleView = v;
    }

    /**
     * Entry point: the requests run in sequence, so responseData is reached only after the earlier
     * period's response has arrived.
     */
    public void getSaleData(int shopId) {
        getSaleTommrowData(shopId);
    }

    // 获取截至今天的数据，并与先前获取的数据一同交给视图
    private void getSaleTodayData(int shopId, List<HomeTotalBean> listsTo) {
        // The start offset comes from TimeUtil.returnDis2TodTime; the end is today formatted as
        // yyyy-MM-dd.
        String sDate = HttpUtils.getOldDate(TimeUtil.returnDis2TodTime());
        String nDate = TimeUtil.format(new Date(), "yyyy-MM-dd");
        HttpRequestHelper.getInstance(iSaleView.getMContext()).saleTotalRequest(sDate, nDate, shopId, new ResponseArrayListener<HomeTotalBean>() {
            @Override
            public <T> void responseResult(List<T> t, int code) {
                // Here listsTo is the earlier-period list from getSaleTommrowData and is passed
                // first; the new response goes second, together with its code.
                iSaleView.responseData(listsTo, (List<HomeTotalBean>) t, code);
            }
        });
    }

    // 获取14天前至8天前的数据，之后再请求截至今天的数据
    private void getSaleTommrowData(int shopId) {
        String sBDate = HttpUtils.getOldDate(-14);
        String sEDate = HttpUtils.getOldDate(-8);
        HttpRequestHelper.getInstance(iSaleView.getMContext()).saleTotalRequest(sBDate, sEDate, shopId, new ResponseArrayListener<HomeTotalBean>() {
            @Override
            public <T> void responseResult(List<T> t, int code) {
                // The code of this first response is not passed on; only its list is carried
                // forward.
                getSaleTodayData(shopId, (List<HomeTotalBean>) t);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LineChart initChart(LineChart chart) {
        // Clearing first lets the same chart be set up again without old data or pending viewport
        // jobs.
        chart.clear();
        chart.clearAllViewportJobs();

        chart.getDescription().setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.getAxisRight().setEnabled(false);

        chart.setPaddingRelative(0, 0, 0, 0);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setExtraLeftOffset(0);

        /**
         * X坐标设置
         */
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        // Forces exactly 8 labels, matching the eight names in xValuesProcess.
        xAxis.setLabelCount(8, true);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(10);
        xAxis.setGridColor(Color.parseColor("#99e6f6"));
        xAxis.setGridLineWidth(1);
        xAxis.setYOffset(-13f);
        xAxis.setDrawGridLines(true);

        /**
         * Y坐标设置
         */
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(Color.WHITE);
        yAxis.setTextSize(10);
        yAxis.setGridColor(Color.parseColor("#99e6f6"));
        yAxis.setGridLineWidth(1);
        // Forces 14 evenly spaced labels above a fixed minimum of 0, so the y scale does not go
        // below zero.
        yAxis.setLabelCount(14, true);
        yAxis.setAxisMinimum(0);
        yAxis.setYOffset(-8f);

        chart.invalidate();
        return chart;
    }

    private String[] xValuesProcess() {
        // Returns a fresh copy on every call, so a caller can change it without affecting the
        // source array.
        String[] split = new String[]{"元", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String[] xValues = new String[split.length];
        System.arraycopy(split, 0, xValues, 0, split.length);
        return xValues;
    }

    public static void setChartData(LineChart chart, List<Entry> dataList1, List<Entry> dataList2) {
        List<ILineDataSet> allLines = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // With existing data, the values of sets 0 and 1 are replaced in place and allLines
            // stays empty; this expects the chart data to hold the two sets built by the else
            // branch.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                LineDataSet lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(i);
                if (i == 0) {
                    lineDataSet.setValues(dataList1);
                } else {
                    lineDataSet.setValues(dataList2);
                }
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                // Without data, both sets are created with their colours, circles and dashed
                // highlight line, with value labels turned off.
                LineDataSet lineDataSet;
                if (i == 0) {
                    lineDataSet = new LineDataSet(dataList1, "1");
                    lineDataSet.setColor(Color.parseColor("#8ffaFE"));
                    lineDataSet.setCircleHoleColor(Color.parseColor("#8ffaFE"));
                } else {
                    lineDataSet = new LineDataSet(dataList2, "1");
                    lineDataSet.setColor(Color.parseColor("#fde0b2"));
                    lineDataSet.setCircleHoleColor(Color.parseColor("#fde0b2"));
                }

                lineDataSet.setLineWidth(2f);
                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                lineDataSet.setDrawCircles(true);
                if (i == 0) {
                    lineDataSet.setCircleColor(Color.parseColor("#8ffaFE"));
                } else {
                    lineDataSet.setCircleColor(Color.parseColor("#fde0b2"));
                }
                lineDataSet.setCircleSize(4f);
                lineDataSet.setDrawValues(false);

                lineDataSet.setHighlightEnabled(true);
                lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
                lineDataSet.setHighLightColor(Color.parseColor("#2a2a2a"));
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                lineDataSet.setDrawVerticalHighlightIndicator(false);
                lineDataSet.setHighlightLineWidth(1.5f);
                allLines.add(lineDataSet);
            }
        }

        // setData runs only when new sets were built; the update path has already notified the
        // chart.
        if (!allLines.isEmpty()) {
            LineData data = new LineData(allLines);
            chart.setData(data);
        }
        chart.invalidate();
    }

    public void notifyDataSetChanged(LineChart chart, final List<HomeTotalBean> listsTo, List<HomeTotalBean> listsTom) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.e("shit", "getFormattedValue: " + value);
                // Trace: 0 gives index 0, the first label; 0.5 gives (int)0.5 + 1 = 1; 1 gives
                // index 2; 6 gives index 7, the last label. Values between -1 and 0 also truncate
                // to index 0.
                if (value <= 0) {
                    return xValuesProcess()[(int) value];
                } else {
                    return xValuesProcess()[(int) value + 1];
                }
            }
        });
        chart.invalidate();
        // listsTo becomes the first line and listsTom the second, each plotted with x equal to its
        // list index.
        setChartData(chart, getFiveValues1(listsTo), getFiveValues2(listsTom));
    }

    // 第二条折线的数据点
    private List<Entry> getFiveValues2(List<HomeTotalBean> beans) {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            HomeTotalBean bean = beans.get(i);
            Entry entry = new Entry();
            entry.setX(i);
            // The money value is turned into a float through its string form, and the bean is
            // stored on the entry through setData.
            entry.setY(Float.parseFloat(String.valueOf(bean.getSumMoney())));
            entry.setData(bean);
            list.add(entry);
        }
        return list;
    }

    // 第一条折线的数据点
    private List<Entry> getFiveValues1(List<HomeTotalBean> listsTo) {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < listsTo.size(); i++) {
            HomeTotalBean bean = listsTo.get(i);
            Entry entry = new Entry();
            entry.setX(i);
            // Same mapping as getFiveValues2: one entry per bean, placed at x = i.
            entry.setY(Float.parseFloat(String.valueOf(bean.getSumMoney())));
            entry.setData(bean);
            list.add(entry);
        }
        return list;
    }

}

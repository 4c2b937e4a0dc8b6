/*
 * Shows a shop's sales statistics. initViews fills the week and end-date labels, creates the
 * presenter and reads the stored login info to pick the shop id. initData then asks the presenter
 * for sale data, which comes back through responseData to draw the line chart and show yesterday's
 * total. onViewClicked opens the detail, date and shop screens. onActivityResult writes the
 * returned date range or shop into shopId, start, endDate and the two flags, then reloads.
 * initViews must run before initData, because the presenter it creates is used there.
 */
package com.yx.edinershop.ui.activity.sale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.activity.order.TrackChildShopActivity;
import com.yx.edinershop.ui.activity.sale.presenter.SaleHomePresenter;
import com.yx.edinershop.ui.activity.sale.view.ISaleHomeView;
import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.ListSaleUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.TimeUtil;
import com.yx.edinershop.util.statusColor.Eyes;
import com.yx.edinershop.view.saleview.CustomMarkerView;
import com.yx.edinershop.view.saleview.RoundMarker;
import com.yx.edinershop.view.saleview.SaleLineChart;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleHomeActivity extends BaseActivity implements ISaleHomeView, OnChartValueSelectedListener {

    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.icon_down)
    ImageView mIvDown;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_first_week_date)
    TextView mTvFirstWeekDate;
    @Bind(R.id.tv_second_week_date)
    TextView mTvSecondWeekDate;
    @Bind(R.id.tv_end_date)
    TextView mTvEndDate;
    @Bind(R.id.tv_overview_data)
    TextView mTvOverviewData;
    @Bind(R.id.tv_sales_data)
    TextView mTvSalesData;
    @Bind(R.id.tv_monthly_data)
    TextView mTvMonthlyData;
    @Bind(R.id.lineChart)
    SaleLineChart saleLineChart;

    /**
     * Shop the data is requested for. It is 0 for user type 2 until a shop is chosen, and also 0
     * when no login info is stored; otherwise it is the login's destination id.
     */
    public int shopId;


    private SaleHomePresenter mPrenter;

    /**
     * Date range last returned by the date chooser, sent back to it as btime and etime on the next
     * search.
     */
    public String start = "";
    public String endDate = "";


    /**
     * Set once the shop chooser returns a result; from then on, tapping the shop name reopens the
     * chooser whatever shopId is.
     */
    private boolean isChooseResult = false;

    /**
     * 是否选中过时间
     */
    private boolean isHadDate = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sales_statistics;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void initViews() {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlue));
        mPrenter = new SaleHomePresenter(this);
        // The week labels are built from HttpUtils day offsets: this week spans offset -4 to the
        // current week date, and last week spans -11 to -5.
        mTvSecondWeekDate.setText(MessageFormat.format("本周{0}-{1}", HttpUtils.getOldWekeDate(-4), HttpUtils.getNowWeekDate()));
        mTvFirstWeekDate.setText(MessageFormat.format("上周{0}-{1}", HttpUtils.getOldWekeDate(-11), HttpUtils.getOldWekeDate(-5)));


        String string = getResources().getString(R.string.end_date_s);
        mTvEndDate.setText(String.format(string, HttpUtils.getNowDateAll()));

        LoginInfoBean mUserInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (null != mUserInfo) {
            mTvShopName.setText(mUserInfo.getDestName());
            // User type 2 starts on shop id 0 with the drop-down arrow shown. Other users are
            // fixed to their own shop and the arrow is hidden.
            if (mUserInfo.getUserType() == 2) {
                shopId = 0;
                mIvDown.setVisibility(View.VISIBLE);
            } else {
                mIvDown.setVisibility(View.GONE);
                shopId = mUserInfo.getDestId();
            }
        }

        // Chart selections are delivered to onValueSelected below.
        saleLineChart.setOnChartValueSelectedListener(this);

    }

    @Override
    protected void initData() {
        // Loads data for whatever shopId initViews settled on; later reloads come from
        // onActivityResult.
        mPrenter.getSaleData(shopId);
    }


    @Override
    public void onNothingSelected() {

    }


    @OnClick({R.id.tv_shop_name, R.id.tv_overview_data, R.id.tv_sales_data, R.id.tv_monthly_data, R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        // Read fresh on every click; only the overview branch uses it, and that branch does
        // nothing when it is null.
        LoginInfoBean mUserInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        switch (view.getId()) {
            case R.id.tv_shop_name:
                // The chooser opens only after an earlier choice or while shopId is 0. For
                // example, a user fixed to shop 5 with no prior choice gets no reaction.
                if (isChooseResult) {
                    goToActivityForResult(TrackChildShopActivity.class, 1233);
                } else if (shopId == 0) {
                    goToActivityForResult(TrackChildShopActivity.class, 1233);
                } else {
                    return;
                }

                break;
            case R.id.tv_overview_data:
                if (mUserInfo != null) {
                    // Type 2 with deal object 1 opens the per-shop view without parameters. Every
                    // other case opens the detail view for the current shopId, labelled with the
                    // login's destination name rather than a chosen shop's name.
                    if (mUserInfo.getUserType() == 2 && AppUtil.getDealObj() == 1) {
                        goToActivity(TimeShopDataActivity.class);
                    } else if (mUserInfo.getUserType() == 2 && AppUtil.getDealObj() == 2) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("shopId", shopId);
                        params.put("name", mUserInfo.getDestName());
                        goToActivity(TimeDataDetailActivity.class, params);
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("shopId", shopId);
                        params.put("name", mUserInfo.getDestName());
                        goToActivity(TimeDataDetailActivity.class, params);
                    }
                }
                break;
            case R.id.tv_sales_data:
                goToActivity(FoodSaleDataActivity.class);
                break;
            case R.id.tv_monthly_data:
                goToActivity(MonthDataActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Map<String, Object> pas = new HashMap<>();
                // Reopens the chooser on the last chosen range. Before any choice, both fields are
                // reset to the same placeholder text, overwriting start and endDate.
                if (isHadDate) {
                    pas.put("btime", start);
                    pas.put("etime", endDate);
                } else {
                    start = "0年";
                    endDate = "0年";
                    pas.put("btime", start);
                    pas.put("etime", endDate);
                }
                // Request code 6666 is matched in onActivityResult.
                goToActivityForResult(ChooseDateActivity.class, pas, 6666);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current shop and range stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6666:
                    Map<String, Object> paramsDate = (Map<String, Object>) data.getSerializableExtra("date");
                    if (null != paramsDate) {
                        // The flag is set even when a returned bound is empty, but a reload
                        // happens only when both bounds are non-empty.
                        isHadDate = true;
                        start = paramsDate.get("start").toString();
                        endDate = paramsDate.get("endDate").toString();
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(endDate)) {
                            mPrenter.getSaleData(shopId);
                        }
                    }
                    break;

                case 1233:
                    Map<String, Object> paramsShop = (Map<String, Object>) data.getSerializableExtra("shopData");
                    // An empty shopId in the result maps to 0, the same value type 2 users start
                    // with.
                    if (!TextUtils.isEmpty(paramsShop.get("shopId").toString())) {
                        shopId = Integer.parseInt(paramsShop.get("shopId").toString());
                    } else {
                        shopId = 0;
                    }
                    mTvShopName.setText(paramsShop.get("shopName").toString());
                    // Lets a user fixed to one shop reopen the chooser after switching once.
                    isChooseResult = true;
                    mPrenter.getSaleData(shopId);
                    break;

            }
        }

    }

    @Override
    public void responseData(List<HomeTotalBean> saleFirst, List<HomeTotalBean> saleSecond, int shopId) {

        // A null list, or two empty lists, shows the no-data text and a zero total without drawing
        // the chart.
        if (null != saleFirst && null != saleSecond) {
            if (saleFirst.size() == 0 && saleSecond.size() == 0) {
                saleLineChart.setNoDataText("暂无统计数据");
                saleLineChart.setNoDataTextColor(Color.parseColor("#ffc400"));
                mTvTotalPrice.setText("0.00");
            } else {
                List<HomeTotalBean> mSaleFirst;
                List<HomeTotalBean> mSaleSecond;
                // Each list goes through ListSaleUtil.indexSaleFirst, and an empty list is passed
                // when one side has no rows, so the chart always receives two prepared series.
                if (saleFirst.size() > 0) {
                    mSaleFirst = ListSaleUtil.indexSaleFirst(saleFirst);
                } else {
                    mSaleFirst = ListSaleUtil.indexSaleFirst(new ArrayList<HomeTotalBean>());
                }
                if (saleSecond.size() > 0) {
                    mSaleSecond = ListSaleUtil.indexSaleFirst(saleSecond);
                } else {
                    mSaleSecond = ListSaleUtil.indexSaleFirst(new ArrayList<HomeTotalBean>());
                }
                initSaleChart(mSaleFirst, mSaleSecond);
                double yesterdayTotal = 0;
                // Yesterday's total comes from the second list. Yesterday's date is converted by
                // TimeUtil.yyyyMMdd2MMdd to compare with statsDay, and the last matching row wins.
                // With no match the total stays 0 and is shown through roundOffPrice.
                for (int i = 0; i < mSaleSecond.size(); i++) {
                    if (mSaleSecond.get(i).getStatsDay().equals(TimeUtil.yyyyMMdd2MMdd(HttpUtils.getOldDate(-1)))) {
                        yesterdayTotal = mSaleSecond.get(i).getSumMoney();
                    }
                }
                mTvTotalPrice.setText(AppUtil.roundOffPrice(yesterdayTotal));
            }
        } else {
            saleLineChart.setNoDataText("暂无统计数据");
            saleLineChart.setNoDataTextColor(Color.parseColor("#ffc400"));
            mTvTotalPrice.setText("0.00");
        }


    }


    /**
     * Sets up the chart through the presenter, loads both series into it, then attaches new
     * markers. This runs on every non-empty response, so the markers are rebuilt each time.
     */
    private void initSaleChart(List<HomeTotalBean> saleFirst, List<HomeTotalBean> saleSecond) {
        mPrenter.initChart(saleLineChart);
        mPrenter.notifyDataSetChanged(saleLineChart, saleFirst, saleSecond);
        createMakerView();
    }

    /**
     * 初始化标记小气泡
     */
    public void createMakerView() {
        // 设置事件Marker显示器
        CustomMarkerView saleMarkerView = new CustomMarkerView(this);
        // Type 3 selects this marker's style, and giving it the chart lets it position itself
        // relative to the chart. Two markers are attached in all: the detail bubble and a round
        // point marker.
        saleMarkerView.setMarkerType(3);
        saleMarkerView.setChartView(saleLineChart);
        saleLineChart.setDetailsMarkerView(saleMarkerView);

        RoundMarker roundMarker = new RoundMarker(this);
        saleLineChart.setRoundMarker(roundMarker);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // When the chart reports its markers missing, they are recreated and the same highlight is
        // applied again so this selection still shows a marker. Otherwise the existing markers
        // handle it.
        if (saleLineChart.isMarkerAllNull()) {
            createMakerView();
            saleLineChart.highlightValue(h);
        }
    }

}

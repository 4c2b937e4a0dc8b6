/*
 * Drives a sales dashboard screen made of five blocks: two rows of summary figures, a
 * week-or-month line chart with a selectable point summary, a pie of four order sources, a shop
 * ranking list and a yearly line chart. initView looks up the views, creates SalePresenter, sets
 * the titles and calls getDataFromServer; onVisible calls it again. getDataFromServer picks shopId
 * from the stored login and asks the presenter for each block. The presenter replies through the
 * ISaleView callbacks, and each callback either fills its block or shows an empty state.
 * secontType and orderFromType hold the chosen periods, so reloads and tab clicks request the same
 * range.
 */
package com.yx.edinershop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.sale.MonthDataActivity;
import com.yx.edinershop.ui.activity.sale.SaleHomeActivity;
import com.yx.edinershop.ui.activity.sale.TimeDataDetailActivity;
import com.yx.edinershop.ui.activity.sale.TimeShopDataActivity;
import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.MonthDataListBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.fragment.presenter.SalePresenter;
import com.yx.edinershop.ui.fragment.view.ISaleView;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.ListSaleUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.TimeUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.saleview.CircleStatisticalView;
import com.yx.edinershop.view.saleview.CustomMarkerView;
import com.yx.edinershop.view.saleview.PieChartView;
import com.yx.edinershop.view.saleview.RoundMarker;
import com.yx.edinershop.view.saleview.SaleLineChart;
import com.yx.edinershop.view.saleview.StatisticalItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ISaleView so SalePresenter can push results back. It implements the marker popup
 * listener so that tapping "more" on the week/month chart's marker reaches OnResultMoreClick.
 */
public class SaleFragment extends BaseFragement implements ISaleView, CustomMarkerView.OnPopupMoreClickListener {

    /**
     * Shared by thirdData and fourthNoData: each empties it and then replaces it with a fresh
     * four-item list before handing it to csv.
     */
    private List<StatisticalItem> listItem;// 饼状图的比重值

    private TextView tv_jcj, tv_jrm, tv_jdj, tv_zcj, tv_zrm, tv_zdj, tv_wm_week;
    private CircleStatisticalView csv;
    private TextView tv_more, tv_money, tv_time, tv_order;
    private LinearLayout ll_detail;
    private TextView tv_wm_month, tv_total_money0, tv_total_money1;
    private TextView tv_order_current, tv_order_week, tv_order_month;
    private PieChartView pie_chart_view;
    private LinearLayout ll_se_no_data, ll_tr_no_data, ll_five_no_data;
    private LinearLayout ll_fourth, ll_ph1, ll_ph2, ll_ph3, ll_ph4, ll_ph5;
    /**
     * The ranking rows, order labels, money labels and name labels are gathered into parallel
     * arrays so the five-entry case of fourthData can fill them by index; index i is rank i + 1
     * after sorting.
     */
    private LinearLayout[] ll_phs;
    private TextView tv_ph_title, tv_total_title, tv_ph_order1, tv_ph_order2, tv_ph_order3, tv_ph_order4, tv_ph_order5;
    private TextView[] tv_ph_orders;
    private TextView tv_ph_money1, tv_ph_money2, tv_ph_money3, tv_ph_money4, tv_ph_money5;
    private TextView[] tv_ph_moneys;
    private TextView tv_ph_name1, tv_ph_name2, tv_ph_name3, tv_ph_name4, tv_ph_name5;
    private TextView[] tv_ph_names;
    private View vi_ph_1, vi_ph_2, vi_ph_3, vi_ph_4;
    /**
     * Separators between ranking rows: there are four lines for five rows, and line i sits below
     * row i, so only the first n - 1 lines show for n rows.
     */
    private View[] viewLines;
    private SaleLineChart mIndexSaleView;
    private SaleLineChart slFiveChart;
    private ImageView mIvback;
    private SalePresenter mPresenter;
    /**
     * 1 selects the week chart and 2 the month chart. It is read by getDataFromServer and
     * secondData to choose the request and the list conversion, and it changes only in
     * onViewClicked.
     */
    private int secontType = 1; // 默认是近一周的销量情况
    /**
     * 0 for a login of user type 2, otherwise the login's destId. It is sent as a string to every
     * presenter request.
     */
    private int shopId = 0;
    /**
     * Day of the point whose detail dialog is opened; outDetailData passes it to the dialog.
     */
    private String pupupDay = "";
    /**
     * Period for the order-source pie: 1 is today, 2 the week range and 3 the month range,
     * matching the three tabs in onViewClicked.
     */
    private int orderFromType = 1; // 默认是当日
    /**
     * Makes the point-summary request only on the first load, so later reloads keep the point the
     * user picked through OnResultMoreClick.
     */
    private boolean isTodayFirst = true;
    /**
     * Current year, set once in initView; it is used for the yearly title and for getFiveData.
     */
    private int year;

    @Override
    protected void initView() {
        mIndexSaleView = (SaleLineChart) mView.findViewById(R.id.isv_sale);
        slFiveChart = (SaleLineChart) mView.findViewById(R.id.slFiveChart);
        tv_jcj = (TextView) mView.findViewById(R.id.tv_jcj);
        tv_jrm = (TextView) mView.findViewById(R.id.tv_jrm);
        tv_jdj = (TextView) mView.findViewById(R.id.tv_jdj);
        tv_zcj = (TextView) mView.findViewById(R.id.tv_zcj);
        tv_zrm = (TextView) mView.findViewById(R.id.tv_zrm);
        tv_zdj = (TextView) mView.findViewById(R.id.tv_zdj);
        tv_wm_week = (TextView) mView.findViewById(R.id.tv_wm_week);
        csv = (CircleStatisticalView) mView.findViewById(R.id.csv);
        tv_more = (TextView) mView.findViewById(R.id.tv_more);
        tv_money = (TextView) mView.findViewById(R.id.tv_money);
        tv_time = (TextView) mView.findViewById(R.id.tv_time);
        tv_order = (TextView) mView.findViewById(R.id.tv_order);
        ll_detail = (LinearLayout) mView.findViewById(R.id.ll_detail);
        tv_wm_month = (TextView) mView.findViewById(R.id.tv_wm_month);
        tv_total_money0 = (TextView) mView.findViewById(R.id.tv_total_money0);
        tv_total_money1 = (TextView) mView.findViewById(R.id.tv_total_money1);
        tv_order_current = (TextView) mView.findViewById(R.id.tv_order_current);
        tv_order_week = (TextView) mView.findViewById(R.id.tv_order_week);
        tv_order_month = (TextView) mView.findViewById(R.id.tv_order_month);
        pie_chart_view = (PieChartView) mView.findViewById(R.id.pie_chart_view);
        ll_se_no_data = (LinearLayout) mView.findViewById(R.id.ll_se_no_data);
        ll_tr_no_data = (LinearLayout) mView.findViewById(R.id.ll_tr_no_data);
        ll_five_no_data = (LinearLayout) mView.findViewById(R.id.ll_five_no_data);

        ll_fourth = (LinearLayout) mView.findViewById(R.id.ll_fourth);

        mIvback = (ImageView) mView.findViewById(R.id.icon_back);

        ll_ph1 = (LinearLayout) mView.findViewById(R.id.ll_ph1);
        ll_ph2 = (LinearLayout) mView.findViewById(R.id.ll_ph2);
        ll_ph3 = (LinearLayout) mView.findViewById(R.id.ll_ph3);
        ll_ph4 = (LinearLayout) mView.findViewById(R.id.ll_ph4);
        ll_ph5 = (LinearLayout) mView.findViewById(R.id.ll_ph5);
        // The array is built after all five lookups so it holds the found views rather than nulls.
        ll_phs = new LinearLayout[]{ll_ph1, ll_ph2, ll_ph3, ll_ph4, ll_ph5};

        tv_ph_title = (TextView) mView.findViewById(R.id.tv_ph_title);
        tv_total_title = (TextView) mView.findViewById(R.id.tv_total_title);
        tv_ph_order1 = (TextView) mView.findViewById(R.id.tv_ph_order1);
        tv_ph_order2 = (TextView) mView.findViewById(R.id.tv_ph_order2);
        tv_ph_order3 = (TextView) mView.findViewById(R.id.tv_ph_order3);
        tv_ph_order4 = (TextView) mView.findViewById(R.id.tv_ph_order4);
        tv_ph_order5 = (TextView) mView.findViewById(R.id.tv_ph_order5);
        tv_ph_orders = new TextView[]{tv_ph_order1, tv_ph_order2, tv_ph_order3, tv_ph_order4, tv_ph_order5};

        tv_ph_money1 = (TextView) mView.findViewById(R.id.tv_ph_money1);
        tv_ph_money2 = (TextView) mView.findViewById(R.id.tv_ph_money2);
        tv_ph_money3 = (TextView) mView.findViewById(R.id.tv_ph_money3);
        tv_ph_money4 = (TextView) mView.findViewById(R.id.tv_ph_money4);
        tv_ph_money5 = (TextView) mView.findViewById(R.id.tv_ph_money5);
        tv_ph_moneys = new TextView[]{tv_ph_money1, tv_ph_money2, tv_ph_money3, tv_ph_money4, tv_ph_money5};

        tv_ph_name1 = (TextView) mView.findViewById(R.id.tv_ph_name1);
        tv_ph_name2 = (TextView) mView.findViewById(R.id.tv_ph_name2);
        tv_ph_name3 = (TextView) mView.findViewById(R.id.tv_ph_name3);
        tv_ph_name4 = (TextView) mView.findViewById(R.id.tv_ph_name4);
        tv_ph_name5 = (TextView) mView.findViewById(R.id.tv_ph_name5);
        tv_ph_names = new TextView[]{tv_ph_name1, tv_ph_name2, tv_ph_name3, tv_ph_name4, tv_ph_name5};

        vi_ph_1 = mView.findViewById(R.id.vi_ph_1);
        vi_ph_2 = mView.findViewById(R.id.vi_ph_2);
        vi_ph_3 = mView.findViewById(R.id.vi_ph_3);
        vi_ph_4 = mView.findViewById(R.id.vi_ph_4);

        // Four lines for five rows; fourthData relies on this length when it skips the separator
        // after the last row.
        viewLines = new View[]{vi_ph_1, vi_ph_2, vi_ph_3, vi_ph_4};

        // Must be created before getDataFromServer below, which calls the presenter right away.
        mPresenter = new SalePresenter(this);
        Calendar current = Calendar.getInstance();
        year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        // MessageFormat formats an int with grouping separators, so a four-digit year comes out
        // with a comma after its first digit; the replace removes it to give the plain year.
        String format = MessageFormat.format("{0}年外卖实际数据", year);
        if(format.contains(",")){
            format = format.replace(",","");
        }
        tv_total_title.setText(format);
        // Calendar.MONTH counts from zero, so January (0) is shown as 1.
        tv_ph_title.setText(MessageFormat.format("{0}月门店销售排名", month + 1));

        // The first load runs before the back icon's visibility is decided; the two steps are
        // independent.
        getDataFromServer();

        // The back icon shows only when the hosting activity's intent carries tag "shop" and hides
        // for any other tag. If the tag is missing or empty, the layout's own visibility is kept.
        Intent dataIntent = getActivity().getIntent();
        if (dataIntent != null) {
            String tag = dataIntent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                if(tag.equals("shop")){
                    mIvback.setVisibility(View.VISIBLE);
                }else{
                    mIvback.setVisibility(View.GONE);
                }
            }
        }else{
            mIvback.setVisibility(View.GONE);
        }

        // The back button copies the login saved under USER_INFO_MS_BACK over USER_INFO and closes
        // the activity, so later reads of USER_INFO get the saved login.
        mIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("返回总店");
                PreferencesHelper.putObject("USER_INFO", PreferencesHelper.getObject("USER_INFO_MS_BACK", LoginInfoBean.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Draws a placeholder pie of four equal 25% slices labelled 0.00%. The colours use the same
     * RGB values as thirdData but with an alpha of 0x33 (about 20% opacity), so the empty state
     * looks faded.
     */
    private void fourthNoData() {
        // Empties the list last handed to csv and posts a redraw before a new list is built.
        if (listItem != null && listItem.size() > 0) {
            listItem.clear();
            csv.postInvalidate();
        }
        // Animation is turned off before the items are set, so the new slices appear without an
        // animated redraw.
        csv.setUseAnimation(false);
        // 设置饼状图比重值
        float[] shares = {0.25F, 0.25F, 0.25F, 0.25F};
        int[] colors = {0x33FF7043, 0x335EC7DB, 0x33B39DDB, 0x3338A4DD};
        String[] topText = {"0.00%", "0.00%", "0.00%", "0.00%"};
        String[] bottomText = {"大众点评", "微信", "飞客电话", "App"};
        listItem = new ArrayList<>();
        // The four arrays are parallel: index i gives one slice's share, colour, top label and
        // bottom label, so they must keep the same length and order.
        for (int i = 0; i < shares.length; i++)
        {
            StatisticalItem item = new StatisticalItem();
            item.setPercent(shares[i]); // 百分比
            item.setColor(colors[i]);
            item.setTopMarkText(topText[i]);
            item.setBottomMarkText(bottomText[i]);
            listItem.add(item);
        }
        csv.setStatisticalItems(listItem);
    }

    /**
     * 懒加载
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        getDataFromServer();

    }

    @Override
    protected void getDataFromServer() {

        // With no stored login, shopId keeps its previous value (0 at first). Both branches hide
        // ll_fourth; only fourthData makes it visible again.
        LoginInfoBean loginInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (loginInfo != null) {
            if (loginInfo.getUserType() == 2) { // 总店
                shopId = 0;
                ll_fourth.setVisibility(View.GONE);
            } else { // 从总店进去
                ll_fourth.setVisibility(View.GONE);
                shopId = loginInfo.getDestId();
            }
        }

        // Runs once per fragment instance; clearing the flag right after keeps later reloads from
        // overwriting a point the user selected.
        if (isTodayFirst) {
            mPresenter.getSecondTodayData(String.valueOf(shopId));
            isTodayFirst = false;
        }
        mPresenter.getTopTomorrowData(String.valueOf(shopId));
        mPresenter.getTopTodayData(String.valueOf(shopId));

        // setLineViewChoose receives secontType before the matching request, so the week or month
        // tab is highlighted for the data that follows.
        mPresenter.setLineViewChoose(secontType, tv_wm_month, tv_wm_week);
        if (secontType == 1) {
            mPresenter.getSecondWeekData(String.valueOf(shopId));
        } else {
            mPresenter.getSecondMonthData(String.valueOf(shopId));
        }

        // Today as yyyy-MM-dd; the "today" range uses it as both the start and the end date.
        String nowDay = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
        mPresenter.setOrderFromChooseView(orderFromType, tv_order_current, tv_order_week, tv_order_month);
        if (orderFromType == 1) {
            mPresenter.getThirdData(String.valueOf(shopId), nowDay, nowDay);
        } else if (orderFromType == 2) {
            // The week and month start dates come from the same helper calls as the tabs in
            // onViewClicked, so both places must stay in step to request the same ranges.
            String sevenDayOld = HttpUtils.getOldDate(TimeUtil.returnDis2TodTime());
            String now = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
            mPresenter.getThirdData(String.valueOf(shopId), sevenDayOld, now);
        } else {
            String monthOld = HttpUtils.getOldDate(TimeUtil.returnDis2TomTime());
            String now = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
            mPresenter.getThirdData(String.valueOf(shopId), monthOld, now);
        }

        // The yearly chart always asks for the current year taken in initView.
        mPresenter.getFiveData(String.valueOf(year), String.valueOf(shopId));
    }

    @Override
    public Activity getMContext() {
        return getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <T> void todayTopData(List<T> data, int what) {
        try {

            if (data != null && data.size() > 0) {

                int zcj = 0;
                double zrm = 0.00;
                // A single record is read directly; the loop below would give the same totals.
                if (data.size() == 1) {
                    TimeDataListBean timeDataListBean = ((TimeDataListBean) data.get(0));
                    zcj = timeDataListBean.getSjZsCount();
                    zrm = timeDataListBean.getSjSaleMoney();
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        zcj = zcj + ((TimeDataListBean) data.get(i)).getSjZsCount();
                        zrm = zrm + ((TimeDataListBean) data.get(i)).getSjSaleMoney();
                    }
                }

                tv_jcj.setText(String.valueOf(zcj));
                tv_jrm.setText(AppUtil.roundOffPrice(zrm));
                // zrm is a double, so the division is not integer division; a zero count shows
                // 0.00 instead of dividing by zero.
                if (zcj != 0) {
                    tv_jdj.setText(AppUtil.roundOffPrice(zrm / zcj));
                } else {
                    tv_jdj.setText("0.00");
                }
            } else {
                tv_jcj.setText("0");
                tv_jrm.setText("0.00");
                tv_jdj.setText("0.00");
            }
        } catch (Exception e) {
            Log.e("OKGO", "todayTopData: " + e.getMessage());
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public <T> void tomorrowTopData(List<T> data, int what) {

        if (data != null && data.size() > 0) {

            int zcj = 0;
            double zrm = 0.00;
            if (data.size() == 1) {
                TimeDataListBean timeDataListBean = ((TimeDataListBean) data.get(0));
                zcj = timeDataListBean.getSjZsCount();
                zrm = timeDataListBean.getSjSaleMoney();
            } else {
                for (int i = 0; i < data.size(); i++) {
                    zcj = zcj + ((TimeDataListBean) data.get(i)).getSjZsCount();
                    zrm = zrm + ((TimeDataListBean) data.get(i)).getSjSaleMoney();
                }
            }


            tv_zcj.setText(String.valueOf(zcj));
            tv_zrm.setText(AppUtil.roundOffPrice(zrm));
            if (zcj != 0) {
                tv_zdj.setText(AppUtil.roundOffPrice(zrm / zcj));
            } else {
                tv_zdj.setText("0.00");
            }

        } else {
            tv_zcj.setText("0");
            tv_zrm.setText("0.00");
            tv_zdj.setText("0.00");
        }

    }

    // 近一周或近一月的销量图
    @Override
    public <T> void secondData(List<T> data, int what) {

        if (data != null && data.size() > 0) {

            ll_se_no_data.setVisibility(View.GONE);
            mIndexSaleView.setVisibility(View.VISIBLE);

            if (secontType == 1) {
                initSeCondChart(1, ListSaleUtil.indexSaleFirst((List<HomeTotalBean>) data));
            } else {
                initSeCondChart(2, ListSaleUtil.indexSaleMonthFirst((List<HomeTotalBean>) data));
            }
        } else {
            ll_se_no_data.setVisibility(View.VISIBLE);
            mIndexSaleView.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void secondTodayData(List<T> data, int what) {

        if (data != null && data.size() > 0) {
            HomeTotalBean homeTotalBean = ((HomeTotalBean) data.get(0));
            pupupDay = homeTotalBean.getStatsDay();
            timeDialogDataListBean = homeTotalBean;

            tv_order.setText(homeTotalBean.getSumCount() + "单");
            // Here statsDay is shown as received, whereas OnResultMoreClick passes it through
            // TimeUtil converters first.
            tv_time.setText(homeTotalBean.getStatsDay());
            tv_money.setText(AppUtil.roundOffPrice(homeTotalBean.getSumMoney()) + "元");
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeDialogDataListBean != null)
                        mPresenter.getOutDetailData(shopId, timeDialogDataListBean.getStatsDay());
                }

            });
        } else {
            // On empty data only the order count and money are reset; tv_time, pupupDay and
            // tv_more's listener keep their earlier values.
            tv_order.setText("0单");
            tv_money.setText("0.00元");
        }

    }

    /**
     * 第三个模块的饼状图
     */
    @Override
    public <T> void thirdData(List<T> data, int what) {

        Log.e("shit", "thirdData12: 1235");
        if (data != null && data.size() > 0) {

            pie_chart_view.clearData();

            float dzdp = 0;
            float wx = 0;
            float fkdh = 0;
            float app = 0;
            for (int i = 0; i < data.size(); i++) {
                TimeDataListBean timeDataListBean = ((TimeDataListBean) data.get(i));
                dzdp = dzdp + timeDataListBean.getDZDPCount();
                wx = wx + timeDataListBean.getWXCount();
                fkdh = fkdh + timeDataListBean.getFKCount();
                app = app + timeDataListBean.getAppCount();
            }
            float zsl = dzdp + wx + fkdh + app;
            // A zero total falls back to the placeholder pie, which also keeps the shares from
            // becoming 0/0.
            if (zsl != 0) {
                if (listItem != null && listItem.size() > 0) {
                    listItem.clear();
                    csv.postInvalidate();
                }
                csv.setUseAnimation(false);
                // 设置饼状图比重值
                float[] shares = {dzdp / zsl, wx / zsl, fkdh / zsl, app / zsl};
                // The same RGB values as fourthNoData but fully opaque, so real data is drawn in
                // solid colours.
                int[] colors = {Color.parseColor("#ff7043"), Color.parseColor("#5ec7db"), Color.parseColor("#b39ddb"), Color.parseColor("#38a4dd")};
                String[] topText = {AppUtil.roundOffPrice(shares[0] * 100) + "%", AppUtil.roundOffPrice(shares[1] * 100) + "%", AppUtil.roundOffPrice(shares[2] * 100) + "%", AppUtil.roundOffPrice(shares[3] * 100) + "%"};
                String[] bottomText = {"大众点评", "微信", "飞客电话", "App"};
                listItem = new ArrayList<>();
                for (int i = 0; i < shares.length; i++)
                {
                    StatisticalItem item = new StatisticalItem();
                    item.setPercent(shares[i]); // 百分比
                    item.setColor(colors[i]);
                    item.setTopMarkText(topText[i]);
                    item.setBottomMarkText(bottomText[i]);
                    listItem.add(item);
                }
                csv.setStatisticalItems(listItem);
            } else {
                fourthNoData();
            }


        } else {
            fourthNoData();
        }
    }

    @Override
    public <T> void fourthData(List<T> data, int what) {
        // Sorts the records in place, highest getLsSaleMoney first, since Double.compare(second,
        // first) reverses the natural order. For example, 80.0 and 120.0 end up as 120.0, then
        // 80.0. It then shows one row per record.
        if (data != null && data.size() > 0) {
            ll_fourth.setVisibility(View.VISIBLE);
            Collections.sort((List<TimeDataListBean>) data, new Comparator<TimeDataListBean>() {
                @Override
                public int compare(TimeDataListBean first, TimeDataListBean second) {
                    return Double.compare(second.getLsSaleMoney(), first.getLsSaleMoney());
                }
            });
            // Cases 1 to 4 show the first n rows and n - 1 separators and hide the rest. More than
            // five records match no case, so the rows keep their previous state while ll_fourth is
            // shown.
            switch (data.size()) {
                case 1:
                    ll_ph1.setVisibility(View.VISIBLE);
                    ll_ph2.setVisibility(View.GONE);
                    ll_ph3.setVisibility(View.GONE);
                    ll_ph4.setVisibility(View.GONE);
                    ll_ph5.setVisibility(View.GONE);

                    vi_ph_1.setVisibility(View.GONE);
                    vi_ph_2.setVisibility(View.GONE);
                    vi_ph_3.setVisibility(View.GONE);
                    vi_ph_4.setVisibility(View.GONE);

                    // MessageFormat wraps the count into the "{0}单" pattern; roundOffPrice formats
                    // the money before "元" is appended.
                    tv_ph_order1.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(0)).getLsSaleCount()));
                    tv_ph_name1.setText((((TimeDataListBean) data.get(0)).getShopName()));
                    tv_ph_money1.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(0)).getLsSaleMoney())));
                    break;
                case 2:
                    ll_ph1.setVisibility(View.VISIBLE);
                    ll_ph2.setVisibility(View.VISIBLE);
                    ll_ph3.setVisibility(View.GONE);
                    ll_ph4.setVisibility(View.GONE);
                    ll_ph5.setVisibility(View.GONE);

                    vi_ph_1.setVisibility(View.VISIBLE);
                    vi_ph_2.setVisibility(View.GONE);
                    vi_ph_3.setVisibility(View.GONE);
                    vi_ph_4.setVisibility(View.GONE);

                    tv_ph_order1.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(0)).getLsSaleCount()));
                    tv_ph_name1.setText((((TimeDataListBean) data.get(0)).getShopName()));
                    tv_ph_money1.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(0)).getLsSaleMoney())));

                    tv_ph_order2.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(1)).getLsSaleCount()));
                    tv_ph_name2.setText((((TimeDataListBean) data.get(1)).getShopName()));
                    tv_ph_money2.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(1)).getLsSaleMoney())));
                    break;
                case 3:
                    ll_ph1.setVisibility(View.VISIBLE);
                    ll_ph2.setVisibility(View.VISIBLE);
                    ll_ph3.setVisibility(View.VISIBLE);
                    ll_ph4.setVisibility(View.GONE);
                    ll_ph5.setVisibility(View.GONE);

                    vi_ph_1.setVisibility(View.VISIBLE);
                    vi_ph_2.setVisibility(View.VISIBLE);
                    vi_ph_3.setVisibility(View.GONE);
                    vi_ph_4.setVisibility(View.GONE);

                    tv_ph_order1.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(0)).getLsSaleCount()));
                    tv_ph_name1.setText((((TimeDataListBean) data.get(0)).getShopName()));
                    tv_ph_money1.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(0)).getLsSaleMoney())));

                    tv_ph_order2.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(1)).getLsSaleCount()));
                    tv_ph_name2.setText((((TimeDataListBean) data.get(1)).getShopName()));
                    tv_ph_money2.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(1)).getLsSaleMoney())));

                    tv_ph_order3.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(2)).getLsSaleCount()));
                    tv_ph_name3.setText((((TimeDataListBean) data.get(2)).getShopName()));
                    tv_ph_money3.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(2)).getLsSaleMoney())));
                    break;
                case 4:
                    ll_ph1.setVisibility(View.VISIBLE);
                    ll_ph2.setVisibility(View.VISIBLE);
                    ll_ph3.setVisibility(View.VISIBLE);
                    ll_ph4.setVisibility(View.VISIBLE);
                    ll_ph5.setVisibility(View.GONE);

                    vi_ph_1.setVisibility(View.VISIBLE);
                    vi_ph_2.setVisibility(View.VISIBLE);
                    vi_ph_3.setVisibility(View.VISIBLE);
                    vi_ph_4.setVisibility(View.GONE);

                    tv_ph_order1.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(0)).getLsSaleCount()));
                    tv_ph_name1.setText((((TimeDataListBean) data.get(0)).getShopName()));
                    tv_ph_money1.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(0)).getLsSaleMoney())));

                    tv_ph_order2.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(1)).getLsSaleCount()));
                    tv_ph_name2.setText((((TimeDataListBean) data.get(1)).getShopName()));
                    tv_ph_money2.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(1)).getLsSaleMoney())));

                    tv_ph_order3.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(2)).getLsSaleCount()));
                    tv_ph_name3.setText((((TimeDataListBean) data.get(2)).getShopName()));
                    tv_ph_money3.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(2)).getLsSaleMoney())));

                    tv_ph_order4.setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(3)).getLsSaleCount()));
                    tv_ph_name4.setText((((TimeDataListBean) data.get(3)).getShopName()));
                    tv_ph_money4.setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(3)).getLsSaleMoney())));
                    break;
                case 5:
                    // Fills all five rows through the arrays built in initView.
                    for (int i = 0; i < data.size(); i++) {
                        ll_phs[i].setVisibility(View.VISIBLE);
                        tv_ph_orders[i].setText(MessageFormat.format("{0}单", ((TimeDataListBean) data.get(i)).getLsSaleCount()));
                        tv_ph_names[i].setText((((TimeDataListBean) data.get(i)).getShopName()));
                        tv_ph_moneys[i].setText(MessageFormat.format("{0}元", AppUtil.roundOffPrice(((TimeDataListBean) data.get(i)).getLsSaleMoney())));
                        // The last row gets no separator; this also keeps i within viewLines,
                        // which has only four entries.
                        if (i != data.size() - 1)
                            viewLines[i].setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

        } else {
            ll_fourth.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <T> void fiveData(List<T> data, int what) {

        if (data != null && data.size() > 0) {
            slFiveChart.setVisibility(View.VISIBLE);
            ll_five_no_data.setVisibility(View.GONE);

            List<MonthDataListBean> monthDataListBeans = ListSaleUtil.returnSaleData((List<MonthDataListBean>) data);
            // setMinFiveValue runs before initFiveChart, which draws through the same presenter.
            mPresenter.setMinFiveValue(mPresenter.minFiveValues(monthDataListBeans));

            Log.e("shit", "fiveData: " + monthDataListBeans.size());
            initFiveChart(3, monthDataListBeans);
            double orderAll = 0;
            double orderMoney = 0.00;
            for (int i = 0; i < monthDataListBeans.size(); i++) {
                MonthDataListBean monthDataListBean = monthDataListBeans.get(i);
                // Months whose order or money entry is null are skipped, so they add nothing to
                // the totals.
                if (monthDataListBean.getWCDCOrder() != null)
                    orderAll = orderAll + monthDataListBean.getWCDCOrder().getData();
                if (monthDataListBean.getWCDCOrderMoney() != null)
                    orderMoney = orderMoney + monthDataListBean.getWCDCOrderMoney().getData();
            }

            // The order total is summed as a double and cast to int for display, which drops any
            // fractional part (12.0 shows as 12).
            tv_total_money0.setText((int) orderAll + "单");
            tv_total_money1.setText(AppUtil.roundOffPrice(orderMoney) + "元");

        } else {

            tv_total_money0.setText("0单");
            tv_total_money1.setText("0.00元");

            slFiveChart.setVisibility(View.GONE);
            ll_five_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T> void outDetailData(List<T> data, int what) {

        List<TimeDataListBean> curOutTheSaleBeanLists = new ArrayList<>();

        if (data != null && data.size() > 0)
            curOutTheSaleBeanLists.addAll((List<TimeDataListBean>) data);
        else
            curOutTheSaleBeanLists.add(new TimeDataListBean());

        if (curOutTheSaleBeanLists.size() > 0) {
            DialogMaker.showOutSaleDeatilDialog(getActivity(), pupupDay, curOutTheSaleBeanLists, null, true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view); //绑定初始化ButterKnife

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds after the base class tears down the view; the binder's unbind does nothing for
        // this class.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Handles all nine ids. Tab cases update the stored period, restyle the tabs and request the
     * new data. Detail cases open other screens.
     */
    @OnClick({R.id.tv_wm_week, R.id.tv_wm_month, R.id.tv_wm_detail, R.id.tv_order_detail, R.id.tv_order_current, R.id.tv_order_week, R.id.tv_order_month, R.id.tv_ph_detail, R.id.tv_total_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wm_week: // 本周
                // secontType must be set before setLineViewChoose, which reads it to decide which
                // tab to highlight.
                secontType = 1;
                mPresenter.getSecondWeekData(String.valueOf(shopId));
                mPresenter.setLineViewChoose(secontType, tv_wm_month, tv_wm_week);
                break;
            case R.id.tv_wm_month: // 本月
                secontType = 2;
                mPresenter.getSecondMonthData(String.valueOf(shopId));
                mPresenter.setLineViewChoose(secontType, tv_wm_month, tv_wm_week);
                break;
            case R.id.tv_wm_detail: // 进入销售详情
                goToActivity(SaleHomeActivity.class);
                break;
            case R.id.tv_order_current: // 当日
                // The range requested for each tab matches the same orderFromType branch in
                // getDataFromServer.
                orderFromType = 1;
                mPresenter.setOrderFromChooseView(orderFromType, tv_order_current, tv_order_week, tv_order_month);
                String nowDay = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
                mPresenter.getThirdData(String.valueOf(shopId), nowDay, nowDay);
                break;
            case R.id.tv_order_week:
                orderFromType = 2;
                mPresenter.setOrderFromChooseView(orderFromType, tv_order_current, tv_order_week, tv_order_month);
                String sevenDayOld = HttpUtils.getOldDate(TimeUtil.returnDis2TodTime());
                String now = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
                mPresenter.getThirdData(String.valueOf(shopId), sevenDayOld, now);
                break;
            case R.id.tv_order_month:
                orderFromType = 3;
                mPresenter.setOrderFromChooseView(orderFromType, tv_order_current, tv_order_week, tv_order_month);
                String monthOld = HttpUtils.getOldDate(TimeUtil.returnDis2TomTime());
                String nowMonth = TimeUtil.format(new Date().getTime(), "yyyy-MM-dd");
                mPresenter.getThirdData(String.valueOf(shopId), monthOld, nowMonth);
                break;
            // For a login of user type 2 with getDealObj equal to 1, it opens TimeShopDataActivity
            // with "tagId" followed by orderFromType, for example "tagId2" for the week tab. Every
            // other combination opens TimeDataDetailActivity with shopId, the period under the key
            // "secontType" and the login's destName. With no login, nothing happens.
            case R.id.tv_order_detail: // 订单销售详情页
                LoginInfoBean orderBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                if (orderBean != null) {
                    if (orderBean.getUserType() == 2 && AppUtil.getDealObj() == 1) {
                        String tagId = orderFromType + "";
                        goToActivity(TimeShopDataActivity.class, "tagId" + tagId);
                    } else if (orderBean.getUserType() == 2 && AppUtil.getDealObj() == 2) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("shopId", shopId);
                        map.put("secontType", orderFromType);
                        map.put("name", orderBean.getDestName());
                        goToActivity(TimeDataDetailActivity.class, map);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("shopId", shopId);
                        map.put("secontType", orderFromType);
                        map.put("name", orderBean.getDestName());
                        goToActivity(TimeDataDetailActivity.class, map);
                    }

                }

                break;
            case R.id.tv_ph_detail: // 门店销售排名
                // The ranking link passes the bare "tagId" string, without a period suffix.
                goToActivity(TimeShopDataActivity.class, "tagId");
                break;
            case R.id.tv_total_detail: // 订单销售详情
                goToActivity(MonthDataActivity.class, "2");
                break;
        }
    }

    /**
     * Builds the week/month chart's marker: type 1, with this fragment as the popup listener so
     * that tapping "more" calls OnResultMoreClick with the marked point, plus a RoundMarker.
     */
    public void createMakerView() {
        CustomMarkerView markerViewCloud = new CustomMarkerView(getActivity());
        markerViewCloud.setOnPopupMoreClickListener(this);
        markerViewCloud.setMarkerType(1);
        markerViewCloud.setChartView(mIndexSaleView);
        mIndexSaleView.setDetailsMarkerView(markerViewCloud);
        mIndexSaleView.setRoundMarker(new RoundMarker(getActivity()));
    }

    /**
     * Same as createMakerView for the yearly chart, but with marker type 2 and no popup listener,
     * so its marker has no "more" action here.
     */
    public void createMakerView5() {
        CustomMarkerView markerViewCloud = new CustomMarkerView(getActivity());
        markerViewCloud.setMarkerType(2);
        markerViewCloud.setChartView(slFiveChart);
        slFiveChart.setDetailsMarkerView(markerViewCloud);
        slFiveChart.setRoundMarker(new RoundMarker(getActivity()));
    }

    /**
     * Sets up the chart in this order: selection listener, chart style, markers, data, then a
     * default highlight. setDefaultHighLight reads the chart's first data set, so the data must be
     * set before it runs.
     */
    public void initSeCondChart(int showViewType, List<HomeTotalBean> timeDataBeens) {
        mIndexSaleView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.e("OKGO", "onValueSelected: " + h.getX());
                // Markers are rebuilt only when the chart reports it has none, and the tapped
                // value is then highlighted again so the new marker shows it.
                if (mIndexSaleView.isMarkerAllNull()) {
                    Log.e("OKGO", "onValueSelected1233: ");
                    createMakerView();
                    mIndexSaleView.highlightValue(h);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mPresenter.initChart(mIndexSaleView, showViewType);
        createMakerView();
        mPresenter.notifyDataSetChanged1(mIndexSaleView, mPresenter.getData(showViewType, timeDataBeens), showViewType);
        setDefaultHighLight(mIndexSaleView, mPresenter.getXIndex(showViewType), 1);
    }

    /**
     * Same sequence as initSeCondChart for the yearly chart. fiveData always passes type 3, and
     * the default index is always taken for type 3.
     */
    public void initFiveChart(int showViewType, List<MonthDataListBean> timeDataBeens) {
        slFiveChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (slFiveChart.isMarkerAllNull()) {
                    createMakerView5();
                    slFiveChart.highlightValue(h);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        mPresenter.initChart(slFiveChart, showViewType);
        createMakerView5();
        mPresenter.notifyDataSetChanged(slFiveChart, timeDataBeens, showViewType);
        setDefaultHighLight(slFiveChart, mPresenter.getXIndex(3), 2);

    }

    // 详情页
    @SuppressLint("SetTextI18n")
    @Override
    public void OnResultMoreClick(Object data) {
        if (data != null) {
            HomeTotalBean homeTotalBean = ((HomeTotalBean) data);
            timeDialogDataListBean = homeTotalBean;
            pupupDay = homeTotalBean.getStatsDay();
            tv_order.setText(homeTotalBean.getSumCount() + "单");
            tv_time.setText(TimeUtil.MMdd2yyyyMMddHr(homeTotalBean.getStatsDay()));
            tv_money.setText(AppUtil.roundOffPrice(homeTotalBean.getSumMoney()) + "元");
            View.OnClickListener detailListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeDialogDataListBean != null)
                        mPresenter.getOutDetailData(shopId, TimeUtil.MMdd2yyyyMMdd(timeDialogDataListBean.getStatsDay()));
                }

            };
            ll_detail.setOnClickListener(detailListener);
            tv_more.setOnClickListener(detailListener);
        }
    }

    /**
     * The point currently shown under the week/month chart. The listeners read it at click time,
     * so they always use the latest selection.
     */
    private HomeTotalBean timeDialogDataListBean;

    /**
     * Highlights entry index of the chart's first data set at its x and y values. It first
     * rebuilds the marker that belongs to the chart: type 1 for the week/month chart, any other
     * value for the yearly chart. An index outside the entry list throws.
     */
    private void setDefaultHighLight(SaleLineChart mSaleLineChart, int index, int type) {
        LineDataSet dataSet = (LineDataSet) mSaleLineChart.getLineData().getDataSetByIndex(0);
        List<Entry> yVals = dataSet.getValues();
        Log.e("shit", "initFiveChart: " + yVals.size());
        Highlight highLight = new Highlight(yVals.get(index).getX(),
                yVals.get(index).getY(), 0);
        if (type == 1)
            createMakerView();
        else
            createMakerView5();
        mSaleLineChart.highlightValue(highLight);
    }

}

/*
 * Shows how one dish sold in each shop over a date range, with the dish's total portions and total
 * sales amount. The caller passes a Map under "bean" holding the dish name and an optional range.
 * The dates are normalized into start and endDate, which are shared with the request, the date
 * picker and the header text. Each pull-to-refresh runs getData, which rebuilds mList as a header
 * row followed by the server rows and recomputes the totals. Returning from ChooseDateActivity
 * with request code 7777 replaces the range and starts a new refresh.
 */
package com.yx.edinershop.ui.activity.sale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.bean.FoodContrastListBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.TimeUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个菜品在各门店的销售统计
 */

public class FoodDetailDataActivity extends BaseChildSaleActivity {


    /**
     * Pull-to-refresh container; the listener set on it in initAdapter triggers every data load.
     */
    private RefreshLayout refreshLayout;

    private CommonAdapter<FoodContrastListBean> mAdapter;

    /**
     * Backing list held by mAdapter, so clearing and refilling it and then calling
     * notifyDataSetChanged redraws the rows; after a non-empty load, index 0 is the header row.
     */
    List<FoodContrastListBean> mList = new ArrayList<>();

    /**
     * Becomes true only after the date picker returns a non-empty range, and decides what
     * gotoChooseDate passes to the picker.
     */
    private boolean isHadDate = false;
    /**
     * Range bounds sent to foodDetailRequest; both default to today's date when the caller gives
     * none.
     */
    public String start = "";
    public String endDate = "";
    private String foodName;

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);


        if (intent != null) {
            // "name" is required for anything to load, while "bDate" and "eDate" are optional and
            // fall back to today's date.
            Map<String, Object> map = (Map<String, Object>) intent.getSerializableExtra("bean");
            if (map.containsKey("name")) {
                foodName = map.get("name").toString();
                mTvHint.setText(foodName + "在各门店销售数据对比");

                start = HttpUtils.getNowDate();
                endDate = HttpUtils.getNowDate();
                if (map.containsKey("bDate")) {
                    start = map.get("bDate").toString();
                    // A date that contains a dot is converted with point2yyyyMMdd before it is
                    // stored; any other form is kept as given.
                    if (start.contains(".")) {
                        start = TimeUtil.point2yyyyMMdd(start);
                    }
                } else {
                    start = HttpUtils.getNowDate();
                }

                if (map.containsKey("eDate")) {
                    endDate = map.get("eDate").toString();
                    if (endDate.contains(".")) {
                        endDate = TimeUtil.point2yyyyMMdd(endDate);
                    }
                } else {
                    endDate = HttpUtils.getNowDate();
                }

            }
        }

        // The range is shown in display form only when both bounds contain a dash; otherwise the
        // two strings are joined as received.
        if (start.contains("-") && endDate.contains("-")) {
            String startData = TimeUtil.yyyyMMdd2Point(start);
            String endData = TimeUtil.yyyyMMdd2Point(endDate);
            mTvDate.setText(new StringBuffer().append(startData).append("-").append(endData));
        } else {
            mTvDate.setText(new StringBuffer().append(start).append("-").append(endDate));
        }
        mTvTitle.setText("单个菜品在门店的销售对比");
        mTvOderNumUnit.setText("份");
        mTvOderNumTitle.setText("销售总量");
        mTvPriceUnit.setText("元");
        mTvPriceTitle.setText("销售总额");
        mTvTableSinglePrice.setText("售价(份/元)");
        mTvTableName.setText("分店名");
        mTvTableNum.setText("销量(份)");
        mTvTablePrice.setText("销售额(元)");
        // The all-shops link and the base table header are hidden because the list draws its own
        // header row.
        mTvAllShop.setVisibility(View.GONE);
        mLlTable.setVisibility(View.GONE);
        initAdapter();
        // autoRefresh fires the listener set in initAdapter, so initAdapter must run first for the
        // initial load to happen.
        refreshLayout.autoRefresh();

    }

    private void getData() {
        // Without a dish name (no "name" in the extra), no request is made and the screen keeps
        // its initial, empty state.
        if (TextUtils.isEmpty(foodName)) {
            return;
        }

        HttpRequestHelper.getInstance(mContext).foodDetailRequest(start, endDate, foodName, new ResponseArrayListener<TimeDataListBean>() {
            @Override
            public <T> void responseResult(List<T> data, int code) {
                // A null or empty result shows zero totals and the no-data panel; mList keeps its
                // old rows, but the list is hidden.
                if (data == null || data.size() <= 0) {
                    mTvPriceNum.setText("" + AppUtil.roundOffPrice(0));
                    mTvOderNum.setText("" + 0);
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                } else {
                    mList.clear();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);

                    // header row: negative values mark it as the column titles
                    FoodContrastListBean bean = new FoodContrastListBean();
                    bean.setShopName("分店名");
                    bean.setSaleSumCount(-1);
                    bean.setSaleSumMoney(-1);
                    mList.add(0, bean);
                    // Server rows follow the header, so server row n sits at adapter position n+1.
                    mList.addAll((List<FoodContrastListBean>) data);
                    mAdapter.notifyDataSetChanged();

                    // Totals are summed over data rather than mList, so the header's -1 values
                    // never reduce them; for example, rows of 3 and 2 portions give 5.
                    int oderAmount = 0;
                    double priceAmount = 0f;
                    for (int i = 0; i < data.size(); i++) {
                        priceAmount += ((FoodContrastListBean) data.get(i)).getSaleSumMoney();
                        oderAmount += ((FoodContrastListBean) data.get(i)).getSaleSumCount();
                    }
                    mTvPriceNum.setText("" + AppUtil.roundOffPrice(priceAmount));
                    mTvOderNum.setText("" + oderAmount);
                }
            }
        });
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<FoodContrastListBean>(mContext, R.layout.item_child_sale, mList) {
            @Override
            protected void convert(ViewHolder holder, FoodContrastListBean bean, int position) {
                holder.setText(R.id.tv_table_name, bean.getShopName());
                holder.getView(R.id.iv_go).setVisibility(View.INVISIBLE);

                // A negative count or amount marks the header row, which shows column titles
                // instead of numbers.
                if (bean.getSaleSumCount() < 0) {
                    holder.setText(R.id.tv_table_num, "销量(份)");
                } else {
                    holder.setText(R.id.tv_table_num, String.valueOf(bean.getSaleSumCount()));
                }

                if (bean.getSaleSumMoney() < 0) {
                    holder.setText(R.id.tv_table_single_price, "售价(份/元)");
                    holder.setText(R.id.tv_table_price, "销售额(元)");
                } else {
                    // Unit price is the sales amount divided by the count, and a count of zero
                    // gives 0 instead of dividing; for example, 45.0 over 3 portions gives 15.0
                    // before rounding.
                    holder.setText(R.id.tv_table_single_price, AppUtil.roundOffPrice(bean.getSaleSumCount() == 0 ? 0 : bean.getSaleSumMoney() / bean.getSaleSumCount()));
                    holder.setText(R.id.tv_table_price, AppUtil.roundOffPrice(bean.getSaleSumMoney()));
                }
            }
        };

        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getData only issues the request, and the rows and totals change later in its
                // callback. The indicator is closed here straight away, and load-more is marked
                // finished because every row arrives in one response.
                getData();
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(true);
            }
        });


    }

    @Override
    public void gotoChooseDate() {
        super.gotoChooseDate();
        // Request code 7777 links this call to the check in onActivityResult.
        Map<String, String> dateMap = new HashMap<>();
        // Until a range has been picked, the "0年" marker is passed for both bounds. After that,
        // the current range is passed instead.
        if (isHadDate) {
            dateMap.put("btime", start);
            dateMap.put("etime", endDate);
        } else {
            dateMap.put("btime", "0年");
            dateMap.put("etime", "0年");
        }
        goToActivityForResult(ChooseDateActivity.class, dateMap, 7777);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 7777) {
            // The picker returns a Map under "date" with the keys "start" and "endDate"; the range
            // is replaced only when both values are non-empty.
            Map<String, String> dateData = (Map<String, String>) data.getSerializableExtra("date");
            if (dateData != null) {
                String newStart = dateData.get("start").toString();
                String newEnd = dateData.get("endDate").toString();
                if (!TextUtils.isEmpty(newStart) && !TextUtils.isEmpty(newEnd)) {
                    // The fields are set before autoRefresh so that the reload it triggers
                    // requests the new range.
                    start = newStart;
                    endDate = newEnd;
                    refreshLayout.autoRefresh();
                    isHadDate = true;
                    // Dashes become dots only for the displayed text; start and endDate keep the
                    // form the picker returned, for later requests and for the next picker call.
                    String startData = start.replace("-", ".");
                    String endData = endDate.replace("-", ".");

                    mTvDate.setText(new StringBuffer().append(startData).append("-").append(endData));
                }
            }
        }
    }
}

/*
 * Lists product sales for the logged-in account's store, or for all stores when the user type is
 * 2, over a date range that starts as today. Each pull-to-refresh runs getData, which requests
 * rows for start, endDate and the inherited shopId. It rebuilds mList as a header row plus the
 * server rows and sums the totals. Only type-2 users can tap a product row, which opens
 * FoodDetailDataActivity with the dish name and the current range. The all-shop action opens
 * TimeDataDetailActivity, and the date picker (request code 8888) replaces the range and
 * refreshes.
 */
package com.yx.edinershop.ui.activity.sale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.bean.FoodDataListBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜品销售数据
 */

public class FoodSaleDataActivity extends BaseChildSaleActivity {

    /**
     * Pull-to-refresh container; its listener, set in initAdapter, triggers each load.
     */
    public RefreshLayout refreshLayout;

    private CommonAdapter<FoodDataListBean> mAdapter;

    /**
     * Shared with mAdapter and indexed directly by the click handler; after a non-empty load,
     * position 0 is the header row.
     */
    List<FoodDataListBean> mList = new ArrayList<>();

    /**
     * Set only once the picker has returned a non-empty range; until then gotoChooseDate sends the
     * "0年" marker.
     */
    private boolean isHadDate = false;
    /**
     * Range bounds used for requests and passed on to the detail screens; both start as
     * HttpUtils.getNowDate.
     */
    public String start = "";
    public String endDate = "";

    @Override
    protected void initViews() {
        super.initViews();
        mTvTitle.setText("菜品销售数据");
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The hint depends on the stored login: user type 2 sees the all-stores text, and any
        // other type sees its own store name; with no stored login the hint is left unchanged.
        LoginInfoBean userBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (userBean != null) {
            if (userBean.getUserType() == 2) {
                mTvHint.setText("*以下是全部门店(外卖)商品销量统计");
            } else {
                mTvHint.setText(MessageFormat.format("{0}(外卖)商品销量统计", userBean.getDestName()));
            }
        }


        mTvOderNumUnit.setText("份");
        mTvOderNumTitle.setText("销售总量");
        mTvPriceUnit.setText("元");
        mTvPriceTitle.setText("销售总额");
        // The unit-price column is hidden here and in every row, because this list shows only
        // counts and amounts.
        mTvTableSinglePrice.setVisibility(View.INVISIBLE);
        mTvTableName.setText("商品名称");
        mTvTableNum.setText("销售数量(份)");
        mTvTablePrice.setText("销售额(元)");
        mTvAllShop.setVisibility(View.GONE);
        mLlTable.setVisibility(View.GONE);
        // The displayed range uses getNowDatePoint, while the request fields below use getNowDate,
        // so display and request formats are kept apart.
        mTvDate.setText(new StringBuffer().append(HttpUtils.getNowDatePoint()).append("-").append(HttpUtils.getNowDatePoint()));
        start = HttpUtils.getNowDate();
        endDate = HttpUtils.getNowDate();

        initAdapter();
        // autoRefresh fires the listener set in initAdapter, which must therefore run before it.
        refreshLayout.autoRefresh();
    }


    @Override
    public void gotoAllShop() {
        super.gotoAllShop();
        Map<String, Object> map = new HashMap<>();
        // "name" set to "all" together with the current range is what the target screen receives
        // for the all-shops view.
        map.put("shopId", shopId);
        map.put("name", "all");
        map.put("bDate", start);
        map.put("eDate", endDate);
        goToActivity(TimeDataDetailActivity.class, map);
    }

    @Override
    public void gotoChooseDate() {
        super.gotoChooseDate();
        Map<String, String> dateMap = new HashMap<>();
        if (isHadDate) {
            dateMap.put("btime", start);
            dateMap.put("etime", endDate);
        } else {
            // Until a range has been picked, the picker is given the "0年" marker for both
            // bounds. After that, the current range is passed instead.
            dateMap.put("btime", "0年");
            dateMap.put("etime", "0年");
        }

        // Request code 8888 links this call to the check in onActivityResult.
        goToActivityForResult(ChooseDateActivity.class, dateMap, 8888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 8888) {
            // The result Map under "date" must have the keys "start" and "endDate"; the range
            // changes only when both are non-empty.
            Map<String, String> dateData = (Map<String, String>) data.getSerializableExtra("date");
            if (dateData != null) {
                String newStart = dateData.get("start").toString();
                String newEnd = dateData.get("endDate").toString();
                if (!TextUtils.isEmpty(newStart) && !TextUtils.isEmpty(newEnd)) {
                    // The fields are updated before autoRefresh so that the reload uses the new
                    // range.
                    start = newStart;
                    endDate = newEnd;
                    isHadDate = true;
                    refreshLayout.autoRefresh();
                    // Dots replace dashes only in the displayed text; the stored fields keep the
                    // picker's form.
                    String point_start = start.replace("-", ".");
                    String point_end = endDate.replace("-", ".");
                    mTvDate.setText(new StringBuffer().append(point_start).append("-").append(point_end));
                }

            }
        }
    }

    private void getData() {

        HttpRequestHelper.getInstance(mContext).foodDataRequest(start, endDate, shopId, new ResponseArrayListener<TimeDataListBean>() {
            @Override
            public <T> void responseResult(List<T> data, int code) {
                // An empty or null result shows "0" totals and the no-data panel, then returns
                // before mList is touched.
                if (data == null || data.size() <= 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mTvPriceNum.setText("0");
                    mTvOderNum.setText("0");
                    return;
                }

                mList.clear();
                mRecyclerView.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);

                // header row: negative values mark it as the column titles
                FoodDataListBean foodSaleBean = new FoodDataListBean();
                foodSaleBean.setFoodName("商品名称");
                foodSaleBean.setSaleSumCount(-1);
                mList.add(0, foodSaleBean);
                // Setting the amount after adding the row still affects the listed row, because
                // the list holds the same object.
                foodSaleBean.setSaleSumMoney(-1.11);
                mList.addAll((List<FoodDataListBean>) data);
                mAdapter.notifyDataSetChanged();

                // Totals come from data, not mList, so the header's -1 and -1.11 are left out; for
                // example, amounts 12.5 and 7.5 give 20.0.
                double priceAmount = 0.0;
                int orderAmount = 0;
                for (int i = 0; i < data.size(); i++) {
                    priceAmount += ((FoodDataListBean) data.get(i)).getSaleSumMoney();
                    orderAmount += ((FoodDataListBean) data.get(i)).getSaleSumCount();
                }
                mTvPriceNum.setText(AppUtil.roundOffPrice(priceAmount));
                mTvOderNum.setText("" + orderAmount);
            }
        });
    }


    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<FoodDataListBean>(mContext, R.layout.item_child_sale, mList) {
            @Override
            protected void convert(ViewHolder holder, FoodDataListBean bean, int position) {

                // Position 0 is the header row, so its arrow is hidden.
                if (position == 0) {
                    holder.getView(R.id.iv_go).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.iv_go).setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.tv_table_name, bean.getFoodName());
                holder.getView(R.id.tv_table_single_price).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv_table_num, String.valueOf(bean.getSaleSumCount()));
                // A negative count marks the header row and shows the column title instead of a
                // number.
                if (bean.getSaleSumCount() < 0) {
                    holder.setText(R.id.tv_table_num, "销量(份)");
                } else {
                    holder.setText(R.id.tv_table_num, String.valueOf(bean.getSaleSumCount()));
                }
                if (bean.getSaleSumMoney() < 0) {
                    holder.setText(R.id.tv_table_price, "销售额(元)");
                } else {
                    holder.setText(R.id.tv_table_price, "" + AppUtil.roundOffPrice(bean.getSaleSumMoney()));
                }
                // For users whose type is not 2, the arrow is hidden on every row, which matches
                // the click handler only navigating for type 2.
                LoginInfoBean userBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                if (userBean != null) {
                    if (userBean.getUserType() != 2) {
                        holder.getView(R.id.iv_go).setVisibility(View.INVISIBLE);
                    }
                }

            }
        };

        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs asynchronously, and its callback fills the list; the indicator
                // is closed at once, and load-more is disabled because all rows come in one
                // response.
                getData();
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(true);
            }
        });


        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                LoginInfoBean userBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                if (userBean != null && userBean.getUserType() == 2) {
                    // Tapping the header row does nothing.
                    if (position == 0) {
                        return;
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("item", "item");
                    // Position maps straight onto mList because the header is at index 0 there as
                    // well; FoodDetailDataActivity reads "name", "bDate" and "eDate" from this
                    // map.
                    map.put("name", mList.get(position).getFoodName());
                    map.put("bDate", start);
                    map.put("eDate", endDate);
                    goToActivity(FoodDetailDataActivity.class, map);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}

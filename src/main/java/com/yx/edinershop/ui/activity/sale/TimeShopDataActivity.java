/*
 * Shows per-shop takeaway totals for a date range in a refreshable list, under the summary header
 * inherited from BaseChildSaleActivity. initViews sets the labels, picks the start date from the
 * "tag" extra and builds the adapter. initData then triggers a refresh, whose listener calls
 * getData. getData fetches rows for bDate to eDate, sorts them by sales money and puts a header
 * row first in mList, which the adapter shares. A date picker result replaces bDate and eDate and
 * refreshes again, and taps on a row or on "all shops" open TimeDataDetailActivity with the
 * current range.
 */
package com.yx.edinershop.ui.activity.sale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.TimeUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeShopDataActivity extends BaseChildSaleActivity {

    private RefreshLayout refreshLayout;
    /**
     * Start date in hyphenated form, from HttpUtils.getNowDate/getOldDate or the date picker; it
     * is sent to the server request and to the detail screens.
     */
    private String bDate;
    private String eDate;
    private CommonAdapter<TimeDataListBean> mAdapter;
    /**
     * Backing list shared with mAdapter; once data has loaded, index 0 holds the header row, so
     * list indexes and adapter positions line up.
     */
    List<TimeDataListBean> mList = new ArrayList<>();
    /**
     * Becomes true only after the date picker returns a non-empty range; until then gotoChooseDate
     * sends placeholder extras instead of the current range.
     */
    private boolean isHadDate = false;

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mTvTitle.setText("外卖数据总览");
        mTvHint.setText("*以下是全部门店的外卖综合统计");
        mTvOderNumUnit.setText("份");
        mTvOderNumTitle.setText("订单总量");
        mTvPriceUnit.setText("元");
        mTvPriceTitle.setText("销售总额");
        mTvTableSinglePrice.setVisibility(View.INVISIBLE);
        mTvTableName.setText("门店名称");
        mTvTableNum.setText("外卖单量");
        mTvTablePrice.setText("外卖销售额");
        mTvAllShop.setVisibility(View.VISIBLE);
        // Stays empty when there is no intent, which falls through to the single-day range for
        // today below.
        String tag = "";
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            Log.e("OKGO", "initViews: " + tag);
        }
        if (!TextUtils.isEmpty(tag)) {
            // The tag only chooses how far back bDate starts; eDate is always today. A non-empty
            // tag other than these four sets neither the date label nor bDate.
            if (tag.equals("tagId") || tag.equals("tagId3")) {
                // The label uses the dotted date form, while bDate gets the hyphenated form of the
                // same day.
                mTvDate.setText(HttpUtils.getOldDatePoint(TimeUtil.returnDis2TomTime()) + "-" + HttpUtils.getNowDatePoint());
                bDate = HttpUtils.getOldDate(TimeUtil.returnDis2TomTime());
            }
            if (tag.equals("tagId1")) {
                mTvDate.setText(HttpUtils.getNowDate() + "-" + HttpUtils.getNowDatePoint());
                bDate = HttpUtils.getNowDate();
            }
            if (tag.equals("tagId2")) {
                mTvDate.setText(HttpUtils.getOldDatePoint(-7) + "-" + HttpUtils.getNowDatePoint());
                bDate = HttpUtils.getOldDate(-7);
            }
        } else {
            mTvDate.setText(HttpUtils.getNowDatePoint() + "-" + HttpUtils.getNowDatePoint());
            bDate = HttpUtils.getNowDate();
        }
        eDate = HttpUtils.getNowDate();
        // The inherited table header is hidden; the list supplies its own header row at position 0
        // instead.
        mLlTable.setVisibility(View.GONE);
        // initAdapter also registers the refresh listener, so it has to run before initData calls
        // autoRefresh.
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Data loads through the refresh listener's onRefresh, which calls getData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void gotoAllShop() {
        super.gotoAllShop();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        // Unlike a row tap, this passes the inherited shopId together with the name "all".
        map.put("name", "all");
        map.put("bDate", bDate);
        map.put("eDate", eDate);
        goToActivity(TimeDataDetailActivity.class, map);
    }

    @Override
    public void gotoChooseDate() {
        super.gotoChooseDate();
        Map<String, Object> map = new HashMap<>();
        // Only the extras carry "0年" until a range comes back; bDate and eDate keep their values.
        if (isHadDate) {
            map.put("btime", bDate);
            map.put("etime", eDate);
        } else {
            map.put("btime", "0年");
            map.put("etime", "0年");
        }
        // 1010 is the request code that onActivityResult checks for.
        goToActivityForResult(ChooseDateActivity.class, map, 1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1010) {
                // The picker returns a serializable map under "date" with the keys "start" and
                // "endDate"; an empty value on either side leaves the current range untouched.
                Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("date");
                if (map != null) {
                    String startData = map.get("start").toString();
                    String endDate = map.get("endDate").toString();
                    if (!TextUtils.isEmpty(startData) && !TextUtils.isEmpty(endDate)) {
                        isHadDate = true;
                        bDate = startData;
                        eDate = endDate;
                        // The refresh uses the hyphenated values just stored; the dots below
                        // change only the label.
                        refreshLayout.autoRefresh();
                        startData = startData.replace("-", ".");
                        endDate = endDate.replace("-", ".");
                        mTvDate.setText(startData + "-" + endDate);
                    }
                }
            }
        }
    }

    private void getData() {
        HttpRequestHelper.getInstance(mContext).timeDataRequest(bDate, eDate, shopId, new ResponseArrayListener<TimeDataListBean>() {
            @Override
            public <T> void responseResult(List<T> t, int code) {
                // A null or empty response hides the list and zeroes the totals, but leaves mList
                // as it was.
                if (t != null && t.size() > 0) {
                    mList.clear();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    // 表头行，数值为负时在列表中显示列名
                    TimeDataListBean bean = new TimeDataListBean();
                    bean.setShopName("门店名称");
                    bean.setLsSaleCount(-1);
                    bean.setLsSaleMoney(-1.1);
                    mList.add(0, bean);
                    // Sorting t rather than mList by sales money, highest first, keeps the header
                    // row at index 0 after addAll.
                    Collections.sort((List<TimeDataListBean>) t, new Comparator<TimeDataListBean>() {
                        @Override
                        public int compare(TimeDataListBean o1, TimeDataListBean o2) {
                            return Double.compare(o2.getLsSaleMoney(), o1.getLsSaleMoney());
                        }
                    });
                    mList.addAll((Collection<? extends TimeDataListBean>) t);
                    mAdapter.notifyDataSetChanged();
                    double oderTotal = 0;
                    int oderNum = 0;
                    // The totals sum only the response rows, so the header's negative sentinels
                    // are never added. Example: rows with counts 3 and 5 and money 25.5 and 10.0
                    // give 8 orders and 35.5 in sales.
                    for (int i = 0; i < t.size(); i++) {
                        double priceTotal = ((TimeDataListBean) t.get(i)).getLsSaleMoney();
                        int num = ((TimeDataListBean) t.get(i)).getLsSaleCount();
                        oderTotal += priceTotal;
                        oderNum += num;
                    }
                    mTvPriceNum.setText(AppUtil.roundOffPrice(oderTotal));
                    mTvOderNum.setText(String.valueOf(oderNum));
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mTvPriceNum.setText(AppUtil.roundOffPrice(0.0));
                    mTvOderNum.setText(String.valueOf(0));
                }
            }
        });
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<TimeDataListBean>(mContext, R.layout.item_child_sale, mList) {
            @Override
            protected void convert(ViewHolder holder, TimeDataListBean bean, int position) {
                // Position 0 is the header row added by getData; its arrow is hidden and the click
                // listener ignores it.
                if (position == 0) {
                    holder.getView(R.id.iv_go).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.iv_go).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_table_name, bean.getShopName());
                holder.getView(R.id.tv_table_single_price).setVisibility(View.INVISIBLE);
                // Negative values mark the header row, which shows column titles instead of
                // numbers.
                if (bean.getLsSaleCount() < 0) {
                    holder.setText(R.id.tv_table_num, "外卖单量");
                } else {
                    holder.setText(R.id.tv_table_num, String.valueOf(bean.getLsSaleCount()));
                }
                if (bean.getLsSaleMoney() < 0) {
                    holder.setText(R.id.tv_table_price, "外买销售额");
                } else {
                    holder.setText(R.id.tv_table_price, AppUtil.roundOffPrice(bean.getLsSaleMoney()));
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // finishRefresh runs as soon as getData returns, not from the response callback,
                // and load-more is marked finished on every refresh.
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(true);
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == 0) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Row taps send shopId 0 and the row's shop name instead of the inherited shopId;
                // position indexes mList directly because the header sits at 0 in both the list
                // and the adapter.
                map.put("shopId", 0);
                map.put("item", "item");
                map.put("bDate", bDate);
                map.put("eDate", eDate);
                map.put("name", mList.get(position).getShopName());
                goToActivity(TimeDataDetailActivity.class, map);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}

/*
 * Shows one card per month of yearly sales figures for a shop, or for all shops, under one of
 * three comparison dimensions. Setup reads the logged-in user from preferences to fix the starting
 * shop id and title, and autoRefresh starts the first load. Each refresh calls getData, which
 * sends the year and shop id, tags every returned row with the current dimension, and refills the
 * list the adapter shares. setUI then draws each card from that tag. The year dialog, the
 * dimension dialog and the shop picker result each change one of year, typeTag or shopId and then
 * reload.
 */
package com.yx.edinershop.ui.activity.sale;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.WebViewActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.activity.order.TrackChildShopActivity;
import com.yx.edinershop.ui.bean.DialogTrackShopBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.MonthDataListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @title: 月数据对比
 */
public class MonthDataActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.iv_choose_shop)
    ImageView mIvShop;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_track)
    TextView mTvTrack;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.vi_state)
    View vi_state;
    /**
     * Backed by mList, so getData must change that list in place rather than replace it, or the
     * adapter would keep showing the old instance.
     */
    private CommonAdapter<MonthDataListBean> mAdapter;
    List<MonthDataListBean> mList = new ArrayList<>();
    /**
     * Year sent to the request as bare digits, first the current year and later the digits taken
     * from the year dialog's choice.
     */
    private String year;
    /**
     * Shop sent to the request. Zero is the value used for the head account's all-shops view, and
     * it is also the default when no user info is stored.
     */
    private int shopId;
    /**
     * Comparison dimension: 1 for sales flow, 2 for actual sales, 3 for order channels. getData
     * copies it into each row's type, which setUI switches on.
     */
    private int typeTag = 1;
    private CommonAdapter<DialogTrackShopBean> typeAdapter;
    /**
     * Set once a shop has been picked, and after that the shop row always opens the picker, even
     * for a non-head account.
     */
    private boolean isChooseResult = false;
    /**
     * Rows for the dimension dialog, rebuilt on every opening and changed by its item clicks.
     */
    List<DialogTrackShopBean> list = new ArrayList<>();

    @Override
    protected void initViews() {
        // The title is built from the current year and a fixed suffix. A year picked later
        // replaces it with a different suffix.
        mTvTitle.setText(new StringBuffer().append(AppUtil.getYear()).append("月数据对比"));
        mTvTrack.setText("外卖销售流水");
        initAdapter();
        year = String.valueOf(AppUtil.getYear());
        // A user type of 2 is treated as the head account, which starts on all shops and shows the
        // shop chooser icon. Any other user is fixed to its own destination id and name. If
        // nothing is stored, shopId stays 0 and the shop views keep their layout defaults.
        LoginInfoBean bean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (bean != null) {
            if (bean.getUserType() == 2) {
                // 总账号
                shopId = 0;
                mIvShop.setVisibility(View.VISIBLE);
                mTvShopName.setText("全部门店");
            } else {
                shopId = bean.getDestId();
                mIvShop.setVisibility(View.GONE);
                mTvShopName.setText(bean.getDestName());
            }
        }
        if (vi_state != null) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                int height = getResources().getDimensionPixelSize(resourceId);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vi_state.getLayoutParams();
                params.height = height;
                vi_state.setLayoutParams(params);
            } else {
                // When the platform dimension is not found, the height is set to -1 instead of a
                // pixel value.
                int height = -1;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vi_state.getLayoutParams();
                layoutParams.height = height;
                vi_state.setLayoutParams(layoutParams);
            }
        }
        // The caller can start on the actual sales dimension by passing the tag extra "2". Any
        // other value, or no value, leaves typeTag at 1 with the sales flow label.
        if (getIntent() != null) {
            String tag = getIntent().getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals("2")) {
                    typeTag = 2;
                    mTvTrack.setText("实际外卖销售额");
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh listener set in initAdapter, so it shares the
        // same path as pull-to-refresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activitity_month_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_title, R.id.iv_back, R.id.ll_shop, R.id.ll_choose, R.id.iv_help})
    public void onViewClicked(View view) {
        // All tappable views share this handler and are told apart by id, matching the listeners
        // attached in the view binder.
        switch (view.getId()) {
            case R.id.tv_title:
                getTitleYear();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                Bundle b = new Bundle();
                b.putString("title", "帮助中心");
                b.putString("url", "http://www.shop-help.example/API/SiteHelp.aspx?id=36");
                b.putString("tag", "111");
                // The help page is opened in the app's web view screen, with its title, address
                // and tag passed in a bundle.
                goToActivity(WebViewActivity.class, b);
                break;
            case R.id.ll_shop:
                // Before any shop has been picked, only an all-shops session (shopId 0) can open
                // the picker, so single-shop users cannot switch. Once a result has come back, the
                // picker always opens. 1235 is the request code that onActivityResult checks.
                if (!isChooseResult) {
                    if (shopId == 0) {
                        goToActivityForResult(TrackChildShopActivity.class, 1235);
                    }
                } else {
                    goToActivityForResult(TrackChildShopActivity.class, 1235);
                }
                break;
            case R.id.ll_choose:
                // 对比维度
                chooseConTrastType();
                break;
            default:
                break;
        }
    }


    /**
     * 选择年份
     */
    private void getTitleYear() {
        DialogMaker.chooseYearDialog(mContext, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int position, Object entity) {
                        // Position 1 is treated as the confirm button. The chosen label loses its
                        // 年 character and surrounding spaces, so year becomes digits only before
                        // getData sends it.
                        if (position == 1) {
                            String year = entity.toString();
                            if (TextUtils.isEmpty(year)) {
                                year = "2018年";
                            }
                            MonthDataActivity.this.year = year.replace("年", "").trim();
                            // The load is started directly here rather than through autoRefresh,
                            // so the refresh header does not animate for a year change.
                            getData();
                            mTvTitle.setText(new StringBuffer().append(MonthDataActivity.this.year).append("销售数据对比"));
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object entity) {

                    }
                },
                true, true);

    }


    private void getData() {
        // The shop id is sent as a string, so 0 asks for all shops in the head account's case.
        HttpRequestHelper.getInstance(mContext).monthDataRequest(year, String.valueOf(shopId), new ResponseArrayListener<MonthDataListBean>() {
            @Override
            public <T> void responseResult(List<T> t, int resultCode) {
                // On a non-empty result the old rows are cleared and every row is stamped with the
                // current typeTag. For example, after picking order channels, typeTag is 3, so
                // each bean gets type 3 and setUI draws the channel layout. A null or empty result
                // only swaps in the no-data view and leaves mList as it was, hidden behind it.
                if (t != null && t.size() > 0) {
                    mList.clear();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    // The generic list is cast unchecked to the bean type the request was typed
                    // with.
                    List<MonthDataListBean> objects = (List<MonthDataListBean>) t;
                    List<MonthDataListBean> mListBeans = new ArrayList<>();
                    for (MonthDataListBean bean : objects) {
                        if (typeTag == 1) {
                            bean.setType(1);
                            mListBeans.add(bean);
                        }
                        if (typeTag == 2) {
                            bean.setType(2);
                            mListBeans.add(bean);
                        }
                        if (typeTag == 3) {
                            bean.setType(3);
                            mListBeans.add(bean);
                        }
                    }
                    mList.addAll(mListBeans);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 显示无数据
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initAdapter() {
        // The recycler view is configured by the shared screen helper before the adapter is
        // attached.
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        // convert hands every bound row to setUI, so all per-row drawing lives in that one method.
        mAdapter = new CommonAdapter<MonthDataListBean>(mContext, R.layout.item_month_data, mList) {
            @Override
            protected void convert(ViewHolder holder, MonthDataListBean bean, int pos) {
                setUI(holder, bean);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableAutoLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is skipped while year is empty. finishRefresh runs right after
                // getData returns, not from the response callback, and load-more is marked
                // finished because the whole year comes in one response.
                if (!TextUtils.isEmpty(year))
                    getData();
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(true);
            }
        });

    }

    /**
     * Holders are recycled between rows, so each branch rewrites every label, value and unit it
     * uses. Types 1 and 2 also hide the channel block that a type 3 row may have shown. A type
     * outside 1 to 3 sets only the month.
     */
    private void setUI(ViewHolder holder, MonthDataListBean bean) {
        holder.setText(R.id.tv_monthly, bean.getMonth());
        if (bean.getType() == 1) {
            holder.setText(R.id.tv_name1, "外卖总销售额");
            holder.setText(R.id.tv_name2, "订单数");
            holder.setText(R.id.tv_name3, "单均金额");
            holder.setText(R.id.tv_name4, "菜品销量");
            // 赋值
            holder.setText(R.id.tv_price1, AppUtil.roundOffPrice(bean.getDCOrderMoney().getData()));
            holder.setText(R.id.tv_price2, String.valueOf(bean.getDCOrder().getData()));
            holder.setText(R.id.tv_price3, String.valueOf(bean.getDCDJ().getData()));
            holder.setText(R.id.tv_price4, AppUtil.roundOffPrice(bean.getDCFoodCount().getData()));
            //单位
            holder.setText(R.id.tv_unit1, "元");
            holder.setText(R.id.tv_unit2, "单");
            holder.setText(R.id.tv_unit3, "元");
            holder.setText(R.id.tv_unit4, "份");
            //同比
            holder.setText(R.id.same_increase, bean.getDCOrderMoney().getYearOnYear());
            holder.setText(R.id.same_increase1, bean.getDCOrder().getYearOnYear());
            holder.setText(R.id.same_increase3, bean.getDCDJ().getYearOnYear());
            holder.setText(R.id.same_increase4, bean.getDCFoodCount().getYearOnYear());
            //环比
            holder.setText(R.id.un_same_increase1, bean.getDCOrderMoney().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase2, bean.getDCOrder().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase3, bean.getDCDJ().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase4, bean.getDCFoodCount().getQuarterOnQuarter());
            holder.setVisible(R.id.ll_from, false);
        }
        if (bean.getType() == 2) {
            holder.setText(R.id.tv_name1, "外卖总销售额");
            holder.setText(R.id.tv_name2, "订单数");
            holder.setText(R.id.tv_name3, "单均金额");
            holder.setText(R.id.tv_name4, "菜品销量");
            // 赋值
            holder.setText(R.id.tv_price1, AppUtil.roundOffPrice(bean.getWCDCOrderMoney().getData()));
            holder.setText(R.id.tv_price2, String.valueOf(bean.getWCDCOrder().getData()));
            holder.setText(R.id.tv_price3, String.valueOf(bean.getWCDCDJ().getData()));
            holder.setText(R.id.tv_price4, AppUtil.roundOffPrice(bean.getWCDCFoodCount().getData()));
            //单位
            holder.setText(R.id.tv_unit1, "元");
            holder.setText(R.id.tv_unit2, "单");
            holder.setText(R.id.tv_unit3, "元");
            holder.setText(R.id.tv_unit4, "份");
            //同比
            holder.setText(R.id.same_increase, bean.getWCDCOrderMoney().getYearOnYear());
            holder.setText(R.id.same_increase1, bean.getWCDCOrder().getYearOnYear());
            holder.setText(R.id.same_increase3, bean.getWCDCDJ().getYearOnYear());
            holder.setText(R.id.same_increase4, bean.getWCDCFoodCount().getYearOnYear());
            //环比
            holder.setText(R.id.un_same_increase1, bean.getWCDCOrderMoney().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase2, bean.getWCDCOrder().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase3, bean.getWCDCDJ().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase4, bean.getWCDCFoodCount().getQuarterOnQuarter());
            holder.setVisible(R.id.ll_from, false);
        }
        if (bean.getType() == 3) {
            // 下单渠道
            holder.setVisible(R.id.ll_from, true);
            holder.setText(R.id.tv_name1, "微信");
            holder.setText(R.id.tv_name2, "美团外卖");
            holder.setText(R.id.tv_name3, "百度外卖");
            holder.setText(R.id.tv_name4, "饿了么");
            holder.setText(R.id.tv_name5, "400电话");
            holder.setText(R.id.tv_name6, "商家自有");
            //单位
            holder.setText(R.id.tv_unit1, "单");
            holder.setText(R.id.tv_unit2, "单");
            holder.setText(R.id.tv_unit3, "单");
            holder.setText(R.id.tv_unit4, "单");
            holder.setText(R.id.tv_unit5, "单");
            holder.setText(R.id.tv_unit6, "单");
            // 赋值
            holder.setText(R.id.tv_price1, String.valueOf(bean.getWCDCWX().getData()));
            holder.setText(R.id.tv_price2, String.valueOf(0));
            holder.setText(R.id.tv_price3, String.valueOf(0));
            holder.setText(R.id.tv_price4, String.valueOf(0));
            holder.setText(R.id.tv_price5, String.valueOf(bean.getWCDCDH().getData()));
            holder.setText(R.id.tv_price6, String.valueOf(bean.getWCDCAPP().getData()));
            //同比
            holder.setText(R.id.same_increase, bean.getWCDCWX().getYearOnYear());
            holder.setText(R.id.same_increase1, "-");
            holder.setText(R.id.same_increase3, "-");
            holder.setText(R.id.same_increase4, "-");
            holder.setText(R.id.same_increase5, bean.getWCDCDH().getYearOnYear());
            holder.setText(R.id.same_increase6, bean.getWCDCAPP().getYearOnYear());
            //环比
            holder.setText(R.id.un_same_increase1, bean.getWCDCWX().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase2, "-");
            holder.setText(R.id.un_same_increase3, "-");
            holder.setText(R.id.un_same_increase4, "-");
            holder.setText(R.id.un_same_increase5, bean.getWCDCDH().getQuarterOnQuarter());
            holder.setText(R.id.un_same_increase6, bean.getWCDCAPP().getQuarterOnQuarter());
        }
    }

    /**
     * 选择对比维度
     */
    private void chooseConTrastType() {
        String[] type = new String[]{"外卖销售流水", "实际外卖销售额", "下单渠道"};
        // The dialog list is rebuilt on every opening, and the option whose text matches the
        // current mTvTrack label starts checked. The initial dimension therefore shows as selected
        // only because mTvTrack was set to one of these exact strings.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        String result = mTvTrack.getText().toString();
        for (String track : type) {
            DialogTrackShopBean bean = new DialogTrackShopBean();
            if (result.equals(track)) {
                bean.setChooseStatus(true);
            } else {
                bean.setChooseStatus(false);
            }
            bean.setName(track);
            list.add(bean);
        }
        typeAdapter = new CommonAdapter<DialogTrackShopBean>(mContext, R.layout.item_sale_choose, list) {
            @Override
            protected void convert(ViewHolder holder, DialogTrackShopBean dialogTrackShopBean, int position) {
                holder.setText(R.id.tv_name, dialogTrackShopBean.getName());
                if (dialogTrackShopBean.isChooseStatus()) {
                    holder.setChecked(R.id.iv_check, true);
                } else {
                    holder.setChecked(R.id.iv_check, false);
                }
            }
        };
        // Both dialog callbacks are empty. Selection is handled only by the item click listener
        // attached below, which also closes the dialog.
        Dialog dialog = DialogMaker.chooseContrastDialog(mContext, typeAdapter, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int position, Object entity) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object entity) {

            }
        }, true, true);
        if (typeAdapter != null) {
            typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Tapping a row flips its checked state but does not clear the others. The
                    // dialog is dismissed right after, and the list is rebuilt next time from the
                    // label.
                    if (list.get(position).isChooseStatus()) {
                        list.get(position).setChooseStatus(false);
                    } else {
                        list.get(position).setChooseStatus(true);
                    }
                    typeAdapter.notifyDataSetChanged();
                    // The list position maps to typeTag: 0 gives 1, 1 gives 2, 2 gives 3. The
                    // label is set to the same text as the option, so the next opening pre-checks
                    // it.
                    switch (position) {
                        case 0:
                            typeTag = 1;
                            mTvTrack.setText("外卖销售流水");
                            break;
                        case 1:
                            typeTag = 2;
                            mTvTrack.setText("实际外卖销售额");
                            break;
                        case 2:
                            typeTag = 3;
                            mTvTrack.setText("下单渠道");
                            break;
                        default:
                            break;
                    }
                    // The refresh listener reloads with the new typeTag, so every row is stamped
                    // again and redrawn in the chosen layout.
                    mRefreshLayout.autoRefresh();
                    dialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the shop picker request is handled. The picker returns a
        // serializable map under shopData with shopId and shopName entries.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1235) {
                Map<String, Object> hashMap = (Map<String, Object>) data.getSerializableExtra("shopData");
                isChooseResult = true;
                // An empty shopId string means all shops and becomes 0. A non-numeric value makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(hashMap.get("shopId").toString())) {
                    shopId = Integer.parseInt(hashMap.get("shopId").toString());
                } else {
                    shopId = 0;
                }
                Log.e("", "onActivityResult: " + shopId);
                mTvShopName.setText(hashMap.get("shopName").toString());
                // Reloads for the new shop through the refresh listener, keeping the current year
                // and dimension.
                mRefreshLayout.autoRefresh();
            }
        }
    }
}

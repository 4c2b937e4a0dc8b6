/*
 * Shows a shop's take-out dishes as a paged list, filtered by dish category and by sale state, and
 * lets the user edit, recommend or change the sale state of each dish. A category list is loaded
 * with an added "all" entry. Picking a category, choosing a popup filter, pulling to refresh or a
 * successful change each resets paging and calls getData, which replaces or appends rows in
 * homeList. The filter fields fClass, isSale and isCom, plus pageNum and totalCount, are shared by
 * all these paths and passed into every page request. The title count arrives through an observer
 * that is registered in initViews and removed in onDestroy.
 */
package com.yx.edinershop.ui.activity.takeOut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.response.ObserverResultNumManager;
import com.yx.edinershop.http.response.ResultNumObserverListener;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.DishClassListBean;
import com.yx.edinershop.ui.bean.TakeOutListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.RecycleViewDivider;
import com.yx.edinershop.view.popupwindow.TakeOutOrderPopupWindow;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Package com.yx.edinershop.ui.activity.takeOut;
 * 菜品管理-外卖
 */
public class TakeOutOrderActivity extends BaseActivity implements TakeOutOrderPopupWindow.OnFoodMenuClick, ResultNumObserverListener {

    @Bind(R.id.rv_menu)
    RecyclerView mRvMenu;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.ll_title)
    RelativeLayout mLlTitle;
    @Bind(R.id.vi_top)
    View mViTop;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TakeOutOrderPopupWindow mPopupWindow;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_take_out_food;
    }

    @Override
    protected void initViews() {
        setmTitle("外卖菜单");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, 0, 0, ContextCompat.getColor(mContext, R.color.colorLine)));
        // Both adapters must exist before any response arrives, since the callbacks notify
        // menuAdapter and homeAdapter without a null check.
        initMenuAdapter();
        initHomeAdapter();
        mPopupWindow = new TakeOutOrderPopupWindow(mContext);
        mPopupWindow.setOnMenuClick(this);
        // Count updates then reach observerUpData; onDestroy removes this same instance.
        ObserverResultNumManager.getInstance().add(this);

    }

    @Override
    protected void initData() {
        // The category load and the first page load run independently. autoRefresh ends in
        // onRefresh, which requests page one.
        getDishData();
        pageNum = 1;
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_filter)
    public void onViewClicked() {
        // Choices made in the popup come back through onAll, onNot and onHad.
        mPopupWindow.showAtBottom(mTvFilter);
    }

    /**
     * After a category click, the clicked row is the only one with chooseStatus true.
     */
    private List<DishClassListBean> menuList = new ArrayList<>();
    private CommonAdapter<DishClassListBean> menuAdapter;

    private void initMenuAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(manager);
        menuAdapter = new CommonAdapter<DishClassListBean>(mContext, R.layout.item_food_order_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, DishClassListBean foodMenuBean, int position) {
                holder.setText(R.id.tv_name, foodMenuBean.getFCName());
                // Both branches set the colours, so a recycled row never keeps the highlight of
                // the row it showed before.
                if (foodMenuBean.isChooseStatus()) {
                    holder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorBack));
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorDarkBlue));
                } else {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorTextDark));
                    holder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorWhite));
                }
            }
        };
        mRvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // totalCount is sent with the next request, so it goes back to 0 along with
                // pageNum when the category changes.
                totalCount = 0;
                for (DishClassListBean foodMenuBean : menuList) {
                    foodMenuBean.setChooseStatus(false);
                }
                menuList.get(position).setChooseStatus(true);
                menuAdapter.notifyDataSetChanged();
                // The category id becomes the filter for this request and for every later page;
                // the "all" entry sends -1.
                fClass = menuList.get(position).getFCId();
                pageNum = 1;
                // Rows are cleared at once, so the old category's dishes are not shown while the
                // new page loads.
                if (homeList != null && homeList.size() > 0) {
                    homeList.clear();
                    homeAdapter.notifyDataSetChanged();
                }
                getData(pageNum, fClass, isCom, isSale);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void getDishData() {
        HttpRequestHelper.getInstance(mContext).dishClassRequest(new ResponseArrayListener<DishClassListBean>() {
            @Override
            public <T> void responseResult(List<T> result, int totalCount) {
                // A null or empty answer leaves the current menu untouched.
                if (result != null && result.size() > 0) {
                    if (menuList != null && menuList.size() > 0) {
                        menuList.clear();
                    }
                    // The "all" entry uses id -1, the same as fClass's starting value, and is
                    // marked chosen so the first list and the highlighted row agree.
                    DishClassListBean bean = new DishClassListBean();
                    bean.setFCName("全部");
                    bean.setFCId(-1);
                    bean.setChooseStatus(true);
                    result.add(0, (T) bean);
                    menuList.addAll((List<DishClassListBean>) result);
                    menuAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requests one page for the given filters and merges it into homeList: page 1 replaces the
     * rows and higher pages append. Example: with 10 rows shown, a page 2 with 5 rows gives 15
     * rows and sets pageNum to 2. An empty page 2 instead marks load-more finished.
     */
    private void getData(int pageNo, int fClass, int isCom, int isSale) {
        HttpRequestHelper.getInstance(mContext).takeOutOrderListRequest(fClass, isCom, isSale, pageNo, pageSize, totalCount, new ResponseArrayListener<TakeOutListBean>() {
            @Override
            public <T> void responseResult(List<T> result, int totalCount) {
                // The total from this response is stored so the next request sends it back.
                TakeOutOrderActivity.this.totalCount = totalCount;
                if (pageNo == 1) {
                    // A first page turns load-more back on in case an earlier empty page switched
                    // it off.
                    mRefreshLayout.setLoadmoreFinished(false);
                }
                // Refresh does not clear rows before requesting, so page one clears them here.
                if (homeList != null && homeList.size() > 0 && pageNo == 1) {
                    homeList.clear();
                    homeAdapter.notifyDataSetChanged();
                }
                if (result != null && result.size() > 0) {
                    mLlNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    homeList.addAll((List<TakeOutListBean>) result);
                    homeAdapter.notifyDataSetChanged();
                    // pageNum advances only on a non-empty page, so after an empty or failed
                    // load-more the next attempt asks for the same page again.
                    pageNum = pageNo;
                } else {
                    if (homeList != null) {
                        // An empty page after existing rows means the list has ended. An empty
                        // result with no rows at all shows the no-data view instead.
                        if (homeList.size() > 0) {
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setLoadmoreFinished(true);
                        } else {
                            mLlNoData.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets isSale to 1, the same value onHad uses, then resets paging and the count, clears the
     * rows, reloads and closes the popup.
     */
    @Override
    public void onAll(View view) {
        isSale = 1;
        pageNum = 1;
        totalCount = 0;
        if (homeList != null && homeList.size() > 0) {
            homeList.clear();
            homeAdapter.notifyDataSetChanged();
        }
        getData(pageNum, fClass, isCom, isSale);
        mPopupWindow.dismiss();

    }

    @Override
    public void onNot(View view) {
        totalCount = 0;
        // Per the field's comment, 0 selects dishes that are off sale.
        isSale = 0;
        pageNum = 1;
        if (homeList != null && homeList.size() > 0) {
            homeList.clear();
            homeAdapter.notifyDataSetChanged();
        }
        getData(pageNum, fClass, isCom, isSale);
        mPopupWindow.dismiss();
    }

    @Override
    public void onHad(View view) {
        totalCount = 0;
        isSale = 1;
        pageNum = 1;
        if (homeList != null && homeList.size() > 0) {
            homeList.clear();
            homeAdapter.notifyDataSetChanged();
        }
        getData(pageNum, fClass, isCom, isSale);
        mPopupWindow.dismiss();
    }


    /**
     * Besides filtering requests, this also sets each row's sale button label and the status
     * OnItemSaleClick sends.
     */
    private int isSale = 1; // 1 上架 0 下架
    private int fClass = -1;
    /**
     * Nothing here changes this field, so every request sends 0.
     */
    private int isCom = 0;
    private List<TakeOutListBean> homeList = new ArrayList<>();
    private CommonAdapter<TakeOutListBean> homeAdapter;
    /**
     * Holds the total from the latest response; it is reset to 0 whenever a filter changes.
     */
    private int totalCount = 0;

    private void initHomeAdapter() {
        homeAdapter = new CommonAdapter<TakeOutListBean>(mContext, R.layout.item_take_out_order_home, homeList) {
            @Override
            protected void convert(ViewHolder holder, TakeOutListBean bean, int position) {
                ImageView iv = holder.getView(R.id.iv_food);
                // For a row without an image name, Glide's clear cancels any load still aimed at
                // this recycled ImageView before the placeholder is set, so a picture for an
                // earlier row cannot land late.
                if (!TextUtils.isEmpty(bean.getImgName())) {
                    String imgUrl = HttpUtils.getFoodHeadUrl(String.valueOf(bean.getShopId()), bean.getImgName(), String.valueOf(bean.getFoodId()));
                    GliderUtil.getInstance(mContext).loadFoodCornerImage(imgUrl, iv);
                } else {
                    Glide.with(mContext).clear(iv);
                    iv.setImageResource(R.drawable.c_image_placeholder);
                }
                holder.setText(R.id.tv_food_name, bean.getFoodName());

                holder.setText(R.id.tv_food_price, "¥" + bean.getFoodPrice());
                // The box fee is rounded through AppUtil, while the food price is shown as
                // received.
                holder.setText(R.id.tv_box_price, "餐盒费：" + AppUtil.roundOffPrice(bean.getBoxFee()) + "元/份");

                //0 为未推荐  1 为推荐
                if (bean.getIsRecommend() == 0) {
                    holder.setText(R.id.btn_recommend, "推荐");

                } else {

                    holder.setText(R.id.btn_recommend, "取消推荐");
                }
                //is_sale 0 为下架 1为 上架
                if (isSale == 0) {
                    holder.setText(R.id.btn_order, "上架");
                } else {
                    holder.setText(R.id.btn_order, "下架");

                }

                // Listeners are rebuilt on each bind with the current position, so a recycled
                // holder acts on the row it now shows.
                holder.setOnClickListener(R.id.btn_edit, new OnItemEditClick(position));
                holder.setOnClickListener(R.id.btn_recommend, new OnItemRecommendClick(position));
                holder.setOnClickListener(R.id.btn_order, new OnItemSaleClick(position));

            }
        };
        mRecyclerView.setAdapter(homeAdapter);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested; pageNum moves to it only when its rows arrive.
                getData(pageNum + 1, fClass, isCom, isSale);
                // The load-more indicator stops right away, before the page response arrives.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getData(pageNum, fClass, isCom, isSale);
                refreshlayout.finishRefresh();
                // Refresh turns load-more back on, so a list that earlier reached its end can page
                // again.
                refreshlayout.setLoadmoreFinished(false);
            }
        });

        // Tapping a row does nothing; only its buttons act.
        homeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private class OnItemEditClick implements View.OnClickListener {
        int position;

        OnItemEditClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Request code 12336 is matched in onActivityResult, which reloads page one when the
            // edit screen returns RESULT_OK.
            goToActivityForResult(EditOrderOutActivity.class, String.valueOf(homeList.get(position).getFoodId()), 12336);

        }
    }

    private class OnItemSaleClick implements View.OnClickListener {
        int position;

        OnItemSaleClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String foodId = String.valueOf(homeList.get(position).getFoodId());
            // The status sent is the opposite of the current filter: 1 while the off-sale list
            // (isSale 0) is shown, 0 otherwise. isSale keeps its value either way.
            int status = 0;
            if (isSale == 0) {
                isSale = 0;
                status = 1;
            } else {
                isSale = 1;
            }
            HttpRequestHelper.getInstance(mContext).foodSaleRequest(foodId, status, new ResponseListener<LzyObjectResponse>() {
                @Override
                public void responseResult(LzyObjectResponse response) {
                    // State code 0 means success, and the current filter is then reloaded from
                    // page one. Any other code shows the server's message.
                    if (response.getStateCode() == 0) {
                        pageNum = 1;
                        getData(pageNum, fClass, isCom, isSale);
                    } else {
                        showToast(response.getStateMsg());
                    }
                }
            });
        }
    }

    private class OnItemRecommendClick implements View.OnClickListener {
        int position;

        OnItemRecommendClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String foodId = String.valueOf(homeList.get(position).getFoodId());
            int recommendFood = 0;
            // This flips the row's flag: 0 sends 1, and any other value sends 0.
            if(homeList.get(position).getIsRecommend()==0){
                recommendFood = 1;
            }
            HttpRequestHelper.getInstance(mContext).foodRecommendRequest(foodId,recommendFood,new ResponseListener<LzyObjectResponse>(){

                @Override
                public void responseResult(LzyObjectResponse response) {
                      // On success the list reloads from page one, so the button label reflects
                      // the new flag.
                      if(response.getStateCode()==0){

                            pageNum = 1;
                            getData(pageNum, fClass, isCom, isSale);

                      }else{
                          showToast(response.getStateMsg());
                      }

                }
            });

        }
    }


    @Override
    public void observerUpData(String status) {
        Log.e("", "observerUpData: " + status);
        // The status string is inserted into the title count text as it is.
        mTvTitle.setText(MessageFormat.format("全部商品共{0}个", status));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObserverResultNumManager.getInstance().remove(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's request code with RESULT_OK triggers a reload; a cancelled edit
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 12336) {
            //刷新列表
            pageNum = 1;
            getData(pageNum, fClass, isCom, isSale);
        }
    }
}

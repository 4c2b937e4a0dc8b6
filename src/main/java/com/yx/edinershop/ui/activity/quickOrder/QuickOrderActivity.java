/*
 * Shows a quick-order screen: a list of dish classes, the dishes of the chosen class loaded from
 * the server, and a cart panel with a count badge and a total price. The activity registers itself
 * with the UpdateObservable singleton as an IObserver in initViews and unregisters in onDestroy.
 * Through that link, update refreshes the totals and the cart list, changeList reloads dishes for
 * a class, and syncShopcar copies one cart item's count onto its dish row. Cart items are matched
 * to dish rows by comparing the shop name with the food name. Submitting opens
 * FillPersonInfoActivity with request code 12337, and an OK result from it clears the cart.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.IObserver;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.Shop;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.ShopCar;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.UpdateObservable;
import com.yx.edinershop.ui.adapter.QuickOrderAdapter;
import com.yx.edinershop.ui.adapter.ShopCarAdapter;
import com.yx.edinershop.ui.bean.DishClassListBean;
import com.yx.edinershop.ui.bean.TakeOutListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuickOrderActivity extends BaseActivity implements IObserver {

    @Bind(R.id.rv_menu)
    RecyclerView mRvMenu;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.recyclerView_shop)
    RecyclerView mRecyclerViewShop;
    @Bind(R.id.ll_shop_car)
    LinearLayout mLlShopCar;
    @Bind(R.id.fl1)
    FrameLayout mFl1;
    @Bind(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @Bind(R.id.tv_choose_good)
    TextView mTvChooseGood;
    @Bind(R.id.rl_bottom)
    LinearLayout mRlBottom;
    @Bind(R.id.iv_shopCar)
    ImageView mIvShopCar;
    @Bind(R.id.tv_total_num)
    TextView mTvTotalNum;
    @Bind(R.id.rl_shopcar)
    RelativeLayout mRlShopcar;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Draws homeList; it is given shopCar when initHomeAdapter builds it, and clearShopCar later
     * sets its cart to null.
     */
    private QuickOrderAdapter homeAdapter;
    private CommonAdapter<DishClassListBean> menuAdapter;
    private CommonAdapter<Shop> carAdapter;
    /**
     * Dish classes, with the synthetic "全部" entry (id -1) in first place; each bean carries its
     * own selection flag.
     */
    List<DishClassListBean> menuList = new ArrayList<>();
    /**
     * Dishes for the current class; a page-1 reply that has items replaces the list, and other
     * replies append to it.
     */
    List<TakeOutListBean> homeList = new ArrayList<>();
    /**
     * The cart's item list from the last non-null update; clearShopCar sets it to null, which is
     * why readers check for null.
     */
    List<Shop> shopList = new ArrayList<>();
    private LinearLayoutManager homeLayoutManager;
    private int isSale = 1; // 是否上架商品
    private int fClass = -1; // 菜品类别，-1 表示全部分类
    private int isCom = 0;//是否套餐
    /**
     * True means the next tap on the cart icon shows the panel; isShowCar() flips it and
     * closeShopCar resets it to true.
     */
    private boolean isShowCar = true;
    ShopCar shopCar = new ShopCar();
    /**
     * Holds the total from the last dish reply and is sent with the next request; it is reset to 0
     * when a class is chosen and in initData.
     */
    private int totalCount = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_quick_order;
    }

    /**
     * Builds both adapters over the still-empty lists, so later network replies only fill the
     * lists and notify the adapters. The screen starts with the badge hidden, a total of ￥0.00 and
     * the cart panel hidden.
     */
    @Override
    protected void initViews() {
        setmTitle("快速下单");
        homeLayoutManager = new LinearLayoutManager(mContext);
        homeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(homeLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(mContext, R.color.colorLine)));

        UpdateObservable.getInstance().registerListener(this);
        initMenuAdapter();
        initHomeAdapter();
        //更新界面
        mTvTotalNum.setVisibility(View.GONE);
        mTvTotalMoney.setText("￥0.00");
        mLlShopCar.setVisibility(View.GONE);
    }

    /**
     * Starts the class request and the first dish request for all classes (fClass -1) together.
     * Each reply fills its own list, so the order in which they arrive does not matter.
     */
    @Override
    protected void initData() {
        getDishData();
        totalCount = 0;
        pageNum = 1;
        getData(pageNum, fClass, isCom, isSale);
    }

    /**
     * 初始化菜品类别
     */
    private void initMenuAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(manager);
        menuAdapter = new CommonAdapter<DishClassListBean>(mContext, R.layout.item_food_order_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, DishClassListBean classListBean, int position) {
                holder.setText(R.id.tv_name, classListBean.getFCName());
                if (classListBean.isChooseStatus()) {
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
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // All flags are cleared before the tapped class is marked, so exactly one class is
                // highlighted.
                totalCount = 0;
                for (DishClassListBean opt : menuList) {
                    opt.setChooseStatus(false);
                }
                menuList.get(position).setChooseStatus(true);
                menuAdapter.notifyDataSetChanged();
                // The click itself never calls getData; the reload is done in this activity's
                // changeList, the IObserver callback that takes a class id.
                UpdateObservable.getInstance().changeList(menuList.get(position).getFCId());
                pageNum = 1;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 菜品类别
     */
    private void getDishData() {
        HttpRequestHelper.getInstance(mContext).dishClassRequest(new ResponseArrayListener<DishClassListBean>() {
            @Override
            public <T> void responseResult(List<T> list, int totalCount) {
                // A null or empty reply leaves the current menu unchanged.
                if (list != null && list.size() > 0) {
                    if (menuList != null && menuList.size() > 0) {
                        menuList.clear();
                    }
                    // The "全部" entry uses id -1, the same as the default fClass, and starts out
                    // selected, so the first highlight matches the first load of all dishes.
                    DishClassListBean bean = new DishClassListBean();
                    bean.setFCName("全部");
                    bean.setFCId(-1);
                    bean.setChooseStatus(true);
                    list.add(0, (T) bean);
                    menuList.addAll((Collection<? extends DishClassListBean>) list);
                    menuAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * With an empty or null cart, the cart icon shows a toast and the choose button does nothing.
     * Otherwise the icon toggles the panel and the choose button passes shopCar on to the next
     * screen. ll_shop_car closes the panel and tv_clear empties the cart.
     */
    @OnClick({R.id.iv_shopCar, R.id.tv_choose_good, R.id.ll_shop_car, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shopCar:
                if (shopList == null || shopList.size() <= 0) {
                    showToast("请选择商品");
                } else {
                    isShowCar();//显示或者隐藏购物车
                }
                break;
            case R.id.tv_choose_good:
                if(shopList == null || shopList.size() <= 0){
                    return;
                }
                goToActivityForResult(FillPersonInfoActivity.class, shopCar, 12337);
                break;
            case R.id.ll_shop_car:
                closeShopCar();
                break;
            case R.id.tv_clear:
                clearShopCar();
                break;
        }
    }

    private void getData(final int pageNo, final int classId, final int comFlag, final int saleFlag) {
        // Each request asks for up to 500 dishes at once.
        pageSize = 500;
        HttpRequestHelper.getInstance(mContext).takeOutOrderListRequest(classId, comFlag, saleFlag, pageNo, pageSize, totalCount, new ResponseArrayListener<TakeOutListBean>() {
            @Override
            public <T> void responseResult(List<T> list, int totalCount) {
                QuickOrderActivity.this.totalCount = totalCount;
                if (list == null || list.size() <= 0) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    // A reply for page 1 replaces the earlier rows, and a reply for any later page
                    // is appended.
                    if (homeList != null && homeList.size() > 0 && pageNo == 1) {
                        homeList.clear();
                    }

                    //list里面有的shopList里面也有的item，同步一下
                    if(shopList!=null&& shopList.size()>0){
                        // Dishes loaded for a new class show the counts already in the cart. For
                        // example, if the cart holds two of dish A, the row for A in the reply
                        // gets itemNum 2 before it is shown. Only the first dish with a matching
                        // name is updated for each cart item.
                        for (Shop shop: shopList) {
                            for (TakeOutListBean bean :(List<TakeOutListBean>) list) {
                                if(shop.getShopname().equals(bean.getFoodName())){
                                    bean.setItemNum(shop.getNum());
                                    break;
                                }
                            }
                        }
                    }
                    mLlNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    homeList.addAll((Collection<? extends TakeOutListBean>) list);
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void isShowCar() {
        if (isShowCar) {
            mLlShopCar.setVisibility(View.VISIBLE);
            isShowCar = false;
        } else {
            mLlShopCar.setVisibility(View.GONE);
            isShowCar = true;
        }
    }

    /**
     * A null cart resets only the badge and the total; shopCar and shopList keep their old values.
     * A non-null cart is adopted, the cart adapter is rebuilt, and then the totals are shown. For
     * example, a totalnum of 3 sets the badge to "3" and makes it visible.
     */
    @Override
    public void update(ShopCar shopcar, boolean isOpenShopCar) {
        // 根据输入的菜式的个数更新定菜界面上的数量以及总金额
        if (shopcar == null) {
            mTvTotalNum.setVisibility(View.GONE);
            mTvTotalMoney.setText("￥0.00");
        } else {
            this.shopCar = shopcar;
            shopList = shopcar.getList();
            initCarAdapter();//需要更新
            if (shopList == null || shopList.size() == 0) {
                mTvTotalMoney.setText("￥0.00");
                mTvTotalNum.setText("0");
                mTvTotalNum.setVisibility(View.GONE);
                // clearShopCar sends update(null, false); when that reaches this method it takes
                // the null branch, which starts no further calls.
                if (isOpenShopCar && (shopList == null || shopList.size() == 0)) {
                    clearShopCar();
                }
            } else {
                mTvTotalNum.setText(String.valueOf(shopcar.getTotalnum()));
                mTvTotalMoney.setText(new StringBuffer().append("￥").append(AppUtil.roundOffPrice(shopcar.getTotalmoeny())));
                mTvTotalNum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the class so that later reloads use it, and resets to page 1 so the reply replaces
     * homeList.
     */
    @Override
    public void changeList(int fClass) {
        this.fClass = fClass;
        pageNum =1;
        getData(pageNum, this.fClass, isCom, isSale);
    }

    @Override
    public void syncShopcar(Shop shop) {
        // Only the first dish with the same name gets the count, and the whole list is redrawn
        // even when no dish matches.
        for (TakeOutListBean bean :homeList) {
            if(shop.getShopname().equals(bean.getFoodName())){
                bean.setItemNum(shop.getNum());
                break;
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the singleton so that it receives no more callbacks after it
        // is destroyed.
        UpdateObservable.getInstance().unregisterObserver(this);
    }

    /**
     * 关闭购物车
     */
    public void closeShopCar() {
        // An empty cart hides the badge with INVISIBLE, which keeps its layout space, unlike the
        // GONE used by the other reset paths.
        mTvTotalNum.setVisibility(shopList == null || shopList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        // The panel is hidden and isShowCar is reset, so the next tap on the cart icon opens it
        // again.
        mLlShopCar.setVisibility(View.GONE);
        isShowCar = true;
    }

    private void initCarAdapter() {
        LinearLayout.LayoutParams layoutParams;
        // With six or more items the list is given a fixed height of a third of mScreenHeight (for
        // example 640 on a 1920 screen) and full width (-1). Fewer items use wrap-content height
        // (-2).
        if (shopList.size() >= 6) {
            layoutParams = new LinearLayout.LayoutParams
                    (-1, mScreenHeight / 3);
        } else {
            layoutParams = new LinearLayout.LayoutParams
                    (-1, -2);
        }
        mRecyclerViewShop.setLayoutParams(layoutParams);
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerViewShop);
        // A new adapter is created on every update so that it always works on the current shopList
        // and shopCar.
        carAdapter = new ShopCarAdapter(mContext, R.layout.item_shop_car, shopList,shopCar);
        mRecyclerViewShop.setAdapter(carAdapter);
    }

    private void initHomeAdapter() {
        homeAdapter = new QuickOrderAdapter(mContext,R.layout.item_food, homeList,shopCar);
        mRecyclerView.setAdapter(homeAdapter);
    }

    /**
     * 清空购物车
     */
    private void clearShopCar() {
        // The empty cart is sent to the observers first so the totals reset. Then the adapter's
        // cart is dropped and every row's count is set to 0. closeShopCar runs last, after
        // shopList is null, so the badge ends up INVISIBLE.
        UpdateObservable.getInstance().update(null, false);
        homeAdapter.setShopCar(null);
        shopList = null;
        for (TakeOutListBean bean :homeList) {
            bean.setItemNum(0);
        }
        homeAdapter.notifyDataSetChanged();
        closeShopCar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the 12337 launch clears the cart; a cancelled return keeps it.
        if(resultCode == RESULT_OK && requestCode == 12337){
            pageNum=1;
            clearShopCar();
        }
    }
}

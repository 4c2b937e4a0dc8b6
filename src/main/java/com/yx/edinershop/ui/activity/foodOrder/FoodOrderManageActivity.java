/*
 * Shows the dish catalogue as a list of dish categories that filters a paged list of dishes.
 * initViews sets up both lists and registers for result counts, then initData loads the categories
 * and calls autoRefresh, whose onRefresh requests page 1. Tapping a category stores its id in
 * dishId and refreshes again, and load-more asks for the page after pageNum. The callbacks share
 * dishId, pageNum, totalCount and homeList, and getData reads and writes all four. Editing a row
 * opens EditFoodOrderActivity, deleting a row goes through a confirm dialog, and both end by
 * refreshing page 1.
 */
package com.yx.edinershop.ui.activity.foodOrder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.response.ObserverResultNumManager;
import com.yx.edinershop.http.response.ResultNumObserverListener;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.bean.FoodAttrListBean;
import com.yx.edinershop.ui.bean.FoodOrderListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.RecycleViewDivider;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FoodOrderManageActivity extends BaseActivity implements ResultNumObserverListener {
    @Bind(R.id.rv_menu)
    RecyclerView mRvMenu;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRvHome;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Renders menuList; the entry whose chooseStatus is true is drawn highlighted.
     */
    private CommonAdapter<FoodAttrListBean> menuAdapter;
    /**
     * The category id sent with every list request. -1 is also the id given to the "全部" entry, so
     * the starting value matches that entry being selected.
     */
    private int dishId = -1;
    private List<FoodAttrListBean> menuList = new ArrayList<>();
    private CommonAdapter<FoodOrderListBean> homeAdapter;
    /**
     * Both adapters were built over these list objects, so the lists are cleared and appended in
     * place; assigning a new list would leave an adapter showing the old one.
     */
    private List<FoodOrderListBean> homeList = new ArrayList<>();
    /**
     * The last total reported with a page response, sent back with the next request; onRefresh
     * resets it to 0.
     */
    private int totalCount = 0;//总条数

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activitity_food_order;
    }

    @Override
    protected void initViews() {
        setmTitle("菜品库");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHome.setLayoutManager(layoutManager);
        // Separates dish rows with a line in colorLine.
        mRvHome.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, 0, 0, ContextCompat.getColor(mContext, R.color.colorLine)));

        initMenuAdapter();
        initHomeAdapter();

        // Count updates arrive in observerUpData; onDestroy removes this registration so the
        // manager stops holding the activity.
        ObserverResultNumManager.getInstance().add(this);
    }

    @Override
    protected void initData() {
        // The category request and the first dish page run independently; autoRefresh leads to
        // onRefresh, which loads page 1 with dishId still -1.
        getDishData();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through FoodOrderManageActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    private void initMenuAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(layoutManager);

        menuAdapter = new CommonAdapter<FoodAttrListBean>(mContext, R.layout.item_food_order_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, FoodAttrListBean attr, int position) {
                holder.setText(R.id.tv_name, attr.getFoodAttrName());
                // Both branches set both colours because holders are recycled; a row drawn as
                // selected would otherwise keep its highlight.
                if (attr.isChooseStatus()) {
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
                // Single selection: every entry is cleared, then only the tapped one is marked.
                // For example, tapping position 2 leaves only menuList[2] chosen.
                for (FoodAttrListBean attr : menuList) {
                    attr.setChooseStatus(false);
                }
                menuList.get(position).setChooseStatus(true);
                menuAdapter.notifyDataSetChanged();
                // Position 0 is the "全部" entry, so tapping it sets dishId back to -1.
                dishId = menuList.get(position).getFoodAttrId();

                // Old dishes are removed at once so the previous category's rows do not stay
                // visible while the new page loads.
                if (homeList != null && homeList.size() > 0) {
                    homeList.clear();
                    homeAdapter.notifyDataSetChanged();
                }
                // Also reset in onRefresh; setting it here keeps pageNum at 1 even before the
                // refresh callback runs.
                pageNum = 1;
                mRefreshLayout.autoRefresh();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initHomeAdapter() {
        homeAdapter = new CommonAdapter<FoodOrderListBean>(mContext, R.layout.item_food_order_home, homeList) {
            @Override
            protected void convert(ViewHolder holder, FoodOrderListBean item, final int position) {

                // The image URL is built from the shop id, the image name and the food id. It is
                // skipped when there is no image name, and the placeholder is shown instead.
                ImageView imageView = holder.getView(R.id.iv_food);
                if (!TextUtils.isEmpty(item.getImgName())) {
                    String head = HttpUtils.getFoodHeadUrl(String.valueOf(item.getShopId()), item.getImgName(), String.valueOf(item.getFoodId()));
                    GliderUtil.getInstance(mContext).loadFoodCornerImage(head, imageView);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier row's image cannot replace the placeholder later.
                    Glide.with(mContext).clear(imageView);
                    imageView.setImageResource(R.drawable.c_image_placeholder);
                }

                holder.setText(R.id.tv_food_name, item.getFoodName());

                // The food price is shown as received, but the box fee is first passed through
                // AppUtil.roundOffPrice.
                holder.setText(R.id.tv_food_price, "¥" + item.getFoodPrice());
                holder.setText(R.id.tv_box_price, "餐盒费：" + AppUtil.roundOffPrice(item.getBoxFee()) + "元/份");

                // Each listener keeps the position from bind time and indexes homeList with it
                // when clicked.
                holder.setOnClickListener(R.id.btn_edit, new OnItemEditClick(position));
                holder.setOnClickListener(R.id.btn_remove, new OnItemDelClick(position));

            }
        };
        mRvHome.setAdapter(homeAdapter);

        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Request the next page; pageNum moves to it only when its rows arrive.
                getData(pageNum + 1, dishId);
                // Finished right after the request is sent, so the spinner stops before the rows
                // arrive; getData can still mark loading as finished when a page comes back empty.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 is requested with totalCount reset to 0.
                pageNum = 1;
                totalCount = 0;
                getData(pageNum, dishId);
                // As with load-more, the refresh indicator stops as soon as the request is sent.
                refreshLayout.finishRefresh();
                //点强制设置状态为可以加载更多的才行
                refreshLayout.setLoadmoreFinished(false);
            }
        });

        homeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * For page 1 the old rows are dropped once the response arrives. Non-empty rows are appended
     * and pageNum moves to pageNo. An empty reply ends paging when rows are already shown, and
     * otherwise shows the no-data view. For example, with pageNum 2, load-more asks for page 3:
     * three rows are appended and pageNum becomes 3, but zero rows leave pageNum at 2 and disable
     * load-more until the next refresh.
     */
    private void getData(final int pageNo, int dishId) {
        HttpRequestHelper.getInstance(mContext).foodOrderListRequest(dishId, "", pageNo, pageSize,
                totalCount, new ResponseArrayListener<FoodOrderListBean>() {
                    @Override
                    public <T> void responseResult(List<T> typesList, int totalCounts) {
                        // Kept so the next page request can send it back.
                        totalCount = totalCounts;

                        // Clearing here, not before the request, keeps the current rows visible on
                        // a pull-to-refresh until page 1 arrives.
                        if (homeList != null && homeList.size() > 0 && pageNo == 1) {
                            homeList.clear();
                            homeAdapter.notifyDataSetChanged();
                        }

                        if (typesList != null && typesList.size() > 0) {
                            mLlNoData.setVisibility(View.GONE);
                            mRvHome.setVisibility(View.VISIBLE);
                            homeList.addAll((List<FoodOrderListBean>) typesList);
                            homeAdapter.notifyDataSetChanged();
                            // pageNum advances only when rows actually arrive, so a failed or
                            // empty page is asked for again on the next load-more.
                            pageNum = pageNo;
                        } else {
                            if (homeList != null && homeList.size() > 0) {//防止加载更多是没有数据
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setLoadmoreFinished(true);
                            } else {
                                // Nothing was loaded and nothing is listed, so the list is swapped
                                // for the no-data view.
                                mLlNoData.setVisibility(View.VISIBLE);
                                mRvHome.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * Builds the category menu. A synthetic "全部" entry with id -1, marked as chosen, is put first.
     * An empty or null reply leaves menuList as it was.
     */
    private void getDishData() {
        HttpRequestHelper.getInstance(mContext).dishAttributesListRequest(0, new ResponseArrayListener<FoodAttrListBean>() {
            @Override
            public <T> void responseResult(List<T> typesList, int totalCount) {
                if (typesList != null && typesList.size() > 0) {

                    if (menuList != null && menuList.size() > 0) {
                        menuList.clear();
                    }

                    FoodAttrListBean bean = new FoodAttrListBean();
                    bean.setFoodAttrName("全部");
                    bean.setChooseStatus(true);
                    bean.setFoodAttrId(-1);
                    // The entry is inserted into the reply list before copying, so menuList[0] is
                    // always "全部" after a non-empty load.
                    typesList.add(0, (T) bean);
                    menuList.addAll((List<FoodAttrListBean>) typesList);
                    menuAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    @Override
    public void observerUpData(String res) {

        // A "0" is ignored and the title keeps its previous text; for example, "12" shows
        // "全部商品共12个".
        if (!"0".equals(res)) {
            mTvTitle.setText(MessageFormat.format("全部商品共{0}个", res));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObserverResultNumManager.getInstance().remove(this);
    }

    /**
     * The row is read from homeList only after the user confirms, so the stored position indexes
     * the list as it stands at that moment. On success the list is refreshed rather than edited
     * locally.
     */
    private class OnItemDelClick implements View.OnClickListener {
        int position;

        public OnItemDelClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            DialogMaker.showConfirmOprationDialog(mContext, 2, "", new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int alertType, Object paramObject) {
                            if (alertType == 1) {//确定
                                HttpRequestHelper.getInstance(mContext).delFoodInfoRequest(homeList.get(position).getFoodId(), new ResponseListener<LzyObjectResponse>() {
                                    @Override
                                    public void responseResult(LzyObjectResponse response) {

                                        // A state code of 0 means the delete succeeded; any other
                                        // code shows the server message as a toast and then the
                                        // failure dialog.
                                        if (response.getStateCode() == 0) {
                                            DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 7,
                                                    "", "", new DialogMaker.DialogCallBack() {
                                                        @Override
                                                        public void onButtonClicked(Dialog dialog, int alertType, Object paramObject) {
                                                            // Reloads from page 1, which drops the deleted dish
                                                            // from the list.
                                                            mRefreshLayout.autoRefresh();

                                                        }

                                                        @Override
                                                        public void onCancelDialog(Dialog dialog, Object result) {

                                                        }
                                                    }, false, true);
                                        } else {
                                            showToast(response.getStateMsg());
                                            DialogMaker.showCancelOrderForwordFailedDialog(mContext, 7,
                                                    new DialogMaker.DialogCallBack() {
                                                        @Override
                                                        public void onButtonClicked(Dialog dialog, int alertType, Object paramObject) {

                                                        }

                                                        @Override
                                                        public void onCancelDialog(Dialog dialog, Object result) {

                                                        }
                                                    }, false, true);
                                        }

                                    }
                                });

                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object result) {

                        }
                    }, true, true);
        }
    }

    private class OnItemEditClick implements View.OnClickListener {
        int position;

        public OnItemEditClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The food id is passed as a string, and 12335 is the request code that
            // onActivityResult checks.
            goToActivityForResult(EditFoodOrderActivity.class, String.valueOf(homeList.get(position).getFoodId()), 12335);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 12335 reloads the list; a cancelled edit leaves it
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12335) {
                mRefreshLayout.autoRefresh();
            }
        }
    }


}

/*
 * Lists products from a third-party takeout platform, grouped by category, and lets the user put
 * each product on-line or off-line. initViews shows a wait dialog and builds two adapters over the
 * shared menuList and foodList. initData then requests the categories; a successful response fills
 * menuList and starts a refresh. The first refresh picks the first category's name into fClass,
 * and later refreshes reload products for whatever fClass holds. Each product row's buttons open a
 * confirm dialog and send a sell-state request. The success dialog starts another refresh.
 */
package com.yx.edinershop.ui.activity.third;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LayArrayResponse;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.bean.third.MtClassListBean;
import com.yx.edinershop.ui.bean.third.MtFoodListBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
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

public class MtFoodActivity extends BaseActivity {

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
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.ll_btn)
    LinearLayout mLlBtn;
    @Bind(R.id.tv_btn)
    TextView mTvBtn;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Wait dialog opened in initViews. The category response closes it before it checks the
     * result, so a failed response closes it too.
     */
    private Dialog dialog;
    /**
     * Both adapters are built over menuList and foodList, so those lists are changed in place with
     * clear and addAll and never replaced; a new list object would not reach the adapter.
     */
    private CommonAdapter<MtClassListBean> menuAdapter;
    private CommonAdapter<MtFoodListBean> foodAdapter;

    List<MtClassListBean> menuList = new ArrayList<>();
    List<MtFoodListBean> foodList = new ArrayList<>();
    /**
     * Name of the selected category. It is sent as the class filter for the product request, and
     * later compared with the request's captured value to drop stale responses.
     */
    String fClass = "";
    /**
     * Stays true until the first refresh, which runs once the categories are in and selects the
     * first category by name.
     */
    private boolean isFirst = true;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_take_out_food;
    }

    @Override
    protected void initViews() {
        setmTitle("美团外卖商品管理");

        // The filter title row is not used on this screen.
        mLlTitle.setVisibility(View.GONE);

        dialog = DialogMaker.showCommenWaitDialog(mContext, "正在请求数据，数据量较大,请耐心等待...", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int button, Object object) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, false, true);
        dialog.show();

        // The category response calls menuAdapter and autoRefresh, which runs the refresh listener
        // set in initFoodAdapter, so both adapters and that listener must exist before that
        // response is handled.
        initMenuAdapter();
        initFoodAdapter();
    }

    @Override
    protected void initData() {
        // The first product list loads by the refresh that the category response starts.
        getMtClassData();

    }

    private void getMtClassData() {
        HttpRequestHelper.getInstance(mContext).mtClassListRequest(new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> stringList) {
                dialog.dismiss();
                LayArrayResponse response = JSON.parseObject(stringList.body(), LayArrayResponse.class);
                // State code 0 is treated as success; any other code shows the contact panel in
                // place of the lists.
                if (response.getStateCode() == 0) {
                    mRvMenu.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    //分类数据不为空
                    if (response.getList() != null) {
                        // The raw list is serialized back to a string and parsed again as category
                        // beans.
                        List<MtClassListBean> data = JSON.parseArray(response.getList().toString(), MtClassListBean.class);
                        // When no categories come back, menuList stays as it was and no refresh
                        // starts, so no product request is ever sent.
                        if (null != data && data.size() > 0) {
                            if (menuList != null && menuList.size() > 0) {
                                menuList.clear();
                            }

                            if (null != menuList) {
                                menuList.addAll(data);
                            }
                            menuAdapter.notifyDataSetChanged();
                            // Starts the refresh listener; while isFirst is true, it selects the
                            // first category just added.
                            mRefreshLayout.autoRefresh();
                        }
                    }
                } else {

                    // On failure, both lists are hidden. The button shows the third_phone string
                    // and dials it when tapped, and the tip text replaces the no-data message.
                    mRvMenu.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mLlBtn.setVisibility(View.VISIBLE);
                    mTvBtn.setText(getResources().getString(R.string.third_phone));
                    mTvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtil.callPhone(mContext, getResources().getString(R.string.third_phone));
                        }
                    });
                    mTvNoData.setText(getResources().getString(R.string.third_mt_tip));
                }
            }
        });

    }

    /**
     * 三方分类
     */
    private void initMenuAdapter() {

        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(mContext);
        localLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(localLinearLayoutManager);

        menuAdapter = new CommonAdapter<MtClassListBean>(mContext, R.layout.item_food_order_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, MtClassListBean o, int position) {
                holder.setText(R.id.tv_name, o.getName());
                // Only the selected category gets the back colour and dark blue text; every other
                // row is reset to white, because recycled holders keep their earlier colours.
                if (o.isChooseStatus()) {
                    holder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorBack));
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorDarkBlue));
                } else {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorTextDark));
                    holder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorWhite));
                }
            }
        };

        mRvMenu.setAdapter(menuAdapter);

        //点击事件
        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keeps single selection: every flag is cleared before the clicked row is marked.
                for (MtClassListBean bean : menuList) {
                    bean.setChooseStatus(false);
                }
                //更改当前选择item
                menuList.get(position).setChooseStatus(true);
                menuAdapter.notifyDataSetChanged();

                fClass = menuList.get(position).getName();
                // The previous category's products are cleared at once, so they are not shown
                // under the new category while its request is in flight.
                if (foodList != null && foodList.size() > 0) {
                    foodList.clear();
                    foodAdapter.notifyDataSetChanged();
                }

                //获取下方三方商品信息
                mRefreshLayout.autoRefresh();


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 获取美团商品列表信息
     */

    private void getFoodListBean() {
        // Captures the category at send time. If the user taps A and then B, A's late response
        // carries requestClass "A" while fClass is "B", so it is ignored and cannot overwrite B's
        // list.
        final String requestClass = fClass;
        HttpRequestHelper.getInstance(mContext).mtFoodListRequest(requestClass, new ResponseListener<LayArrayResponse<MtFoodListBean>>() {
            @Override
            public void responseResult(LayArrayResponse<MtFoodListBean> mtFoodResponse) {
                if (!TextUtils.equals(requestClass, fClass)) {
                    return;
                }
                if (mtFoodResponse.getStateCode() == 0) {
                    // Unchecked cast; the listener's type parameter says the list holds
                    // MtFoodListBean items.
                    List<MtFoodListBean> data = (List<MtFoodListBean>) mtFoodResponse.getList();
                    //三方商品不为空
                    if (null != data && data.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLlNoData.setVisibility(View.GONE);
                        if (foodList != null && foodList.size() > 0) {
                            foodList.clear();
                        }

                        if (null != foodList) {
                            foodList.addAll(data);
                        }
                        foodAdapter.notifyDataSetChanged();

                    } else {
                        // An empty result hides the list but leaves foodList holding its previous
                        // items, and mTvNoData keeps whatever text it last had.
                        mRecyclerView.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    // The server's message replaces the no-data text.
                    mTvNoData.setText(mtFoodResponse.getStateMsg());
                }


            }
        });

    }


    /**
     * 美团外卖商品adapter
     */
    private void initFoodAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        foodAdapter = new CommonAdapter<MtFoodListBean>(mContext, R.layout.item_third_food, foodList) {
            @Override
            protected void convert(ViewHolder holder, MtFoodListBean bean, int position) {
                ImageView view = holder.getView(R.id.iv_food);
                // A product with a picture loads it through GliderUtil. A product without one
                // first clears any pending Glide load on the recycled view, so an earlier image
                // cannot land on it, and then shows the placeholder.
                if (!TextUtils.isEmpty(bean.getPicture())) {
                    GliderUtil.getInstance(mContext).loadFoodCornerImage(bean.getPicture(), view);
                } else {
                    Glide.with(mContext).clear(view);
                    view.setImageResource(R.drawable.c_image_placeholder);
                }
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_price, "￥" + AppUtil.roundOffPrice(bean.getPrice()));
                // Stock comes from the first SKU only. A null SKU list, an empty SKU list or an
                // empty stock string all show 库存0.
                if (bean.getSkus() == null) {

                    holder.setText(R.id.tv_save_num, "库存0");
                } else {
                    if (bean.getSkus().size() > 0) {

                        if (!TextUtils.isEmpty(bean.getSkus().get(0).getStock())) {

                            holder.setText(R.id.tv_save_num, "库存" + bean.getSkus().get(0).getStock());
                        } else {
                            holder.setText(R.id.tv_save_num, "库存0");

                        }

                    } else {

                        holder.setText(R.id.tv_save_num, "库存0");
                    }
                }
                // Each listener keeps the adapter position it had when the row was bound.
                holder.setOnClickListener(R.id.btn_line_state, new OnLineClick(position));
                holder.setOnClickListener(R.id.btn_offLine_state, new OnOffLineClick(position));
            }
        };

        mRecyclerView.setAdapter(foodAdapter);

        //refresh
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If menuList is still empty, nothing is requested and isFirst stays true, so a
                // later refresh tries the first-category pick again.
                if (isFirst) {
                    if (menuList != null && menuList.size() > 0) {
                        fClass = menuList.get(0).getName();
                        isFirst = false;
                        getFoodListBean();
                    }

                } else {
                    getFoodListBean();

                }


                // The refresh indicator is finished right away, without waiting for the product
                // response.
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Holds the row position so the on-line dialog can later read that item from foodList.
     */
    private class OnLineClick implements View.OnClickListener {
        int position;

        OnLineClick(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            //申请商品上架
            onLineFood(position);
        }
    }

    /**
     * Holds the row position so the off-line dialog can later read that item from foodList.
     */
    private class OnOffLineClick implements View.OnClickListener {
        int position;

        OnOffLineClick(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            //申请商品下架
            offLineFood(position);
        }
    }

    /**
     * 申请上架
     *
     * @param position
     */
    private void onLineFood(final int position) {
        //显示商品上架对话框
        DialogMaker.showConfirmOprationDialog(mContext, 11, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int button, Object object) {
                // Only button 1 sends the request; any other button just closes the dialog.
                if (button == 1) {
                    //商品确认发送请求，申请商品上架
                    final MtFoodListBean food = foodList.get(position);
                    List<MtFoodListBean.SkusBean> skus = food.getSkus();
                    // Sends the first SKU's id as a string, or an empty string when the product
                    // has no SKUs.
                    String sku_id = skus != null && skus.size() > 0 ? "" + skus.get(0).getSku_id() : "";
                    // On-line sends sell state "1" and off-line sends "0" through the same request.
                    HttpRequestHelper.getInstance(mContext).upMtStateRequest("1", sku_id, String.valueOf(food.getApp_food_code()), new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse stateResponse) {
                            if (stateResponse.getStateCode() == 0) {
                                //显示成功提示
                                showUpSuccessOperation(food.getName());
                            } else {
                                // On-line failure shows both a toast and the failure dialog with
                                // code 2.
                                showToast(stateResponse.getStateMsg());
                                showFaileOperation(2, stateResponse.getStateMsg());
                            }

                        }
                    });

                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, true);
    }

    /**
     * 商品下架
     *
     * @param position
     */
    private void offLineFood(final int position) {
        //显示商品下架对话框
        DialogMaker.showConfirmOprationDialog(mContext, 10, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int button, Object object) {
                if (button == 1) {
                    //商品确认发送请求，申请商品下架
                    final MtFoodListBean food = foodList.get(position);
                    List<MtFoodListBean.SkusBean> skus = food.getSkus();
                    // Sends the first SKU's id as a string, or an empty string when the product
                    // has no SKUs.
                    String sku_id = skus != null && skus.size() > 0 ? "" + skus.get(0).getSku_id() : "";
                    HttpRequestHelper.getInstance(mContext).upMtStateRequest("0", sku_id, String.valueOf(food.getApp_food_code()), new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse stateResponse) {
                            if (stateResponse.getStateCode() == 0) {
                                //显示成功提示
                                showDownSuccessOperation(food.getName());
                            } else {
                                // Off-line failure shows only the failure dialog, with code 3 and
                                // no toast.
                                showFaileOperation(3, stateResponse.getStateMsg());
                            }

                        }
                    });
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, true);
    }

    /**
     * Shows the on-line success dialog, type 12, with the product name. Any button on it refreshes
     * the list; since isFirst is false by then, the refresh reloads the current fClass.
     */
    private void showUpSuccessOperation(String foodName) {

        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 12, foodName, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int button, Object object) {
                //刷新商品列表
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, false, true);

    }

    /**
     * Same as the on-line success dialog but with type 11. Any button reloads the current
     * category, so the changed sell state shows up in the list.
     */
    private void showDownSuccessOperation(String foodName) {

        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 11, foodName, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int button, Object object) {
                //刷新商品列表
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, false, true);

    }

    /**
     * Shows the failure dialog with the caller's code and the server message. Its callbacks do
     * nothing, so closing it leaves the list untouched.
     */
    private void showFaileOperation(int code, String errorMsg) {
        DialogMaker.showCommonFailedDialog(mContext, code, errorMsg, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int button, Object object) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, true);
    }
}

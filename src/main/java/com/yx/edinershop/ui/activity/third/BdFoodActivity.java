/*
 * Shows categories and their products in two linked lists, both loaded by bdFoodListRequest, and
 * lets the user put a product on line or off line. initViews shows a wait dialog and builds both
 * adapters. initData starts the request, whose callback dismisses the dialog, fills menuList and
 * foodList as parallel lists and shows the first category's products. Tapping a category swaps the
 * products shown. The buttons on each row go through a confirmation dialog, a request, and then a
 * success or failure dialog. foodAdapterList is the single list the product adapter shows, and the
 * positions held by row buttons index into it.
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
import com.yx.edinershop.ui.bean.third.BdFoodListBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BdFoodActivity extends BaseActivity {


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
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_btn)
    LinearLayout mLlBtn;
    @Bind(R.id.tv_btn)
    TextView mTvBtn;

    /**
     * menuList and foodList are filled in the same loop, so index i of one belongs with index i of
     * the other; menu clicks rely on this pairing.
     */
    List<BdFoodListBean.CategoryBean> menuList = new ArrayList<>();
    private CommonAdapter<BdFoodListBean.CategoryBean> menuAdapter;
    List<List<BdFoodListBean.ProductsBean>> foodList = new ArrayList<>();
    /**
     * Holds only the selected category's products. It is cleared and refilled in place rather than
     * reassigned, because foodAdapter was built with this instance.
     */
    List<BdFoodListBean.ProductsBean> foodAdapterList = new ArrayList<>();

    private CommonAdapter<BdFoodListBean.ProductsBean> foodAdapter;

    /**
     * Created in initViews and dismissed in the request callback, so it must exist before
     * getBdData's response arrives.
     */
    private Dialog dialog;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_take_out_food;
    }

    @Override
    protected void initViews() {
        setmTitle("百度外卖商品管理");
        mLlTitle.setVisibility(View.GONE);
        dialog = DialogMaker.showCommenWaitDialog(mContext, "正在请求数据，数据量较大,请耐心等待...", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int whichButton, Object whichDialog) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, false, true);
        dialog.show();
        // Both adapters are attached here with empty lists; the response handler fills the lists
        // later and notifies the adapters.
        initMenuAdapter();
        initFoodAdapter();
    }


    @Override
    protected void initData() {
        getBdData();
    }


    private void getBdData() {
        HttpRequestHelper.getInstance(mContext).bdFoodListRequest(new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> result) {
                dialog.dismiss();
                LayArrayResponse response = JSON.parseObject(result.body(), LayArrayResponse.class);
                // Only state code 0 counts as success. Any other code switches to the no-data
                // panel with a call button.
                if (response.getStateCode() == 0) {
                    mRvMenu.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    // If getList is null, both lists stay visible but empty and no category is
                    // selected.
                    if (response.getList() != null) {
                        List<BdFoodListBean> list = JSON.parseArray(response.getList().toString(), BdFoodListBean.class);
                        if (list != null && list.size() > 0) {
                            mLlNoData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRvMenu.setVisibility(View.VISIBLE);
                            // For example, three entries add three categories to menuList and
                            // three product lists to foodList, at indexes 0 to 2.
                            for (int i = 0; i < list.size(); i++) {
                                menuList.add(list.get(i).getCategory());
                                foodList.add(list.get(i).getProducts());
                            }
                            // Index 0 exists here because the size check above passed. The first
                            // category starts highlighted, and its products fill the visible list.
                            menuList.get(0).setChooseStatus(true);
                            menuAdapter.notifyDataSetChanged();
                            foodAdapterList.addAll(foodList.get(0));
                            foodAdapter.notifyDataSetChanged();
                        } else {
                            mLlNoData.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            mRvMenu.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mRvMenu.setVisibility(View.GONE);
                    // The button uses the same phone string as its label and as the number dialed.
                    mLlBtn.setVisibility(View.VISIBLE);
                    mTvBtn.setText(getResources().getString(R.string.third_phone));
                    mTvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtil.callPhone(mContext, getResources().getString(R.string.third_phone));
                        }
                    });
                    mTvNoData.setText(getResources().getString(R.string.third_bd_tip));
                }

            }
        });
    }


    private void initMenuAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(manager);
        // convert colors each row from chooseStatus, so the highlight follows the flags in
        // menuList rather than the view that was tapped.
        menuAdapter = new CommonAdapter<BdFoodListBean.CategoryBean>(mContext, R.layout.item_food_order_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, BdFoodListBean.CategoryBean category, int position) {
                holder.setText(R.id.tv_name, category.getName());
                if (category.isChooseStatus()) {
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
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                //将所有的菜单全部置为false
                for (BdFoodListBean.CategoryBean bean : menuList) {
                    bean.setChooseStatus(false);
                }
                //根据所选择的重新赋值
                menuList.get(position).setChooseStatus(true);
                // Refreshing the whole menu repaints every row, which removes the old highlight
                // and draws the new one.
                menuAdapter.notifyDataSetChanged();
                //清空adapterlist
                if (foodAdapterList != null && foodAdapterList.size() > 0) {
                    foodAdapterList.clear();
                }
                //重新赋值adapterlist
                if (foodAdapterList != null)
                    foodAdapterList.addAll(foodList.get(position));
                // For example, tapping the third category clears every flag, marks menuList index
                // 2 and refills the product list from foodList index 2 before this single refresh.
                foodAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });


    }

    private void initFoodAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        foodAdapter = new CommonAdapter<BdFoodListBean.ProductsBean>(mContext, R.layout.item_third_food, foodAdapterList) {
            @Override
            protected void convert(ViewHolder holder, BdFoodListBean.ProductsBean products, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_food);
                // When there is no picture, Glide's clear cancels any load still pending for this
                // recycled view, so that load cannot overwrite the placeholder.
                if (!TextUtils.isEmpty(products.getPic())) {
                    GliderUtil.getInstance(mContext).loadFoodCornerImage(products.getPic(),iv);
                } else {
                    Glide.with(mContext).clear(iv);
                    iv.setImageResource(R.drawable.c_image_placeholder);
                }
                holder.setText(R.id.tv_name, products.getName());
                // The price is divided by 100 before roundOffPrice formats it behind the currency
                // sign.
                holder.setText(R.id.tv_price, "￥" + AppUtil.roundOffPrice(products.getPrice() / 100));
                // A null or empty stock shows as 库存0.
                if (!TextUtils.isEmpty(products.getStock())) {
                    holder.setText(R.id.tv_save_num, "库存" + products.getStock());
                } else {
                    holder.setText(R.id.tv_save_num, "库存0");
                }

                // Each bind creates new listeners holding the row's current position, so after a
                // refresh the buttons carry the new positions.
                holder.setOnClickListener(R.id.btn_line_state, new OnLineClick(position));
                holder.setOnClickListener(R.id.btn_offLine_state, new OnOffLineClick(position));
            }
        };
        mRecyclerView.setAdapter(foodAdapter);
    }

    /**
     * position indexes foodAdapterList. The dish is read from that list only after confirmation,
     * so it reflects whatever the list holds at that moment.
     */
    private void onLineFood(final int position) {
        DialogMaker.showConfirmOprationDialog(mContext, 11, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog confirmDialog, int whichButton, Object whichDialog) {
                // Only a whichButton value of 1 sends the request; any other value, or cancelling,
                // does nothing.
                if (whichButton == 1) {
                    final BdFoodListBean.ProductsBean food = foodAdapterList.get(position);
                    HttpRequestHelper.getInstance(mContext).bdOnLineRequest(String.valueOf(food.getBaidu_dish_id()), new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse result) {
                            if (result.getStateCode() == 0) {
                                // The dish name comes from the dish captured when the request was
                                // sent, so a category change meanwhile does not affect it.
                                showUpSuccessOperation(food.getName());
                            } else {
                                showFaileOperation(2,result.getStateMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, true, true);

    }

    /**
     * Follows the same flow as onLineFood but uses the off-line request. On failure, the message
     * appears both as a toast and in the failure dialog.
     */
    private void offLineFood(final int position) {
        DialogMaker.showConfirmOprationDialog(mContext, 10, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog confirmDialog, int whichButton, Object whichDialog) {
                if (whichButton == 1) {
                    final BdFoodListBean.ProductsBean food = foodAdapterList.get(position);
                    HttpRequestHelper.getInstance(mContext).bdOffLineRequest(String.valueOf(food.getBaidu_dish_id()), new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse result) {
                            if (result.getStateCode() == 0) {
                                showDownSuccessOperation(food.getName());
                            } else {
                                showToast(result.getStateMsg());
                                showFaileOperation(3,result.getStateMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, true, true);
    }

    private void showUpSuccessOperation(String name) {
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 12, name, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int id, Object object) {
                // Pressing the success dialog's button starts a refresh on the refresh layout.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, false, true);

    }

    private void showDownSuccessOperation(String name) {
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 11, name, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int id, Object object) {
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, false, true);
    }

    /**
     * type is passed straight to DialogMaker; the on-line path sends 2 and the off-line path sends
     * 3.
     */
    private void showFaileOperation(int type,String msg) {
        DialogMaker.showCommonFailedDialog(mContext, type, msg, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int id, Object object) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, true, true);
    }

    /**
     * Holds the adapter position captured at bind time and passes it to onLineFood when tapped.
     */
    private class OnLineClick implements View.OnClickListener {
        int position;

        OnLineClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            onLineFood(position);
        }
    }

    /**
     * Does the same for the off-line button, passing its stored position to offLineFood.
     */
    private class OnOffLineClick implements View.OnClickListener {
        int position;

        OnOffLineClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            offLineFood(position);
        }
    }
}

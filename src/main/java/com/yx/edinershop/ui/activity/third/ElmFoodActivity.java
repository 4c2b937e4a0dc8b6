/*
 * Drives a screen that lists takeout food categories and the items of the selected category, and
 * lets the user put an item on or off the shelf. initViews shows a wait dialog and builds both
 * adapters; building the food adapter also installs the refresh listener. initData then requests
 * the categories, and a successful reply fills menuList, marks the first entry and triggers a
 * refresh. Each refresh loads foodList for the category id held in fClass. A menu click changes
 * fClass and refreshes again. A row's shelf button goes through a confirm dialog to an online or
 * offline request, and the success dialog for that request refreshes the list.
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
import com.yx.edinershop.ui.bean.third.ElmClassListBean;
import com.yx.edinershop.ui.bean.third.ElmFoodListBean;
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

public class ElmFoodActivity extends BaseActivity {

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

    private CommonAdapter<ElmClassListBean> menuAdapter;
    /**
     * Passed to menuAdapter when the adapter is built, and afterwards only cleared and refilled in
     * place, each time followed by notifyDataSetChanged; it is never reassigned.
     */
    List<ElmClassListBean> menuList = new ArrayList<>();
    private CommonAdapter<ElmFoodListBean> foodAdapter;
    /**
     * Handled the same way as menuList, for foodAdapter: it is cleared and refilled in place,
     * never reassigned.
     */
    List<ElmFoodListBean> foodList = new ArrayList<>();
    /**
     * Id of the category whose items each refresh loads. It is 0 until the first refresh copies
     * the first category's id or a menu click sets it.
     */
    int fClass = 0;
    /**
     * Stays true until a refresh finds menuList non-empty. While it is true, onRefresh takes
     * fClass from the first category instead of using the stored value.
     */
    private boolean isFirst = true;
    /**
     * Wait dialog shown in initViews and dismissed as the first step of the category response,
     * whatever its state code.
     */
    private Dialog dialog;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_take_out_food;
    }

    @Override
    protected void initViews() {
        setmTitle("饿了么外卖商品管理");
        mLlTitle.setVisibility(View.GONE);
        // Both callbacks are empty, so this dialog is closed by the category response handler, not
        // by its own buttons.
        dialog = DialogMaker.showCommenWaitDialog(mContext, "正在请求数据，数据量较大,请耐心等待...", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object obj) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object obj) {

            }
        }, true, true);
        dialog.show();

        // initFoodAdapter also registers the refresh listener, so it has to be in place before the
        // category response calls autoRefresh.
        initMenuAdapter();
        initFoodAdapter();

    }

    @Override
    protected void initData() {
        // The first food list loads by the refresh that the category response starts.
        getElmClassData();
    }

    /**
     * 获取分类数据
     */
    private void getElmClassData(){
        HttpRequestHelper.getInstance(mContext).elmClassListRequest(new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> response) {
                dialog.dismiss();
                // The raw body is parsed into LayArrayResponse, and a state code of 0 counts as
                // success.
                LayArrayResponse classResponse = JSON.parseObject(response.body(), LayArrayResponse.class);

                if (classResponse.getStateCode() == 0) {
                    mRvMenu.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    if (classResponse.getList() != null) {
                        // The list is turned back into JSON text with toString and parsed into
                        // beans. A null or empty result leaves the menu untouched and starts no
                        // refresh.
                        List<ElmClassListBean> disPlayData = JSON.parseArray(classResponse.getList().toString(), ElmClassListBean.class);
                        if (disPlayData != null && disPlayData.size() > 0) {
                            if (menuList != null && menuList.size() > 0) {
                                menuList.clear();
                            }
                            if (menuList != null){
                                menuList.addAll(disPlayData);
                            }
                            if (menuList != null) {
                                // disPlayData was non-empty, so menuList has at least one entry
                                // here. The first category starts selected, which matches the
                                // first refresh: while isFirst is true, it loads the id of entry
                                // 0.
                                menuList.get(0).setChooseStatus(true);
                            }

                            menuAdapter.notifyDataSetChanged();
                            // Triggers onRefresh. On this first pass it sets fClass from the first
                            // category and requests that category's items.
                            mRefreshLayout.autoRefresh();
                        }
                    }
                } else {
                    // Any non-zero state hides both lists and shows the no-data panel with the
                    // third_elm_tip text, plus a button that dials the third_phone string.
                    mRvMenu.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mLlBtn.setVisibility(View.VISIBLE); //出现拨打电话
                    mTvBtn.setText(getResources().getString(R.string.third_phone));
                    mTvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtil.callPhone(mContext,getResources().getString(R.string.third_phone));
                        }
                    });
                    mTvNoData.setText(getResources().getString(R.string.third_elm_tip));
                }
            }
        });
    }

    /**
     * 初始化分类适配器
     */
    private void initMenuAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMenu.setLayoutManager(layoutManager);
        menuAdapter = new CommonAdapter<ElmClassListBean>(mContext, R.layout.item_food_order_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, ElmClassListBean menuBean, int position) {
                // The selected entry gets the colorBack background and colorDarkBlue text, and the
                // others get white with colorTextDark. Both branches set both properties, so a
                // recycled row keeps no styling from its previous entry.
                holder.setText(R.id.tv_name, menuBean.getName());
                if (menuBean.isChooseStatus()) {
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
                // Keeps a single selection: every entry is cleared before the clicked one is
                // marked. For example, clicking position 2 while position 0 is chosen leaves only
                // entry 2 chosen.
                for (ElmClassListBean bean : menuList) {
                    bean.setChooseStatus(false);
                }
                menuList.get(position).setChooseStatus(true);
                menuAdapter.notifyDataSetChanged();
                // fClass has to change before autoRefresh, because onRefresh reads it once isFirst
                // is false.
                fClass = menuList.get(position).getId();
                // The old items are cleared at once, so the previous category's rows do not stay
                // visible while the new request is pending.
                if (foodList != null && foodList.size() > 0) {
                    foodList.clear();
                    foodAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.autoRefresh();
                pageNum = 1;


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 获取饿了么商品数据
     */
    private void getFoodListBean( long mClassId ){
        // The helper hands back an already parsed LayArrayResponse of item beans for mClassId.
        HttpRequestHelper.getInstance(mContext).elmFoodListRequest(mClassId, new ResponseListener<LayArrayResponse<ElmFoodListBean>>() {
            @Override
            public void responseResult(LayArrayResponse<ElmFoodListBean> elmFoodListResponse) {
                if (elmFoodListResponse.getStateCode() == 0) {
                    List<ElmFoodListBean> list = (List<ElmFoodListBean>) elmFoodListResponse.getList();
                    // A null or empty list shows the no-data panel but leaves the old contents of
                    // foodList in place.
                    if (list != null && list.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLlNoData.setVisibility(View.GONE);
                        if (foodList != null && foodList.size() > 0) {
                            foodList.clear();
                        }
                        if (foodList != null){
                            foodList.addAll(list);
                        }

                        foodAdapter.notifyDataSetChanged();
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                    }

                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    // When the state message contains this fixed code, the third_elm_tip string is
                    // shown instead of the server's message. Any other message is shown as it
                    // arrives.
                    if(elmFoodListResponse.getStateMsg().contains("3094594844")){
                        mTvNoData.setText(getResources().getString(R.string.third_elm_tip));
                    }else{
                        mTvNoData.setText(elmFoodListResponse.getStateMsg());
                    }
                }
            }
        });
    }

    /**
     * 初始化商品数据信息
     */
    private void initFoodAdapter() {
        // Applies ScreenUtil's default RecyclerView parameters to the food list before its adapter
        // is attached.
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);

        foodAdapter = new CommonAdapter<ElmFoodListBean>(mContext, R.layout.item_third_food, foodList) {
            @Override
            protected void convert(ViewHolder holder, ElmFoodListBean elmFoodListBean, int position) {
                ImageView mIvFood = holder.getView(R.id.iv_food);
                // A non-empty URL loads through GliderUtil. Otherwise Glide.clear cancels any load
                // still attached to this recycled ImageView before the placeholder is set, so a
                // late image cannot replace it.
                if (!(TextUtils.isEmpty(elmFoodListBean.getImageUrl()))) {
                    GliderUtil.getInstance(mContext).loadFoodCornerImage(elmFoodListBean.getImageUrl(), mIvFood);

                } else {
                    Glide.with(mContext).clear(mIvFood);
                    mIvFood.setImageResource(R.drawable.c_image_placeholder);
                }
                holder.setText(R.id.tv_name, elmFoodListBean.getName()); //商品名称
                // Price, stock and shelf state all come from the first spec only. For example, a
                // first spec with price 12.5, stock 3 and onShelf 1 shows "￥" plus
                // roundOffPrice(12.5), "库存3" and a "下架" button.
                boolean hasSpec = elmFoodListBean.getSpecs() != null && elmFoodListBean.getSpecs().size() > 0;
                if (hasSpec) {
                    holder.setText(R.id.tv_price, "￥" + AppUtil.roundOffPrice(elmFoodListBean.getSpecs().get(0).getPrice()));//商品价格
                } else {
                    holder.setText(R.id.tv_price, "");
                }
                //商品库存
                if (elmFoodListBean.getSpecs() != null) {
                    if (elmFoodListBean.getSpecs().size() > 0) {
                        holder.setText(R.id.tv_save_num, "库存" + elmFoodListBean.getSpecs().get(0).getStock());
                    } else {
                        holder.setText(R.id.tv_save_num, "库存" + 0);
                    }

                } else {
                    holder.setText(R.id.tv_save_num, "库存" + 0);
                }

                //设置上下架状态
                holder.setVisible(R.id.btn_line_state, hasSpec);
                // onShelf 1 gets the off-shelf action. Any other value, and any item without
                // specs, gets the on-shelf action. The listener is reset on every bind, so a
                // recycled row never keeps the previous item's action.
                if (hasSpec && elmFoodListBean.getSpecs().get(0).getOnShelf() == 1) {//1表示已上架的商品，显示下架字样,0表示已下架的商品显示上架字样
                    holder.setText(R.id.btn_line_state, "下架");
                    holder.setOnClickListener(R.id.btn_line_state, new OnOffLineClick(position));
                }else{
                    holder.setText(R.id.btn_line_state, "上架");
                    holder.setOnClickListener(R.id.btn_line_state, new OnLineClick(position));
                }
                // The second state button stays hidden in every row.
                holder.setVisible(R.id.btn_offLine_state,false);
            }
        };
        mRecyclerView.setAdapter(foodAdapter);

        // onRefresh sends the request and calls finishRefresh straight away, so the spinner stops
        // before the items arrive; the list updates later, in the response callback.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If menuList is empty on the first refresh, nothing is requested and isFirst
                // stays true, so a later refresh retries the first category.
                if (isFirst) {
                    if (menuList != null && menuList.size() > 0) {
                        fClass = menuList.get(0).getId();
                        isFirst = false;
                        getFoodListBean(fClass);
                    }
                } else {
                    getFoodListBean(fClass);
                }
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Holds the adapter position from bind time. foodList is indexed with it when the confirm
     * button is pressed; the response uses the food name taken at that moment.
     */
    private class OnOffLineClick implements View.OnClickListener {

        int position;

        OnOffLineClick(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            offLineFood(position);
        }
    }

    /**
     * Follows the same pattern as OnOffLineClick, but leads to onLineFood with the position
     * captured at bind time.
     */
    private class OnLineClick implements View.OnClickListener {

        int position;

        OnLineClick(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            onLineFood(position);
        }
    }

    /**
     * Opens a confirm dialog; only action 1 sends a request. foodList is read at that moment with
     * the position captured at bind time, taking the item id and the id of its first spec.
     */
    private void onLineFood(int position) {
        DialogMaker.showConfirmOprationDialog(mContext, 11, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object obj) {
                if (action == 1) {
                    String skuID = foodList.get(position).getSpecs().get(0).getSpecId() + "";
                    // The name is captured before the request so that the success dialog can show
                    // it when the response arrives.
                    final String foodName = foodList.get(position).getName();
                    HttpRequestHelper.getInstance(mContext).elmOnLineRequest(String.valueOf(foodList.get(position).getId()), skuID, new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse onLineResponse) {
                            if (onLineResponse.getStateCode() == 0) {
                                // The success dialog's button reloads the list. On failure, the
                                // server's message is passed to the failed dialog.
                                showUpSuccessOperation(foodName);
                            } else {
                                showFaileOperation(2, onLineResponse.getStateMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object obj) {

            }
        }, true, true);
    }

    /**
     * Works like onLineFood but sends the offline request with the item id and first spec id read
     * at confirm time.
     */
    private void offLineFood(int position) {
        DialogMaker.showConfirmOprationDialog(mContext, 10, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object obj) {
                if (action == 1) {
                    final String foodName = foodList.get(position).getName();
                    HttpRequestHelper.getInstance(mContext).elmOffLineRequest(String.valueOf(foodList.get(position).getId()),
                            String.valueOf(foodList.get(position).getSpecs().get(0).getSpecId()), new ResponseListener<LzyObjectResponse>() {
                                @Override
                                public void responseResult(LzyObjectResponse OffLineResponse) {
                                    if (OffLineResponse.getStateCode() == 0) {
                                        showDownSuccessOperation(foodName);
                                    } else {
                                        // On failure, the server's message is shown both as a
                                        // toast and in the failed dialog.
                                        showToast(OffLineResponse.getStateMsg());
                                        showFaileOperation(3, OffLineResponse.getStateMsg());
                                    }
                                }
                            });

                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object obj) {

            }
        }, true, true);
    }

    /**
     * Any button on this success dialog triggers autoRefresh, which reloads the current fClass so
     * the changed shelf state shows up.
     */
    private void showUpSuccessOperation(String skuName) {
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 12, skuName, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object obj) {
                mRefreshLayout.autoRefresh(); //刷新商品列表
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object obj) {

            }
        }, false, true);
    }

    /**
     * Counterpart of showUpSuccessOperation for a successful off-shelf result; it also refreshes
     * the list on any button.
     */
    private void showDownSuccessOperation(String skuName) {
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 11, skuName, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object obj) {
                mRefreshLayout.autoRefresh(); //刷新商品列表
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object obj) {

            }
        }, false, true);
    }


    /**
     * Callers pass the server's state message as skuName. Both callbacks are empty, so the dialog
     * has no effect on the list.
     */
    private void showFaileOperation(int action, String skuName) {
        DialogMaker.showCommonFailedDialog(mContext, action, skuName, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int action, Object obj) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object obj) {

            }
        }, true, true);
    }


}

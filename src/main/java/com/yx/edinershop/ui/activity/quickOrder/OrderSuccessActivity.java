/*
 * Shows the confirmation for a placed order. initData takes a serializable map from the launching
 * intent under "bean", writes its name, phone and address into the header text views, and hands
 * its shop list to a RecyclerView adapter that draws one row per item. Pressing the toolbar home
 * button closes the screen and reports RESULT_OK when an intent is present.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.Shop;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:下单成功
 */
public class OrderSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.total_pay)
    TextView mTotalPay;
    /**
     * Starts empty and is replaced by the list from the intent's map before the adapter is built.
     */
    List<Shop> shopList = new ArrayList<>();
    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        if (intent!=null){
            Map<String, Object> bean = (Map<String, Object>) intent.getSerializableExtra("bean");
            // Each of name, phone and address must be in the map; a missing key makes toString
            // throw a NullPointerException.
            mTvName.setText(bean.get("name").toString());
            mTvPhone.setText(bean.get("phone").toString());
            mTvAddress.setText(bean.get("address").toString());
            shopList = (List<Shop>) bean.get("shopList");
            initFoodAdapter();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setmTitle("下单成功");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_success;
    }

    private void initFoodAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        CommonAdapter commonAdapter = new CommonAdapter<Shop>(mContext, R.layout.item_goos_receive_detail, shopList) {
            @Override
            protected void convert(ViewHolder holder, Shop shop, int position) {
                holder.setText(R.id.tv_name, shop.getShopname());
                holder.setText(R.id.tv_price, "￥" + AppUtil.roundOffPrice(shop.getPrice()));
                holder.setText(R.id.tv_num, String.valueOf(shop.getNum()));
            }
        };
        mRecyclerView.setAdapter(commonAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches finish the activity; only a non-null intent also sets RESULT_OK, and
        // returning true marks the home press as handled.
        if (item.getItemId() == android.R.id.home) {
            if (intent!=null){
                setResult(RESULT_OK);
                finish();
            }else {
                finish();
            }
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }
}

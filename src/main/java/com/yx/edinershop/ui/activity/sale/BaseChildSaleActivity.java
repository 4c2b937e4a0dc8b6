/*
 * Base screen for the child sale layout. It works out which shop the logged-in user covers, hides
 * the help icon and colours the status bar. Taps on back, date, all-shop and help go to one
 * handler, which picks an action by view id. Back closes the screen, help opens a web page, and
 * the date and all-shop actions are empty methods for subclasses to override.
 */
package com.yx.edinershop.ui.activity.sale;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.statusColor.Eyes;

public class BaseChildSaleActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_help)
    ImageView mIvHelp;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_oder_num)
    TextView mTvOderNum;
    @Bind(R.id.tv_oder_num_unit)
    TextView mTvOderNumUnit;
    @Bind(R.id.tv_oder_num_title)
    TextView mTvOderNumTitle;
    @Bind(R.id.tv_price_num)
    TextView mTvPriceNum;
    @Bind(R.id.tv_price_unit)
    TextView mTvPriceUnit;
    @Bind(R.id.tv_price_title)
    TextView mTvPriceTitle;
    @Bind(R.id.tv_table_name)
    TextView mTvTableName;
    @Bind(R.id.tv_table_single_price)
    TextView mTvTableSinglePrice;
    @Bind(R.id.tv_table_num)
    TextView mTvTableNum;
    @Bind(R.id.tv_table_price)
    TextView mTvTablePrice;
    @Bind(R.id.tv_all_shop)
    TextView mTvAllShop;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.ll_table)
    LinearLayout mLlTable;
    /**
     * For user type 2 this is 0, and otherwise it is the user's dest id. It also stays 0 when no
     * login info is stored.
     */
    public int shopId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_child_sale;
    }

    @Override
    protected void initViews() {
        // This reads the login info saved under the USER_INFO key; it is null when none is saved,
        // and shopId then keeps its default.
        LoginInfoBean userInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (userInfoBean != null) {
            if (userInfoBean.getUserType() == 2) {
                shopId = 0;
            } else {
                shopId = userInfoBean.getDestId();
            }
        }
        // The help icon starts hidden, so gotoHelp only runs if a subclass makes it visible again.
        mIvHelp.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorBlue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with Bind stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back,R.id.tv_date, R.id.tv_all_shop,R.id.iv_help})
    public void onViewClicked(View view) {
        // Any id other than these four cases does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                gotoChooseDate();
                break;
            case R.id.tv_all_shop:
                gotoAllShop();
                break;
            case R.id.iv_help:
                gotoHelp();
                break;
        }
    }

    /**
     * This empty method runs when the date text is tapped, and subclasses override it to act.
     */
    public void gotoChooseDate(){ }

    /**
     * This empty method runs when the all-shop text is tapped, and subclasses override it to act.
     */
    public void gotoAllShop() { }

    /**
     * Opens the web view screen, passing a title, the help page address and a tag as string
     * extras.
     */
    public void gotoHelp() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "帮助中心");
        bundle.putString("url", "http://www.help.example/API/SiteHelp.aspx?id=36");
        bundle.putString("tag", "111");
        goToActivity(WebViewActivity.class, bundle);
    }
}

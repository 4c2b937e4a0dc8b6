/*
 * Hosts four order pages in a ViewPager under a TabLayout and keeps the filter those pages load
 * by: the shop id, three per-tab flags, a date range and an order number. Tab selection, becoming
 * visible, typing in or clearing the search box, searching, and picking a shop in
 * TrackChildShopActivity all change these fields. Each of these then posts one OrderRefreshEvent
 * through the OrderRefreshManager singleton, and that event carries the current values. The
 * logged-in user type from preferences sets the starting state. Type 2 starts with no shop and
 * picks one from the title; other types use their own dest id.
 */
package com.yx.edinershop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.ui.activity.order.TrackChildShopActivity;
import com.yx.edinershop.ui.activity.order.TrackOrderActivity;
import com.yx.edinershop.ui.adapter.FragmentStatePagerAdapter;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.OrderRefreshEvent;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderRefreshManager;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.statusColor.Eyes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragement implements TextWatcher, TabLayout.OnTabSelectedListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView mIconDown, mIconBack, mIconSearch, mIvClear;
    TextView mTvTitle;
    private LinearLayout mLlCTop;
    private TextView mTvSearch;
    private EditText mEtName;
    /**
     * Empty for user type 2 until a shop is picked; for other users it is set to the login's dest
     * id as a string.
     */
    public String shopId = "";
    /**
     * Each tab reset sets this to -1, and nothing shown here gives it another value.
     */
    private int orderStatus = -1;
    /**
     * Becomes true after the first shop pick. From then on, tapping the title always reopens the
     * shop picker.
     */
    private boolean isChooseResult = false;
    /**
     * Each of these three flags is -1 or 1 (isrefund is 0 or 1). Only one tab turns each flag on:
     * index 1 sets isreachorder, index 2 sets isreminder and index 3 sets isrefund.
     */
    private int isreachorder = -1; //是否是取单
    private int isreminder = -1; //是否是快单
    private String btime = "";  //开始时间
    private String etime = ""; //结束时间
    private String orderNumber = ""; //订单号码
    private int isrefund = 0;  //是否返回
    /**
     * The last selected tab index. It is sent in every event and is replayed by onVisible.
     */
    private int fragIndex = 0;

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("OKGO", "onVisible: " + fragIndex);
        initTabChoose(fragIndex);
    }

    @SuppressLint("InflateParams")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView() {
        mTabLayout = (TabLayout) mView.findViewById(R.id.tl_tabs);
        mViewPager = (ViewPager) mView.findViewById(R.id.vp_content);
        mIconDown = (ImageView) mView.findViewById(R.id.icon_down);
        mIconBack = (ImageView) mView.findViewById(R.id.icon_back);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mLlCTop = (LinearLayout) mView.findViewById(R.id.ll_c_top);
        mIvClear = (ImageView) mView.findViewById(R.id.iv_clear);
        mIconSearch = (ImageView) mView.findViewById(R.id.iv_search);
        mTvSearch = (TextView) mView.findViewById(R.id.tv_search);
        mEtName = (EditText) mView.findViewById(R.id.et_name);
        // The back icon depends on the host activity's intent, so it is set before the header is
        // filled.
        refreshTitle();
        List<String> tabStrs = new ArrayList<>();
        tabStrs.add(getResources().getString(R.string.new_order));
        tabStrs.add(getResources().getString(R.string.book_oder));
        tabStrs.add(getResources().getString(R.string.cui_order));
        tabStrs.add(getResources().getString(R.string.back_order));
        List<Fragment> fragmentList = new ArrayList<>();
        // Every page is an OrderBaseFragment whose clsIdIndex argument is its tab position (0 to
        // 3). Only page 0 starts with a true user-visible hint.
        for (int i = 0; i < tabStrs.size(); i++) {
            OrderBaseFragment fragmentItem = new OrderBaseFragment();
            if (i == 0){
                fragmentItem.setUserVisibleHint(true);
            }else {
                fragmentItem.setUserVisibleHint(false);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("clsIdIndex", i);
            fragmentItem.setArguments(bundle);
            fragmentList.add(fragmentItem);
        }
        FragmentStatePagerAdapter mTabAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), tabStrs, fragmentList);
        mViewPager.setAdapter(mTabAdapter);
        // TabLayout tells its listeners in reverse order of adding, so this one hears a tap after
        // the pager has made the tab's page, which then gets the refresh event.
        mTabLayout.addOnTabSelectedListener(this);
        // setupWithViewPager builds the tabs from the pager's adapter, so the order of tabStrs and
        // fragmentList gives the tab order.
        mTabLayout.setupWithViewPager(mViewPager);
            Eyes.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorBlue));
        // The watcher is added only after the views it shows and hides are found.
        mEtName.addTextChangedListener(this);
        // Sets shopId and the header from the saved login, and the pages depend on this before
        // their first refresh.
        totalShopManage();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            mIconSearch.setVisibility(View.VISIBLE);
            mIvClear.setVisibility(View.VISIBLE);
        } else {
            mIconSearch.setVisibility(View.GONE);
            mIvClear.setVisibility(View.GONE);
            btime = "";  //开始时间
            etime = ""; //结束时间
            orderNumber = ""; //订单号码
            refreshOrder();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view that the base class returns, which connects the annotated click ids to
        // onViewClicked. onDestroyView unbinds it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @OnClick({R.id.iv_clear, R.id.iv_search, R.id.tv_search, R.id.ll_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text goes through onTextChanged, which clears the filter and
                // refreshes, so no refresh is needed here.
                if (!TextUtils.isEmpty(mEtName.getText().toString())){
                    mEtName.setText("");
                }
                break;
            case R.id.iv_search:
                // Start and end are both today, formatted as year.month.day. An empty box still
                // sets this range but sends nothing. An entry of "0" searches today with no order
                // number.
                btime = new SimpleDateFormat("yyyy.MM.dd").format(new Date());  //开始时间
                etime = btime; //结束时间
                // This local shadows the field, which is why the assignments below use
                // this.orderNumber.
                String orderNumber = mEtName.getText().toString();
                if (!TextUtils.isEmpty(orderNumber)) {
                    if (orderNumber.equals("0")){
                        this.orderNumber = "";
                    }else {
                        this.orderNumber = orderNumber;
                    }
                    refreshOrder();
                }
                break;
            case R.id.tv_search:
                goToActivity(TrackOrderActivity.class);
                break;
            case R.id.ll_title:
                // Before any pick, the picker opens only when shopId is empty, which means user
                // type 2 or no saved login.
                if (isChooseResult) {
                    goToActivityForResult(TrackChildShopActivity.class, 1232);
                } else {
                    if (TextUtils.isEmpty(shopId)) {
                        goToActivityForResult(TrackChildShopActivity.class, 1232);
                    }
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void refreshTitle() {
        // The back icon is shown only when the intent's "tag" extra is "shop". A missing or empty
        // tag leaves the icon as the layout has it.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String tag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals("shop")) {
                    mIconBack.setVisibility(View.VISIBLE);
                } else {
                    mIconBack.setVisibility(View.GONE);
                }
            }
        } else {
            mIconBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and 1232 is the request code used for the shop picker above.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1232:
                Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("shopData");
                // If a key is missing, the previous shopId or title is kept, but isChooseResult
                // still becomes true and the orders reload.
                if (map.get("shopId") != null) {
                    shopId = map.get("shopId").toString();
                }
                isChooseResult = true;
                if (map.get("shopName") != null) {
                    mTvTitle.setText(map.get("shopName").toString());
                }
                refreshOrder();
                break;
            default:
                break;
        }
    }

    private void totalShopManage() {
        // With no saved login nothing here runs, so shopId stays empty and the header keeps its
        // layout state.
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (loginInfoBean != null) {
            if (loginInfoBean.getUserType() == 2) {
                shopId = "";
                mIconDown.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.VISIBLE);
                mLlCTop.setVisibility(View.GONE);
                mIconSearch.setVisibility(View.GONE);
                mTvSearch.setText("查找订单");
            } else {
                shopId = String.valueOf(loginInfoBean.getDestId());
                mIconDown.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.GONE);
                mLlCTop.setVisibility(View.VISIBLE);
                mIconSearch.setVisibility(View.GONE);
                mTvSearch.setText("高级");
            }
            mTvTitle.setText(loginInfoBean.getDestName());
            //总店管理
            mIconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("返回总店");
                    LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO_MS_BACK", LoginInfoBean.class);
                    PreferencesHelper.putObject("USER_INFO", loginInfoBean);
                    getActivity().finish();
                }
            });
            // Only users who are not type 2 load today's print cache. Its result comes back to
            // handler as what 123.
            if (loginInfoBean.getUserType() != 2) {
                OrderUtil.getTodayPrintCache(mContext, handler);
            }
        }
    }

    /**
     * These four resets only set fields and restart at page 1. initTabChoose sends the event
     * afterwards.
     */
    public void refreshBackOrderOperation() {
        orderStatus = -1;
        pageNum = 1;
        isrefund = 1;  //是否返回
        isreminder = -1; //是否是快单
        isreachorder = -1; //是否是取单
    }

    public void refreshFastOrderOperation() {
        orderStatus = -1;
        isreminder = 1; //是否是快单
        pageNum = 1;
        isrefund = 0;  //是否返回
        isreachorder = -1; //是否是取单

    }

    public void refreshBookOrderOperation() {
        orderStatus = -1;
        pageNum = 1;
        isreachorder = 1; //是否是取单
        isreminder = -1; //是否是快单
        isrefund = 0;  //是否返回
    }

    public void refreshNewOrderOperation() {
        orderStatus = -1;
        isreminder = -1; //是否是快单
        isrefund = 0;  //是否返回
        isreachorder = -1; //是否是取单
        pageNum = 1;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The index is stored before the refresh, so the event it sends names this tab.
        int index = tab.getPosition();
        Log.e("OKGO", "onTabSelected: " + index);
        fragIndex = index;
        initTabChoose(index);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * An index outside 0 to 3 keeps the previous flags but still sends a refresh.
     */
    private void initTabChoose(int index) {
        switch (index) {
            case 0://新单
                refreshNewOrderOperation();
                break;
            case 1://预定
                refreshBookOrderOperation();
                break;
            case 2://催单
                refreshFastOrderOperation();
                break;
            case 3://退单
                refreshBackOrderOperation();
                break;
            default:
                break;
        }
        refreshOrder();
    }

    private void refreshOrder() {
        // The event is built from the current field values on each call. Any change to a filter
        // field has to happen before this call to be sent.
        OrderRefreshManager.getInstance().notifyOrderObserver(new OrderRefreshEvent(fragIndex,
                shopId, isreachorder, isreminder, btime, etime, orderNumber, isrefund, orderStatus));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Returning false lets the Handler's own handleMessage run after this callback. Messages with
     * any other what are ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 123) { //订单打印
                OrderUtil.saveOrderPrintLog(msg);
            }
            return false;
        }
    });
}

/*
 * Shows a head shop's child shops with counts per business state, a name search over them, and a
 * tap that switches the signed-in user into the chosen child shop. initViews hides the header,
 * state and search rows and sets up the adapter. initData starts a refresh whose listener calls
 * getData. getData keeps the full server list in mTrackList and copies it into mList, the list the
 * adapter draws. Search filters mTrackList into mList by substring, and emptying the box copies
 * mTrackList back. Tapping a shop saves the current login, rewrites USER_INFO for that shop and
 * opens a home screen chosen by the returned power flags.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.getui.BluetoothSocketRepeatConnectService;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.HomeNoPermissionActivity;
import com.yx.edinershop.ui.activity.Main2Activity;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.bean.ChildShopListBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.MsShopBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.LoginPermissionUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.util.statusColor.Eyes;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own TextWatcher, so edits in the search box reach onTextChanged directly.
 */
public class ChildShopManageActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_in_business)
    TextView mTvInBusiness;
    @Bind(R.id.tv_sus_business)
    TextView mTvSusBusiness;
    @Bind(R.id.tv_un_business)
    TextView mTvUnBusiness;
    @Bind(R.id.ll_un_business)
    LinearLayout mLlUnBusiness;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.ll_state)
    LinearLayout mLlState;
    @Bind(R.id.ll_mine_info)
    LinearLayout mLlMineInfo;
    @Bind(R.id.ll_et_search)
    LinearLayout mLlEtSearch;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Looked up by hand in initViews rather than bound, so it is null until initViews runs.
     */
    private RefreshLayout refreshLayout;
    /**
     * The adapter is built over this exact list object, so it is always changed in place with
     * clear and addAll; assigning a new list here would leave the adapter drawing the old one.
     */
    List<ChildShopListBean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the full last server list and is replaced by reference in getData; it is the source
     * for both searching and restoring the list when the search box is emptied.
     */
    List<ChildShopListBean.ListBean> mTrackList = new ArrayList<>();
    private CommonAdapter<ChildShopListBean.ListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners for the ids in @OnClick, which
        // onViewClicked then dispatches by id.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_child_shop_manage;
    }

    @Override
    protected void initViews() {
        setmTitle("子店管理");
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Header, state counts and search row stay hidden until the first response in getData
        // makes them visible.
        mLlMineInfo.setVisibility(View.GONE);
        mLlState.setVisibility(View.GONE);
        mLlEtSearch.setVisibility(View.GONE);
        mCommonToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlue));
        initAdapter();
        // Registered after initAdapter because onTextChanged calls mAdapter.notifyDataSetChanged,
        // which needs the adapter to exist.
        mEtSearch.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Starts a refresh, which reaches getData through the OnRefreshListener set in
        // initAdapter.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_clear, R.id.ll_mine_info, R.id.tv_search, R.id.ll_in_business, R.id.ll_sus_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_info:
                break;
            case R.id.iv_clear:
                // Setting "" fires onTextChanged with empty text, which restores the full list and
                // hides the clear and search buttons.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString()))
                    mEtSearch.setText("");
                break;
            case R.id.tv_search:
                // The filter is a case-sensitive substring match on shop name over the full list:
                // with names "A店" and "B店" and text "A", only "A店" stays. If mTrackList is empty,
                // mList is not cleared and the redraw shows it unchanged.
                if (!TextUtils.isEmpty(mText)) {
                    if (mTrackList != null && mTrackList.size() > 0) {
                        if (mList != null && mList.size() > 0)
                            mList.clear();
                        for (int i = 0; i < mTrackList.size(); i++) {
                            if (mTrackList.get(i).getShopName().contains(mText))
                                mList.add(mTrackList.get(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_in_business:
                break;
            case R.id.ll_sus_business:
                break;
            default:
        }
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        mAdapter = new CommonAdapter<ChildShopListBean.ListBean>(mContext, R.layout.item_child_shop_manage, mList) {

            @Override
            protected void convert(ViewHolder holder, ChildShopListBean.ListBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getShopName());
                // The status text is shown as the server sends it and also picks the colour below.
                holder.setText(R.id.tv_status, bean.getShopState());
                holder.setText(R.id.tv_desc, bean.getAreaAddress());

                // getShopState must be non-null, since a switch on a null String throws
                // NullPointerException. Open (正在营业) is dark blue, paused (暂停营业) or opening under
                // review (开业审核中) is yellow-red, and any other state uses the default text colour;
                // getData counts states with the same grouping.
                switch (bean.getShopState()) {
                    case "正在营业":
                        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorDarkBlue));
                        break;
                    case "暂停营业":
                    case "开业审核中":
                        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                        break;
                    default:
                        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorTextDark));
                        break;
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(true);//表示全部加载完成，为ture表示不会再触发加载更多事件了
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Kept as a final local because the callback runs later, when mList may have been
                // refiltered and position may point to another shop.
                final ChildShopListBean.ListBean item = mList.get(position);
                // Both values are written before the request, so they stay set even if no response
                // arrives.
                PreferencesHelper.setInfo("MS_SHOP_ID", mList.get(position).getShopID());
                PreferencesHelper.setInfo("REFRESH_OBJECT", 1);
                HttpRequestHelper.getInstance(mContext).gotoMsShop(String.valueOf(mList.get(position).getShopID()), new ResponseListener<MsShopBean>() {
                    @Override
                    public void responseResult(MsShopBean bean) {
                        MsShopBean.PowerBean power = bean.getPower();
                        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                        // Stored before the object is changed below, so the head-shop login can be
                        // put back later.
                        PreferencesHelper.putObject("USER_INFO_MS_BACK", loginInfoBean);
                        if (loginInfoBean != null) {
                            // Switches the login into the child shop: the tapped shop's id and
                            // name, user type 1, and the permissions built from the response when
                            // LoginPermissionUtil returns any.
                            loginInfoBean.setDestId(item.getShopID());
                            loginInfoBean.setUserType(1);
                            loginInfoBean.setDestName(item.getShopName());
                            LoginInfoBean.PowerBean powerBean = LoginPermissionUtil.getMsShopPermission(bean);
                            if (powerBean != null)
                                loginInfoBean.setPower(powerBean);
                        }
                        // Written back whatever the power flags turn out to be, including when
                        // loginInfoBean is null.
                        PreferencesHelper.putObject("USER_INFO", loginInfoBean);

                        // Routing: with no power object, only a refusal toast is shown. With
                        // homePageManage > 0 and orderManage > 0, the Bluetooth reconnect service
                        // starts and MainActivity opens with "shop". With homePageManage > 0
                        // alone, Main2Activity opens. Otherwise HomeNoPermissionActivity opens.
                        if (power != null) {
                            if (power.getHomePageManage() > 0) { // 有首页管理的权限
                                if (power.getOrderManage() > 0) { // 有订单权限
                                    startService(new Intent(getApplicationContext(), BluetoothSocketRepeatConnectService.class));
                                    goToActivity(MainActivity.class, "shop");
                                } else {
                                    goToActivity(Main2Activity.class, "shop");
                                }
                            } else {
                                goToActivity(HomeNoPermissionActivity.class);
                            }
                            showToast("跳转到子店");
                        } else {
                            showToast("对不起，您没有跳转到子店的权限");
                        }
                    }
                });

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * Back here from a child shop, whose screens put the head shop's login back into USER_INFO:
     * the server is told that this sign-in works in that shop again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (loginInfoBean != null) {
            // Sends gotoMsShop again with the dest id now in USER_INFO; the response is not used.
            HttpRequestHelper.getInstance(mContext).gotoMsShop(String.valueOf(loginInfoBean.getDestId()), new ResponseListener<MsShopBean>() {
                @Override
                public void responseResult(MsShopBean bean) {
                }
            });
        }
    }

    private void getData() {
        // On a response, shows the header rows and sets the head shop's name and logo only when
        // ExtObj has a non-empty shop name. It then either fills the list and counts or shows the
        // empty view.
        HttpRequestHelper.getInstance(mContext).childShopRequest(new ResponseListener<ChildShopListBean>() {
            @Override
            public void responseResult(ChildShopListBean bean) {
                mLlState.setVisibility(View.VISIBLE);
                mLlMineInfo.setVisibility(View.VISIBLE);
                mLlEtSearch.setVisibility(View.VISIBLE);
                if (bean.getExtObj() != null && !TextUtils.isEmpty(bean.getExtObj().getMShopName())) {
                    mTvName.setText(bean.getExtObj().getMShopName());
                    LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                    if (loginInfoBean != null)
                        GliderUtil.getInstance(mContext).loadRoundImage(HttpUtils.getChildShopHeadUrl(String.valueOf(loginInfoBean.getDestId()), bean.getExtObj().getMShopLogo()), mIvHead);
                }
                if (bean.getList() != null && bean.getList().size() > 0) {
                    // mTrackList takes the response list by reference, while mList gets its
                    // entries through addAll below, so later filtering of mList leaves mTrackList
                    // whole.
                    mTrackList = bean.getList();
                    if (mList != null && mList.size() > 0)
                        mList.clear();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                    mList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                    // Uses the same grouping as the colour switch in convert: states 正在营业, 暂停营业,
                    // 开业审核中 and one other give counts 1, 2 and 1.
                    int inCount = 0, susCount = 0, unCount = 0;
                    for (ChildShopListBean.ListBean s : bean.getList()
                            ) {
                        switch (s.getShopState()) {
                            case "正在营业":
                                inCount++;
                                break;
                            case "暂停营业":
                            case "开业审核中":
                                susCount++;
                                break;
                            default:
                                unCount++;
                                break;
                        }
                    }
                    mTvInBusiness.setText(String.valueOf(inCount));
                    mTvSusBusiness.setText(String.valueOf(susCount));
                    mTvUnBusiness.setText(String.valueOf(unCount));
                } else {
                    // On an empty or missing list, mTrackList, mList and the three counts keep
                    // their previous values; only the visibility changes.
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Keeps the last non-empty search text; emptying the box does not reset it.
     */
    private String mText = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text only shows the buttons and records mText; filtering waits for a tap on
        // tv_search.
        if (!TextUtils.isEmpty(s)) {
            mTvSearch.setVisibility(View.VISIBLE);
            mIvClear.setVisibility(View.VISIBLE);
            mText = s.toString();
        } else {
            // Empty text refills mList from mTrackList, so the full last server list returns.
            // Before any data has arrived, mTrackList is empty and so is the list.
            if (mList != null && mList.size() > 0)
                mList.clear();
            mTvSearch.setVisibility(View.GONE);
            mIvClear.setVisibility(View.GONE);
            mList.addAll(mTrackList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

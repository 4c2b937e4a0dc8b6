/*
 * Shows the account page: a toolbar with an optional back icon, the shop name and head image, the
 * app version and rows that open other screens or run an action. initView looks up the views,
 * shows or hides the Bluetooth row by shop type and loads shop data once, and onVisible reloads
 * it. Row clicks come through the generated view binder to onViewClicked, which switches on the
 * view id. Logout and update checks go through HttpRequestHelper callbacks, and saved user state
 * lives in PreferencesHelper.
 */
package com.yx.edinershop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.LoginActivity;
import com.yx.edinershop.ui.activity.mine.AboutUsActivity;
import com.yx.edinershop.ui.activity.mine.BarcodeActivity;
import com.yx.edinershop.ui.activity.mine.BluetoothPrintActivity;
import com.yx.edinershop.ui.activity.mine.CurrentAccountActivity;
import com.yx.edinershop.ui.activity.mine.HelpActivity;
import com.yx.edinershop.ui.activity.mine.MessageRemindActivity;
import com.yx.edinershop.ui.activity.mine.MineRuleActivity;
import com.yx.edinershop.ui.activity.mine.ShopInfoActivity;
import com.yx.edinershop.ui.activity.mine.UseFeedbackActivity;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressDao;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.ShopInfoBean;
import com.yx.edinershop.ui.bean.UpdateVersionBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.statusColor.Eyes;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.Date;

public class MineFragment extends BaseFragement {

    ImageView mIconBack;
    ImageView mIvHead;
    TextView mTvName;
    Toolbar mToolbar;
    TextView mTvVersion;
    LinearLayout mLlBluetooth;
    View mViPrint;
    /**
     * An instance field, so it outlives a destroyed and recreated view of the same fragment;
     * initView therefore requests shop data only on the first view creation.
     */
    private boolean isFirstCreate = true;

    /**
     * Needs mView to be the inflated layout, since every lookup reads from it; the fields set here
     * are the ones the server callback and initTotalBack depend on.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // Looks up the toolbar first so the layout toolbar becomes the action bar.
        mToolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        // getActivity is null once the fragment is detached, and then the action bar setup is
        // skipped; the cast assumes an AppCompatActivity host.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(this.mToolbar);
        }
        mTvVersion = (TextView) mView.findViewById(R.id.tv_version);
        mIconBack = (ImageView) mView.findViewById(R.id.icon_back);
        mIvHead = (ImageView) mView.findViewById(R.id.iv_head);
        mTvName = (TextView) mView.findViewById(R.id.tv_name);
        mLlBluetooth = (LinearLayout) mView.findViewById(R.id.ll_bluetooth);
        mViPrint = mView.findViewById(R.id.vi_print);
        Eyes.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorBlue));
        AppUtil.setVersion(getActivity(), mTvVersion);
        isPrepared = true;
        initTotalBack();
        // Shop type 2 hides both the Bluetooth row and the vi_print view; every other type value
        // shows them.
        if (AppUtil.getShopType() == 2) {
            mLlBluetooth.setVisibility(View.GONE);
            mViPrint.setVisibility(View.GONE);
        } else {
            mLlBluetooth.setVisibility(View.VISIBLE);
            mViPrint.setVisibility(View.VISIBLE);
        }
        // Once the flag is cleared, later view recreations get fresh shop info only through
        // onVisible.
        if (isFirstCreate) {
            getDataFromServer();
            isFirstCreate = false;
        }
    }

    /**
     * Requests shop info on every call, independent of isFirstCreate, so the name and head image
     * are reloaded each time.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        getDataFromServer();
    }

    /**
     * The result arrives in the listener callback, which writes into mTvName and mIvHead; those
     * stay null until initView has run, hence the guards inside.
     */
    @Override
    protected void getDataFromServer() {
        HttpRequestHelper.getInstance(mContext).shopInfoRequest(new ResponseListener<ShopInfoBean>() {
            @Override
            public void responseResult(ShopInfoBean bean) {
                // The shown name comes from the saved USER_INFO login object, not from the shop
                // info response; with no saved login the name is left as it was.
                LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                if (loginInfoBean != null && mTvName != null)
                    mTvName.setText(loginInfoBean.getDestName());
                // Only the first image entry is used, and the image is skipped when the list is
                // null, empty or starts with null. For shop id 12 the url is built from the string
                // "12" and that entry's toString.
                if (bean.getImgList() != null && bean.getImgList().size() > 0 && bean.getImgList().get(0) != null && mIvHead != null)
                    GliderUtil.getInstance(mContext).loadRoundImage(HttpUtils.getShopHeadUrl(String.valueOf(bean.getShopId()), bean.getImgList().get(0).toString()), mIvHead);
            }
        });
    }

    /**
     * ButterKnife.bind runs the generated MineFragment$$ViewBinder after the base class inflates
     * the view, so every row id listed below must exist in fragment_mine.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pairs with the bind in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The id set matches the twelve rows the generated binder looks up; ll_mine_info is among them
     * but has no case below, so it reaches default and does nothing.
     */
    @OnClick({R.id.ll_about, R.id.ll_exit_login, R.id.ll_shop_info, R.id.ll_bluetooth,
            R.id.ll_order_warn, R.id.ll_help_center, R.id.ll_bar_code, R.id.ll_agree_center, R.id.ll_use_feedback,
            R.id.ll_update, R.id.ll_set_user, R.id.ll_mine_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_info:
                goToActivity(ShopInfoActivity.class);
                break;
            case R.id.ll_order_warn:
                goToActivity(MessageRemindActivity.class);
                break;
            case R.id.ll_help_center:
                goToActivity(HelpActivity.class);
                break;
            case R.id.ll_agree_center:
                goToActivity(MineRuleActivity.class);
                break;
            case R.id.ll_use_feedback:
                goToActivity(UseFeedbackActivity.class);
                break;
            case R.id.ll_bar_code:
                goToActivity(BarcodeActivity.class);
                break;
            case R.id.ll_set_user:
                goToActivity(CurrentAccountActivity.class);
                break;
            case R.id.ll_exit_login:
                // The logout request is sent only from the dialog's button callback, never
                // straight from the click.
                DialogMaker.showConfirmOprationDialog(mContext,
                        5, null, new DialogMaker.DialogCallBack() {
                            @Override
                            public void onCancelDialog(Dialog dialog, Object tag) {
                            }

                            @Override
                            public void onButtonClicked(Dialog dialog, int index, Object tag) {
                                // Only button index 1 leads to the logout request; other indexes
                                // and cancelling have no effect here.
                                if (index == 1) {
                                    HttpRequestHelper.getInstance(mContext).
                                            exitLoginRequest(new ResponseListener<LzyObjectResponse>() {
                                                @Override
                                                public void responseResult(LzyObjectResponse response) {
                                                    // State code 0 marks a successful logout; any other
                                                    // code leaves stored data untouched and shows the
                                                    // server message.
                                                    if (response.getStateCode() == 0) {
                                                        //清空所有的收货地址信息
                                                        LocationHistoryAddressDao.getInstance().clearAllData();
                                                        PreferencesHelper.setInfo("FIRST_INTO", true);
                                                        PreferencesHelper.putObject("USER_INFO_MS_BACK", null);
                                                        //清空数据后保留用户名
                                                        String name = PreferencesHelper.getStringData("USER_NAME");
                                                        // USER_NAME must be read before clearData and
                                                        // written back after it, otherwise the clear would
                                                        // drop it too.
                                                        PreferencesHelper.clearData();
                                                        PreferencesHelper.setInfo("USER_NAME", name);

                                                        PreferencesHelper.setInfo("APP_EXIT_TIME", new Date().getTime());
                                                        // A fragment already detached from its host has no
                                                        // screen to leave; only the stored data is cleared.
                                                        if (getActivity() != null) {
                                                            goToActivity(LoginActivity.class);
                                                            getActivity().finish();
                                                        }
                                                    } else {
                                                        showToast(response.getStateMsg());
                                                    }
                                                }
                                            });
                                }
                            }
                        }, true, true);
                break;
            case R.id.ll_bluetooth:
                goToActivity(BluetoothPrintActivity.class);
                break;
            case R.id.ll_about:
                goToActivity(AboutUsActivity.class);
                break;
            case R.id.ll_update:
                // The raw response body is parsed into UpdateVersionBean with fastjson here
                // instead of through a typed listener.
                HttpRequestHelper.getInstance(mContext).updateVersionRequest(new ResponseListener<Response<String>>() {
                    @Override
                    public void responseResult(Response<String> response) {
                        String body = response.body();
                        UpdateVersionBean bean = JSON.parseObject(body, UpdateVersionBean.class);
                        // State code 1 means an update is offered here, unlike the logout check
                        // where 0 means success. updateApk gets the description and download path,
                        // and other codes just show the server message.
                        if (bean.getStateCode() == 1) {
                            AppUtil.updateApk(getActivity(), bean.getVerDes(), "3.3.0.8", false, bean.getClientDownPath(), null);
                        } else {
                            showToast(bean.getStateMsg());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * 从门店切换到总店
     */
    private void initTotalBack() {
        // Reads the host activity's intent, so the fragment must be attached. A tag of "shop"
        // shows the back icon and any other non-empty tag hides it, while an empty or missing tag
        // leaves the layout's visibility.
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
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The backup login object saved under USER_INFO_MS_BACK becomes the current
                // USER_INFO before the host activity finishes; a successful logout sets that
                // backup to null.
                PreferencesHelper.putObject("USER_INFO", PreferencesHelper.getObject("USER_INFO_MS_BACK", LoginInfoBean.class));
                showToast("返回总店");
                getActivity().finish();
            }
        });
    }
}

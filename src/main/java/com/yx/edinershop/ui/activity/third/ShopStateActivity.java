/*
 * Shows and toggles a shop's open or closed state on four rows (Mt, Bd, Elm, Wx), each with a
 * checkbox, a refresh label, a progress bar and an error icon. initData fires one request per row;
 * each callback parses the answer, chooses between a checkbox, an error icon with a retry label,
 * or a hidden row, and sets that row's isOnSet flag before calling setChecked. onCheckedChanged
 * compares each checkbox change with its flag, so only changes that differ from the flag reach
 * setShopState, which sends the new state and reloads the row when the server refuses it.
 */
package com.yx.edinershop.ui.activity.third;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.activity.foodManage.HourHomeActivity;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.ShopInfoBean;
import com.yx.edinershop.ui.bean.ThirdStateBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.PreferencesHelper;

/**
 * Registers itself as the checked-change listener of all four checkboxes, so setChecked calls made
 * by the response callbacks pass through onCheckedChanged just as user taps do.
 */
public class ShopStateActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_mt_refresh)
    TextView mTvMtRefresh;
    @Bind(R.id.cb_mt)
    CheckBox mCbMt;
    @Bind(R.id.tv_bd_refresh)
    TextView mTvBdRefresh;
    @Bind(R.id.cb_bd)
    CheckBox mCbBd;
    @Bind(R.id.tv_elm_refresh)
    TextView mTvElmRefresh;
    @Bind(R.id.cb_elm)
    CheckBox mCbElm;
    @Bind(R.id.tv_wx_refresh)
    TextView mTvWxRefresh;
    @Bind(R.id.cb_wx)
    CheckBox mCbWx;
    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.pb_mt)
    ProgressBar mPbMt;
    @Bind(R.id.pb_bd)
    ProgressBar mPbBd;
    @Bind(R.id.pb_elm)
    ProgressBar mPbElm;
    @Bind(R.id.pb_wx)
    ProgressBar mPbWx;
    @Bind(R.id.iv_mt)
    ImageView mIvMt;
    @Bind(R.id.iv_bd)
    ImageView mIvBd;
    @Bind(R.id.iv_elm)
    ImageView mIvElm;
    @Bind(R.id.iv_wx)
    ImageView mIvWx;
    @Bind(R.id.tv_mt_name)
    TextView mTvMtName;
    @Bind(R.id.tv_bd_name)
    TextView mTvBdName;
    @Bind(R.id.tv_elm_name)
    TextView mTvElmName;
    @Bind(R.id.ll_content_view)
    LinearLayout mLayoutView;
    /**
     * Per-row flags holding the state each checkbox is expected to show, true meaning checked.
     * Callbacks set them before setChecked so the resulting onCheckedChanged finds no difference
     * and sends nothing; a user tap moves the checkbox away from its flag, and that difference is
     * what triggers a request.
     */
    private boolean isOnSetWx = false;
    private boolean isOnSetBd = false;
    private boolean isOnSetMt = false;
    private boolean isOnSetELm = false;
    /**
     * Last stateCode returned for the Mt, Bd and Elm rows: 0 means success, 1 selects the
     * hidden-row message, and any other value selects the error icon with a retry label. Wx has no
     * counterpart because its request yields a bean rather than a state code.
     */
    private int stateMtCode = 0;
    private int stateBdCode = 0;
    private int stateElmCode = 0;

    @Override
    protected void initViews() {
        setmTitle("营业状态");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        // The content layout is made visible again only by getMtState's callback, so the page
        // stays blank until the Mt response arrives, whatever the other rows return.
        mLayoutView.setVisibility(View.GONE);
        mToolbarRightMenu.setText("营业时间");
        // When no login info is stored under USER_INFO, the name label keeps whatever text the
        // layout gives it.
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (infoBean != null) {
            mTvName.setText(infoBean.getDestName());
        }

        // Listeners are attached here, so every later setChecked from a response callback also
        // runs onCheckedChanged; the isOnSet flags are what keep those calls from sending a state
        // change.
        mCbBd.setOnCheckedChangeListener(this);
        mCbElm.setOnCheckedChangeListener(this);
        mCbMt.setOnCheckedChangeListener(this);
        mCbWx.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Each callback updates only its own row's views and fields, except that the Mt callback
        // also reveals the content layout.
        getMtState();
        getBdState();
        getElmState();
        getWxState();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through the
        // ShopStateActivity$$ViewBinder class.
        ButterKnife.bind(this);
    }

    /**
     * A refresh click swaps the row's label for its progress bar and reruns only that row's
     * request; the callback hides the bar and shows the label again. The toolbar menu opens
     * HourHomeActivity instead.
     */
    @OnClick({R.id.tv_mt_refresh, R.id.tv_bd_refresh, R.id.tv_elm_refresh, R.id.tv_wx_refresh, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_menu:
                goToActivity(HourHomeActivity.class);
                break;
            case R.id.tv_mt_refresh: //美团
                mPbMt.setVisibility(View.VISIBLE);
                mTvMtRefresh.setVisibility(View.GONE);
                getMtState();
                break;
            case R.id.tv_bd_refresh: //百度
                mPbBd.setVisibility(View.VISIBLE);
                mTvBdRefresh.setVisibility(View.GONE);
                getBdState();
                break;
            case R.id.tv_elm_refresh: //饿了么
                mPbElm.setVisibility(View.VISIBLE);
                mTvElmRefresh.setVisibility(View.GONE);
                getElmState();
                break;
            case R.id.tv_wx_refresh: //微信
                mPbWx.setVisibility(View.VISIBLE);
                mTvWxRefresh.setVisibility(View.GONE);
                getWxState();
                break;
        }
    }

    /**
     * 获取状态
     */
    private void getShopState() {
        // Requests all rows at once with type -1 and fills the Mt, Bd and Elm rows from one
        // ThirdStateBean: per row, 0 checks the box, 2 hides box and icon and asks for a refresh,
        // any other value unchecks it. The Wx row is not touched by this response.
        HttpRequestHelper.getInstance(mContext).shopStateRequest(-1, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> response) {
                LzyObjectResponse response1 = JSON.parseObject(response.body(), LzyObjectResponse.class);
                // A non-zero stateCode puts all three rows into the error layout instead: icon
                // shown, checkbox hidden, retry label.
                if (response1.getStateCode() == 0) {
                    mIvBd.setVisibility(View.GONE);
                    mIvMt.setVisibility(View.GONE);
                    mIvElm.setVisibility(View.GONE);

                    mCbBd.setVisibility(View.VISIBLE);
                    mCbMt.setVisibility(View.VISIBLE);
                    mCbElm.setVisibility(View.VISIBLE);
                    mTvBdRefresh.setText("刷新");
                    mTvElmRefresh.setText("刷新");
                    mTvMtRefresh.setText("刷新");
                    if (response1.getExtObj() != null) {
                        ThirdStateBean thirdStateBean = JSON.parseObject(response1.getExtObj().toString(), ThirdStateBean.class);
                        // Flag first, then setChecked: the listener then sees isChecked equal to
                        // the flag and returns without calling setShopState.
                        if (thirdStateBean.getMt() == 0) {
                            isOnSetMt = true;
                            mCbMt.setChecked(true);
                        } else if (thirdStateBean.getMt() == 2) {
                            mIvMt.setVisibility(View.GONE);
                            mCbMt.setVisibility(View.GONE);
                            mTvMtRefresh.setText("未知状态，点击刷新");
                        } else {
                            isOnSetMt = false;
                            mCbMt.setChecked(false);
                        }

                        if (thirdStateBean.getBd() == 0) {
                            isOnSetBd = true;
                            mCbBd.setChecked(true);
                        } else if (thirdStateBean.getBd() == 2) {
                            mIvBd.setVisibility(View.GONE);
                            mCbBd.setVisibility(View.GONE);
                            mTvBdRefresh.setText("未知状态，点击刷新");
                        } else {
                            isOnSetBd = false;
                            mCbBd.setChecked(false);
                        }

                        if (thirdStateBean.getElm() == 0) {
                            isOnSetELm = true;
                            mCbElm.setChecked(true);
                        } else if (thirdStateBean.getElm() == 2) {
                            mIvElm.setVisibility(View.GONE);
                            mCbElm.setVisibility(View.GONE);
                            mTvElmRefresh.setText("未知状态，点击刷新");
                        } else {
                            isOnSetELm = false;
                            mCbElm.setChecked(false);
                        }
                    }
                } else {
                    mIvBd.setVisibility(View.VISIBLE);
                    mIvMt.setVisibility(View.VISIBLE);
                    mIvElm.setVisibility(View.VISIBLE);

                    mCbBd.setVisibility(View.GONE);
                    mCbMt.setVisibility(View.GONE);
                    mCbElm.setVisibility(View.GONE);
                    mTvBdRefresh.setText("重新获取");
                    mTvElmRefresh.setText("重新获取");
                    mTvMtRefresh.setText("重新获取");
                }
            }
        });
    }

    /**
     * 美团营业状态
     */
    private void getMtState() {
        HttpRequestHelper.getInstance(mContext).shopStateRequest(0, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> response) {
                mLayoutView.setVisibility(View.VISIBLE);
                // The body is parsed as LzyObjectResponse; its extObj is turned back into a string
                // and parsed again as ThirdStateBean, whose getMt gives this row's state.
                LzyObjectResponse response1 = JSON.parseObject(response.body(), LzyObjectResponse.class);
                mPbMt.setVisibility(View.GONE);
                mTvMtRefresh.setVisibility(View.VISIBLE);
                // Worked cases: stateCode 0 with extObj shows the checkbox, checked when getMt()
                // is 0 and unchecked for any other value such as 1 or 2; 0 with a null extObj
                // leaves checkbox, icon and flag as they were; 1 hides the whole row behind the
                // configuration message; 5 shows the error icon and a retry label.
                stateMtCode = response1.getStateCode();
                if (response1.getStateCode() == 0) {
                    mTvMtName.setVisibility(View.VISIBLE);
                    mTvMtRefresh.setText("刷新");
                    if (response1.getExtObj() != null) {
                        mIvMt.setVisibility(View.GONE);
                        mCbMt.setVisibility(View.VISIBLE);
                        ThirdStateBean thirdStateBean = JSON.parseObject(response1.getExtObj().toString(), ThirdStateBean.class);
                        if (thirdStateBean.getMt() == 0) {
                            isOnSetMt = true;
                            mCbMt.setChecked(true);
                        } else {
                            isOnSetMt = false;
                            mCbMt.setChecked(false);
                        }
                    }
                } else {
                    if (stateMtCode == 1) {
                        mIvMt.setVisibility(View.GONE);
                        mCbMt.setVisibility(View.GONE);
                        mTvMtName.setVisibility(View.GONE);
                        mTvMtRefresh.setText("门店美团外卖未接入示例平台或示例商家端未配置美团管理，如需配置请电话联系客服：400-0000-000");
                    } else {
                        mTvMtName.setVisibility(View.VISIBLE);
                        mIvMt.setVisibility(View.VISIBLE);
                        mCbMt.setVisibility(View.GONE);
                        mTvMtRefresh.setText("重新获取");
                    }
                }
            }
        });
    }

    /**
     * 百度营业状态
     */
    private void getBdState() {
        HttpRequestHelper.getInstance(mContext).shopStateRequest(1, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> response) {
                // Same flow as getMtState with type 1 and getBd(), but this callback hides the
                // progress bar before parsing and never touches mLayoutView.
                mTvBdRefresh.setVisibility(View.VISIBLE);
                mPbBd.setVisibility(View.GONE);
                LzyObjectResponse response1 = JSON.parseObject(response.body(), LzyObjectResponse.class);
                stateBdCode = response1.getStateCode();
                if (response1.getStateCode() == 0) {
                    mTvBdRefresh.setText("刷新");
                    mTvBdName.setVisibility(View.VISIBLE);
                    if (response1.getExtObj() != null) {
                        mIvBd.setVisibility(View.GONE);
                        mCbBd.setVisibility(View.VISIBLE);
                        ThirdStateBean thirdStateBean = JSON.parseObject(response1.getExtObj().toString(), ThirdStateBean.class);
                        if (thirdStateBean.getBd() == 0) {
                            isOnSetBd = true;
                            mCbBd.setChecked(true);
                        } else {
                            isOnSetBd = false;
                            mCbBd.setChecked(false);
                        }
                    }
                } else {
                    if (stateBdCode == 1) {
                        mTvBdName.setVisibility(View.GONE);
                        mIvBd.setVisibility(View.GONE);
                        mCbBd.setVisibility(View.GONE);
                        mTvBdRefresh.setText("门店百度外卖未接入示例平台或示例商家端未配置百度管理，如需配置请电话联系客服：400-0000-000");
                    } else {
                        mIvBd.setVisibility(View.VISIBLE);
                        mCbBd.setVisibility(View.GONE);
                        mTvBdName.setVisibility(View.VISIBLE);
                        mTvBdRefresh.setText("重新获取");
                    }
                }
            }
        });
    }

    /**
     * 饿了么营业状态
     */
    private void getElmState() {
        HttpRequestHelper.getInstance(mContext).shopStateRequest(2, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> response) {
                // Same flow again with type 2 and getElm(); like the Bd row it leaves mLayoutView
                // unchanged.
                LzyObjectResponse response1 = JSON.parseObject(response.body(), LzyObjectResponse.class);
                mPbElm.setVisibility(View.GONE);
                mTvElmRefresh.setVisibility(View.VISIBLE);
                stateElmCode = response1.getStateCode();
                if (response1.getStateCode() == 0) {
                    mTvElmName.setVisibility(View.VISIBLE);
                    mTvElmRefresh.setText("刷新");
                    if (response1.getExtObj() != null) {
                        mIvElm.setVisibility(View.GONE);
                        mCbElm.setVisibility(View.VISIBLE);
                        ThirdStateBean thirdStateBean = JSON.parseObject(response1.getExtObj().toString(), ThirdStateBean.class);
                        if (thirdStateBean.getElm() == 0) {
                            isOnSetELm = true;
                            mCbElm.setChecked(true);
                        } else {
                            isOnSetELm = false;
                            mCbElm.setChecked(false);
                        }
                    }
                } else {
                    if (stateElmCode == 1) {
                        mTvElmName.setVisibility(View.GONE);
                        mTvElmRefresh.setText("门店饿了么外卖未接入示例平台或示例商家端未配置饿了么管理，如需配置请电话联系客服：400-0000-000");
                        mIvElm.setVisibility(View.GONE);
                        mCbElm.setVisibility(View.GONE);
                    } else {
                        mTvElmRefresh.setText("重新获取");
                        mTvElmName.setVisibility(View.VISIBLE);
                        mIvElm.setVisibility(View.VISIBLE);
                        mCbElm.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case compares isChecked with the row's flag. Equal means the checkbox already
        // matches the expected state, as after a callback's flag-then-setChecked, so it returns;
        // different means a user toggle, so the flag is updated and sent. Example: flag true, user
        // unchecks, isChecked false, flag becomes false and setShopState(0, false) runs.
        switch (buttonView.getId()) {
            case R.id.cb_mt: //美团
                if (!isOnSetMt) {
                    if (!isChecked) {
                        return;
                    }
                    isOnSetMt = true;
                } else {
                    if (isChecked) {
                        return;
                    }
                    isOnSetMt = false;
                }
                // The types 0 to 3 used here are the same numbers setShopState uses to choose
                // which row to reload on failure, and for 0 to 2 the type given to
                // shopStateRequest.
                setShopState(0, isOnSetMt);
                break;
            case R.id.cb_bd: //百度
                if (!isOnSetBd) {
                    if (!isChecked) {
                        return;
                    }
                    isOnSetBd = true;
                } else {
                    if (isChecked) {
                        return;
                    }
                    isOnSetBd = false;
                }
                setShopState(1, isOnSetBd);
                break;
            case R.id.cb_elm: //饿了么
                if (!isOnSetELm) {
                    if (!isChecked) {
                        return;
                    }
                    isOnSetELm = true;
                } else {
                    if (isChecked) {
                        return;
                    }
                    isOnSetELm = false;
                    Log.e("", "onCheckedChanged: 1111" );
                }
                Log.e("", "onCheckedChanged: "+isOnSetELm);
                setShopState(2, isOnSetELm);
                break;
            case R.id.cb_wx: //微信
                if (!isOnSetWx) {
                    if (!isChecked) {
                        return;
                    }
                    isOnSetWx = true;
                } else {
                    if (isChecked) {
                        return;
                    }
                    isOnSetWx = false;
                }
                setShopState(3, isOnSetWx);
                break;
        }
    }

    private void setShopState(int type, boolean isOn) {
        // Sends 0 when isOn is true and 1 when false, matching the state requests, where a value
        // of 0 shows as checked for Mt, Bd and Elm. Example: checking the Bd box gives
        // setShopState(1, true), sent as type 1 with value 0.
        HttpRequestHelper.getInstance(mContext).alterShopStatusRequest(type, !isOn ? 1 : 0, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse response) {
                // On a non-zero stateCode the server message is shown and the row is reloaded,
                // which puts its checkbox and flag back to the stored state.
                if (response.getStateCode() == 0) {
                    // On success only a toast is shown; the flag already holds the new state, so
                    // no reload is needed.
                    showToast("设置成功");
                } else {
                    showToast(response.getStateMsg());
                    if (type == 0) {
                        getMtState();
                    } else if (type == 1) {
                        getBdState();
                    } else if (type == 2) {
                        getElmState();
                    } else {
                        // Any type other than 0, 1 or 2 reloads the Wx row.
                        getWxState();
                    }
                }
            }
        });
    }

    /**
     * 微信营业状态
     */
    private void getWxState() {
        // Uses the shop info request instead of shopStateRequest and has no error branch; the
        // refresh label is reset and the progress bar hidden before the state is read.
        HttpRequestHelper.getInstance(mContext).shopInfoRequest(new ResponseListener<ShopInfoBean>() {
            @Override
            public void responseResult(ShopInfoBean bean) {
                mTvWxRefresh.setText("刷新");
                mTvWxRefresh.setVisibility(View.VISIBLE);
                mPbWx.setVisibility(View.GONE);
                // Only shopState 254 checks the box; 0 to 3 and every other value uncheck it. The
                // flag is set before setChecked, as in the other rows, so the listener sends
                // nothing.
                switch (bean.getShopState()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        isOnSetWx = false;
                        mCbWx.setChecked(isOnSetWx);
                        break;
                    case 254:
                        isOnSetWx = true;
                        mCbWx.setChecked(isOnSetWx);
                        break;
                    default:
                        isOnSetWx = false;
                        mCbWx.setChecked(isOnSetWx);
                        break;
                }
            }
        });
    }
}

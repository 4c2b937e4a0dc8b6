/*
 * Shows a shop's business hours in four channel blocks named mt, bd, elm and wx, each with up to
 * three time-range rows, a progress bar, a refresh label and a retry icon. initData starts four
 * independent requests. The first three go through timeHomeRequest with channel codes 0, 1 and 2,
 * and wx goes through shopInfoRequest. Each callback hides its progress bar, shows its refresh
 * label and, on success, fills its rows by splitting comma-separated ranges whose ends are joined
 * by a bar. Tapping a refresh label reruns only that channel's request. Tapping a channel's name
 * row passes ShopHourActivity and the channel key to goToActivity.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.yx.edinershop.ui.bean.ShopHourListBean;
import com.yx.edinershop.ui.bean.ShopInfoBean;
import com.yx.edinershop.ui.bean.TimeHomeBean;
import com.yx.edinershop.ui.listenner.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each channel owns one group of fields: name, three time rows, progress bar, retry icon, time
 * container, name row and refresh label. The ButterKnife binder fills all of them before any
 * request callback uses them.
 */
public class HourHomeActivity extends BaseActivity {
    @Bind(R.id.tv_mt_name)
    TextView mTvMtName;
    @Bind(R.id.tv_mt_time1)
    TextView mTvMtTime1;
    @Bind(R.id.tv_mt_time2)
    TextView mTvMtTime2;
    @Bind(R.id.tv_mt_time3)
    TextView mTvMtTime3;
    @Bind(R.id.tv_bd_name)
    TextView mTvBdName;
    @Bind(R.id.tv_bd_time1)
    TextView mTvBdTime1;
    @Bind(R.id.tv_bd_time2)
    TextView mTvBdTime2;
    @Bind(R.id.tv_bd_time3)
    TextView mTvBdTime3;
    @Bind(R.id.tv_elm_name)
    TextView mTvElmName;
    @Bind(R.id.tv_elm_time1)
    TextView mTvElmTime1;
    @Bind(R.id.tv_elm_time2)
    TextView mTvElmTime2;
    @Bind(R.id.tv_elm_time3)
    TextView mTvElmTime3;
    @Bind(R.id.tv_wx_name)
    TextView mTvWxName;
    @Bind(R.id.tv_wx_time1)
    TextView mTvWxTime1;
    @Bind(R.id.tv_wx_time2)
    TextView mTvWxTime2;
    @Bind(R.id.tv_wx_time3)
    TextView mTvWxTime3;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.pb_mt)
    ProgressBar mPbMt;
    @Bind(R.id.iv_mt)
    ImageView mIvMt;
    @Bind(R.id.rl_mt_time)
    RelativeLayout mRlMtTime;
    @Bind(R.id.ll_mt_name)
    LinearLayout mLlMtName;
    @Bind(R.id.tv_bd_refresh)
    TextView mTvBdRefresh;
    @Bind(R.id.tv_mt_refresh)
    TextView mTvMtRefresh;
    @Bind(R.id.pb_bd)
    ProgressBar mPbBd;
    @Bind(R.id.iv_bd)
    ImageView mIvBd;
    @Bind(R.id.rl_bd_time)
    RelativeLayout mRlBdTime;
    @Bind(R.id.ll_bd_name)
    LinearLayout mLlBdName;
    @Bind(R.id.tv_elm_refresh)
    TextView mTvElmRefresh;
    @Bind(R.id.pb_elm)
    ProgressBar mPbElm;
    @Bind(R.id.iv_elm)
    ImageView mIvElm;
    @Bind(R.id.rl_elm_time)
    RelativeLayout mRlElmTime;
    @Bind(R.id.ll_elm_name)
    LinearLayout mLlElmName;
    @Bind(R.id.tv_wx_refresh)
    TextView mTvWxRefresh;
    @Bind(R.id.pb_wx)
    ProgressBar mPbWx;
    @Bind(R.id.iv_wx)
    ImageView mIvWx;
    @Bind(R.id.rl_wx)
    RelativeLayout mRlWx;
    @Bind(R.id.ll_wx_name)
    LinearLayout mLlWxName;
    @Bind(R.id.ll_content_view)
    LinearLayout mLayoutView;

    /**
     * The layout id returned here must contain every id bound below, or the binder throws during
     * ButterKnife.bind.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hour_home;
    }

    /**
     * The whole content view starts hidden; only the mt response callback makes it visible again.
     */
    @Override
    protected void initViews() {
        setmTitle("营业时间");
        mLayoutView.setVisibility(View.GONE);
    }

    /**
     * The four requests are started back to back without waiting, so their callbacks can arrive in
     * any order. Each callback touches only its own channel's views, except that the mt callback
     * also reveals the whole content view.
     */
    @Override
    protected void initData() {
        getWxData();
        getBdHomeTime();
        getElmHomeTime();
        getMtHomeTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binding runs after super.onCreate, so it must find the channel views in the activity at that
     * point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable view, and the switch on view id picks the channel.
     * Refresh labels rerun a request, and name rows open the detail screen with a key. Ids not
     * listed fall through with no effect.
     */
    @OnClick({R.id.ll_mt_name, R.id.tv_bd_refresh, R.id.tv_mt_refresh, R.id.ll_bd_name, R.id.tv_elm_refresh, R.id.ll_elm_name, R.id.tv_wx_refresh, R.id.ll_wx_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mt_name:
                goToActivity(ShopHourActivity.class, "mt");
                break;
            case R.id.tv_bd_refresh:
                // The progress bar is shown and the label hidden before the request starts. The
                // callback reverses both, so the label cannot be tapped again while this request
                // is pending.
                mPbBd.setVisibility(View.VISIBLE);
                mTvBdRefresh.setVisibility(View.GONE);
                getBdHomeTime();
                break;
            case R.id.tv_mt_refresh:
                mPbMt.setVisibility(View.VISIBLE);
                mTvMtRefresh.setVisibility(View.GONE);
                getMtHomeTime();
                break;
            case R.id.ll_bd_name:
                goToActivity(ShopHourActivity.class, "bd");
                break;
            case R.id.tv_elm_refresh:
                mPbElm.setVisibility(View.VISIBLE);
                mTvElmRefresh.setVisibility(View.GONE);
                getElmHomeTime();
                break;
            case R.id.ll_elm_name:
                goToActivity(ShopHourActivity.class, "elm");
                break;
            case R.id.tv_wx_refresh:
                mPbWx.setVisibility(View.VISIBLE);
                mTvWxRefresh.setVisibility(View.GONE);
                getWxData();
                break;
            case R.id.ll_wx_name:
                goToActivity(ShopHourActivity.class, "wx");
                break;
        }
    }


    /**
     * Requests mt hours with code 0. This callback is the only one here that reveals mLayoutView,
     * so the page stays hidden until an mt response arrives, even if the other channels have
     * already answered.
     */
    private void getMtHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(0, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> stringResponse) {
                // The content view is revealed before the state code is checked, so it becomes
                // visible on success and on failure alike.
                mLayoutView.setVisibility(View.VISIBLE);
                LzyObjectResponse response = JSON.parseObject(stringResponse.body(), LzyObjectResponse.class);
                mPbMt.setVisibility(View.GONE);
                mTvMtRefresh.setVisibility(View.VISIBLE);
                // State 0 means success and shows the time container; state 1 replaces the refresh
                // label with a long explanatory message and hides the rows; any other code shows
                // the retry icon with the fallback label. With state 0 but no extObj, the
                // container is shown but the rows keep their previous text.
                if (response.getStateCode() == 0) {
                    mTvMtRefresh.setText("刷新");
                    mRlMtTime.setVisibility(View.VISIBLE);
                    mIvMt.setVisibility(View.GONE);
                    if (response.getExtObj() != null) {
                        TimeHomeBean timeHomeBean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        setmTvMtTime(timeHomeBean);
                    }
                } else if (response.getStateCode() == 1) {
                    // In the state-1 case the refresh label stays visible and clickable, because
                    // it was made visible just above, so tapping the message text triggers another
                    // request.
                    mTvMtRefresh.setText("门店美团外卖未接入狼巢或餐厅宝未配置美团管理，如需配置请电话联系客服：400-0000-000");
                    mIvMt.setVisibility(View.GONE);
                    mRlMtTime.setVisibility(View.GONE);
                    mTvMtTime3.setVisibility(View.GONE);
                } else {
                    mTvMtRefresh.setText("重新获取");
                    mIvMt.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Requests with code -1 and applies one TimeHomeBean to the bd, elm and mt blocks together. It
     * sets labels, icons and containers for all three blocks at once but leaves the progress bars
     * and mLayoutView unchanged.
     */
    private void getHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(-1, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> stringResponse) {
                LzyObjectResponse response = JSON.parseObject(stringResponse.body(), LzyObjectResponse.class);
                if (response.getStateCode() == 0) {
                    mRlMtTime.setVisibility(View.VISIBLE);
                    mTvMtTime3.setVisibility(View.GONE);
                    mTvBdTime3.setVisibility(View.GONE);
                    mRlBdTime.setVisibility(View.VISIBLE);
                    mRlElmTime.setVisibility(View.VISIBLE);
                    mTvElmTime3.setVisibility(View.GONE);
                    mIvBd.setVisibility(View.GONE);
                    mIvMt.setVisibility(View.GONE);
                    mIvElm.setVisibility(View.GONE);
                    mTvBdRefresh.setText("刷新");
                    mTvElmRefresh.setText("刷新");
                    mTvMtRefresh.setText("刷新");
                    if (response.getExtObj() != null) {
                        TimeHomeBean timeHomeBean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        // The null check guards against an extObj whose text parses to no bean,
                        // before the three setters read its fields.
                        if (timeHomeBean != null) {
                            setmTvBdTime(timeHomeBean);
                            setmTvElmTime(timeHomeBean);
                            setmTvMtTime(timeHomeBean);
                        }
                    }
                } else {
                    mIvBd.setVisibility(View.VISIBLE);
                    mIvMt.setVisibility(View.VISIBLE);
                    mIvElm.setVisibility(View.VISIBLE);
                    mTvBdRefresh.setText("重新获取");
                    mTvElmRefresh.setText("重新获取");
                    mTvMtRefresh.setText("重新获取");
                    mRlMtTime.setVisibility(View.GONE);
                    mTvMtTime3.setVisibility(View.GONE);
                    mTvBdTime3.setVisibility(View.GONE);
                    mRlBdTime.setVisibility(View.GONE);
                    mRlElmTime.setVisibility(View.GONE);
                    mTvElmTime3.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Requests bd hours with code 1; the three state branches mirror getMtHomeTime, except that
     * this callback does not touch mLayoutView.
     */
    private void getBdHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(1, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> stringResponse) {
                LzyObjectResponse response = JSON.parseObject(stringResponse.body(), LzyObjectResponse.class);
                mPbBd.setVisibility(View.GONE);
                mTvBdRefresh.setVisibility(View.VISIBLE);
                if (response.getStateCode() == 0) {
                    mIvBd.setVisibility(View.GONE);
                    mRlBdTime.setVisibility(View.VISIBLE);
                    mTvBdRefresh.setText("刷新");
                    if (response.getExtObj() != null) {
                        TimeHomeBean timeHomeBean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        setmTvBdTime(timeHomeBean);
                    }

                } else if (response.getStateCode() == 1) {
                    mTvBdRefresh.setText("门店百度外卖未接入狼巢或餐厅宝未配置百度管理，如需配置请电话联系客服：400-0000-000");
                    mIvBd.setVisibility(View.GONE);
                    mRlBdTime.setVisibility(View.GONE);
                    mTvBdTime3.setVisibility(View.GONE);
                } else {
                    mTvBdRefresh.setText("重新获取");
                    mIvBd.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Requests elm hours with code 2, with the same state handling as the bd request above.
     */
    private void getElmHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(2, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> stringResponse) {
                LzyObjectResponse response = JSON.parseObject(stringResponse.body(), LzyObjectResponse.class);
                mPbElm.setVisibility(View.GONE);
                mTvElmRefresh.setVisibility(View.VISIBLE);
                if (response.getStateCode() == 0) {
                    mIvElm.setVisibility(View.GONE);
                    mRlElmTime.setVisibility(View.VISIBLE);
                    mTvElmRefresh.setText("刷新");
                    if (response.getExtObj() != null) {
                        TimeHomeBean timeHomeBean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        setmTvElmTime(timeHomeBean);
                    }
                } else if (response.getStateCode() == 1) {
                    mTvElmRefresh.setText("门店饿了么外卖未接入狼巢或餐厅宝未配置饿了么管理，如需配置请电话联系客服：400-0000-000");
                    mIvElm.setVisibility(View.GONE);
                    mRlElmTime.setVisibility(View.GONE);
                    mTvElmTime3.setVisibility(View.GONE);
                } else {
                    mTvElmRefresh.setText("重新获取");
                    mIvElm.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Builds the wx rows from the shop info's open-time text instead of from a TimeHomeBean. For
     * example, "09:00|14:00,17:00|22:00" becomes "09:00,14:00,17:00,22:00", splits into four
     * entries and yields two begin/end pairs.
     */
    private void getWxData() {
        HttpRequestHelper.getInstance(mContext).shopInfoRequest(new ResponseListener<ShopInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void responseResult(ShopInfoBean shopInfoBean) {
                mPbWx.setVisibility(View.GONE);
                mTvWxRefresh.setVisibility(View.VISIBLE);
                String str = shopInfoBean.getOpenTimeAll();
                // Replacing the bar with a comma flattens both separators into one, so the split
                // gives a single list of alternating begin and end values.
                String str2= str.replace("|",",");
                String[] strings2 = str2.split(",");
                List<ShopHourListBean> listBeans = new ArrayList<>();
                if (listBeans.size() > 0) {
                    listBeans.clear();
                }

                // consecutive entries form begin/end pairs
                int count = strings2.length / 2;
                for (int i = 0; i < count; i++) {
                    ShopHourListBean bean = new ShopHourListBean();
                    bean.setBegin(strings2[i * 2]);
                    bean.setEnd(strings2[i * 2 + 1]);
                    listBeans.add(bean);
                }

                // Only list sizes 1, 2 and 3 match a branch; any other size leaves the wx rows as
                // they were.
                if (listBeans.size() == 1) {
                    mTvWxTime1.setText(listBeans.get(0).getBegin() + "-----" + listBeans.get(0).getEnd());
                    // INVISIBLE keeps the second row's space in the layout while hiding it, and
                    // GONE removes the third row entirely, so a single range still takes up two
                    // row heights.
                    mTvWxTime2.setVisibility(View.INVISIBLE);
                    mTvWxTime3.setVisibility(View.GONE);
                }

                if (listBeans.size() == 2) {
                    mTvWxTime1.setText(listBeans.get(0).getBegin() + "-----" + listBeans.get(0).getEnd());
                    mTvWxTime2.setText(listBeans.get(1).getBegin() + "-----" + listBeans.get(1).getEnd());
                    mTvWxTime2.setVisibility(View.VISIBLE);
                    mTvWxTime3.setVisibility(View.GONE);
                }

                if (listBeans.size() == 3) {
                    mTvWxTime1.setText(listBeans.get(0).getBegin() + "-----" + listBeans.get(0).getEnd());
                    mTvWxTime2.setText(listBeans.get(1).getBegin() + "-----" + listBeans.get(1).getEnd());
                    mTvWxTime3.setText(listBeans.get(2).getBegin() + "-----" + listBeans.get(2).getEnd());
                    mTvWxTime2.setVisibility(View.VISIBLE);
                    mTvWxTime3.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fills the mt rows from a comma-separated string of ranges such as "10:00|14:00,17:00|21:00",
     * which splits into two parts shown as "10:00-----14:00" and "17:00-----21:00".
     */
    private void setmTvMtTime(TimeHomeBean timeHomeBean) {
        if (!TextUtils.isEmpty(timeHomeBean.getMt())) {
            String[] strings = timeHomeBean.getMt().split(",");
            // All rows are made visible first, because an earlier call may have hidden them; the
            // length checks below then hide whatever is not needed.
            mRlMtTime.setVisibility(View.VISIBLE);
            mTvMtTime3.setVisibility(View.VISIBLE);
            mTvMtTime2.setVisibility(View.VISIBLE);
            if (strings.length == 1) {
                mTvMtTime1.setText(strings[0].replace("|", "-----"));
                // For a single range, mt hides row two with INVISIBLE and row three with GONE. The
                // bd and elm setters use INVISIBLE for both.
                mTvMtTime2.setVisibility(View.INVISIBLE);
                mTvMtTime3.setVisibility(View.GONE);
            }
            if (strings.length == 2) {
                mTvMtTime1.setText(strings[0].replace("|", "-----"));
                mTvMtTime2.setText(strings[1].replace("|", "-----"));
                mTvMtTime3.setVisibility(View.GONE);
            }
            // With more than three ranges, only the first three are shown and the rest are not
            // displayed.
            if (strings.length >= 3) {
                mTvMtTime1.setText(strings[0].replace("|", "-----"));
                mTvMtTime2.setText(strings[1].replace("|", "-----"));
                mTvMtTime3.setText(strings[2].replace("|", "-----"));
            }
        } else {
            // An empty or null mt string hides the whole time container and the third row.
            mRlMtTime.setVisibility(View.GONE);
            mTvMtTime3.setVisibility(View.GONE);
        }
    }


    /**
     * Same splitting and formatting as setmTvMtTime, applied to the bd value. The unused third row
     * is hidden with INVISIBLE, so it keeps its space.
     */
    private void setmTvBdTime(TimeHomeBean timeHomeBean) {
        if (!TextUtils.isEmpty(timeHomeBean.getBd())) {
            mRlBdTime.setVisibility(View.VISIBLE);
            mTvBdTime3.setVisibility(View.VISIBLE);
            mTvBdTime2.setVisibility(View.VISIBLE);
            String[] strings = timeHomeBean.getBd().split(",");

            if (strings.length == 1) {
                mTvBdTime1.setText(strings[0].replace("|", "-----"));
                mTvBdTime2.setVisibility(View.INVISIBLE);
                mTvBdTime3.setVisibility(View.INVISIBLE);
            }
            if (strings.length == 2) {
                mTvBdTime1.setText(strings[0].replace("|", "-----"));
                mTvBdTime2.setText(strings[1].replace("|", "-----"));
                mTvBdTime3.setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 3) {
                mTvBdTime1.setText(strings[0].replace("|", "-----"));
                mTvBdTime2.setText(strings[1].replace("|", "-----"));
                mTvBdTime3.setText(strings[2].replace("|", "-----"));
            }
        } else {
            mRlBdTime.setVisibility(View.GONE);
            mTvBdTime3.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setmTvBdTime, applied to the elm value, including INVISIBLE for the unused second
     * and third rows.
     */
    private void setmTvElmTime(TimeHomeBean timeHomeBean) {
        if (!TextUtils.isEmpty(timeHomeBean.getElm())) {
            mRlElmTime.setVisibility(View.VISIBLE);
            mTvElmTime3.setVisibility(View.VISIBLE);
            mTvElmTime2.setVisibility(View.VISIBLE);
            String[] strings = timeHomeBean.getElm().split(",");
            if (strings.length == 1) {
                mTvElmTime1.setText(strings[0].replace("|", "-----"));
                mTvElmTime2.setVisibility(View.INVISIBLE);
                mTvElmTime3.setVisibility(View.INVISIBLE);
            }
            if (strings.length == 2) {
                mTvElmTime1.setText(strings[0].replace("|", "-----"));
                mTvElmTime2.setText(strings[1].replace("|", "-----"));
                mTvElmTime3.setVisibility(View.INVISIBLE);
            }
            if (strings.length >= 3) {
                mTvElmTime1.setText(strings[0].replace("|", "-----"));
                mTvElmTime2.setText(strings[1].replace("|", "-----"));
                mTvElmTime3.setText(strings[2].replace("|", "-----"));
            }
        } else {
            // An empty or null elm string hides the elm time container and its third row, as the
            // other setters do for their channels.
            mRlElmTime.setVisibility(View.GONE);
            mTvElmTime3.setVisibility(View.GONE);
        }
    }
}

/*
 * Lets the shop edit its business hours for one ordering channel, chosen by the "tag" intent extra
 * (wx, mt, bd or elm). initData fills hour and minute strings for a two-column picker, then loads
 * the channel's current hours from the server into mList, a list of begin/end pairs shown through
 * a RecyclerView adapter. Tapping a row's start or end time records the row and which end in
 * insertPosition and isStart, opens the picker, and its selection is written back into that row.
 * Save turns mList into a string with AppUtil.getTimes, posts it with sdkType and reloads the same
 * channel, while the switch posts a status change through alterShopStatusRequest.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.ShopHourListBean;
import com.yx.edinershop.ui.bean.ShopInfoBean;
import com.yx.edinershop.ui.bean.TimeHomeBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.ShSwitchView;
import com.yx.edinershop.view.pickerview.OptionsPickerView;
import com.yx.edinershop.view.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 编辑营业时间
 */

public class ShopHourActivity extends BaseActivity {


    @Bind(R.id.shs_shake)
    ShSwitchView mShsShake;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_other_name)
    TextView mTvOtherName;
    @Bind(R.id.tv_other_state)
    TextView mTvOtherState;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    /**
     * Renders mList directly, so every change to mList in this class is followed by a notify call
     * on this adapter.
     */
    private CommonAdapter<ShopHourListBean> mAdapter;
    /**
     * Picker column values "00" to "23" and "00" to "59", filled once in initData; a picker index
     * equals the numeric value it shows.
     */
    List<String> mHour = new ArrayList<>();
    List<String> mMinute = new ArrayList<>();
    /**
     * Rows on screen; each bean holds one begin/end pair as "HH:mm" strings, and a freshly added
     * row has neither until picked.
     */
    List<ShopHourListBean> mList = new ArrayList<>();
    /**
     * Mirror of the switch's state, used to ignore callbacks that repeat it and to undo the switch
     * when a status request fails.
     */
    private boolean isOn = false;
    /**
     * Channel key from the intent; an empty or unrecognised key leaves sdkType empty and loads no
     * hours.
     */
    private String tag = "";
    /**
     * Channel code sent with a save: "3" for wx, "0" for mt, "1" for bd, "2" for elm.
     */
    private String sdkType = "";
    private OptionsPickerView pvWorkOptions;
    /**
     * Set by the row click listeners just before the picker opens and read by its select callback:
     * whether to write the begin or end time, and into which row of mList.
     */
    private boolean isStart;
    private int insertPosition;

    @Override
    protected void initViews() {
        // The adapter is attached here, before initData starts any request that fills mList and
        // calls notifyDataSetChanged.
        setmTitle("编辑营业时间");
        initAdapter();
        // intent comes from BaseActivity; tag keeps "" only when intent is null, since
        // getStringExtra returns null when the extra is absent.
        if (intent != null) {
            tag = intent.getStringExtra("tag");
        }
    }

    @Override
    protected void initData() {
        // Zero-pads to two digits: 0 becomes "00", 7 becomes "07", 15 stays "15"; the minute loop
        // below does the same for 0 to 59.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                mHour.add("00");
            } else if (i > 0 && i < 10) {
                mHour.add("0" + i);
            } else {
                mHour.add(String.valueOf(i));
            }
        }
        for (int minute = 0; minute < 60; minute++) {
            if (minute == 0) {
                mMinute.add("00");
            } else if (minute > 0 && minute < 10) {
                mMinute.add("0" + minute);
            } else {
                mMinute.add(String.valueOf(minute));
            }
        }

        // Built only after both lists are filled, because it hands them to setNPicker as the wheel
        // contents.
        initWorkOptionPicker();
        if (!TextUtils.isEmpty(tag)) {
            // Every channel shows the same stored destination name; if nothing is stored under
            // USER_INFO the state label keeps its layout text.
            LoginInfoBean userInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
            // wx reads its hours from the shop info request, the other channels from
            // timeHomeRequest with 0, 1 or 2, the same numbers as their sdkType.
            switch (tag) {
                case "wx":
                    sdkType = "3";
                    mTvOtherName.setText("微信自营：");
                    if (userInfo != null) {
                        mTvOtherState.setText(userInfo.getDestName());
                    }
                    getData();
                    break;
                case "mt":
                    sdkType = "0";
                    mTvOtherName.setText("美团外卖：");
                    if (userInfo != null) {
                        mTvOtherState.setText(userInfo.getDestName());
                    }
                    getMtHomeTime();
                    break;
                case "bd":
                    sdkType = "1";
                    mTvOtherName.setText("百度外卖：");
                    if (userInfo != null) {
                        mTvOtherState.setText(userInfo.getDestName());
                    }
                    getBdHomeTime();
                    break;
                case "elm":
                    sdkType = "2";
                    mTvOtherName.setText("饿了么外卖：");
                    if (userInfo != null) {
                        mTvOtherState.setText(userInfo.getDestName());
                    }
                    getElmHomeTime();
                    break;
            }
        }

        mShsShake.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOpen) {
                // Skip a callback that reports the state isOn already holds; otherwise flip isOn
                // and push it to the switch before the request goes out.
                if (isOn) {
                    if (isOpen) {
                        return;
                    }
                    isOn = false;
                } else {
                    if (!isOpen) {
                        return;
                    }
                    isOn = true;
                }
                mShsShake.setOn(isOn);
                // The request carries type 0 when switching on and 1 when switching off.
                int type = isOn ? 0 : 1;
                HttpRequestHelper.getInstance(mContext).alterShopStatusRequest(3, type, new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse result) {
                        if (result.getStateCode() == 0) {
                            // On success the hours are reloaded through the shop info request.
                            getData();
                        } else {
                            // On failure both isOn and the switch go back to the previous state,
                            // and the server's message is shown.
                            isOn = !isOn;
                            mShsShake.setOn(isOn);
                            showToast(result.getStateMsg());
                        }
                    }
                });
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_hour;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated
        // ShopHourActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_add, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // At most three rows: with three present the add is refused and mList stays
                // unchanged.
                if (mList.size() >= 3) {
                    showToast("对不起，只能添加3条营业时间");
                    return;
                }
                ShopHourListBean bean = new ShopHourListBean();
                mList.add(bean);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_save:
                // getTimes marks an unusable list by returning "" (after its own toast) or a
                // message about the time ("...时间..."). That message becomes the toast and
                // nothing is sent.
                String times = AppUtil.getTimes(this, mList);
                if (times.isEmpty() || times.contains("时间")) {
                    if (!times.isEmpty()) {
                        showToast(times);
                    }
                    return;
                }
                Log.e("", "onViewClicked: " + times);
                // Sends the joined times with this screen's channel code; on success the list is
                // reloaded from the server for the same tag, replacing the local rows.
                HttpRequestHelper.getInstance(mContext).alterShopTimeRequest(times, sdkType, new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse result) {
                        if (result.getStateCode() == 0) {
                            showToast("保存成功");
                            // A null tag is mapped to "" because a switch on a null String throws
                            // NullPointerException.
                            switch (tag == null ? "" : tag) {
                                case "wx":
                                    getData();
                                    break;
                                case "mt":
                                    getMtHomeTime();
                                    break;
                                case "bd":
                                    getBdHomeTime();
                                    break;
                                case "elm":
                                    getElmHomeTime();
                                    break;
                            }
                        } else {
                            showToast(result.getStateMsg());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void initWorkOptionPicker() {
        //条件选择器
        pvWorkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The first two wheel indices pick from mHour and mMinute, e.g. 8 and 5 give
                // "08:05"; the third index is unused since setNPicker got null for that column.
                String now = mHour.get(options1) + ":" + mMinute.get(option2);
                if (!TextUtils.isEmpty(now)) {
                    // isStart and insertPosition were set by whichever row listener opened the
                    // picker, so the value lands in that row's begin or end field.
                    if (isStart) {
                        mList.get(insertPosition).setBegin(now);
                    } else {
                        mList.get(insertPosition).setEnd(now);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_shop_hour, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Builds the custom header: Finish reports the selection and closes,
                        // Cancel closes without reporting.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("添加营业时间");
                        tvFinish.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData is called before dismiss so the selection is
                                // delivered to onOptionsSelect while the picker is still set up.
                                pvWorkOptions.returnData();
                                pvWorkOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses, so the row keeps its previous value.
                                pvWorkOptions.dismiss();
                            }
                        });

                    }
                })
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.colorDarkBlue))
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Two columns only, hours then minutes.
        pvWorkOptions.setNPicker(mHour, mMinute, null);
    }

    /**
     * 微信自营营业时间列表
     */
    private void getData() {
        // No state code is checked here; openTimeAll is read as alternating begin and end values.
        HttpRequestHelper.getInstance(mContext).shopInfoRequest(new ResponseListener<ShopInfoBean>() {
            @Override
            public void responseResult(ShopInfoBean result) {
                String dateTime = result.getOpenTimeAll();
                // Commas and pipes both separate values: "08:00,11:00|17:00,21:00" splits into
                // four pieces and yields two rows, and an odd trailing piece is dropped by the
                // division by two.
                String time = dateTime.replace("|", ",");
                String[] str = time.split(",");
                // Old rows are replaced, not merged with the loaded ones.
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                int len = str.length / 2;
                for (int i = 0; i < len; i++) {
                    String sTime = str[2 * i];
                    String eTime = str[2 * i + 1];
                    ShopHourListBean bean = new ShopHourListBean();
                    bean.setBegin(sTime);
                    bean.setEnd(eTime);
                    mList.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        // Rows are laid out from item_shop_hour, with begin and end text views and a remove icon.
        mAdapter = new CommonAdapter<ShopHourListBean>(mContext, R.layout.item_shop_hour, mList) {
            @Override
            protected void convert(ViewHolder holder, ShopHourListBean bean, int position) {
                holder.setText(R.id.tv_sTime, bean.getBegin());
                holder.setText(R.id.tv_eTime, bean.getEnd());
                holder.setOnClickListener(R.id.tv_sTime, new OnStartTimeClick(position));
                holder.setOnClickListener(R.id.tv_eTime, new OnEndTimeClick(position));
                holder.setOnClickListener(R.id.iv_remove, new OnRemoveItemClick(position));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }


    //美团
    private void getMtHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(0, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> result) {
                // result.body() is the raw JSON; stateCode 0 means the channel has hours and
                // editing controls are shown, otherwise they are hidden and the server's message
                // fills the tip.
                LzyObjectResponse response = JSON.parseObject(result.body(), LzyObjectResponse.class);
                if (response.getStateCode() == 0) {//有营业时间请求
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);
                    mBtnSave.setVisibility(View.VISIBLE);
                    mTvTip.setVisibility(View.GONE);
                    // With no extObj the list keeps whatever rows it already had.
                    if (response.getExtObj() != null) {
                        TimeHomeBean bean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        // Takes the mt field of the returned bean and parses it the same way as
                        // getData.
                        String dateTime = bean.getMt();
                        String tim = dateTime.replace("|", ",");
                        String[] str = tim.split(",");
                        if (mList != null && mList.size() > 0) {
                            mList.clear();
                        }
                        int len = str.length / 2;
                        for (int i = 0; i < len; i++) {
                            String sTime = str[2 * i];
                            String eTime = str[2 * i + 1];
                            ShopHourListBean data = new ShopHourListBean();
                            data.setBegin(sTime);
                            data.setEnd(eTime);
                            mList.add(data);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {//没有营业时间
                    mRecyclerView.setVisibility(View.GONE);
                    mBtnSave.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);
                    mTvTip.setVisibility(View.VISIBLE);
                    mTvTip.setText(response.getStateMsg());
                }
            }
        });
    }

    //百度
    private void getBdHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(1, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> result) {
                // Same flow as getMtHomeTime, with request code 1 and the bd field of the bean.
                LzyObjectResponse response = JSON.parseObject(result.body(), LzyObjectResponse.class);
                if (response.getStateCode() == 0) {//有营业时间请求
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);
                    mBtnSave.setVisibility(View.VISIBLE);
                    mTvTip.setVisibility(View.GONE);
                    if (response.getExtObj() != null) {
                        TimeHomeBean bean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        String dateTime = bean.getBd();
                        String time = dateTime.replace("|", ",");
                        String[] str = time.split(",");
                        if (mList != null && mList.size() > 0) {
                            mList.clear();
                        }
                        int len = str.length / 2;
                        for (int i = 0; i < len; i++) {
                            String sTime = str[2 * i];
                            String eTime = str[2 * i + 1];
                            ShopHourListBean data = new ShopHourListBean();
                            data.setBegin(sTime);
                            data.setEnd(eTime);
                            mList.add(data);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {//没有营业时间
                    mRecyclerView.setVisibility(View.GONE);
                    mBtnSave.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);
                    mTvTip.setVisibility(View.VISIBLE);
                    mTvTip.setText(response.getStateMsg());
                }
            }
        });
    }

    //饿了么
    private void getElmHomeTime() {
        HttpRequestHelper.getInstance(mContext).timeHomeRequest(2, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> result) {
                // Same flow as getMtHomeTime, with request code 2 and the elm field of the bean.
                LzyObjectResponse response = JSON.parseObject(result.body(), LzyObjectResponse.class);
                if (response.getStateCode() == 0) {//有营业时间请求
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mBtnSave.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);
                    mTvTip.setVisibility(View.GONE);
                    if (response.getExtObj() != null) {
                        TimeHomeBean bean = JSON.parseObject(response.getExtObj().toString(), TimeHomeBean.class);
                        String dateTime = bean.getElm();
                        String time = dateTime.replace("|", ",");
                        String[] str = time.split(",");
                        if (mList != null && mList.size() > 0) {
                            mList.clear();
                        }
                        int len = str.length / 2;
                        for (int i = 0; i < len; i++) {
                            String sTime = str[2 * i];
                            String eTime = str[2 * i + 1];
                            // These values are cut by their last three characters, so a value such
                            // as "09:00:00" becomes "09:00", the same form the picker writes.
                            String starTime = sTime.substring(0, sTime.length() - 3);
                            String lastTime = eTime.substring(0, eTime.length() - 3);
                            ShopHourListBean data = new ShopHourListBean();
                            data.setBegin(starTime);
                            data.setEnd(lastTime);
                            mList.add(data);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {//没有营业时间
                    mRecyclerView.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);
                    mBtnSave.setVisibility(View.GONE);
                    mTvTip.setVisibility(View.VISIBLE);
                    mTvTip.setText(response.getStateMsg());
                }
            }
        });
    }


    /**
     * Opens the picker to set the begin time of the row at the position captured when it was
     * bound.
     */
    private class OnStartTimeClick implements View.OnClickListener {

        int position;

        OnStartTimeClick(int p) {
            this.position = p;
        }

        @Override
        public void onClick(View v) {
            isStart = true;
            insertPosition = position;
            pvWorkOptions.show();
        }
    }

    /**
     * Opens the picker to set the end time of the row at the position captured when it was bound.
     */
    private class OnEndTimeClick implements View.OnClickListener {

        int position;

        OnEndTimeClick(int p) {
            this.position = p;
        }

        @Override
        public void onClick(View v) {
            isStart = false;
            insertPosition = position;
            pvWorkOptions.show();
        }
    }

    /**
     * Deletes the row at the position captured when it was bound.
     */
    private class OnRemoveItemClick implements View.OnClickListener {

        int position;

        OnRemoveItemClick(int p) {
            this.position = p;
        }

        @Override
        public void onClick(View v) {
            // List.remove(int) removes by index, and every later row moves up by one.
            mList.remove(position);
            mAdapter.notifyItemRemoved(position);
            // rebind the following rows so their click listeners get the shifted positions
            mAdapter.notifyItemRangeChanged(position, mList.size() - position);
        }
    }
}

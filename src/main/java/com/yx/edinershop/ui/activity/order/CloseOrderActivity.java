/*
 * Lets the user type or pick a reason for cancelling an order and send it. initViews shows a save
 * button, hooks a length counter and builds a horizontal list of preset reasons, which initData
 * then fills; tapping a preset copies it into the text field. Save runs closeOrder, which sends
 * the intent's order id and the reason through HttpRequestHelper. On state code 0, the success
 * dialog's first button returns RESULT_OK and closes the screen; otherwise the response message
 * and a failure dialog are shown.
 */
package com.yx.edinershop.ui.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

public class CloseOrderActivity extends BaseActivity implements TextWatcher, MultiItemTypeAdapter.OnItemClickListener {


    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.et_cancel)
    EditText mEtCancel;
    @Bind(R.id.tv_limit)
    TextView mTvLimit;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CommonAdapter<String> mAdapter;
    /**
     * initAdapter passes this same list to the adapter, so initData can add to it and then only
     * needs notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void initViews() {
        setmTitle("取消订单理由");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mToolbarRightMenu.setText("保存");
        mEtCancel.addTextChangedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        initAdapter();
    }

    @Override
    protected void initData() {
        list.add("客人取消订单");
        list.add("餐品已售完");
        list.add("菜品不足");
        // Needs mAdapter, which is only created by initAdapter in initViews; if initData ran
        // first, this would throw NullPointerException.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_order;
    }


    @OnClick(R.id.toolbar_right_menu)
    public void onViewClicked() {
        closeOrder();
    }


    /**
     * Empty, as is beforeTextChanged, because TextWatcher requires all three methods and only
     * onTextChanged is used.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over 50; for example, typing abc gives 3/50. It only displays
        // the count and does not trim the text.
        mTvLimit.setText(s.length() + "/50");
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<String>(mContext, R.layout.item_cancel_reason, list) {
            @Override
            protected void convert(ViewHolder holder, String o, int position) {
                holder.setText(R.id.tv_reason, o);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Replaces any typed text with the preset, which also fires onTextChanged, so picking the
        // second preset (five characters) shows 5/50.
        mEtCancel.setText(list.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    private void closeOrder() {
        // The order id comes from the tag extra and is passed on unchecked; it is null if the
        // extra is missing.
        String orderId = intent.getStringExtra("tag");
        String reason = mEtCancel.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a reason made of spaces
        // passes and is sent.
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入取消订单的原因");
            return;
        }
        HttpRequestHelper.getInstance(mContext).closeOrderRequest(orderId, reason, new ResponseListener<LzyObjectResponse>() {
            @Override
            public void responseResult(LzyObjectResponse lzyObjectResponse) {
                if (lzyObjectResponse.getStateCode() == 0) {
                    DialogMaker.showCancelOrderForwordSuccessDialog(mContext,
                            4, "", "", new DialogMaker.DialogCallBack() {
                                @Override
                                public void onButtonClicked(Dialog dialog, int index, Object flag) {
                                    // Only the button with index 0 sets RESULT_OK and finishes;
                                    // other buttons and cancelling leave the screen open.
                                    if (index == 0) {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }

                                @Override
                                public void onCancelDialog(Dialog dialog, Object flag) {

                                }
                            }, false, true);

                } else {
                    // Shows the response's StateMsg, then a dialog whose callbacks do nothing, so
                    // the user stays here with the reason intact and can try again.
                    showToast(lzyObjectResponse.getStateMsg());
                    DialogMaker.showCancelOrderForwordFailedDialog(mContext, 4, new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int index, Object flag) {

                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object flag) {

                        }
                    }, false, true);
                }
            }
        });
    }

}

/*
 * Loads one take-out item by the id passed as the tag extra, shows its price and description for
 * editing, and sends the edited values back. initData starts the detail request, and its response
 * reveals the form hidden in initViews. save strips the unit suffix from the price text and
 * submits it with the description. On success it returns RESULT_OK to the caller once the user
 * presses a button on the dialog.
 */
package com.yx.edinershop.ui.activity.takeOut;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.bean.TakeOutOrderBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;

/**
 * 编辑外卖商品信息
 */

public class EditOrderOutActivity extends BaseActivity {
    @Bind(R.id.et_box_fee)
    EditText mEtBoxFee;
    @Bind(R.id.et_desc)
    EditText mEtDesc;
    @Bind(R.id.ll_content_view)
    LinearLayout mLayoutView;
    /**
     * Item id from the tag extra. It is parsed to an int for the detail request but sent as text
     * when saving.
     */
    private String fid = "";

    @Override
    protected void initViews() {
        setmTitle("编辑商品页");
        // Stays hidden until the detail response fills the fields.
        mLayoutView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (intent != null) {
            fid = intent.getStringExtra("tag");
            getDetail();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_out_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        save();
    }

    private void getDetail() {
        // Integer.parseInt throws if the id text is not a whole number.
        HttpRequestHelper.getInstance(mContext).takeOutOrderDetail(Integer.parseInt(fid), new ResponseListener<TakeOutOrderBean>() {
            @Override
            public void responseResult(TakeOutOrderBean data) {
                mLayoutView.setVisibility(View.VISIBLE);
                String priceStr = AppUtil.roundOffPrice(data.getFoodPrice()) + "元/份";
                SpannableStringBuilder span = new SpannableStringBuilder(priceStr);
                // Colors only the trailing unit suffix gray and leaves the number in the normal
                // color.
                span.setSpan(new ForegroundColorSpan(Color.GRAY), priceStr.length() - "元/份".length(), priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEtBoxFee.setText(span);
                // Places the cursor three characters before the suffix. With price text 12.50元/份
                // (length 8), the index is 8 - 3 - 3 = 2, just after 12.
                mEtBoxFee.setSelection(priceStr.length() - "元/份".length()-3);
                if (!TextUtils.isEmpty(data.getFoodDes())) {
                    mEtDesc.setText(data.getFoodDes());
                }
            }
        });
    }

    private void save() {
        String desc = mEtDesc.getText().toString();
        String boxFee = mEtBoxFee.getText().toString();
        if (!TextUtils.isEmpty(boxFee)) {
            // The loaded text carries the unit suffix, so it is stripped before sending. If the
            // user deleted it, the text is only trimmed.
            if (boxFee.contains("元/份")) {
                boxFee = boxFee.replace("元/份", "").trim();
            } else {
                boxFee = boxFee.trim();
            }
            HttpRequestHelper.getInstance(mContext).sqveOrderInfoRequest(fid, boxFee, desc, new ResponseListener<LzyObjectResponse>() {
                @Override
                public void responseResult(LzyObjectResponse data) {
                    // State code 0 means success. Any other code shows the server message and a
                    // failure dialog whose buttons do nothing.
                    if (0 == data.getStateCode()) {
                        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 6, "", "", new DialogMaker.DialogCallBack() {
                            @Override
                            public void onButtonClicked(Dialog dialog, int tag, Object obj) {
                                // Any button on the success dialog reports RESULT_OK and closes
                                // this screen.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onCancelDialog(Dialog dialog, Object obj) {
                            }
                        }, false, true);
                    } else {
                        showToast(data.getStateMsg());
                        DialogMaker.showCancelOrderForwordFailedDialog(mContext, 6, new DialogMaker.DialogCallBack() {
                            @Override
                            public void onButtonClicked(Dialog dialog, int tag, Object obj) {
                            }

                            @Override
                            public void onCancelDialog(Dialog dialog, Object obj) {
                            }
                        }, false, true);
                    }
                }
            });
        } else {
            // An empty price field blocks the request and asks for the unit price.
            showToast("请输入菜品单价");
        }
    }

}

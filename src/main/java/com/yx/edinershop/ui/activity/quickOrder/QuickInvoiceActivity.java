/*
 * Collects invoice details for an order and returns them to the calling activity. The radio group
 * sets invoiceType and shows the description area only for the personal or company choice. A text
 * watcher keeps the character counter current. The toolbar's done button checks the entry and
 * finishes with a Bundle of invoiceType and desc stored under "invoice".
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;

import java.text.MessageFormat;

/**
 * description : 发票信息
 */
public class QuickInvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.rb_not_need_invoice)
    RadioButton mRbNotNeedInvoice;
    @Bind(R.id.radio_group)
    RadioGroup mRadioGroup;
    @Bind(R.id.iv_edit)
    ImageView mIvEdit;
    @Bind(R.id.et_desc)
    EditText mEtDesc;
    @Bind(R.id.tv_limit)
    TextView mTvLimit;
    @Bind(R.id.rl_desc)
    RelativeLayout mRlDesc;
    /**
     * Stays 0 until onCheckedChanged sees one of the three radio ids.
     */
    private int invoiceType = 0;//发票类型 0:不需要开发票 1:个人发票 2:企业发票

    @Override
    protected void initViews() {
        setmTitle("发票信息");
        mToolbarRightMenu.setText("完成");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mRbNotNeedInvoice.setChecked(false);
        mEtDesc.addTextChangedListener(this);

        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_quick_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.toolbar_right_menu)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbar_right_menu:
                String desc = mEtDesc.getText().toString();
                // With no invoice, any typed text is replaced by a fixed string, so only types 1
                // and 2 need a title; an empty title shows a toast and keeps the screen open
                // without a result.
                if (invoiceType == 0) {
                    desc = "不需要发票";
                } else {
                    if (TextUtils.isEmpty(desc)) {
                        showToast("请输入发票抬头信息");
                        return;
                    }
                }
                // The caller reads the Bundle from the "invoice" extra, then invoiceType and desc
                // inside it.
                Bundle bundle = new Bundle();
                bundle.putInt("invoiceType", invoiceType);
                bundle.putString("desc", desc);
                Intent intent1 = new Intent();
                intent1.putExtra("invoice", bundle);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passing the length as a String keeps MessageFormat from formatting it as a number;
        // typing "abc" shows 3/50.
        mTvLimit.setText(MessageFormat.format("{0}/50", String.valueOf(s.length())));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the group is cleared, leaves invoiceType and the
        // description area as they were.
        switch (checkedId) {
            case R.id.rb_not_need_invoice:
                invoiceType = 0;
                mRlDesc.setVisibility(View.GONE);
                break;
            case R.id.rb_personal:
                invoiceType = 1;
                mRlDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_company:
                invoiceType = 2;
                mRlDesc.setVisibility(View.VISIBLE);
                break;
        }
    }
}

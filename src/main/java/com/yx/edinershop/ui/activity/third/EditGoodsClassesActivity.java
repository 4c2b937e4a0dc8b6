/*
 * Screen for editing a goods category, with a name field, a description whose length is echoed in
 * a counter, a confirm button and a toolbar delete icon. onCreate binds the fields and click
 * handler with ButterKnife. Confirm checks both fields, shows a toast and stops at the first empty
 * one, then opens a confirmation dialog. The delete icon opens a confirmation dialog only while
 * isDelete is true.
 */
package com.yx.edinershop.ui.activity.third;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.text.MessageFormat;

public class EditGoodsClassesActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_desc)
    TextView mEtDesc;
    @Bind(R.id.tv_limit)
    TextView mTvLimit;
    @Bind(R.id.toolbar_right_img)
    ImageView mIvDelete;

    /**
     * Gate for the toolbar delete action: while it is false, a tap on the icon returns without
     * showing any dialog.
     */
    private boolean isDelete = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_classes_add;
    }

    @Override
    protected void initViews() {
        setmTitle(getResources().getString(R.string.edit_goods_class));
        // The counter shows the resource text until the first description change replaces it.
        mTvLimit.setText(getResources().getString(R.string.tv_limit));
        // The activity is its own TextWatcher, so every edit of the description rewrites the
        // counter through onTextChanged.
        mEtDesc.addTextChangedListener(this);
        // The toolbar right image is shown with a remove icon and serves as the delete button.
        mIvDelete.setVisibility(View.VISIBLE);
        mIvDelete.setImageResource(R.mipmap.icon_time_remove);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler; code using mEtName, mEtDesc,
        // mTvLimit or mIvDelete needs this to have run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.toolbar_right_img})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_confirm:
                String name = mEtName.getText().toString();
                String desc = mEtDesc.getText().toString();
                // isEmpty is true only for null or zero-length text, so a name of two spaces
                // passes this check.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入分类名称");
                    return;
                }
                // The name is checked first, so when both fields are empty only the name toast
                // appears.
                if (TextUtils.isEmpty(desc)) {
                    showToast("请输入分类描述");
                    return;
                }
                save(name, desc);
                break;
            case R.id.toolbar_right_img:
                if (!isDelete)
                    return;
                canDelete();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so 12 characters show as "12/50"; the 50 is fixed text in
        // the pattern.
        mTvLimit.setText(MessageFormat.format("{0}/50", String.valueOf(s.length())));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 保存
     *
     * @param name
     * @param desc
     */
    private void save(String name, String desc) {
        // Both callbacks are empty, so confirming or cancelling triggers nothing more from this
        // screen.
        DialogMaker.showConfirmOprationDialog(mContext, 9, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int i, Object o) {
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, true, true);
    }

    private void canDelete() {
        // Same dialog call as save but with a different type code; its callbacks are also empty.
        DialogMaker.showConfirmOprationDialog(mContext, 8, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int i, Object o) {
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, true, true);
    }

    private void showSuccessDialog() {
        // Success dialog with empty texts and no-op callbacks.
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 10, "", "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int i, Object o) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, false, true);
    }

    /**
     * 弹出操作失败dialog
     *
     * @param msg
     */
    private void showFailedDialog(String msg) {
        // msg is passed through as the dialog's message text.
        DialogMaker.showCommonFailedDialog(mContext, 1, msg, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int i, Object o) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, false, true);
    }

}

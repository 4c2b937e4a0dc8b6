/*
 * A form for entering a goods category name and description. Once the views are bound, initViews
 * sets the title and registers the activity as a text watcher on the description field. This keeps
 * a character counter current while the user types. Tapping confirm checks both fields and, when
 * both have text, opens a confirmation dialog through save.
 */
package com.yx.edinershop.ui.activity.third;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.text.MessageFormat;

/**
 * The activity is its own TextWatcher; of the three callbacks, only onTextChanged does any work.
 */
public class AddGoodsClassesActivity extends BaseActivity implements TextWatcher{
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_desc)
    TextView mEtDesc;
    @Bind(R.id.tv_limit)
    TextView mTvLimit;


    @Override
    protected void initViews() {
        setmTitle(getResources().getString(R.string.add_goods_class));
        // The counter starts from a string resource, and the first edit to the description
        // replaces it with a computed count.
        mTvLimit.setText(getResources().getString(R.string.tv_limit));
        mEtDesc.addTextChangedListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the confirm click; until this runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_classes_add;
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        String name=mEtName.getText().toString();
        String desc=mEtDesc.getText().toString();
        // The name is checked before the description, so if both are empty only the name prompt is
        // shown. Whitespace-only text counts as non-empty for TextUtils.isEmpty.
        if (TextUtils.isEmpty(name)){
            showToast("请输入分类名称");
            return;
        }
        if (TextUtils.isEmpty(desc)){
            showToast("请输入分类描述");
            return;
        }
        save(name,desc);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
        // Shows the current length over a fixed 50; for example, a 12-character description gives
        // "12/50". String.valueOf stops MessageFormat from adding grouping separators to counts of
        // 1000 or more.
        mTvLimit.setText(MessageFormat.format("{0}/50", String.valueOf(text.length())));

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Receives values that onViewClicked has already checked are non-empty.
     */
    private void save(String name,String desc){
        DialogMaker.showConfirmOprationDialog(mContext, 7, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog confirmDialog, int whichButton, Object whichDialog) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, true, true);
    }

    private void showSuccessDialog(){
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, 10, "", "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int id, Object object) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, false, true);
    }
    private void showFailedDialog(String msg){
        DialogMaker.showCommonFailedDialog(mContext, 1, msg, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int id, Object object) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {

            }
        }, false, true);
    }
}

/*
 * Lets the user change their password. initViews pairs each input field with a clear icon, and
 * initData validates the three inputs before sending the change request. On a zero state code, a
 * success dialog's type-1 button clears stored preferences and opens the login screen. Any other
 * code shows the server message.
 */
package com.yx.edinershop.ui.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.activity.LoginActivity;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.view.customdialog.DialogMaker;

public class AlterPasswordActivity extends BaseActivity {

    @Bind(R.id.et_current_password)
    EditText mEtCurrentPassword;
    @Bind(R.id.iv_current_password)
    ImageView mIvCurrentPassword;
    @Bind(R.id.et_new_password)
    EditText mEtNewPassword;
    @Bind(R.id.iv_new_password)
    ImageView mIvNewPassword;
    @Bind(R.id.et_confirm_new_password)
    EditText mEtConfirmNewPassword;
    @Bind(R.id.iv_confirm_new_password)
    ImageView mIvConfirmNewPassword;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void initViews() {
        setmTitle("修改密码");
       // Both arrays list the confirm, current and new controls in the same order. The listeners
       // below match an icon to a field only by index, so reordering one array without the other
       // would wire icons to the wrong fields.
       final ImageView[] clears = new ImageView[]{mIvConfirmNewPassword, mIvCurrentPassword, mIvNewPassword};
       final EditText[] editTexts = new EditText[]{mEtConfirmNewPassword, mEtCurrentPassword, mEtNewPassword};
        for (int i = 0; i < clears.length; i++) {
            // The index is copied into a final local because the anonymous listener can only
            // capture final values, and the loop variable keeps changing.
            final int finalI = i;
            clears[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing is skipped when the field is already empty, so tapping the icon on
                    // an empty field does nothing.
                    if (!TextUtils.isEmpty(editTexts[finalI].getText().toString())) {
                        editTexts[finalI].setText("");
                    }
                }
            });
        }
        for (int i = 0; i < editTexts.length; i++) {
            final int finalI = i;
            editTexts[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // GONE also removes the icon from the layout, so after the first focus change
                    // only the focused field's clear icon is shown.
                    if (hasFocus) {
                        clears[finalI].setVisibility(View.VISIBLE);
                    } else {
                        clears[finalI].setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The handler reads the fields at click time, so it always checks the text currently
        // entered.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentPwd = mEtCurrentPassword.getText().toString();
                String newPwd = mEtNewPassword.getText().toString();
                String confirmPwd = mEtConfirmNewPassword.getText().toString();
                // The checks run in field order and stop at the first failure, so with all three
                // fields empty only the current-password hint appears.
                if (TextUtils.isEmpty(currentPwd)){
                    showToast(getResources().getString(R.string.current_password_hint));
                    return;
                }
                if (TextUtils.isEmpty(newPwd)){
                    showToast(getResources().getString(R.string.new_password_hint));
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)){
                    showToast(getResources().getString(R.string.confirm_new_password_hint));
                    return;
                }
                // The comparison is exact and case-sensitive. For example, a new password of
                // "abc1" with a confirmation of "ABC1" stops here with the mismatch toast.
                if (!newPwd.equals(confirmPwd)){
                    showToast("两次输入的密码不一致");
                    return;
                }
                // confirmPwd is sent as the new password. After the equality check above, it holds
                // the same text as newPwd.
                HttpRequestHelper.getInstance(mContext).alterPwdRequest(currentPwd, confirmPwd, new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse response) {
                        // Only a state code of 0 counts as success, and every other code goes to
                        // the else branch.
                        if (response.getStateCode() == 0){
                            DialogMaker.showDealDialogDialog(mContext, 2, null, new DialogMaker.DialogCallBack() {
                                @Override
                                public void onButtonClicked(Dialog dialog, int type, Object object) {
                                    // Only a type-1 button click logs out. Other types and
                                    // cancelling the dialog leave the user on this screen.
                                    if (type == 1){
                                        // Stored preferences are cleared before navigating, so the
                                        // login screen starts without the saved data.
                                        PreferencesHelper.clearData();
                                        goToActivity(LoginActivity.class);
                                    }
                                }

                                @Override
                                public void onCancelDialog(Dialog dialog, Object object) {

                                }
                            }, true, true);
                        }else {
                            // The server message appears twice: once as a toast and once in the
                            // type-3 dialog, whose callbacks do nothing.
                            showToast(response.getStateMsg());
                            DialogMaker.showDealDialogDialog(mContext, 3, response.getStateMsg(), new DialogMaker.DialogCallBack() {
                                @Override
                                public void onButtonClicked(Dialog dialog, int type, Object object) {

                                }
                                @Override
                                public void onCancelDialog(Dialog dialog, Object object) {

                                }
                            }, false, true);
                        }
                    }
                });
            }
        });
    }
}

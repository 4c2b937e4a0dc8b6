/*
 * Screen reached from LoginActivity when the logged-in user lacks home-page permission, and it
 * offers only a logout. A tap opens a confirmation dialog, and confirming sends a logout request.
 * On success the stored preferences are wiped except the user name, and the app returns to
 * LoginActivity. On failure the server's message is shown and the user stays logged in.
 */
package com.yx.edinershop.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.view.customdialog.DialogMaker;

public class HomeNoPermissionActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_no_home_permission;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Attaches the generated binder's debounced listener, so a btn_exit_login tap reaches
      // onViewClicked.
      ButterKnife.bind(this);
   }

   @OnClick(R.id.btn_exit_login)
   public void onViewClicked() {
      DialogMaker.showConfirmOprationDialog(mContext, 5,
              null, new DialogMaker.DialogCallBack() {
                 @Override
                 public void onButtonClicked(Dialog dialog, int btnIndex, Object entity) {

                    // Only button index 1 starts the logout; any other index, like cancelling the
                    // dialog, does nothing.
                    if(btnIndex==1){
                       HttpRequestHelper.getInstance(mContext).exitLoginRequest(new ResponseListener<LzyObjectResponse>() {
                          @Override
                          public void responseResult(LzyObjectResponse response) {

                             // State code 0 is success; any other code shows the server's message
                             // as a long toast centred on screen and leaves the stored data
                             // untouched.
                             if (response.getStateCode() == 0) {
                                // keep the last user name after clearing the stored data
                                String name = PreferencesHelper.getStringData("USER_NAME");
                                // The read must come before clearData or the name is lost; keeping
                                // it lets LoginActivity.initViews prefill the user name field.
                                PreferencesHelper.clearData();
                                PreferencesHelper.setInfo("USER_NAME",name);
                                goToActivity(LoginActivity.class);
                             }else {
                                Toast toast = Toast.makeText(mContext,response.getStateMsg(), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                             }
                          }
                       });
                    }
                 }

                 @Override
                 public void onCancelDialog(Dialog dialog, Object entity) {

                 }
              }, true, true);
   }
}

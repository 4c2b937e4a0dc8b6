/*
 * Login screen that checks that a user name and password were typed, stores the name and the
 * password's MD5, and sends a login request. On success it saves the returned user info and picks
 * MainActivity, Main2Activity or HomeNoPermissionActivity by permission, then finishes itself. A
 * failed login may return a captcha image. Its id and the typed code go with the next attempt.
 * Pressing back twice within two seconds exits the app.
 */
package com.yx.edinershop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.XActivityManager;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.MD5Util;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderUtil;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.GliderUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.LoginPermissionUtil;

import java.util.Date;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_user_name)
    EditText mEtUserName;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_code)
    ImageView mTvCode;
    @Bind(R.id.ll_code)
    LinearLayout mLlCode;
    @Bind(R.id.vi_code_line)
    View mViCodeLine;
    /**
     * Captcha id from the latest failed response; it stays empty until the server returns one and
     * is sent with every later attempt.
     */
    private String vcid = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Prefills the name saved by the last attempt, or kept across logout; an empty value
        // leaves the field as it is.
        String nameData = PreferencesHelper.getStringData("USER_NAME");
        if (!TextUtils.isEmpty(nameData)) {
            mEtUserName.setText(nameData);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        String userName = mEtUserName.getText().toString();
        String password = mEtPassword.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            code = "";
        }
        // Name and hash are saved before the request is sent, so they remain stored even when the
        // login fails.
        PreferencesHelper.setInfo("USER_NAME", userName);
        // Only the MD5 that each request sends as lpwd is kept, never the password itself.
        PreferencesHelper.setInfo("USER_PWD", MD5Util.MD5(password));
        // The plain password, the current vcid and the typed code are passed; the reply body
        // arrives as a string and is parsed here.
        HttpRequestHelper.getInstance(mContext).loginRequest(userName, password, vcid, code, new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> response) {
                // APP_TIME records, in epoch milliseconds, when the last login reply arrived,
                // whether it succeeded or not.
                PreferencesHelper.setInfo("APP_TIME", new Date().getTime());
                LzyObjectResponse baseModel = JSON.parseObject(response.body(), LzyObjectResponse.class);
                if (baseModel.getStateCode() == 0) {
                    LoginInfoBean loginInfoBean = JSON.parseObject(baseModel.getExtObj().toString(), LoginInfoBean.class);
                    PreferencesHelper.setInfo("FIRST_INTO", false);
                    PreferencesHelper.putObject("USER_INFO", loginInfoBean);

                    // User type 1 stores REFRESH_OBJECT 2 and type 2 stores 1; any other type
                    // leaves the earlier stored value in place.
                    if (loginInfoBean.getUserType() == 1) {
                        PreferencesHelper.setInfo("REFRESH_OBJECT", 2);
                    } else if (loginInfoBean.getUserType() == 2) {
                        PreferencesHelper.setInfo("REFRESH_OBJECT", 1);
                    }
                    //根据员工登陆权限区分跳转界面
                    if (LoginPermissionUtil.isHasHomePagePermission(loginInfoBean)) {
                        // Runs for both permitted branches, before the choice between the two main
                        // screens.
                        OrderUtil.getPrintIno(mContext);
                        if (LoginPermissionUtil.isHasOrderPermission(loginInfoBean)) {
                            //先判断是否有权限，之后启动蓝牙连接服务
                            AppUtil.startBlueConnectService(mContext);
                            goToActivity(MainActivity.class);
                        } else {
                            //此处去正常的Main2Activity界面
                            goToActivity(Main2Activity.class);
                        }
                    } else {
                        goToActivity(HomeNoPermissionActivity.class);
                    }

                    // Every success path finishes the login screen, so pressing back from the next
                    // screen does not return here.
                    finish();

                } else {
                    showToast(baseModel.getStateMsg());
                    // Overwritten on each failure, so the next tap sends the id of the captcha now
                    // on screen.
                    vcid = baseModel.getVCId();
                    // A non-empty validUrl shows the code row and its divider and loads the
                    // captcha into mTvCode; otherwise both are hidden.
                    if (!TextUtils.isEmpty(baseModel.getValidUrl())) {
                        mLlCode.setVisibility(View.VISIBLE);
                        mViCodeLine.setVisibility(View.VISIBLE);
                        GliderUtil.getInstance(mContext).loadCodeTestImage(baseModel.getValidUrl(), mTvCode);
                    } else {
                        mLlCode.setVisibility(View.GONE);
                        mViCodeLine.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, so holding back does not exit; presses at t and t+1500
        // ms exit, while at t and t+2500 ms the second press just restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                showToast("再按一次返回桌面");
            } else {
                XActivityManager.getInstance().appExit();

            }
            // Back is consumed in both cases, so super's default handling never closes the
            // activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

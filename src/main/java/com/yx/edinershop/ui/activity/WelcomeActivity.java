/*
 * Start screen that routes once and then finishes. With a first run or no saved sign-in, it goes
 * to LoginActivity. With home-page permission, order permission leads to MainActivity after the
 * Bluetooth connect service starts; without order permission it leads to Main2Activity. Without
 * home-page permission, it goes to HomeNoPermissionActivity.
 */
package com.yx.edinershop.ui.activity;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.LoginPermissionUtil;

/**
 * 启动页：没有保存的登录信息时去登录，否则按登录时保存的权限进入首页（与 LoginActivity 相同的选择）。
 * 个推通知点击后也打开这里。
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // LoginActivity stores FIRST_INTO false and USER_INFO on a successful sign-in; signing out
        // clears both.
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (AppUtil.isFirst() || loginInfoBean == null) {
            goToActivity(LoginActivity.class);
        } else if (LoginPermissionUtil.isHasHomePagePermission(loginInfoBean)) {
            if (LoginPermissionUtil.isHasOrderPermission(loginInfoBean)) {
                //先判断是否有权限，之后启动蓝牙连接服务
                AppUtil.startBlueConnectService(mContext);
                goToActivity(MainActivity.class);
            } else {
                goToActivity(Main2Activity.class);
            }
        } else {
            goToActivity(HomeNoPermissionActivity.class);
        }
        // Finishing here keeps the start screen out of the back stack whichever screen was opened.
        finish();
    }
}

/*
 * Main screen with three fragment pages, sale, shop and mine, shown in a custom pager. The bottom
 * navigation sets the pager page, and the page-change listener moves the checked state onto the
 * matching menu item. A second back press within two seconds either restores USER_INFO from
 * USER_INFO_MS_BACK and closes this screen, when the launch tag is "shop", or exits the app. All
 * notifications are cancelled when the screen is destroyed.
 */
package com.yx.edinershop.ui.activity;

import android.app.NotificationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.Bind;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.XActivityManager;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.fragment.MineFragment;
import com.yx.edinershop.ui.fragment.SaleFragment;
import com.yx.edinershop.ui.fragment.ShopFragment;
import com.yx.edinershop.util.BottomNavigationViewHelper;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.ViewPagerAdapter;
import com.yx.edinershop.view.saleview.CustomViewPager;

public class Main2Activity extends BaseActivity {
    @Bind(R.id.vp_main_container)
    CustomViewPager mVpMainContainer;
    @Bind(R.id.navigation)
    BottomNavigationView mNavigation;
    public static int currentitem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main2;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initViews() {
        BottomNavigationViewHelper.disableShiftMode(mNavigation);
        mVpMainContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // menuItem is still null before the first page change, so item 0, which the
                // navigation view checks at start, is unchecked instead.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    mNavigation.getMenu().getItem(0).setChecked(false);
                }
                // Page index equals menu index: pages 0, 1 and 2 map to items 0, 1 and 2,
                // mirroring the switch in the navigation listener.
                menuItem = mNavigation.getMenu().getItem(position);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupViewPager(mVpMainContainer);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * Last menu item checked by the page listener.
     */
    private MenuItem menuItem;


    private void setupViewPager(CustomViewPager viewPager) {
        // The order of addFragment fixes the page indices the navigation listener uses: 0 sale, 1
        // shop, 2 mine.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SaleFragment());
        adapter.addFragment(new ShopFragment());
        adapter.addFragment(new MineFragment());
        viewPager.setAdapter(adapter);
        viewPager.setSlidingEnable(false);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true lets the view show the tapped item as selected; an unknown id returns
            // false and leaves the page unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_sale:
                    mVpMainContainer.setCurrentItem(0);
                    return true;
                case R.id.navigation_dashboard:
                    mVpMainContainer.setCurrentItem(1);
                    return true;
                case R.id.navigation_notifications:
                    mVpMainContainer.setCurrentItem(2);
                    return true;
            }
            return false;
        }

    };

    @Override
    protected void initData() {
    }


    /**
     * Starts at 0, so the first back press only opens the two-second window; unlike LoginActivity,
     * no hint is shown.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
            } else {
                // Tag "shop" copies the USER_INFO_MS_BACK object back into USER_INFO and closes
                // only this screen; a null intent, an empty tag or any other tag exits the app.
                if (intent != null) {
                    String tag = intent.getStringExtra("tag");
                    if (!TextUtils.isEmpty(tag)) {
                        if (tag.equals("shop")) {
                            PreferencesHelper.putObject("USER_INFO", PreferencesHelper.getObject("USER_INFO_MS_BACK", LoginInfoBean.class));
                            showToast("返回总店");
                            finish();
                        } else {
                            XActivityManager.getInstance().appExit();
                        }
                    } else {
                        XActivityManager.getInstance().appExit();
                    }
                } else {
                    XActivityManager.getInstance().appExit();
                }

            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Every notification the app has posted is removed once this screen is destroyed.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 取消所有的通知
        mNotificationManager.cancelAll();
    }

    /**
     * 推送 接收处理
     */
    public static PushHandler pushhandler;
    public class PushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

        }

    }

}

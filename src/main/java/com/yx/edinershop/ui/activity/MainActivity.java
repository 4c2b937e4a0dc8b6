/*
 * Hosts four fragment pages in a pager that cannot be swiped and is driven by a bottom navigation
 * bar, and tracks the Bluetooth printer link to show or hide a tip banner. Printer state arrives
 * three ways: the observer callback observerUpData, a broadcast receiver for adapter connection
 * changes plus an in-app action, and a bound BluetoothConnectService whose stored state is read
 * when the binding connects. Each path updates the banner and passes 1 (connected) or 0 (not
 * connected) to BluetoothPrintManager's observers. Most of this Bluetooth work is skipped when
 * AppUtil.getShopType() returns 2. The service is bound in onResume and unbound in onPause, and
 * onDestroy releases the receiver, observer, binding and service.
 */
package com.yx.edinershop.ui.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.XActivityManager;
import com.yx.edinershop.getui.BluetoothConnectBean;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.activity.mine.BluetoothPrintActivity;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer.BlutoothTipUPListener;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer.ObserverBluetoothManager;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.fragment.MineFragment;
import com.yx.edinershop.ui.fragment.OrderFragment;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderUtil;
import com.yx.edinershop.ui.fragment.SaleFragment;
import com.yx.edinershop.ui.fragment.ShopFragment;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.BottomNavigationViewHelper;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.ViewPagerAdapter;
import com.yx.edinershop.util.blueset.BluetoothPrintManager;
import com.yx.edinershop.util.blueset.BluetoothSetUtil;
import com.yx.edinershop.view.saleview.CustomViewPager;

import java.util.Date;

public class MainActivity extends BaseActivity implements BlutoothTipUPListener {


    //蓝牙打印
    BlutoothConnectRecevier blutoothConnectRecevier;
    /**
     * Same action string as the platform's BluetoothAdapter connection-state broadcast; the
     * receiver compares incoming intents with it.
     */
    String ACTION_CONNECTION_STATE_CHANGED = "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED";

    /**
     * These mirror the connection-state values the platform puts in that broadcast's extra; only
     * STATE_DISCONNECTED is acted on.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    @Bind(R.id.vp_main_container)
    CustomViewPager mVpMainContainer;
    @Bind(R.id.rl_print_tip)
    RelativeLayout mRlPrintTip;
    @Bind(R.id.tv_print_tip)
    TextView mTvPrintTip;
    @Bind(R.id.navigation)
    BottomNavigationView mNavigation;
    /**
     * Bottom-bar item last checked by onPageSelected; null until the first page change, when item
     * 0 is unchecked instead.
     */
    private MenuItem menuItem;


    public static PushHandler pushhandler;
    /**
     * Custom action the receiver also listens for; it reads the whatTip extra and acts only on
     * "3".
     */
    public static final String MAIN_CONNECTION_STATE_CHANGED = "com.yx.edinershop.ui.activity.MainActivity";
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always only toasts.
     */
    long exitTime = 0;
    /**
     * Set fresh in each onResume and nulled after unbinding in onPause or onDestroy, so a non-null
     * value means a binding is still held.
     */
    private MyServiceConn conn;
    private Intent serviceIntent;
    private BluetoothConnectService mService;
    /**
     * Gates the connection-success toast in onServiceConnected; initViews sets it to false.
     */
    private boolean isFirstInto = false;

    @Override
    protected void onResume() {
        super.onResume();
        // A new connection object is made on every resume because onPause nulls the previous one
        // after unbinding it.
        if (AppUtil.getShopType() != 2) {
            conn = new MyServiceConn();
            serviceIntent = new Intent(this, BluetoothConnectService.class);
            try {
                bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called through ObserverBluetoothManager with a string flag. For shop type 2, every flag just
     * hides the banner and reports 0. Otherwise "连接" reports 1 and hides the banner. Both
     * disconnect flags report 0, and the plain "断开" shows the banner only when the SET_AUTO_PRINT
     * preference is true. "sendPrintMessage" toasts and restarts the connect service.
     */
    @Override
    public void observerUpData(String flage) {
        //蓝牙操作
        if (AppUtil.getShopType() != 2) {
            switch (flage) {
                case "连接":
                    //蓝牙连接
                    mRlPrintTip.setVisibility(View.GONE);
                    BluetoothPrintManager.getInstance().notifyObserver(1);
                    break;
                case "断开3":
                    BluetoothPrintManager.getInstance().notifyObserver(0);
                    //没有设置连接
                    mRlPrintTip.setVisibility(View.GONE);
                    mTvPrintTip.setText("蓝牙打印机断开，订单不打印");
                    break;
                case "断开":
                    //蓝牙断开
                    BluetoothPrintManager.getInstance().notifyObserver(0);
                    if (PreferencesHelper.getBooleanData("SET_AUTO_PRINT")) {
                        mRlPrintTip.setVisibility(View.VISIBLE);//自动打印被打开的时候才显示
                    } else {
                        mRlPrintTip.setVisibility(View.GONE);
                    }
                    mTvPrintTip.setText("蓝牙打印机断开，订单不打印");
                    break;
                case "sendPrintMessage":
                    // Posted to the UI thread so the toast and the service start run there,
                    // whatever thread delivered the flag.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("蓝牙打印机连接断开");
                            AppUtil.startBlueConnectService(MainActivity.this);
                        }
                    });
                    //蓝牙连接打印指令，然后蓝牙关闭

                    break;

            }

        } else {
            mRlPrintTip.setVisibility(View.GONE);
            BluetoothPrintManager.getInstance().notifyObserver(0);
        }
    }


    /**
     * 蓝牙设备广播
     */
    public class BlutoothConnectRecevier extends BroadcastReceiver {

        /**
         * One receiver handles both registered actions; each is matched by exact string equality,
         * so an intent runs at most one of the two blocks.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            if (ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {

                // Integer.MIN_VALUE is the fallback when the extra is absent, so such an intent
                // reaches the default branch and is ignored.
                final int state = intent
                        .getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", Integer.MIN_VALUE);
                final String str = PreferencesHelper.getStringData("PRINT_BLUETOOTH_DEVICE");

                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (state) {
                    case STATE_DISCONNECTED:
                        // The device address is compared with the saved printer address, so other
                        // devices disconnecting do not raise the tip.
                        if (str.equals(bluetoothDevice.getAddress())) {
                            mRlPrintTip.setVisibility(View.VISIBLE);
                            mTvPrintTip.setText("暂无蓝牙打印机连接，订单不打印");
                            BluetoothPrintManager.getInstance().notifyObserver(0);
                        }

                        break;
                    default:
                        break;
                }
            }
            //处理对应页面刷新的广播
            if (MAIN_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                try {
                    // Only whatTip "3" is acted on: it hides the banner and reports 0. Any other
                    // value, or a missing extra, does nothing.
                    String state = intent.getStringExtra("whatTip");
                    if ("3".equals(state)) {
                        mRlPrintTip.setVisibility(View.GONE);
                        BluetoothPrintManager.getInstance().notifyObserver(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The receiver is registered only for shop types other than 2, and onDestroy undoes it under
     * the same check. The observer is registered for every type and always removed.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initViews() {
        //IntentFilter 是一过滤器，设定对应的action
        if (AppUtil.getShopType() != 2) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(MainActivity.MAIN_CONNECTION_STATE_CHANGED);
            blutoothConnectRecevier = new BlutoothConnectRecevier();
            registerReceiver(blutoothConnectRecevier, filter);
        }


        BottomNavigationViewHelper.disableShiftMode(mNavigation);
        //这里注册了蓝牙监听
        ObserverBluetoothManager.getInstance().add(this);
        // Keeps the bottom bar in step with the pager. onPageSelected checks the menu item at the
        // page's own index, so the menu order must match the fragment order set in setupViewPager.
        mVpMainContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    mNavigation.getMenu().getItem(0).setChecked(false);
                }
                menuItem = mNavigation.getMenu().getItem(position);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        //查看订单消息
                        removaeAllOrderMessage();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        setupViewPager(mVpMainContainer);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mRlPrintTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the printer settings screen with request code 12335, passing
                // "initBluetooth". onActivityResult only calls super, so the result is not read
                // here.
                goToActivityForResult(BluetoothPrintActivity.class, "initBluetooth", 12335);
            }
        });
        isFirstInto = false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The print-tip dialog check runs only for shop types other than 2.
        if (AppUtil.getShopType() != 2) {
            //判断是否需要进行蓝牙打印连接
            OrderUtil.showPrintTipDialog(this);
        }
    }

    //替换底部切换的监听
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Maps each navigation item to a pager index from setupViewPager: sale to 0, home to 1,
        // dashboard to 2, notifications to 3. For example, tapping dashboard shows page 2, the
        // ShopFragment. Returning true marks the item selected; an unknown id returns false.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mVpMainContainer.setCurrentItem(1);
                    return true;
                case R.id.navigation_dashboard:
                    mVpMainContainer.setCurrentItem(2);
                    return true;
                case R.id.navigation_notifications:
                    mVpMainContainer.setCurrentItem(3);
                    return true;
                case R.id.navigation_sale:
                    mVpMainContainer.setCurrentItem(0);
                    return true;
            }
            return false;
        }
    };

    /**
     * Page indexes follow the add order: 0 SaleFragment, 1 OrderFragment, 2 ShopFragment, 3
     * MineFragment. Swiping is turned off, so the user moves between pages through the bottom bar.
     */
    private void setupViewPager(CustomViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        //收银
        adapter.addFragment(new SaleFragment());
        //订单
        adapter.addFragment(new OrderFragment());
        //店铺
        adapter.addFragment(new ShopFragment());
        //我的
        adapter.addFragment(new MineFragment());
        viewPager.setAdapter(adapter);
        viewPager.setSlidingEnable(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key counts; repeats fall through to the default
        // handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at 10000 ms stores 10000 and toasts. A second press at 11500 ms is
            // 1500 ms later, within 2000, so it takes the leaving branch.
            if (System.currentTimeMillis() - exitTime > 2000) {
                // 如果两次按键时间间隔大于2000毫秒，则不退出
                exitTime = System.currentTimeMillis();
                showToast("再按一次返回桌面");
                // 更新exitTime
            } else {
                //这里上个页面是从总店返回的
                if (intent != null) {
                    String tag = intent.getStringExtra("tag");
                    if (!TextUtils.isEmpty(tag)) {
                        if (tag.equals("shop")) {
                            //用缓存的总店信息恢复用户信息
                            PreferencesHelper.putObject("USER_INFO",
                                    PreferencesHelper.getObject("USER_INFO_MS_BACK", LoginInfoBean.class));
                            showToast("返回总店");
                            finish();
                        } else {
                            //退出应用
                            XActivityManager.getInstance().appExit();
                        }
                    } else {
                        //退出应用
                        XActivityManager.getInstance().appExit();
                    }
                } else {
                    //退出应用
                    XActivityManager.getInstance().appExit();
                }
            }
            // Consuming the event keeps the default back handling from finishing the activity on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (AppUtil.getShopType() != 2) {
            if (blutoothConnectRecevier != null) {
                unregisterReceiver(blutoothConnectRecevier);
            }
            BluetoothSetUtil.getInstance().closeShopAppSocket();
        }
        ObserverBluetoothManager.getInstance().remove(this);

        // Unbinds only if a binding is still recorded; clearing conn keeps a later call from
        // unbinding it twice.
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
        // Stores the exit moment in milliseconds under APP_EXIT_TIME.
        PreferencesHelper.setInfo("APP_EXIT_TIME", new Date().getTime());
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        // Cancels every notification this app has posted.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancelAll();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the bind in onResume, so the activity holds the service binding only while it
        // is in the foreground.
        if (AppUtil.getShopType() != 2) {
            if (conn != null) {
                unbindService(conn);
                conn = null;
            }
        }
    }

    /**
     * Receives the service binding and turns the service's stored connection state into banner
     * text and an observer value.
     */
    public class MyServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = ((BluetoothConnectService.LocalBinder) binder).getService();
            // A null bean leaves the banner and observers untouched.
            BluetoothConnectBean bluetoothConnectBean = mService.getBluetoothConnectBean();
            if (bluetoothConnectBean != null) {
                BluetoothDevice device = bluetoothConnectBean.getDevice();
                int state = bluetoothConnectBean.getWhat();
                // Codes 5 and 6 show the banner with their own text, report 0 and return. Codes 3
                // and 4 break out and go on to the steps after the switch. Any other code returns
                // with no change.
                switch (state) {
                    case 3:
                        mRlPrintTip.setVisibility(View.GONE);
                        mTvPrintTip.setText("自动打印未开启，订单不打印");
                        BluetoothPrintManager.getInstance().notifyObserver(0);
                        try {
                            if (conn != null && serviceIntent != null) {//连接蓝牙服务
                                bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        break;
                    case 5:
                        //暂无蓝牙设备连接
                        mRlPrintTip.setVisibility(View.VISIBLE);
                        mTvPrintTip.setText("暂无蓝牙打印机连接，订单不打印");
                        BluetoothPrintManager.getInstance().notifyObserver(0);
                        try {
                            if (conn != null && serviceIntent != null) {
                                bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    case 6:
                        //蓝牙连接超时
                        mRlPrintTip.setVisibility(View.VISIBLE);
                        mTvPrintTip.setText("蓝牙打印机连接超时，订单不打印");
                        BluetoothPrintManager.getInstance().notifyObserver(0);
                        try {
                            if (conn != null && serviceIntent != null) {
                                bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    default:
                        return;
                }
                //状态3、4：隐藏提示并通知已连接
                mRlPrintTip.setVisibility(View.GONE);
                // The success toast names the device from the bean and shows at most once for each
                // time isFirstInto is true.
                if (isFirstInto) {
                    showToast("蓝牙" + device.getName() + "连接成功");
                    isFirstInto = false;
                }
                BluetoothPrintManager.getInstance().notifyObserver(1);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the service reference when the binding is lost; the banner is not changed
            // here.
            mService = null;
        }
    }


    /**
     * 请求清除订单消息
     */
    public void removaeAllOrderMessage() {
        // Reads the stored login; no request is sent when none is saved or when its user type is
        // 2.
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (loginInfoBean != null) {
            if (loginInfoBean.getUserType() != 2) {
                HttpRequestHelper.getInstance(mContext).removeOrderMsgRequest(new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse response) {
                        // SysUtils.stop() runs on whatever response the listener receives.
                        SysUtils.stop();
                    }
                });
            }
        }
    }

    //UI handmessage
    @SuppressLint("HandlerLeak")
    public class PushHandler extends Handler {
        /**
         * handleMessage ignores every message.
         */
        @Override
        public void handleMessage(Message msg) {

        }
    }


}

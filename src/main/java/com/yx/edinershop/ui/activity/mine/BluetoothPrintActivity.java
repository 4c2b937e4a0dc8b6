/*
 * Shows the Bluetooth printer connection status and edits the auto-print preference. initViews
 * registers a receiver for adapter state changes and for the app's own status action, binds
 * BluetoothConnectService unless the shop type is 2, and sets the switch from the saved flag;
 * onPause releases the binding and onResume binds again. The label is written from three places:
 * the adapter check, the service's bean once bound, and broadcasts. In the last two, code 4 shows
 * connected and anything else not connected. The Bluetooth row opens the device list for a result,
 * and the help link opens HelpActivity.
 */
package com.yx.edinershop.ui.activity.mine;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.getui.BluetoothConnectBean;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.ui.activity.mine.bluetooth.BluetoothListActivity;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.blueset.BluetoothSetUtil;
import com.yx.edinershop.view.ShSwitchView;

import java.io.IOException;

public class BluetoothPrintActivity extends BaseActivity {

    @Bind(R.id.tv_bluetooth_state)
    TextView mTvBluetoothState;
    @Bind(R.id.shs_print)
    ShSwitchView mShsPrint;
    /**
     * Taken from the binder when the service connects and set to null if it disconnects.
     */
    private BluetoothConnectService mService;
    /**
     * One object serves both bindService and unbindService; onPause nulls it after unbinding so
     * onResume knows to create a fresh one.
     */
    private MyServiceConn conn;

    /**
     * Holds the "tag" extra; when it equals "initBluetooth", leaving through the home button
     * reports RESULT_OK to the caller.
     */
    private String intentTag;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bluetoonth_print;
    }

    @Override
    protected void initViews() {
        setmTitle("打印设置");
        if (intent != null) {
            intentTag = intent.getStringExtra("tag");
        }
        //注册广播
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Besides adapter on/off changes, the receiver listens for this custom action, whose
        // "whatTip" extra carries the connection code.
        theFilter.addAction("com.yx.edinershop.ui.activity.MainActivity");
        bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver();
        // The receiver stays registered until onDestroy unregisters it.
        registerReceiver(bluetoothBroadcastReceiver, theFilter);

        // The helper is initialised here, before checkBlueTooth and checkBleDevice read its
        // adapter.
        BluetoothSetUtil.getInstance().initBltManager(mContext);
        mTvBluetoothState.setText("未连接");
        //开启蓝牙连接服务
        if (AppUtil.getShopType() != 2) {
            try {
                conn = new MyServiceConn();
                Intent serverIntent = new Intent(BluetoothPrintActivity.this, BluetoothConnectService.class);
                bindService(serverIntent, conn, Context.BIND_AUTO_CREATE);//绑定服务
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        checkBlueTooth();
        //更新蓝牙连接状态
        BluetoothSetUtil.getInstance().checkBleDevice(this, mTvBluetoothState);
        autoPrintSet();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 蓝牙状态
     */
    private void checkBlueTooth() {
        // A null adapter and a disabled adapter both force the not-connected text; an enabled
        // adapter leaves the label as it was, since this method never writes the connected text.
        if (BluetoothSetUtil.getInstance().getmBluetoothAdapter() == null || (!BluetoothSetUtil.getInstance().getmBluetoothAdapter().isEnabled())) {
            mTvBluetoothState.setText("未连接");
        }
    }

    /**
     * 广播接收器
     */
    BluetoothBroadcastReceiver bluetoothBroadcastReceiver;

    /**
     * 服务连接接口
     */
    public class MyServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's LocalBinder to reach the service object and read
            // its stored connection bean.
            mService = ((BluetoothConnectService.LocalBinder) service).getService();
            BluetoothConnectBean bluetoothConnectBean = mService.getBluetoothConnectBean();

            // A missing bean and any what value other than 4 both show not connected, e.g. what ==
            // 2 gives the not-connected text.
            if (bluetoothConnectBean != null) {
                if (bluetoothConnectBean.getWhat() == 4) {
                    mTvBluetoothState.setText("已连接");
                } else {
                    mTvBluetoothState.setText("未连接");
                }
            } else {
                mTvBluetoothState.setText("未连接");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    }

    /**
     * 监听蓝牙状态
     */
    private class BluetoothBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two checks are separate ifs, but an intent has one action, so at most one branch
            // runs per broadcast.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                //状态改变时的处理事件
                checkBlueTooth();
            }
            if ("com.yx.edinershop.ui.activity.MainActivity".equals(intent.getAction())) {
                //注册的的请求码事件
                if ("4".equals(intent.getStringExtra("whatTip"))) {
                    mTvBluetoothState.setText("已连接");
                } else {
                    mTvBluetoothState.setText("未连接");
                }
            }
        }
    }

    @OnClick({R.id.rl_bluetooth, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bluetooth:
                // 12331 is the request code; onActivityResult only passes the result to the
                // superclass, so nothing here reads it.
                goToActivityForResult(BluetoothListActivity.class, 12331);
                break;
            case R.id.tv_help:
                goToActivity(HelpActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启蓝牙连接服务
        if (AppUtil.getShopType() != 2) {
            try {
                // onPause clears conn, so a new connection is made here when it is missing.
                if (conn == null) {
                    conn = new MyServiceConn();
                }
                Intent serverIntent = new Intent(BluetoothPrintActivity.this, BluetoothConnectService.class);
                bindService(serverIntent, conn, Context.BIND_AUTO_CREATE);//绑定服务
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppUtil.getShopType() != 2) {
            if (conn != null) {
                // Nulling conn right after unbinding keeps a second onPause from unbinding the
                // same connection again.
                unbindService(conn);
                conn = null;
            }
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (bluetoothBroadcastReceiver != null) {
            // Only the receiver is released here; the service binding is released in onPause.
            unregisterReceiver(bluetoothBroadcastReceiver);
        }
    }

    /**
     * 是否设置自动打印
     */
    private void autoPrintSet() {
        if (PreferencesHelper.getBooleanData("SET_AUTO_PRINT")) {
            mShsPrint.setOn(true);
        } else {
            mShsPrint.setOn(false);
        }
        mShsPrint.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The new state is saved under SET_AUTO_PRINT. Turning it on starts the connection
                // service. Turning it off closes the socket held in ShopApplication and then
                // starts the service again, but only when a socket exists.
                mShsPrint.setOn(isOn);
                if (isOn) {
                    PreferencesHelper.setInfo("SET_AUTO_PRINT", true);
                    AppUtil.startBlueConnectService(mContext);
                } else {
                    PreferencesHelper.setInfo("SET_AUTO_PRINT", false);
                    try {
                        if (ShopApplication.bluetoothSocket != null) {
                            // close and the restart share one try, so if close throws an
                            // IOException the service is not restarted.
                            ShopApplication.bluetoothSocket.close();
                            AppUtil.startBlueConnectService(mContext);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // isEmpty checks for a null tag before equals is called on it.
                if (!TextUtils.isEmpty(intentTag) && intentTag.equals("initBluetooth")) {
                    setResult(RESULT_OK);
                }
                finish();
                overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Messages 123 and 124 start the connection service, and any other what value resets the label
     * to not connected. The callback returns false, so the Handler's own handleMessage runs
     * afterwards as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                case 124:
                    //开启服务
                    AppUtil.startBlueConnectService(BluetoothPrintActivity.this);
                    break;
                default:
                    mTvBluetoothState.setText("未连接");
                    break;
            }
            return false;
        }
    });
}

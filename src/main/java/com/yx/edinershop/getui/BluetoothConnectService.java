package com.yx.edinershop.getui;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer.ObserverBluetoothManager;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer1.ObserverBluetoothManager1;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.blueset.BluetoothSetUtil;

import java.util.ArrayList;

/**
 * 蓝牙打印机连接服务
 * Started with the extra "connect": "connect" connects the saved printer (PRINT_BLUETOOTH_DEVICE),
 * "bond" pairs with, or connects to, the device in "connectDevice". Nothing is connected while
 * auto print (SET_AUTO_PRINT) is off. Bound screens read the last state with
 * getBluetoothConnectBean; each change is also sent as the broadcast
 * MainActivity.MAIN_CONNECTION_STATE_CHANGED with "whatTip" and to the Bluetooth observers.
 */
public class BluetoothConnectService extends Service {

    private final IBinder mBinder = new LocalBinder();

    private BluetoothConnectBean bluetoothConnectBean;

    public class LocalBinder extends Binder {
        public BluetoothConnectService getService() {
            return BluetoothConnectService.this;
        }
    }

    public BluetoothConnectBean getBluetoothConnectBean() {
        return bluetoothConnectBean;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String connect = intent != null ? intent.getStringExtra("connect") : null;
        if (connect != null) {
            BluetoothSetUtil.getInstance().initBltManager(this);
            if (!PreferencesHelper.getBooleanData("SET_AUTO_PRINT")) {
                //自动打印未开启
                handler.sendEmptyMessage(3);
            } else if ("bond".equals(connect)) {
                ArrayList<BluetoothDevice> devices = intent.getParcelableArrayListExtra("connectDevice");
                if (devices != null && devices.size() > 0) {
                    BluetoothSetUtil.getInstance().createBond(devices.get(0), handler);
                }
            } else {
                BluetoothSetUtil.getInstance().connectSaveDevice(this, handler);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Receives BluetoothSetUtil's messages on the main thread and passes the state on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            BluetoothDevice device = msg.obj instanceof BluetoothDevice ? (BluetoothDevice) msg.obj : null;
            bluetoothConnectBean = new BluetoothConnectBean(msg.what, device);
            String flag;
            if (msg.what == 4) {
                flag = "连接";
                // A device connected after pairing becomes the saved printer.
                if (device != null) {
                    PreferencesHelper.setInfo("PRINT_BLUETOOTH_DEVICE", device.getAddress());
                }
            } else if (msg.what == 3) {
                flag = "断开3";
            } else {
                flag = "断开";
            }
            Intent intent = new Intent(MainActivity.MAIN_CONNECTION_STATE_CHANGED);
            intent.putExtra("whatTip", String.valueOf(msg.what));
            sendBroadcast(intent);
            ObserverBluetoothManager.getInstance().notifyObserver(flag);
            ObserverBluetoothManager1.getInstance().notifyObserver(flag);
            return true;
        }
    });
}

/*
 * Retries the saved printer connection on a 30-second timer. It registers with
 * ObserverBluetoothManager1 in onCreate. Each start command, and each reported state other than
 * "连接", schedules a single pending retry, and "连接" cancels it. When the retry fires, it starts
 * BluetoothConnectService with "connect", but only if the socket is missing or not connected, auto
 * print is on and a printer address is saved. onDestroy cancels the timer and unregisters.
 */
package com.yx.edinershop.getui;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer1.BlutoothTipUPListener1;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer1.ObserverBluetoothManager1;
import com.yx.edinershop.util.PreferencesHelper;

/**
 * 蓝牙打印机重连服务
 * Hears BluetoothConnectService's state through ObserverBluetoothManager1. While the saved printer
 * is not connected, auto print is on and a printer is saved, it asks BluetoothConnectService to
 * connect again every REPEAT_TIME.
 */
public class BluetoothSocketRepeatConnectService extends Service implements BlutoothTipUPListener1 {

    /**
     * 30 000 ms between a failed or missing connection and the next try.
     */
    private static final long REPEAT_TIME = 30 * 1000;

    /**
     * Created while the service is constructed, so the retries run on the thread that created the
     * service.
     */
    private Handler handler = new Handler();

    /**
     * Runs once per schedule and never reposts itself; the next try is scheduled only when
     * BluetoothConnectService reports a state back or the service is started again.
     */
    private Runnable repeatConnect = new Runnable() {
        @Override
        public void run() {
            boolean connected = ShopApplication.bluetoothSocket != null
                    && ShopApplication.bluetoothSocket.isConnected();
            if (!connected && PreferencesHelper.getBooleanData("SET_AUTO_PRINT")
                    && !TextUtils.isEmpty(PreferencesHelper.getStringData("PRINT_BLUETOOTH_DEVICE"))) {
                Intent intent = new Intent(BluetoothSocketRepeatConnectService.this, BluetoothConnectService.class);
                intent.putExtra("connect", "connect");
                startService(intent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ObserverBluetoothManager1.getInstance().add(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        repeatLater();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * "连接" stops the repeat; any other state tries again later.
     */
    @Override
    public void observerUpData(String flag) {
        if ("连接".equals(flag)) {
            handler.removeCallbacks(repeatConnect);
        } else {
            repeatLater();
        }
    }

    private void repeatLater() {
        // Removing the pending retry before posting keeps at most one in the queue, so a burst of
        // failure reports still gives a single try 30 s after the last one.
        handler.removeCallbacks(repeatConnect);
        handler.postDelayed(repeatConnect, REPEAT_TIME);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so this service cannot be bound; it only runs as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(repeatConnect);
        // Unregisters so the manager stops notifying this service after it is gone.
        ObserverBluetoothManager1.getInstance().remove(this);
        super.onDestroy();
    }
}

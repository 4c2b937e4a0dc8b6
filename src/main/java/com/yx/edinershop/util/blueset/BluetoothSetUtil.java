/*
 * Wraps the phone's Bluetooth adapter to find, pair with and connect to a printer over an RFCOMM
 * serial socket, through one shared instance from getInstance. registerBltReceiver registers the
 * searchDevices receiver, which passes found-device and bond-state broadcasts to an
 * OnRegisterBltReceiver listener. unregisterReceiver must later be called with the same context.
 * createBond and connectSaveDevice each start a worker thread that first closes the connected
 * socket in ShopApplication.bluetoothSocket, then connect and report the outcome to the given
 * Handler as Message.what codes. A successful connect leaves the open socket in that shared static
 * field for other code.
 */
package com.yx.edinershop.util.blueset;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.util.PreferencesHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothSetUtil {

    /**
     * Starts as the default adapter and may be replaced by the BluetoothManager's adapter in
     * initBltManager; it is null on hardware without Bluetooth, which checkBleDevice reports to
     * the user.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager bluetoothManager;
    /**
     * Socket from the latest connect call; clickBlt with 1004 closes this one, while
     * connectSaveDevice stores its sockets only in ShopApplication.
     */
    private BluetoothSocket mBluetoothSocket;
    /**
     * The holder class below is initialized by the JVM once, on the first call, so the instance is
     * created lazily without locking.
     */
    public static BluetoothSetUtil getInstance() {
        return BltManagers.bltManager;
    }

    private static class BltManagers{
        private static BluetoothSetUtil bltManager=new BluetoothSetUtil();
    }

    /**
     * Package-private, so outside this package the instance comes only from getInstance.
     */
    BluetoothSetUtil(){
        mBluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Runs once: later calls return at once because bluetoothManager is already set. It needs a
     * Context, which the constructor lacks, to fetch the system BluetoothManager and take its
     * adapter.
     */
    public void initBltManager(Context context){
        if(bluetoothManager!=null)return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (bluetoothManager != null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBluetoothAdapter=bluetoothManager.getAdapter();
        }
    }
    /**
     * Does not wait for the user's answer: when the adapter is off it only launches the system
     * enable request, and when the adapter is null it writes a message into the optional TextView.
     */
    public void checkBleDevice(Context mContext,TextView tvSearchingDevice){
             /*打开蓝牙适配器 */
        if(getmBluetoothAdapter()!=null){
            if(!getmBluetoothAdapter().isEnabled()){//蓝牙未开启时请求开启
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // NEW_TASK lets a non-Activity context, such as the application, start this
                // activity.
                enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(enableBtIntent);
            }

        }else{
            if(tvSearchingDevice!=null){
                tvSearchingDevice.setText("该手机不支持蓝牙");
            }
        }
    }
    /*扫描到蓝牙设备，配对状态的改变，蓝牙设备的状态切换都会收到此消息*/
    private BroadcastReceiver searchDevices = new BroadcastReceiver() {

        // Runs for each broadcast matched by the filter in registerBltReceiver; scan-mode and
        // adapter-state changes are only logged, and only found-device and bond-state events reach
        // the listener.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle b = intent.getExtras();
            // The empty default keeps the logging loop from running when the intent has no extras,
            // so b is not read while null.
            Object[] lstName = new Object[0];
            if(b!=null){
                lstName = b.keySet().toArray();
            }
            // 显示所有收到的消息及其细节
            int len = lstName.length;
            for (int i = 0; i < len; i++) {
                String keyName = lstName[i].toString();
                if(!TextUtils.isEmpty(keyName))
                    Log.e("bluetooth", keyName + ">>>" + b.get(keyName));
            }

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {//找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                onRegisterBltReceiver.onBluetoothDevice(device);
            }else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                //状态改变的广播
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 10, 11 and 12 are the platform's BOND_NONE, BOND_BONDING and BOND_BONDED; any
                // other value leaves the switch without a callback.
                switch (device.getBondState()) {
                    case 10:
                        Log.d("BlueToothTestActivity", "取消配对");
                        onRegisterBltReceiver.onBltNone(device);
                        break;
                    case 11:
                        Log.d("BlueToothTestActivity", "正在配对......");
                        onRegisterBltReceiver.onBltIng(device);
                        break;
                    // Calling createBond again from here takes its bonded branch and connects.
                    case 12://配对完成
                        onRegisterBltReceiver.onBltEnd(device);
                        break;

                }
            }
        }

    };
    private OnRegisterBltReceiver onRegisterBltReceiver;

    /**
     * Pair with an earlier registerBltReceiver on the same context, since Android throws
     * IllegalArgumentException for a receiver that is not registered; any running scan is also
     * stopped.
     */
    public void unregisterReceiver(Context mContext){
        if(searchDevices!=null){
            mContext.unregisterReceiver(searchDevices);
            if(getmBluetoothAdapter()!=null){
                getmBluetoothAdapter().cancelDiscovery();
            }
        }
    }
    /**
     * Replaces any earlier listener, because the single receiver reads only this field.
     */
    public void registerBltReceiver(Context mContext,OnRegisterBltReceiver onRegisterBltReceiver){
        this.onRegisterBltReceiver=onRegisterBltReceiver;
        //启动广播接收蓝牙信息搜索结果
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(searchDevices, filter);
    }

    /**
     * The BltContant codes turn the adapter on or off without a user prompt or start a scan; 1003
     * asks the user to make this phone discoverable for 300 seconds; 1004 closes this instance's
     * socket. Any other code does nothing.
     */
    public void clickBlt(Context mcontext,int requestCode){
        switch (requestCode){
            case BltContant.BLUE_TOOTH_OPEN:
                if(getmBluetoothAdapter()!=null){
                    getmBluetoothAdapter().enable();
                }
                break;
            case BltContant.BLUE_TOOTH_CLOSE:
                if(getmBluetoothAdapter()!=null){
                    getmBluetoothAdapter().disable();
                }
                break;
            case BltContant.BLUE_TOOTH_SEARTH:
                startSearthBltDevice(mcontext);//扫描
                break;
            case 1003:
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                enabler.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
                mcontext.startActivity(enabler);
                break;
            case 1004:
                try {
                    // Closes only mBluetoothSocket, which is the same object as the shared
                    // ShopApplication socket only when that came from connect.
                    if(getmBluetoothSocket()!=null){
                        getmBluetoothSocket().close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }
    public BluetoothSocket getmBluetoothSocket() {
        return mBluetoothSocket;
    }

    //此处开启扫描小票机
    @SuppressLint("HardwareIds")
    private boolean startSearthBltDevice(Context mContext){
        // checkBleDevice only asks the user to enable Bluetooth and returns at once; the scan
        // below starts regardless.
        checkBleDevice(mContext,null);
        if(getmBluetoothAdapter()==null)return false;
        // A running discovery is cancelled first, so the scan restarts from the beginning.
        if(getmBluetoothAdapter().isDiscovering()){
            stopSearthBltDevice();
        }
        // The address is only logged, hence the HardwareIds lint suppression.
        String mac=getmBluetoothAdapter().getAddress();
        Log.i("bluetooth","本机蓝牙地址："+mac);
        //开始查找
        getmBluetoothAdapter().startDiscovery();
        return true;
    }



    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /*蓝牙配对*/
    public void createBond(BluetoothDevice btDev, final Handler handler) {
        // Runs on a new thread because connect blocks. An unbonded device only starts pairing, on
        // API 19 and later, and the result arrives later through the receiver's bond-state branch;
        // a bonded device is connected directly; a device that is still bonding gets neither.
        new Thread(new Runnable() {
            @Override
            public void run() {
                closeShopAppSocket();
                if (btDev.getBondState() == BluetoothDevice.BOND_NONE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        btDev.createBond();//开始配对
                    }
                } else if (btDev.getBondState() == BluetoothDevice.BOND_BONDED) {
                    //已配对则直接连接
                    connect(btDev, handler);
                }

            }
        }).start();
    }

    private boolean stopSearthBltDevice(){
       return getmBluetoothAdapter().cancelDiscovery();
    }

    /*蓝牙配对解除*/
    public boolean removeBond(BluetoothDevice btDev) throws Exception {
        // Closes the connected shared socket, then calls BluetoothDevice's hidden removeBond by
        // reflection; NoSuchMethodException or invoke errors reach the caller through throws
        // Exception.
        closeShopAppSocket();
        Class btClass = btDev.getClass();
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue =(Boolean)removeBondMethod.invoke(btDev);
        return returnValue.booleanValue();
    }

    /**
     * connect blocks until the link is up or fails. On success the socket goes to ShopApplication
     * and the handler gets what 4 with the device; any exception closes the shared and local
     * sockets and sends what 5 with the device. A null handler gets no report.
     */
    private void connect(BluetoothDevice btDev, final Handler handler) {
        try {
            mBluetoothSocket = btDev.createRfcommSocketToServiceRecord(BltContant.SPP_UUID);

            /*找到设备后取消搜索*/
            if(mBluetoothSocket!=null){
                // Discovery is cancelled before connecting because an ongoing scan slows RFCOMM
                // connections.
                if (getmBluetoothAdapter().isDiscovering()) {
                    getmBluetoothAdapter().cancelDiscovery();
                }
            }
        /* 三.连接设备*/
            if (!getmBluetoothSocket().isConnected()) {
                getmBluetoothSocket().connect();
                // Published only after connect returns, so the shared field never holds this
                // socket while it is still connecting.
                ShopApplication.bluetoothSocket = getmBluetoothSocket();
                if (handler == null)return;
                Message message = new Message();
                message.what = 4;
                message.obj = btDev;
                handler.sendMessage(message);
            }

        } catch (Exception e) {
            // The shared field may hold an earlier socket here; it is closed and cleared too, so
            // after a failure no printer socket stays published.
            if( ShopApplication.bluetoothSocket != null){
                try {
                    ShopApplication.bluetoothSocket.close();
                    ShopApplication.bluetoothSocket = null;
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if(mBluetoothSocket!=null){
                try {
                    mBluetoothSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
            if (handler == null)return;
            Message message = new Message();
            message.what = 5;
            message.obj = btDev;
            handler.sendMessage(message);
        }

    }

    /*连接已保存的蓝牙设备*/
    public void connectSaveDevice(Context mContext, final Handler handler) {
        // Reconnects on a worker thread to the printer whose MAC address is saved under
        // PRINT_BLUETOOTH_DEVICE. Handler codes: 7 if no address is saved, 8 if nothing is bonded,
        // 9 for each bonded device with another address, 5 for a null socket, 6 for a failed
        // connect, 4 with the device on success. A null adapter sends nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                closeShopAppSocket();
                if(mBluetoothAdapter!=null){
                    Set<BluetoothDevice> pairedDevices=mBluetoothAdapter.getBondedDevices();
                    String macAddress = PreferencesHelper.getStringData("PRINT_BLUETOOTH_DEVICE");
                    if(!TextUtils.isEmpty(macAddress)){
                        if(pairedDevices.size()>0){
                            for(BluetoothDevice device : pairedDevices){
                                // The bonded set has no fixed order, so the number of 9 messages
                                // before the match varies; three bonded devices and no match give
                                // three 9 messages and nothing else.
                                if(!macAddress.equals(device.getAddress())){//地址不匹配
                                    if (handler == null)continue;
                                    Message message = new Message();
                                    message.what = 9;
                                    handler.sendMessage(message);
                                    continue;
                                }
                                if(mBluetoothAdapter.isDiscovering()){
                                    mBluetoothAdapter.cancelDiscovery();
                                }
                                BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(device.getAddress());/*找到设备*/
                                try{
                                    BluetoothSocket socket = btDev.createRfcommSocketToServiceRecord(BltContant.SPP_UUID);
                                    // Stored before connecting, so during connect the shared field
                                    // holds an unconnected socket, which closeShopAppSocket leaves
                                    // alone.
                                    ShopApplication.bluetoothSocket = socket;
                                    if(socket==null){
                                        if (handler == null)continue;
                                        Message message = new Message();
                                        message.what = 5;
                                        handler.sendMessage(message);
                                        continue;
                                    }
                                    /*连接设备*/
                                    socket.connect();
                                    if (handler == null)return;
                                    Message message = new Message();
                                    message.what = 4;
                                    message.obj = btDev;
                                    handler.sendMessage(message);
                                    // Stops after the first successful connection; returning on a
                                    // null handler above ends the thread the same way.
                                    break;
                                }catch(IOException e){
                                    // Clears the failed shared socket, reports 6 and moves on to
                                    // the next bonded device.
                                    if( ShopApplication.bluetoothSocket != null){
                                        try {
                                            ShopApplication.bluetoothSocket.close();
                                            ShopApplication.bluetoothSocket = null;
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                    if (handler == null)continue;
                                    Message message = new Message();
                                    message.what = 6;
                                    handler.sendMessage(message);
                                }
                            }
                        }else{
                            /*如果没找到配对的设备,弹出搜索到蓝牙的对话框*/
                            if (handler == null)return;
                            Message message = new Message();
                            message.what = 8;
                            handler.sendMessage(message);
                        }
                    }else{
                        /*没有保存的设备地址*/
                        if (handler == null)return;
                        Message message = new Message();
                        message.what = 7;
                        handler.sendMessage(message);
                    }
                }}
        }).start();
    }


    /**
     * Closes and clears the shared socket only when it is connected; an unconnected socket stays
     * in the field, and if close throws the field is not cleared.
     */
    public void closeShopAppSocket(){
        if( ShopApplication.bluetoothSocket != null && ShopApplication.bluetoothSocket.isConnected()){
            try {
                ShopApplication.bluetoothSocket.close();
                ShopApplication.bluetoothSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onBluetoothDevice fires for each device found by a scan; onBltNone, onBltIng and onBltEnd
     * fire when a device's bond state becomes none, bonding or bonded.
     */
    public interface OnRegisterBltReceiver{
        void onBluetoothDevice(BluetoothDevice device);
        void onBltNone(BluetoothDevice device);
        void onBltIng(BluetoothDevice device);
        void onBltEnd(BluetoothDevice device);
    }

}

package com.yx.edinershop;

import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.yx.edinershop.util.mapUtil.LocationService;

import org.litepal.LitePal;

/**
 * The app's Application. Holds the values the screens share: the current context, the push
 * client id (token), the last interface error code, the new-push flag and the open printer socket.
 */
public class ShopApplication extends Application {

    private static ShopApplication instance;

    //当前界面的上下文，BaseActivity 与 BaseFragement 会更新它
    public static Context context;
    //个推 clientId
    public static String token = "";
    //1 超时，2 连接异常，3 无网络
    public static int interfaceErrorTag;
    //收到个推新消息
    public static boolean isNewFromGeTui;
    //已连接的蓝牙打印机
    public static BluetoothSocket bluetoothSocket;

    //定位服务
    public LocationService locationService;

    public static ShopApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        //数据库
        LitePal.initialize(this);
        //定位
        locationService = new LocationService(getApplicationContext());
    }
}

/*
 * Creates one LocationClient with fixed options and forwards listener, start and stop calls to it.
 * Null listeners and redundant starts or stops are skipped.
 */
package com.yx.edinershop.util.mapUtil;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务，包装百度 LocationClient。ShopApplication 持有唯一实例，页面在 onStart 注册监听并启动，
 * 在 onStop 注销监听并停止。
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        // The options are set before any start, so every fix uses them.
        client.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * 百度经纬度坐标（与地图和检索一致），打开 GPS，并要地址：推荐地址页显示定位的地址和省份。
     */
    private LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        return option;
    }

    public void registerListener(BDAbstractLocationListener listener) {
        // A null listener is ignored rather than passed on.
        if (listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        // Checking isStarted makes a repeated start call harmless.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        // Likewise, stop does nothing when the client is not running.
        if (client.isStarted()) {
            client.stop();
        }
    }
}

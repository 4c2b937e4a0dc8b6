/*
 * Static helpers over the push SDK's CloudPushService, fetched from PushServiceFactory on each
 * call, to read the device id, bind or unbind an account, and turn the push channel on or off;
 * outcomes arrive later in the given CommonCallback.
 */
package com.yx.edinershop.util.employe;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * 阿里推送工具类
 */

public class ALiPushUtil {

    /**
     * 获取阿里云设备标识
     */
    public static String getDeviceId() {
        // Returns an empty string when the service is unavailable; the other helpers call it
        // without this check.
        if (PushServiceFactory.getCloudPushService() != null) {
            return PushServiceFactory.getCloudPushService().getDeviceId();
        }
        return "";
    }

    /**
     * 阿里推送，绑定用户账号
     */
    public static void registUserAccoun(String accountId, CommonCallback commonCallback) {
        PushServiceFactory.getCloudPushService().bindAccount(accountId, commonCallback);
    }

    /**
     * 阿里推送，解绑定用户
     */
    public static void unRegistUserAccoun(CommonCallback commonCallback) {
        PushServiceFactory.getCloudPushService().unbindAccount(commonCallback);
    }

    /**
     * 打开阿里云推送通道
     */
    public static void turnOnPush(CommonCallback commonCallback) {
        PushServiceFactory.getCloudPushService().turnOnPushChannel(commonCallback);
    }

    /**
     * 关闭阿里云推送通道
     */
    public static void turnOffPush(CommonCallback commonCallback) {
        PushServiceFactory.getCloudPushService().turnOffPushChannel(commonCallback);
    }

}

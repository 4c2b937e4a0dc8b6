// Stand-in for the Aliyun push SDK's noonesdk.PushServiceFactory: gives the one push service of the app. No push
// server is reached: the service has a device id made when it is created and answers every call with success.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {

        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            callback.onSuccess("");
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            callback.onSuccess("");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            callback.onSuccess("");
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}

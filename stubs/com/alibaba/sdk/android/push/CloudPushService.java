// Stand-in for the Aliyun push SDK's CloudPushService: the push service calls the app makes (see PushServiceFactory).
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);
}

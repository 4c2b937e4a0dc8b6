/*
 * Receives the push SDK's callbacks. The client id is stored in ShopApplication.token, and a
 * transmitted message's payload is turned into text and handed to PushMessageUtil.dobyte; the
 * other callbacks only log.
 */
package com.yx.edinershop.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yx.edinershop.ShopApplication;

/**
 * 个推消息接收服务，BaseActivity 向 PushManager 注册。透传消息交给 PushMessageUtil 处理（通知、声音、刷新订单），
 * 收到的 clientId 存入 ShopApplication.token，随请求发给服务端。
 */
public class PushIntentService extends GTIntentService {

    private static final String TAG = "PushIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid: " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId: " + clientid);
        // Each new id replaces the earlier one, so later requests use the latest id.
        ShopApplication.token = clientid;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without payload is dropped without any notice.
        if (payload != null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            PushMessageUtil.dobyte(context, new String(payload));
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState: " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult: " + cmdMessage.getAction());
    }
}

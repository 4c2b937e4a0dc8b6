/*
 * Declares one operation that registers a broadcast receiver with its filter and manifest info and
 * returns whether registration succeeded.
 */
package com.yx.edinershop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

public interface IRegisterDelegate {
    /**
     * 注册广播接收器
     *
     * @return 注册是否成功
     */
    boolean register(Context context, BroadcastReceiver receiver, IntentFilter filter, ActivityInfo receiverInfo);
}

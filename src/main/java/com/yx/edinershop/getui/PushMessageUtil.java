/*
 * Turns a JSON push payload into reactions inside the app: an order broadcast, a wake-up message
 * to the main screen's handler, a status-bar notification and an optional sound. dobyte parses the
 * payload and checks its msgId against the id list kept through PrintTxtWriteUtil. Only a payload
 * that has not been seen before, or that has no msgId, signals the screen and calls buildnotify.
 * buildnotify reads the voice and vibration settings and takes a notification id from the shared
 * static counter. It builds the notification through a per-id channel on API 26 and above, or
 * through the compat builder below that.
 */
package com.yx.edinershop.getui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.activity.Main2Activity;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.WelcomeActivity;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.PrintTxtWriteUtil;
import com.yx.edinershop.util.employe.LoginPermissionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushMessageUtil {
    /**
     * Shared by every call, this counter is the notification id and, on API 26 and above, the
     * channel id; it cycles through 1 to 101.
     */
    private static   int index;
    /**
     * @param message(json数据)设定通知输出格式
     */
    public static void dobyte(Context context, String message) {
        // A null or empty payload is ignored. Malformed JSON makes parseObject throw, and nothing
        // here catches it.
        if (!TextUtils.isEmpty(message)) {
             // LinkedHashMap keeps the keys in payload order, and that order decides what
             // actionType holds when msgId is reached.
             Map<String, Object> val = JSON.parseObject(message, LinkedHashMap.class);
            String title = "",content ="",voice ="",msgId ="";
            int actionType = 0;
            // Stays false when the payload has no msgId, so such a payload is never treated as a
            // duplicate.
            boolean isExit = false;//默认不存在
            for(Map.Entry<String, Object> entry : val.entrySet()){
                // String.valueOf turns a JSON null into the text "null", so a null actionType
                // fails the parse below.
                String value = String.valueOf(entry.getValue());
                String key=entry.getKey();
                if(key.equals("actionType")){
                    // A non-numeric value throws NumberFormatException out of dobyte before
                    // anything is shown.
                    actionType = Integer.parseInt(value.trim());
                }
                if(key.equals("title")){
                    title = value;
                }
                if(key.equals("content")){
                    content = value;
                }
                if(key.equals("voice")){
                    voice = value;
                }
                if(key.equals("msgId")){
                    // The stored id list is read again each time the msgId key is met; an empty
                    // result starts a new list.
                    String json = PrintTxtWriteUtil.getMsgContent();
                    msgId = value;
                    // msgId:需要获取已经保存的 msgID 和当前 返回的 msg 进行比对是否存在，存在继续，不存在 新添加
                        List<String> listMsg = TextUtils.isEmpty(json) ? new ArrayList<String>() : JSON.parseArray( json,String.class);
                         // A new id is recorded before anything else is done, so a second delivery
                         // of the same payload falls into the else branch and is dropped.
                         if(!listMsg.contains(msgId)){
                           isExit = false;
                            listMsg.add(msgId);
                           // The whole list is written back as JSON and grows by one id for each
                           // new message.
                           PrintTxtWriteUtil.initMsgData(JSON.toJSONString(listMsg));
                            // actionType holds only what was parsed before this key. If the
                            // payload lists msgId first, it is still 0 and no broadcast goes out.
                            if(actionType ==1||actionType ==2||
                                    actionType ==3||actionType ==4||actionType ==5){
                                Intent ordersIntent = new Intent();
                                ordersIntent.setAction("homeNewOrder");
                                // Example: actionType 5 sends the broadcast with print=print,
                                // types 1 to 4 send data=homeOrder, and any other value sends
                                // nothing.
                                if (actionType == 5) {
                                    ordersIntent.putExtra("print", "print");
                                } else {
                                    ordersIntent.putExtra("data", "homeOrder");
                                }
                                context.sendBroadcast(ordersIntent);
                            }
                        } else {
                            isExit = true;
                        }
                }
            }

            if(!isExit){
                ShopApplication.isNewFromGeTui = true;
                LoginInfoBean userInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                // Users with order permission get MainActivity's handler and the others get
                // Main2Activity's; a null handler is skipped.
                boolean mHasOrderPermission = LoginPermissionUtil.isHasOrderPermission(userInfoBean);//是否有接单权限
                if (mHasOrderPermission) {
                    if (MainActivity.pushhandler != null) {
                        MainActivity.pushhandler.sendEmptyMessage(0);
                    }
                } else {
                    if (Main2Activity.pushhandler != null) {
                        Main2Activity.pushhandler.sendEmptyMessage(0);
                    }
                }
                // Tapping the notification opens WelcomeActivity.
                buildnotify(context,title,content,voice,WelcomeActivity.class);
            }
        }
    }

    /**
     * 生成通知显示
     * */
    private static void buildnotify(Context context, String title, String content, String voice, Class activity) {

        // Both settings are read on every call, so a changed setting applies to the next push.
        boolean isVoice = PreferencesHelper.getBooleanData("SET_VOICE");
        boolean isShock = PreferencesHelper.getBooleanData("SET_SHAKE");

        // The counter wraps before it is incremented. At 101 it resets to 0 and the next
        // notification uses id 1, so older ids are reused in turn.
        if (index > 100) {
            index = 0;
        }
        // Without both a title and a body, nothing is shown, no sound plays and the counter does
        // not advance.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;
            index++;
            // API 26 and above needs a channel. One channel is created per id, with low importance
            // and with lights and vibration off.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_ONE_ID = String.valueOf(index);
                String CHANNEL_ONE_NAME = "温馨提醒";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(false);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Notification.Builder builder1 = getChannelNotification(context, CHANNEL_ONE_ID, title, content);
                // Request code 10 and flags 0 are the same for every notification, so all of them
                // share one PendingIntent to the given activity.
                builder1.setContentIntent(PendingIntent.getActivity(context, 10, new Intent(context, activity), 0));
                notification = builder1.build();
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                //设置通知栏标题
                builder.setContentTitle(title);
                //设置通知栏中图标
                builder.setSmallIcon(R.mipmap.ic_launcher);

                //设置通知栏次标题
                builder.setContentText(content);
                //设置通知栏点击跳转到哪里
                PendingIntent pi = PendingIntent.getActivity(context, 10, new Intent(context, activity), 0);
                builder.setContentIntent(pi);
                if (isShock) {
                    // Alternating off/on durations in milliseconds: wait 10, vibrate 10, wait 20.
                    // This is set only on the path below API 26.
                    long pattern[] = {10, 10, 20};
                    builder.setVibrate(pattern);
                }
                notification = builder.build();
            }

            // On either path, this assignment replaces all defaults with vibration alone. The
            // flags assignment that follows likewise overwrites every flag, including the ongoing
            // flag set in getChannelNotification, and leaves only auto-cancel.
            if (isShock) {
                notification.defaults = Notification.DEFAULT_VIBRATE;
            }
            //点击后通知消失
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            //发出通知
            if (notificationManager != null) {
                // Posting with an id already in use replaces that notification, which is what
                // happens once the counter wraps.
                notificationManager.notify(index, notification);
            }
            // The time in epoch milliseconds is stored for every posted notification, even when
            // sound is off.
            PreferencesHelper.setInfo("APP_VOICE_Start_TIME",new Date().getTime());//缓存 声音时间
            if (isVoice) {
                try {
                    // The index is passed along with the voice value. Any exception is logged and
                    // leaves the posted notification in place.
                    SysUtils.ring(context, voice, index);
                } catch (Exception e) {
                    Log.e("TAG", "buildnotify: "+e.getMessage() );
                }
            }
        }

    }

    /**
     * android 8.0 以上通知栏要设置channel channel
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification.Builder getChannelNotification(Context context, String chanelID, String title, String content) {

        // The large icon is decoded from the launcher resource on each call. The caller adds the
        // content intent.
        Notification.Builder builder = new Notification.Builder(context, chanelID)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);

        return builder;
    }
}

/*
 * Static helpers for the shop client that build a version label, compare dates, start and stop a
 * repeating sound alert, show a centered toast and launch the installer for a downloaded package.
 * The alert methods share the static timer and the isplay flag. ring and ring1 cancel the
 * SoundThread, create a new Timer and schedule the SoundThread instance on it. stop cancels the
 * timer and the SoundThread, stops the player and clears the flag.
 */
package com.yx.edinershop.http.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.yx.edinershop.util.PreferencesHelper;

import java.io.File;
import java.util.Date;
import java.util.Timer;

public class SysUtils {
    public static int VERSION_CLASS = 3; //版本的架构
    public static int VERSION_LEVEL_1 = 3; //版本大等级
    public static int VERSION_LEVEL_2 = 8; //版本小等级
    public static int DEFAULTNO = 0;  //版本默认号

    private static Timer timer;

    /**
     * 得到App客户端软件版本号
     */
    public static String getClient() {
        return "V" + VERSION_LEVEL_1 + "." + VERSION_CLASS + "." + DEFAULTNO + "." + VERSION_LEVEL_2;
    }

    /**
     * Compares millisecond times: it returns 1 when DATE1 is greater, -1 when it is smaller and 0
     * when they are equal. A null argument throws NullPointerException.
     */
    public int compareDate(Date DATE1, Date DATE2) {
        if (DATE1.getTime() > DATE2.getTime()) {
            System.out.println("dt1 在dt2前");
            return 1;
        } else if (DATE1.getTime() < DATE2.getTime()) {
            System.out.println("dt1在dt2后");
            return -1;
        } else {
            return 0;
        }
    }

    public static void ring(Context context, String msg, int nodeId) {
        try {
                PreferencesHelper.getLongData("APP_VOICE_Start_TIME");
                PreferencesHelper.getLongData("APP_VOICE_Start_TIME");

                // When the flag is set and a timer exists, the timer is cancelled and stop also
                // clears the flag and stops the player before a new alert starts.
                if (isplay == true) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        stop();
                    }
                }

                // The old sound task is cancelled before runthread, so the new timer schedules the
                // task again.
                SoundThread.cancelthread();
                timer = new Timer();
                SoundThread.runthread();
                // The first sound plays after 1000 ms and then repeats every 8000 ms until stop
                // cancels the timer.
                timer.schedule(SoundThread.getInstance(context, msg), 1000, 8000);

        } catch (Exception ex) {
            // Failures are only logged, so callers never see an exception from this method.
            Log.e("OKGO", "ring: " + ex.getMessage());

        }
    }

    public static void ring1(Context context, String msg, int nodeId) {
        try {
            long APP_VOICE_Start_TIME = PreferencesHelper.getLongData("APP_VOICE_Start_TIME");
            long APP_VOICE_Stop_TIME = PreferencesHelper.getLongData("APP_VOICE_Stop_TIME");
            Log.e("OKGO", "ring: 12");
            // A new alert is scheduled only when the stored stop time exceeds the stored start
            // time by more than 500.
            if ((APP_VOICE_Stop_TIME - APP_VOICE_Start_TIME) > (500)) {
                Log.e("OKGO", "ring: 13");
                SoundThread.cancelthread();
                timer = new Timer();
                SoundThread.runthread();
                // The first sound plays after 1000 ms and then repeats every 5000 ms.
                timer.schedule(SoundThread.getInstance(context, msg), 1000, 5000);
            }

        } catch (Exception ex) {
            Log.e("OKGO", "ring: " + ex.getMessage());
        }
    }

    private static boolean isplay;

    public static boolean isIsplay() {
        return isplay;
    }

    public static void setIsplay(boolean isplay) {
        SysUtils.isplay = isplay;
    }

    /**
     * Can be called when nothing is playing, since each step first checks its own state.
     */
    public static void stop() {
        if (isplay) {
            isplay = false;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        SoundThread.cancelthread();
        if (PlayerUtils.getPlayerinstance() != null) {
            PlayerUtils.getPlayerinstance().stop();
        }


    }

    /**
     * 返回String对象
     */
    public static String getStringFromRes(Context _context, int resId) {
        return _context.getResources().getString(resId);
    }

    public static void showToast(Context context, String str) {
        // A message equal to this exact string is dropped without showing a toast. A null str
        // throws NullPointerException.
        if (str.equals("没有操作权限")) {
            return;
        }
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 安装下载完成apk
     */
    public static void install(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // On API 24 and above, a content URI comes from FileProvider for the file in the public
        // Downloads folder, with read access granted. Older versions use a file URI in the app's
        // internal files folder and start a new task.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.yx.edinershop.app.pro.fileprovider", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getDownloadAppName()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(context.getFilesDir(), getDownloadAppName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static String getDownloadAppName() {
        return "EDinerShop.apk";
    }

}

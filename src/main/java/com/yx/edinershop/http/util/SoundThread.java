/*
 * A singleton TimerTask that, on each run, plays the stored prompt with PlayerUtils unless the
 * static stop flag is set. runthread clears the flag, and cancelthread sets it, cancels the task
 * and drops the instance, so the next getInstance builds a new task. All state is static and
 * shared by every caller.
 */
package com.yx.edinershop.http.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.TimerTask;

/**
 * description：语音提示轮询
 * <br>
 */
public class SoundThread extends TimerTask {
    //stop是否暂停线程，true:暂停    False:开始
    private static volatile boolean stop = false;

    @SuppressLint("StaticFieldLeak")
    private static SoundThread Instance=null;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    //自定义提示语音内容
    private static String content;

    private SoundThread(Context context, String content) {
        SoundThread.context = context;
        SoundThread.content = content;
    }

    /**
     * When an instance already exists, the arguments are ignored and the context and content from
     * the first construction stay in use.
     */
    public static SoundThread getInstance(Context context, String content) {
        if (Instance == null) {
            Instance = new SoundThread(context, content);
        }
        return Instance;
    }

    /**
     * 停止计时器
     */
    static void cancelthread() {
        stop=true;
        if (Instance != null) {
            // A cancelled TimerTask cannot be scheduled again, so the reference is cleared to
            // force a fresh instance.
            Instance.cancel();
            Instance = null;
        }
    }

    /**
     * 开启计数器
     */
    static void runthread() {
        stop=false;
    }

    @Override
    public synchronized void run() {
        // Checked on each timer tick, so runthread and cancelthread take effect from the next run.
        if (!stop) {
            new PlayerUtils(context).play(content);
        }
    }
}

package com.yx.edinershop.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities: BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, and appExit finishes all that are still open.
 */
public class XActivityManager {

    private static XActivityManager instance;

    private List<Activity> activityList = new ArrayList<>();

    private XActivityManager() {
    }

    public static synchronized XActivityManager getInstance() {
        if (instance == null) {
            instance = new XActivityManager();
        }
        return instance;
    }

    public void addToActivityList(Activity activity) {
        activityList.add(activity);
    }

    public void removeToActivityList(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void appExit() {
        // A copy is walked, since each finishing activity removes itself from the list.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}

package com.yx.edinershop.util;

/**
 * 防止连续点击。isDoubleClick and isDoubleClick1 keep separate times, so the two guards do not
 * block each other.
 */
public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 1000;
    private static long lastClickTime;
    private static long lastClickTime1;

    /**
     * @return true when called again within SPACE_TIME ms of the last call
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return isDoubleClick;
    }

    public static synchronized boolean isDoubleClick1() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = currentTime - lastClickTime1 <= SPACE_TIME;
        lastClickTime1 = currentTime;
        return isDoubleClick;
    }
}

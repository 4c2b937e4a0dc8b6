/*
 * Carries the icons and texts of the download progress notification; the fields are public and the
 * constructor sets them all at once.
 */
package com.yx.edinershop.updateNew;

/**
 * 下载更新时通知栏显示的内容
 */
public class NotificationInfo {
    /**
     * Drawable resource ids; the large one is decoded into a bitmap when the notification is
     * built.
     */
    public int smallIcon;
    public int largeIcon;
    public String contentTitle;
    public String contentText;
    public String ticker;

    public NotificationInfo(int smallIcon, int largeIcon, String contentTitle, String contentText, String ticker) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.ticker = ticker;
    }
}

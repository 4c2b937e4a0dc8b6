/*
 * Holds shared constants: the base address for shop voice files and a message code for download
 * progress updates.
 */
package com.yx.edinershop.http.util;

/**
 * description：常量类
 * <br>
 */

public class GlobalConsts {

    public static final String BASE_URL = "http://cdn.voicehost.example/APPVoice/Shop/";
    //文件下载进度更新
    public static final int MSG_WHAT_PROGE_UPDATE = 100;
}

package com.yx.edinershop.updateNew;

/**
 * 版本更新信息
 */
public class UpdateInfo {
    public String versionName;
    public int versionCode;
    //是否强制更新
    public boolean isForce;
    //安装包大小（字节）
    public long size;
    //更新内容
    public String updateContent;
    //是否可忽略该版本，强制更新时为 false
    public boolean isIgnorable = true;
}

/*
 * Holds one image name string, TempImgName, which is null until set.
 */
package com.yx.edinershop.ui.bean;

public class PicBean {
    private String TempImgName;

    public String getTempImgName() {
        return TempImgName;
    }

    public void setTempImgName(String tempImgName) {
        TempImgName = tempImgName;
    }
}

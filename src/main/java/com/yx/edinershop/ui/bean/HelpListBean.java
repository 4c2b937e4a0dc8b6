/*
 * Holds one help entry, an ID, a title and its detail text, with plain getters and setters.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:帮助列表结果
 */

public class HelpListBean {
    /**
     * SHId : 帮助ID
     * SHTitle :  帮助标题
     * SHIntro : 帮助详情
     */

    private int SHId;
    private String SHTitle;
    private String SHIntro;

    public int getSHId() {
        return SHId;
    }

    public void setSHId(int SHId) {
        this.SHId = SHId;
    }

    public String getSHTitle() {
        return SHTitle;
    }

    public void setSHTitle(String SHTitle) {
        this.SHTitle = SHTitle;
    }

    public String getSHIntro() {
        return SHIntro;
    }

    public void setSHIntro(String SHIntro) {
        this.SHIntro = SHIntro;
    }

    /**
     * Prints all three fields on one line, quoting the two strings; a null title or detail prints
     * as null.
     */
    @Override
    public String toString() {
        return "HelpListBean{" +
                "SHId=" + SHId +
                ", SHTitle='" + SHTitle + '\'' +
                ", SHIntro='" + SHIntro + '\'' +
                '}';
    }
}

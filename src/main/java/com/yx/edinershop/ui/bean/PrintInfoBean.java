/*
 * Holds two print settings as strings, PrintPwd and PrintUrl, stored and returned as given with no
 * checks.
 */
package com.yx.edinershop.ui.bean;

/**
 * 打印信息
 */
public class PrintInfoBean {

    private String PrintPwd;
    private String PrintUrl;

    public String getPrintPwd() {
        return PrintPwd;
    }

    public void setPrintPwd(String PrintPwd) {
        this.PrintPwd = PrintPwd;
    }

    public String getPrintUrl() {
        return PrintUrl;
    }

    public void setPrintUrl(String PrintUrl) {
        this.PrintUrl = PrintUrl;
    }
}

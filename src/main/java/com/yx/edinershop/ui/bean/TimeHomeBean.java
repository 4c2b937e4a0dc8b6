package com.yx.edinershop.ui.bean;

/**
 * Opening hours of the shop on the three delivery platforms (Meituan, Baidu, Eleme), from the
 * ExtObj of getshopopentime. Each is a comma-separated list of "begin|end" ranges, e.g.
 * "09:00|14:00,17:00|21:00"; empty when the platform has none.
 */
public class TimeHomeBean {
    private String Mt;
    private String Bd;
    private String Elm;

    public String getMt() {
        return Mt;
    }

    public void setMt(String Mt) {
        this.Mt = Mt;
    }

    public String getBd() {
        return Bd;
    }

    public void setBd(String Bd) {
        this.Bd = Bd;
    }

    public String getElm() {
        return Elm;
    }

    public void setElm(String Elm) {
        this.Elm = Elm;
    }
}

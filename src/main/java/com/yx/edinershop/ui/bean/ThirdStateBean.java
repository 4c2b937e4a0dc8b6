/*
 * Carries three independent int values, mt, bd and elm, each with a plain getter and setter; a
 * value that is never set reads as zero.
 */
package com.yx.edinershop.ui.bean;

public class ThirdStateBean {
    private int mt;
    private int bd;
    private int elm;

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public int getBd() {
        return bd;
    }

    public void setBd(int bd) {
        this.bd = bd;
    }

    public int getElm() {
        return elm;
    }

    public void setElm(int elm) {
        this.elm = elm;
    }
}

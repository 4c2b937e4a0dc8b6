package com.yx.edinershop.ui.bean;

/**
 * One opening-hours range, begin and end as "HH:mm"; both stay null until picked.
 */
public class ShopHourListBean {
    private String begin;
    private String end;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}

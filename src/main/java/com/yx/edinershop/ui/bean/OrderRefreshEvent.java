/*
 * Carries nine values in public fields, all set once by the constructor and still reassignable
 * afterwards because none is final.
 */
package com.yx.edinershop.ui.bean;

public class OrderRefreshEvent {
    public int fragIndex;
    public String shopId;
    public int isreachorder;
    public int isreminder;
    public String btime;
    public String etime;
    public String pn;
    public int isrefund;
    public int os;

    /**
     * Five ints and four Strings share this signature, so swapping two arguments of the same type
     * still compiles.
     */
    public OrderRefreshEvent(int fragIndex, String shopId, int isreachorder, int isreminder, String btime, String etime, String pn, int isrefund, int os) {
        this.fragIndex = fragIndex;
        this.shopId = shopId;
        this.isreachorder = isreachorder;
        this.isreminder = isreminder;
        this.btime = btime;
        this.etime = etime;
        this.pn = pn;
        this.isrefund = isrefund;
        this.os = os;
    }
}

/*
 * Holds an order id together with its print number and print day, all three kept as Strings that
 * are null until set, with no parsing or checking of the values.
 */
package com.yx.edinershop.ui.bean;

public class CachePrintBean {
    private String orderId;
    private String orderPrintNum;
    private String orderPrintDay;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderPrintNum() {
        return orderPrintNum;
    }

    public void setOrderPrintNum(String orderPrintNum) {
        this.orderPrintNum = orderPrintNum;
    }

    public String getOrderPrintDay() {
        return orderPrintDay;
    }

    public void setOrderPrintDay(String orderPrintDay) {
        this.orderPrintDay = orderPrintDay;
    }
}

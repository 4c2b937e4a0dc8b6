/*
 * Holds one order identifier string, read and written through a getter and setter.
 */
package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

public class OrderId {
    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}

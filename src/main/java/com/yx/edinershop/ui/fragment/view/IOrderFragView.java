/*
 * Callbacks that an order list presenter uses on its view: an Activity context, loaded orders and
 * removal success.
 */
package com.yx.edinershop.ui.fragment.view;

import android.app.Activity;

import com.yx.edinershop.ui.bean.OrderListBean;

public interface IOrderFragView {



    Activity getMContext();
    void orderSuccessListResult(OrderListBean orderListBean);
    void removeOrderMsgSuccess();

}

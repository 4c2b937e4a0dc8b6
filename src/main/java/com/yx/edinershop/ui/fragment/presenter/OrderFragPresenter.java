/*
 * Connects the order fragment's view to `HttpRequestHelper`. Each request is built with the view's
 * context, and results go back through `IOrderFragView` callbacks. `orderNewListRequest` forwards
 * the order list filters unchanged. `removeAllOrderMessage` first checks the stored login info
 * before asking the server to clear order messages.
 */
package com.yx.edinershop.ui.fragment.presenter;

import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.OrderListBean;
import com.yx.edinershop.ui.fragment.view.IOrderFragView;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.PreferencesHelper;

public class OrderFragPresenter {
    private IOrderFragView iOrderFragView;

    public OrderFragPresenter(IOrderFragView fragView) {
        iOrderFragView = fragView;
    }

    //按时间订单查询
    public void orderNewListRequest(String orderId, int pageIndex, int pageSize, String customerNameOrtelOrMaxId,
                                    int payType, int orderStatus, int orderMode, int orderSource, String date, String type) {
        // A fixed leading 0 is passed before the caller's filters. The resulting `OrderListBean`
        // is handed straight to the view.
        HttpRequestHelper.getInstance(iOrderFragView.getMContext()).orderNewListRequest(0, orderId,
                pageIndex, pageSize, customerNameOrtelOrMaxId, payType, orderStatus,
                orderMode, orderSource, date, type, new ResponseListener<OrderListBean>() {
                    @Override
                    public void responseResult(OrderListBean bean) {
                        iOrderFragView.orderSuccessListResult(bean);
                    }
                });
    }

    //清除订单的消息条数
    public void removeAllOrderMessage() {
        // The logged-in user is read back from preferences under the key `USER_INFO`. The result
        // is null when nothing has been stored.
        LoginInfoBean userInfo = PreferencesHelper.getObject(
                "USER_INFO", LoginInfoBean.class);
        // No request is sent when there is no stored user or the user type equals 2, so the view
        // then gets no callback.
        if (userInfo != null && userInfo.getUserType() != 2) {
            HttpRequestHelper.getInstance(iOrderFragView.getMContext()).removeOrderMsgRequest(
                new ResponseListener<LzyObjectResponse>() {
                    @Override
                    public void responseResult(LzyObjectResponse response) {
                        iOrderFragView.removeOrderMsgSuccess();
                        // `SysUtils.stop()` runs only after the view has been told the messages
                        // were removed.
                        SysUtils.stop();
                    }
                });
        }
    }
}

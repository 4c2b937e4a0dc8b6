/*
 * Robolectric tests that walk the order detail screen: its fields, its log screen with the
 * delivery map, refusing a refund, and closing an order with a reason. Each test reaches the
 * detail by tapping an order's row on the manager's first orders tab, using the helpers imported
 * from OrderFragmentTest. The server's copy of the order is read through order(id) after the app's
 * requests, so the assertions cover both what the screens show and what reached the server.
 */
package com.yx.edinershop.ui.activity.order;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.order.log.LogManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.yx.edinershop.ui.fragment.OrderFragmentTest.home;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.list;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.order;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.row;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.tab;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends AppTestBase {

    /** Opens the order's detail from its row on the manager's new-orders tab. */
    private static OrderDetailActivity detail(int orderId) {
        // Always signs in as the manager and looks only on tab 0, so the id must be an order
        // listed there; the detail returned is the activity that the row's click started.
        MainActivity main = home("manager");
        row(list(tab(main, 0).getView()), orderId).performClick();
        return next(main, OrderDetailActivity.class);
    }


    @Test
    public void detailAndLogShowTheOrdersFieldsLogRowsAndRoute() {
        OrderDetailActivity detail = detail(20005);
        View root = detail.findViewById(android.R.id.content);
        assertEquals("饿了么外卖#9", text(root, R.id.tv_shop_name));
        assertEquals("已出餐", text(root, R.id.tv_time));
        assertEquals("周先生", text(root, R.id.tv_send_name));
        assertEquals("正在配送", text(root, R.id.tv_express_status));
        assertEquals("¥56.0", text(root, R.id.tv_user_fact_total));
        // Order 20005 has three items in the detail's list.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        detail.findViewById(R.id.rb_order_log).performClick();
        OrderLogActivity log = next(detail, OrderLogActivity.class);
        idle();
        View logRoot = log.findViewById(android.R.id.content);
        assertEquals("骑手小马(骑手)", text(logRoot, R.id.tv_name));
        RecyclerView rows = (RecyclerView) log.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        BaiduMap map = ((MapView) log.findViewById(R.id.map)).getMap();
        // The map keeps its overlays in a private field read by reflection; the route is counted
        // as Polyline overlays and the rider is found as a Marker at latitude 30.255.
        List<Overlay> overlays = ReflectionHelpers.getField(map, "mOverlays");
        int lines = 0;
        boolean rider = false;
        for (Overlay overlay : overlays) {
            lines += overlay instanceof Polyline ? 1 : 0;
            rider |= overlay instanceof Marker && ((Marker) overlay).getPosition().latitude == 30.255;
        }
        assertEquals(2, lines);
        assertTrue(rider);
        // The log screen must not stay reachable from the LogManager singleton once closed; the
        // message says what a failure means.
        assertFalse("a closed log is still told to redraw", heldAfterClose(OrderLogActivity.class, log.getIntent(), LogManager.getInstance()));
    }

    @Test
    public void anOrderMovedToTheHeadShopBeforeItsDetailOpensShowsTheServersMessage() {
        MainActivity main = home("manager");
        row(list(tab(main, 0).getView()), 20005).performClick();
        // ShopId changes after the tap but before next() hands over the detail, so the detail's
        // own request finds the order moved and the server's reply shows as a toast.
        order(20005).put("ShopId", 100);
        next(main, OrderDetailActivity.class);
        assertEquals("没有该订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingARefundKeepsTheOrderAndTheButtonsTurnBackToMealReadyAndClose() {
        // Order 20004 has a refund request, so the deal button offers to agree to the refund.
        OrderDetailActivity detail = detail(20004);
        assertEquals("同意退款", text(detail.findViewById(android.R.id.content), R.id.rb_deal_order));
        detail.findViewById(R.id.rb_cancel_order).performClick();
        idle();
        // For this order the cancel button opens a reason dialog, not the close screen that order
        // 20014 gets below.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_content)).setText("餐已做好");
        reason.findViewById(R.id.btn_yes).performClick();
        idle();

        // On the server the refund flag is cleared and State stays 1.
        assertEquals(0, order(20004).getIntValue("IsRefund"));
        assertEquals(1, order(20004).getIntValue("State"));
        View root = detail.findViewById(android.R.id.content);
        assertEquals("已备餐", text(root, R.id.rb_deal_order));
        assertEquals("取消订单", text(root, R.id.rb_cancel_order));
    }

    @Test
    public void closingAsksForAReasonThenItReachesTheServerAndTheDetailShowsIt() {
        OrderDetailActivity detail = detail(20014);
        assertEquals("取消订单", text(detail.findViewById(android.R.id.content), R.id.rb_cancel_order));
        detail.findViewById(R.id.rb_cancel_order).performClick();
        CloseOrderActivity close = next(detail, CloseOrderActivity.class);
        close.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        // Confirming with no reason picked gives a toast and leaves the server's State at 1.
        assertEquals("请输入取消订单的原因", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order(20014).getIntValue("State"));

        RecyclerView reasons = (RecyclerView) close.findViewById(R.id.recyclerView);
        // The second reason row is picked; its text is what the server stores as CloseBecause.
        reasons.getChildAt(1).performClick();
        close.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        assertEquals(255, order(20014).getIntValue("State"));
        assertEquals("餐品已售完", order(20014).getString("CloseBecause"));

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(close.isFinishing());
        // The test hands the close screen's result to the detail itself, with the intent the
        // detail started and the code the close screen set, before the detail's labels are read.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(close).getResultCode(), null);
        idle();
        assertEquals("已取消", text(detail.findViewById(android.R.id.content), R.id.tv_time));
        assertEquals(View.GONE, detail.findViewById(R.id.rb_cancel_order).getVisibility());
    }
}

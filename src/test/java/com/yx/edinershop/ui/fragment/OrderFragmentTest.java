/*
 * Tests the home screen's orders page and its four tabs against the test server's orders. home
 * signs in and opens the orders page, and tab selects a tab and finds its page among
 * OrderFragment's child fragments. row finds an order's row after forcing a tall layout. The
 * checks read the screen (count text, adapter size, row texts, started intents, toasts) and the
 * server's stored orders through stateRow. The helpers are public and static, so they can be
 * called from other test classes.
 */
package com.yx.edinershop.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends AppTestBase {

    /** Signs in as name, opens the home screen on its orders page and returns it. */
    public static MainActivity home(String name) {
        signIn(name, "123456");
        MainActivity main = start(MainActivity.class);
        // Tapping navigation_home selects the orders page, and idle lets its fragments attach so
        // ordersPage can find them.
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        return main;
    }

    public static OrderFragment ordersPage(MainActivity main) {
        // Only the activity's top-level fragments are searched; the tab pages are children of
        // OrderFragment, and tab looks for them there.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment) {
                return (OrderFragment) fragment;
            }
        }
        throw new AssertionError("orders page not shown");
    }

    /** Selects the tab (0 new, 1 booked, 2 reminder, 3 refund) and returns its page. */
    public static OrderBaseFragment tab(MainActivity main, int index) {
        OrderFragment orders = ordersPage(main);
        ((TabLayout) orders.getView().findViewById(R.id.tl_tabs)).getTabAt(index).select();
        idle();
        for (Fragment fragment : orders.getChildFragmentManager().getFragments()) {
            // Pages are matched by their private clsIdIndex field, read by reflection, rather than
            // by position among the child fragments.
            if ((int) ReflectionHelpers.getField(fragment, "clsIdIndex") == index) {
                return (OrderBaseFragment) fragment;
            }
        }
        throw new AssertionError("tab " + index + " not shown");
    }

    public static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /** Lays the list out tall enough to show all its rows (the host's screen shows only a few). */
    public static RecyclerView laidOut(RecyclerView list) {
        // The width keeps the list's own width but at least 480 px. The exact height of 20000 px
        // gives the RecyclerView room to lay out a view for every row, which the lookup in row
        // relies on.
        int width = View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY);
        list.measure(width, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), 20000);
        return list;
    }

    /** The row of the order (its number ends the row's own-number text), or null. */
    public static View row(RecyclerView list, int orderId) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = (TextView) list.getChildAt(i).findViewById(R.id.tv_mine_order_no);
            // The number text carries other text before the id, so the row is matched on its
            // ending: order 20014 matches a text ending in 20014.
            if (number != null && number.getText().toString().endsWith(String.valueOf(orderId))) {
                return list.getChildAt(i);
            }
        }
        // Returning null lets tests assert that an order has left a list.
        return null;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the server's list whose idKey is id. */
    public static JSONObject stateRow(String list, String idKey, int id) {
        // The server's private data field is read by reflection, and a missing id fails with an
        // AssertionError.
        for (Object o : ((JSONObject) ReflectionHelpers.getField(server, "data")).getJSONArray(list)) {
            if (((JSONObject) o).getIntValue(idKey) == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no " + idKey + " " + id);
    }

    public static JSONObject order(int orderId) {
        return stateRow("orders", "OrderId", orderId);
    }

    @Test
    public void eachTabShowsTheServersOrdersOfItsKindAndLoadsMorePages() {
        MainActivity main = home("owner");
        OrderBaseFragment fresh = tab(main, 0);
        assertEquals("新订单：12单", text(fresh.getView(), R.id.tv_order_num));
        // One header item plus a first page of 10 orders, while the count text reports 12 in all.
        assertEquals(1 + 10, list(fresh.getView()).getAdapter().getItemCount());
        // onLoadmore is called directly instead of through a pull gesture. After idle the second
        // page brings the adapter to 1 + 12.
        fresh.onLoadmore((RefreshLayout) fresh.getView().findViewById(R.id.refreshLayout));
        idle();
        assertEquals(1 + 12, list(fresh.getView()).getAdapter().getItemCount());

        OrderBaseFragment booked = tab(main, 1);
        assertEquals("预订单：2单", text(booked.getView(), R.id.tv_order_num));
        assertNotNull(row(list(booked.getView()), 20003));
        assertNotNull(row(list(booked.getView()), 20010));
        assertEquals("催单：2单", text(tab(main, 2).getView(), R.id.tv_order_num));
        OrderBaseFragment refund = tab(main, 3);
        assertEquals("退单：1单", text(refund.getView(), R.id.tv_order_num));
        assertNotNull(row(list(refund.getView()), 20004));

        // Leaving for the mine tab and coming back reloads the tabs. The refund count stays 1, and
        // the new-order tab is back to its first page of 10.
        main.findViewById(R.id.navigation_notifications).performClick();
        idle();
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals("退单：1单", text(refund.getView(), R.id.tv_order_num));
        assertEquals(1 + 10, list(tab(main, 0).getView()).getAdapter().getItemCount());
    }

    @Test
    public void mealReadyFromARowChangesTheOrderAndThePhoneIconDialsTheCustomer() {
        MainActivity main = home("manager");
        RecyclerView list = list(tab(main, 0).getView());
        // The meal-ready tap asks for confirmation. Accepting it sets State 2 on server order
        // 20014, shows the success toast, and changes the row's time text.
        row(list, 20014).findViewById(R.id.tv_had_food).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();

        assertEquals(2, order(20014).getIntValue("State"));
        assertEquals("备餐成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已出餐", text(row(list, 20014), R.id.tv_time));

        // The phone icon starts an ACTION_DIAL intent whose tel: URI carries two numbers joined by
        // a comma.
        row(list, 20002).findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002,13700000012", dial.getDataString());
    }

    @Test
    public void searchByNumberNarrowsTheListAndClearingItBringsTheTabBack() {
        MainActivity main = home("manager");
        OrderBaseFragment fresh = tab(main, 0);
        View page = ordersPage(main).getView();
        ((EditText) page.findViewById(R.id.et_name)).setText("20014");
        // A search by order number leaves the header plus the single matching row.
        page.findViewById(R.id.iv_search).performClick();
        idle();
        assertEquals(1 + 1, list(fresh.getView()).getAdapter().getItemCount());
        assertNotNull(row(list(fresh.getView()), 20014));

        // Clearing the search brings the tab's own list back: the header plus 9 orders.
        page.findViewById(R.id.iv_clear).performClick();
        idle();
        assertEquals(1 + 9, list(fresh.getView()).getAdapter().getItemCount());
    }

    @Test
    public void aRefundAsksForAReasonBeforeItReachesTheServer() {
        MainActivity main = home("manager");
        RecyclerView list = list(tab(main, 3).getView());
        // The agree-refund button opens a dialog asking for a reason.
        row(list, 20004).findViewById(R.id.tv_agree_money).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason shows a toast and keeps the dialog open. Nothing reaches
        // the server, so IsRefund stays 1.
        reason.findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals("请输入同意退款的原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        assertEquals(1, order(20004).getIntValue("IsRefund"));

        ((EditText) reason.findViewById(R.id.et_content)).setText("顾客申请");
        // With a reason entered, the server closes the order with State 255 and keeps the reason
        // in CloseBecause. The row leaves the refund list, so row returns null.
        reason.findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals(255, order(20004).getIntValue("State"));
        assertEquals("顾客申请", order(20004).getString("CloseBecause"));
        assertNull(row(list, 20004));
    }
}

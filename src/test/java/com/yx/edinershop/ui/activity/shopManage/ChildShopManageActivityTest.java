/*
 * Tests the head shop's switch into a child shop and back again. openShopMenu, which other test
 * classes also call, opens a named item on the shop page. The stored USER_INFO dest id shows which
 * shop is active. ActivityController drives the lifecycles by hand, so the management screen is
 * paused and stopped while the child shop's MainActivity runs. The second test checks that
 * filtering the shop list while the switch request is pending keeps the shop that was tapped.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.fragment.ShopFragment;
import com.yx.edinershop.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.yx.edinershop.ui.fragment.OrderFragmentTest.home;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.list;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.ordersPage;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.row;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.tab;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChildShopManageActivityTest extends AppTestBase {

    /** Taps the shop page's menu item named name on the head shop's home screen. */
    public static void openShopMenu(MainActivity main, String name) {
        // Shows the shop tab first so the ShopFragment has a view to search.
        main.findViewById(R.id.navigation_dashboard).performClick();
        idle();
        RecyclerView menu = null;
        // If several ShopFragments are attached, the last one is used. Only laid-out menu rows are
        // searched.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                menu = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Stops at the first row whose tv_name matches, and fails the test when none does.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (text(menu.getChildAt(i), R.id.tv_name).equals(name)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not on the shop page");
    }

    @Test
    public void enteringAChildShopShowsItsOrdersAndGoingBackShowsTheHeadShopsAgain() {
        MainActivity head = home("owner");
        // Before the switch, the head shop's first tab shows 12 new orders. The same text is
        // checked again after returning.
        assertEquals("新订单：12单", text(tab(head, 0).getView(), R.id.tv_order_num));
        openShopMenu(head, "子店管理");
        ActivityController<ChildShopManageActivity> manage = Robolectric.buildActivity(ChildShopManageActivity.class,
                shadowOf(head).getNextStartedActivity()).setup();
        idle();
        RecyclerView shops = (RecyclerView) manage.get().findViewById(R.id.recyclerView);
        // Two child shops are listed, the first one named as asserted.
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals("好味餐厅人民路店", text(shops.getChildAt(0), R.id.tv_name));

        shops.getChildAt(0).performClick();
        idle();
        // Tapping the first child shop rewrites the stored sign-in with dest id 101 before the
        // child MainActivity is built.
        assertEquals(101, PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class).getDestId());
        ActivityController<MainActivity> child = Robolectric.buildActivity(MainActivity.class,
                shadowOf(manage.get()).getNextStartedActivity()).setup();
        // Pausing and stopping the management screen mirrors it moving to the background while the
        // child shop's home screen is in front.
        manage.pause().stop();
        idle();
        child.get().findViewById(R.id.navigation_home).performClick();
        idle();
        RecyclerView childOrders = list(tab(child.get(), 0).getView());
        // The child shop's list has order 20014 but not 20009. At the end of the test, 20009 is
        // shown for the head shop.
        assertNotNull(row(childOrders, 20014));
        assertNull(row(childOrders, 20009));

        ordersPage(child.get()).getView().findViewById(R.id.icon_back).performClick();
        assertTrue(child.get().isFinishing());
        child.pause().stop().destroy();
        // The management screen returns to the foreground before its back press, which restores
        // the head shop's sign-in with dest id 100.
        manage.restart().start().resume();
        idle();
        manage.get().onBackPressed();
        manage.pause().stop().destroy();
        idle();
        assertEquals(100, PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class).getDestId());
        // Switching to another tab and back reloads the order list, so it reflects the restored
        // head shop.
        head.findViewById(R.id.navigation_notifications).performClick();
        idle();
        head.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals("新订单：12单", text(tab(head, 0).getView(), R.id.tv_order_num));
        assertNotNull(row(list(tab(head, 0).getView()), 20009));
    }

    @Test
    public void aSearchWhileTheSwitchIsInFlightKeepsTheTappedShop() {
        // Filtering the list before the switch's reply arrives: the sign-in still names the shop tapped.
        MainActivity head = home("owner");
        openShopMenu(head, "子店管理");
        ChildShopManageActivity manage = open(ChildShopManageActivity.class, shadowOf(head).getNextStartedActivity());
        RecyclerView shops = (RecyclerView) manage.findViewById(R.id.recyclerView);
        // Row 1 is tapped, and with no idle() in between, the search filters the list while the
        // switch request is still pending.
        shops.getChildAt(1).performClick();
        ((EditText) manage.findViewById(R.id.et_search)).setText("人民路");
        manage.findViewById(R.id.tv_search).performClick();
        // idle() lets both the switch reply and the search run. The stored sign-in must still name
        // the shop tapped in row 1, id 102, not whichever shop sits in row 1 after filtering.
        idle();
        LoginInfoBean user = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        assertEquals(102, user.getDestId());
        assertEquals("好味餐厅湖滨店", user.getDestName());
    }
}

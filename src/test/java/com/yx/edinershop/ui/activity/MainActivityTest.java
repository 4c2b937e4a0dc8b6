/*
 * Tests the owner's home screen: it signs in, starts MainActivity and switches pages through the
 * bottom bar. page clicks a navigation item and returns the view of the first attached fragment of
 * the given class. The sale, order, shop and mine pages are checked against the test server's
 * data. Other tests cover closing the screen with ObserverBluetoothManager and signing out from
 * the mine page.
 */
package com.yx.edinershop.ui.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer.ObserverBluetoothManager;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.fragment.MineFragment;
import com.yx.edinershop.ui.fragment.OrderFragment;
import com.yx.edinershop.ui.fragment.SaleFragment;
import com.yx.edinershop.ui.fragment.ShopFragment;
import com.yx.edinershop.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private MainActivity openHome() {
        signIn("owner", "123456");
        return start(MainActivity.class);
    }

    private static View page(MainActivity main, int navigationItem, Class<? extends Fragment> fragmentClass) {
        // The tap must come before the search, since the fragment's view exists only once its page
        // has been shown.
        main.findViewById(navigationItem).performClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails when no attached fragment matches the class.
        throw new AssertionError(fragmentClass.getSimpleName() + " not shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void homePagesShowTheServersData() {
        MainActivity main = openHome();

        View sale = page(main, R.id.navigation_sale, SaleFragment.class);
        // parseDouble and parseInt also fail the test if the label is not a number.
        assertTrue(Double.parseDouble(text(sale, R.id.tv_jrm)) > 0);
        assertTrue(Integer.parseInt(text(sale, R.id.tv_jcj)) > 0);

        View orders = page(main, R.id.navigation_home, OrderFragment.class);
        // The title is the owner's shop name, the head shop.
        assertEquals("好味餐厅总店", text(orders, R.id.tv_title));
        RecyclerView newOrders = (RecyclerView) orders.findViewById(R.id.recyclerView);
        // Counts adapter items, so rows not yet laid out still count.
        assertTrue(newOrders.getAdapter().getItemCount() > 1);

        View shop = page(main, R.id.navigation_dashboard, ShopFragment.class);
        RecyclerView menu = (RecyclerView) shop.findViewById(R.id.recyclerView);
        // The first cell of the shop menu is the sales statistics entry.
        assertEquals("销售统计", text(menu.getChildAt(0), R.id.tv_name));
        assertTrue(Integer.parseInt(text(shop, R.id.tv_order_num)) > 0);

        View mine = page(main, R.id.navigation_notifications, MineFragment.class);
        assertEquals("好味餐厅总店", text(mine, R.id.tv_name));
    }

    @Test
    public void aClosedHomeScreenOfTheHeadShopIsNoLongerToldOfThePrinter() {
        // The owner's head shop is of type 2, for which the Bluetooth receiver is never registered.
        MainActivity main = openHome();
        // heldAfterClose starts a second MainActivity from the same intent, pauses, stops and
        // destroys it, then checks the manager's list field for that instance.
        assertFalse(heldAfterClose(MainActivity.class, main.getIntent(), ObserverBluetoothManager.getInstance()));
    }

    @Test
    public void signingOutFromMineReturnsToLogin() {
        MainActivity main = openHome();
        View mine = page(main, R.id.navigation_notifications, MineFragment.class);
        // The sign-out entry opens a confirmation dialog; the button inside it signs out.
        mine.findViewById(R.id.ll_exit_login).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        idle();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The home screen finishes itself after starting LoginActivity.
        assertTrue(main.isFinishing());
        assertNull(PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class));
        // Only the user info is cleared; the stored user name stays.
        assertEquals("owner", PreferencesHelper.getStringData("USER_NAME"));
    }
}

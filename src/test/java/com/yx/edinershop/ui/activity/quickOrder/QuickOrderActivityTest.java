/*
 * Drives the quick-order flow end to end under Robolectric, against the server object that
 * AppTestBase provides. Dishes are added on the dish list, and the order form is filled in through
 * the address, remark and invoice screens. The placed order is then checked in the server's orders
 * array, in the order list and on the detail screen. next(parent, type) builds each child screen,
 * and back() hands its result to the parent, innermost screen first. The last test checks that the
 * cart totals follow both the dish list and the cart panel.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.order.OrderDetailActivity;
import com.yx.edinershop.ui.activity.quickOrder.address.ChooseLocationAddressActivity;
import com.yx.edinershop.ui.activity.quickOrder.address.RecomendAddressActivity;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.LocationHistoryAddressDao;
import com.yx.edinershop.ui.fragment.OrderFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the dish list lays out every dish. */
@Config(qualifiers = "h2000dp")
public class QuickOrderActivityTest extends AppTestBase {

    /**
     * Runs after each test. The first test sets the host location, which is static, so clearing it
     * here keeps a later test from seeing the position that test injected.
     */
    @After
    public void dropHostLocation() {
        LocationClient.setHostLocation(null);
    }

    /**
     * Finds a dish row by the text in its tv_name view. Only the rows laid out as children are
     * searched, which is why the class asks for a tall screen. When no row matches, it fails the
     * test with an AssertionError instead of returning null.
     */
    private static View row(View list, String name) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_name))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Every tap is followed by idle(), so posted work and server replies land before the next
     * assertion reads the views.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Joins the item count and the money with a space. For example, two 宫保鸡丁 and one 米饭 read "3
     * ￥58.00".
     */
    private static String totals(QuickOrderActivity screen) {
        return text(screen.getWindow().getDecorView(), R.id.tv_total_num) + " " + text(screen.getWindow().getDecorView(), R.id.tv_total_money);
    }


    /** Hands the result the finished screen set back to the screen that started it. */
    private static void back(Activity from, Activity finished) {
        // A screen that has not finished has no result to hand back, so the test stops here. The
        // finished screen's own starting intent is passed as the request, which ties the result to
        // the screen the parent launched.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    @Test
    public void quickOrderIsPlacedListedAndDetailed() throws InterruptedException {
        QuickOrderActivity quick = openFromShopPage("快速下单", QuickOrderActivity.class);
        View dishes = quick.findViewById(R.id.recyclerView);
        click(row(dishes, "宫保鸡丁").findViewById(R.id.iv_plus));
        click(row(dishes, "宫保鸡丁").findViewById(R.id.iv_plus));
        click(row(dishes, "米饭").findViewById(R.id.iv_plus));
        click(quick.findViewById(R.id.tv_choose_good));
        FillPersonInfoActivity form = next(quick, FillPersonInfoActivity.class);
        // The cart test implies the unit prices: 宫保鸡丁 at 28 and 米饭 at 2. That gives 2 × 28 + 1 × 2
        // = 58.00, carried onto the form.
        assertEquals("￥58.00", text(form.getWindow().getDecorView(), R.id.tv_total_price));

        // An empty phone is refused before any request.
        int orders = server.data().getJSONArray("orders").size();
        ((EditText) form.findViewById(R.id.et_name)).setText("周女士");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入联系人电话", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.data().getJSONArray("orders").size());

        // The address: located through the map, the province picked from the list.
        BDLocation here = new BDLocation();
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        here.setAddrStr("浙江省杭州市上城区人民路66号");
        here.setProvince("浙江省");
        here.setLocType(BDLocation.TypeNetWorkLocation);
        // Set before tv_location is tapped, so the position is in place when the location screens
        // ask for it.
        LocationClient.setHostLocation(here);
        click(form.findViewById(R.id.tv_location));
        ChooseLocationAddressActivity choose = next(form, ChooseLocationAddressActivity.class);
        click(choose.findViewById(R.id.tv_btn_location));
        // Robolectric shows no permission dialog, so the grant is delivered by calling the
        // callback directly. The map screen is expected to start only after this call.
        choose.onRequestPermissionsResult(127, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecomendAddressActivity map = next(choose, RecomendAddressActivity.class);
        assertEquals("浙江省", text(map.getWindow().getDecorView(), R.id.tv_area));
        click(map.findViewById(R.id.tv_area));
        // The province dialog appears only after posted work has run. The test therefore waits
        // until a dialog exists and holds its province list before reading it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_province) != null);
        Dialog provinces = ShadowDialog.getLatestDialog();
        click(((ViewGroup) provinces.findViewById(R.id.recyclerView_province)).getChildAt(0));
        click(provinces.findViewById(R.id.tv_confirm));
        // After the first province is picked and confirmed, the area label changes from the
        // located province to the shorter text asserted here.
        assertEquals("浙", text(map.getWindow().getDecorView(), R.id.tv_area));
        // Tapping the first suggested address finishes the map screen with that address as its
        // result.
        click(((ViewGroup) map.findViewById(R.id.recyclerView)).getChildAt(0));
        // Results go back one level at a time: map to chooser, then chooser to form. Each back()
        // requires the inner screen to have finished already.
        back(choose, map);
        back(form, choose);
        assertEquals("浙江省杭州市上城区人民路66号", text(form.getWindow().getDecorView(), R.id.et_address));
        // The chosen address is also recorded in the location history, as the first entry the DAO
        // returns.
        assertEquals("浙江省杭州市上城区人民路66号", LocationHistoryAddressDao.getInstance().queryAllAddress().get(0).getAddressArea());

        click(form.findViewById(R.id.tv_desc));
        UseFoodDescActivity remarks = next(form, UseFoodDescActivity.class);
        ((EditText) remarks.findViewById(R.id.et_desc)).setText("不吃葱");
        // The toolbar's right menu saves the remark and finishes the screen, which back() then
        // checks.
        click(remarks.findViewById(R.id.toolbar_right_menu));
        back(form, remarks);
        click(form.findViewById(R.id.tv_invoice));
        QuickInvoiceActivity invoice = next(form, QuickInvoiceActivity.class);
        click(invoice.findViewById(R.id.rb_personal));
        ((EditText) invoice.findViewById(R.id.et_desc)).setText("周女士");
        click(invoice.findViewById(R.id.toolbar_right_menu));
        back(form, invoice);
        // The form shows the invoice as its kind and its title joined by a hyphen.
        assertEquals("个人发票-周女士", text(form.getWindow().getDecorView(), R.id.tv_invoice));

        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000099");
        click(form.findViewById(R.id.tv_commit));
        OrderSuccessActivity success = next(form, OrderSuccessActivity.class);
        assertEquals("13700000099", text(success.getWindow().getDecorView(), R.id.tv_phone));

        JSONArray all = server.data().getJSONArray("orders");
        // The new order is taken as the last element of the orders array. The next assertion backs
        // this up by checking that the count rose by exactly one.
        JSONObject placed = all.getJSONObject(all.size() - 1);
        assertEquals(orders + 1, all.size());
        assertEquals("13700000099", placed.getString("LinkManPhone"));
        assertEquals("不吃葱", placed.getString("Remarks"));
        assertEquals("周女士", placed.getString("InvoiceTitle"));
        // The first food line carries the two 宫保鸡丁 taps, so its count is 2.
        assertEquals(2, placed.getJSONArray("Foods").getJSONObject(0).getIntValue("FoodCount"));

        // A fresh MainActivity is started and its home tab tapped, so the order list loads with
        // the new order in it.
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.navigation_home).performClick();
        idle();
        View list = null;
        // Searches the attached fragments for an OrderFragment. If more than one matched, the last
        // one found would be used.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        View newest = null;
        // Walks the rows from the end to the start and overwrites the result on every match. It
        // therefore ends on the lowest-index row that has an order-number view.
        for (int i = ((ViewGroup) list).getChildCount() - 1; i >= 0; i--) {
            if (((ViewGroup) list).getChildAt(i).findViewById(R.id.tv_other_order_no) != null) {
                newest = ((ViewGroup) list).getChildAt(i);
            }
        }
        // The list shows the order number as a fixed label, followed by S0 and the server's
        // OrderId.
        assertEquals("飞客电话单号：S0" + placed.getString("OrderId"), text(newest, R.id.tv_other_order_no));

        // Its detail shows the remark and the invoice it was placed with.
        click(newest);
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        // The detail screen fills in after its request returns, so the test waits for the remark
        // text before checking the invoice.
        idleUntil(() -> "不吃葱".equals(text(detail.getWindow().getDecorView(), R.id.tv_desc)));
        assertEquals("个人发票-周女士", text(detail.getWindow().getDecorView(), R.id.tv_invoice));
    }

    @Test
    public void choosingNoInvoiceAfterAPersonalOneDropsItsTitle() {
        // A later "no invoice" choice places the order without the earlier personal title.
        QuickOrderActivity quick = openFromShopPage("快速下单", QuickOrderActivity.class);
        click(row(quick.findViewById(R.id.recyclerView), "米饭").findViewById(R.id.iv_plus));
        click(quick.findViewById(R.id.tv_choose_good));
        FillPersonInfoActivity form = next(quick, FillPersonInfoActivity.class);
        // Opens the invoice screen twice, first choosing personal and then no invoice, typing the
        // same title each time. The second choice must win over the first.
        for (int choice : new int[]{R.id.rb_personal, R.id.rb_not_need_invoice}) {
            click(form.findViewById(R.id.tv_invoice));
            QuickInvoiceActivity invoice = next(form, QuickInvoiceActivity.class);
            click(invoice.findViewById(choice));
            ((EditText) invoice.findViewById(R.id.et_desc)).setText("周女士");
            click(invoice.findViewById(R.id.toolbar_right_menu));
            back(form, invoice);
        }
        ((EditText) form.findViewById(R.id.et_name)).setText("周女士");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000099");
        ((EditText) form.findViewById(R.id.et_address)).setText("浙江省杭州市上城区人民路66号");
        click(form.findViewById(R.id.tv_commit));
        JSONArray all = server.data().getJSONArray("orders");
        assertEquals("13700000099", all.getJSONObject(all.size() - 1).getString("LinkManPhone"));
        // With no invoice chosen last, InvoiceTitle is sent as an empty string rather than the
        // title typed earlier.
        assertEquals("", all.getJSONObject(all.size() - 1).getString("InvoiceTitle"));
    }

    @Test
    public void cartTotalsFollowBothTheDishListAndTheCartPanel() {
        QuickOrderActivity quick = openFromShopPage("快速下单", QuickOrderActivity.class);
        View dishes = quick.findViewById(R.id.recyclerView);
        click(row(dishes, "宫保鸡丁").findViewById(R.id.iv_plus));
        click(row(dishes, "宫保鸡丁").findViewById(R.id.iv_plus));
        click(row(dishes, "米饭").findViewById(R.id.iv_plus));
        // Totals: 2 × 28 + 1 × 2 = 58.00 for 3 items.
        assertEquals("3 ￥58.00", totals(quick));

        click(quick.findViewById(R.id.iv_shopCar));
        // Subtracting in the cart panel also updates the dish list: 1 × 28 + 1 × 2 = 30.00, and
        // the dish row's count reads 1.
        click(row(quick.findViewById(R.id.recyclerView_shop), "宫保鸡丁").findViewById(R.id.iv_subtract));
        assertEquals("2 ￥30.00", totals(quick));
        assertEquals("1", text(row(dishes, "宫保鸡丁"), R.id.tv_bd_num));

        click(row(dishes, "米饭").findViewById(R.id.iv_plus));
        // 1 × 28 + 2 × 2 = 32.00 for 3 items.
        assertEquals("3 ￥32.00", totals(quick));
        click(row(dishes, "宫保鸡丁").findViewById(R.id.iv_subtract));
        // 0 × 28 + 2 × 2 = 4.00. The emptied dish no longer counts, which leaves 2 items.
        assertEquals("2 ￥4.00", totals(quick));

        // Clearing the cart resets every count, so one more 米饭 gives just 1 item at 2.00.
        click(quick.findViewById(R.id.tv_clear));
        click(row(dishes, "米饭").findViewById(R.id.iv_plus));
        assertEquals("1 ￥2.00", totals(quick));
    }
}

/*
 * Robolectric tests of the owner's order search: the form opened from the orders page, its date,
 * order-state and delivery-state pickers, the result list it opens, and the child-shop picker
 * reached from the page's title. form() fills the date range by driving the picker's wheels and
 * passing its result back by hand. results() confirms the form and takes the list screen it
 * starts, so a test can change filters and search again on the same form. Server records come from
 * order(id), so tests check both what rows show and what the app changed.
 */
package com.yx.edinershop.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.view.pickerview.lib.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static com.yx.edinershop.ui.fragment.OrderFragmentTest.home;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.laidOut;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.order;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.ordersPage;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.row;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.tab;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderTrackListActivityTest extends AppTestBase {

    /**
     * The search form, opened from the owner's orders page, with its dates picked from order 20014's day (today,
     * or yesterday just after midnight) to today.
     */
    private static TrackOrderActivity form() {
        MainActivity main = home("owner");
        ordersPage(main).getView().findViewById(R.id.tv_search).performClick();
        TrackOrderActivity form = next(main, TrackOrderActivity.class);
        form.findViewById(R.id.rl_track_date).performClick();
        // The form's start request is only recorded, so the picker is built from that intent and
        // its result is handed back below.
        Intent choose = shadowOf(form).getNextStartedActivity();
        ChooseDateActivity dates = Robolectric.buildActivity(ChooseDateActivity.class, choose).setup().get();
        // The first ten characters of OrderAt are the yyyy-MM-dd day.
        LocalDate day = LocalDate.parse(order(20014).getString("OrderAt").substring(0, 10));
        // Wheel items are indices: years count from 2012 and months from 0, so a day in March 2025
        // gives items 13 and 2; the day wheel is set without a tap, so day 15 is item 14.
        pick((WheelView) dates.findViewById(R.id.start_year), day.getYear() - 2012);
        pick((WheelView) dates.findViewById(R.id.start_month), day.getMonthValue() - 1);
        ((WheelView) dates.findViewById(R.id.start_day)).setCurrentItem(day.getDayOfMonth() - 1);
        dates.findViewById(R.id.btn_choose_date).performClick();
        // RESULT_OK with the picker's intent gives the form the chosen range.
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        idle();
        return form;
    }

    /** Turns the wheel to the item (the picker's years start at 2012) and taps it, which the linked wheels follow. */
    private static void pick(WheelView wheel, int item) {
        wheel.setCurrentItem(item);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant in the wheel's middle make a tap rather than a
        // drag; a second of the main looper then runs so delayed work the tap set off can finish.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, wheel.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Picks the order state in its dialog (one of the rb_ ids) and confirms. */
    private static void state(TrackOrderActivity form, int button) {
        form.findViewById(R.id.rl_order_status).performClick();
        // Butterknife's click listeners take the next click only after the looper has run.
        idle();
        // The state dialog is the latest one: the chosen button is tapped, then its confirm.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    private static RecyclerView results(TrackOrderActivity form) {
        // Each call confirms the form again and takes the newly started list screen.
        form.findViewById(R.id.btn_confirm).performClick();
        return (RecyclerView) next(form, OrderTrackListActivity.class).findViewById(R.id.recyclerView);
    }

    @Test
    public void theFormsFiltersNarrowTheList() {
        TrackOrderActivity form = form();
        state(form, R.id.rb_un_finish);
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13700000014");
        RecyclerView found = results(form);
        // The order's row plus one more item; the order-number search below yields a single item.
        assertEquals(1 + 1, found.getAdapter().getItemCount());
        assertNotNull(row(found, 20014));

        state(form, R.id.rb_already_cancel);
        // With the cancelled state the list view itself is GONE.
        assertEquals(View.GONE, results(form).getVisibility());

        // The delivery state shows the state that the search sends.
        form.findViewById(R.id.rl_express_status).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_being_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals("已关闭", text(form.findViewById(android.R.id.content), R.id.tv_express_status));
    }

    @Test
    public void backingOutOfTheDatePickerKeepsTodaysRange() {
        // Leaving the date picker without a result keeps today's range, so today's orders are still found.
        MainActivity main = home("owner");
        // Just after midnight order 20014 was placed yesterday: it is moved to today's date.
        order(20014).put("OrderAt", LocalDate.now() + order(20014).getString("OrderAt").substring(10));
        ordersPage(main).getView().findViewById(R.id.tv_search).performClick();
        TrackOrderActivity form = next(main, TrackOrderActivity.class);
        form.findViewById(R.id.rl_track_date).performClick();
        // A cancelled result with no data, as when the user backs out of the picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        state(form, R.id.rb_un_finish);
        assertNotNull("today's order 20014 not found", row(results(form), 20014));
    }

    @Test
    public void rowsActOnTheirOwnOrderWithoutAHeaderAndTheFirstShopIsNotAllShops() {
        TrackOrderActivity form = form();
        ((EditText) form.findViewById(R.id.et_wolf_mine_noo)).setText("20014");
        RecyclerView found = results(form);
        // Searching by order number gives the row alone, with no extra item.
        assertEquals(1, found.getAdapter().getItemCount());
        View only = row(found, 20014);
        only.performClick();
        // The recycler's context is the list screen; tapping the row starts the detail with the
        // order id as its tag extra.
        Intent detail = shadowOf((Activity) found.getContext()).getNextStartedActivity();
        assertEquals("20014", detail.getStringExtra("tag"));
        only.findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf((Activity) found.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button dials the order's phone, the same number the first test filters on.
        assertEquals("tel:13700000014", dial.getDataString());
        only.findViewById(R.id.tv_had_food).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        // Confirming the meal-ready dialog sets the server's State to 2.
        assertEquals(2, order(20014).getIntValue("State"));

        // A fresh owner home screen; tapping the orders page title starts the shop picker, built
        // here from that intent.
        MainActivity main = home("owner");
        ordersPage(main).getView().findViewById(R.id.ll_title).performClick();
        idle();
        Intent asked = shadowOf(main).getNextStartedActivity();
        TrackChildShopActivity shops = Robolectric.buildActivity(TrackChildShopActivity.class, asked).setup().get();
        idle();
        ((EditText) shops.findViewById(R.id.et_name)).setText("人民");
        // The search uses part of a name; the first row must be a real shop, not an all-shops
        // entry.
        shops.findViewById(R.id.tv_search).performClick();
        idle();
        RecyclerView list = (RecyclerView) shops.findViewById(R.id.recyclerView);
        View first = laidOut(list).getChildAt(0);
        assertEquals("好味餐厅人民路店", text(first, R.id.tv_name));
        first.performClick();
        // The picker's result goes back to the home screen, which then shows that shop's title and
        // its new-order count on tab 0.
        shadowOf(main).receiveResult(asked, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        idle();
        View page = ordersPage(main).getView();
        assertEquals("好味餐厅人民路店", text(page, R.id.tv_title));
        assertEquals("新订单：9单", text(tab(main, 0).getView(), R.id.tv_order_num));
    }
}

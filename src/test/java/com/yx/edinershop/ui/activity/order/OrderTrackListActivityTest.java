package com.yx.edinershop.ui.activity.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.yx.edinershop.ui.activity.order.OrderDetailActivityTest.next;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.home;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.order;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.ordersPage;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.row;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderTrackListActivityTest extends AppTestBase {

    /** The search form, opened from the owner's orders page. */
    private static TrackOrderActivity form() {
        MainActivity main = home("owner");
        ordersPage(main).getView().findViewById(R.id.tv_search).performClick();
        return next(main, TrackOrderActivity.class);
    }

    /** Picks the order state in its dialog (one of the rb_ ids) and confirms. */
    private static void state(TrackOrderActivity form, int button) {
        form.findViewById(R.id.rl_order_status).performClick();
        // Butterknife's click listeners take the next click only after the looper has run.
        idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    private static RecyclerView results(TrackOrderActivity form) {
        form.findViewById(R.id.btn_confirm).performClick();
        return (RecyclerView) next(form, OrderTrackListActivity.class).findViewById(R.id.recyclerView);
    }

    @Test
    public void theFormsFiltersNarrowTheList() {
        TrackOrderActivity form = form();
        state(form, R.id.rb_un_finish);
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13700000014");
        RecyclerView found = results(form);
        assertEquals(1 + 1, found.getAdapter().getItemCount());
        assertNotNull(row(found, 20014));

        state(form, R.id.rb_already_cancel);
        assertEquals(View.GONE, results(form).getVisibility());
    }

    @Test
    public void rowsActOnTheirOwnOrderWithoutAHeaderAndTheFirstShopIsNotAllShops() {
        TrackOrderActivity form = form();
        ((EditText) form.findViewById(R.id.et_wolf_mine_noo)).setText("20014");
        RecyclerView found = results(form);
        assertEquals(1, found.getAdapter().getItemCount());
        View first = row(found, 20014);
        first.performClick();
        Intent detail = shadowOf((android.app.Activity) found.getContext()).getNextStartedActivity();
        assertEquals("20014", detail.getStringExtra("tag"));
        first.findViewById(R.id.tv_had_food).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals(2, order(20014).getIntValue("State"));

        MainActivity main = home("owner");
        ordersPage(main).getView().findViewById(R.id.ll_title).performClick();
        TrackChildShopActivity shops = next(main, TrackChildShopActivity.class);
        ((EditText) shops.findViewById(R.id.et_name)).setText("湖滨");
        shops.findViewById(R.id.tv_search).performClick();
        idle();
        RecyclerView list = (RecyclerView) shops.findViewById(R.id.recyclerView);
        assertEquals("好味餐厅湖滨店", text(row0(list), R.id.tv_name));
        row0(list).performClick();
        Map<?, ?> picked = (Map<?, ?>) shadowOf(shops).getResultIntent().getSerializableExtra("shopData");
        assertEquals(102, picked.get("shopId"));
    }

    private static View row0(RecyclerView list) {
        row(list, 0);
        return list.getChildAt(0);
    }
}

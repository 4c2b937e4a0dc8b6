/*
 * Checks the shop-state screen's per-platform switches against the test server's shop 101. The
 * screen is reached through openShopItem and built from the intent it returns. Its checkboxes are
 * read only once loaded finds every progress bar gone. Switching two platforms off must update the
 * server's PlatformStates and ShopState, and a second screen built from the same intent must show
 * them unchecked.
 */
package com.yx.edinershop.ui.activity.third;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.yx.edinershop.ui.activity.foodManage.ShopHourActivityTest.openShopItem;
import static com.yx.edinershop.ui.activity.foodManage.ShopHourActivityTest.shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopStateActivityTest extends AppTestBase {

    /**
     * All four progress bars must be gone. Checking only one could read checkboxes whose platform
     * state has not yet arrived.
     */
    private static boolean loaded(ShopStateActivity state) {
        return state.mPbMt.getVisibility() == View.GONE && state.mPbBd.getVisibility() == View.GONE
                && state.mPbElm.getVisibility() == View.GONE && state.mPbWx.getVisibility() == View.GONE;
    }

    @Test
    public void platformSwitchedClosedIsShownClosed() throws Exception {
        Intent intent = openShopItem(1);
        // The shop menu's item 1 must open ShopStateActivity.
        assertEquals(ShopStateActivity.class.getName(), intent.getComponent().getClassName());
        ShopStateActivity state = Robolectric.buildActivity(ShopStateActivity.class, intent).setup().get();
        final CheckBox mt = (CheckBox) state.findViewById(R.id.cb_mt);
        final CheckBox elm = (CheckBox) state.findViewById(R.id.cb_elm);
        final CheckBox wx = (CheckBox) state.findViewById(R.id.cb_wx);
        idleUntil(() -> loaded(state));
        assertTrue(mt.isChecked());
        assertTrue(wx.isChecked());
        assertFalse(elm.isChecked());

        // Unchecking mt shows the success toast and stores 1 under PlatformStates.mt for shop 101.
        mt.performClick();
        idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shop(101).getJSONObject("PlatformStates").getIntValue("mt"));
        wx.performClick();
        idle();
        // After wx is also switched, shop 101's ShopState reads 255.
        assertEquals(255, shop(101).getIntValue("ShopState"));

        // A fresh screen from the same intent loads state from the server again. Its boxes
        // therefore show the stored values: mt and wx unchecked, bd still checked.
        ShopStateActivity again = Robolectric.buildActivity(ShopStateActivity.class, intent).setup().get();
        idleUntil(() -> loaded(again));
        assertFalse(((CheckBox) again.findViewById(R.id.cb_mt)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_wx)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_bd)).isChecked());
    }
}

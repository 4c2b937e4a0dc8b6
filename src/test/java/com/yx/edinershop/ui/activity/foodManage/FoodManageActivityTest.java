/*
 * Drives the take-out pickup point screen through forwarding one shop's orders to another and
 * cancelling it, checking both the list rows and the server's shop data after each step. The
 * screen is reached from the owner's home page through the shop menu item and built from the
 * intent that tap starts. Action sheet items are found by their visible text, and the target
 * picker is a dialog with its own list. Closing each result dialog with iv_close comes before
 * reading the row again, so the row is read once the list has been redrawn.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.yx.edinershop.ui.activity.shopManage.ChildShopManageActivityTest.openShopMenu;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.home;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.stateRow;
import static com.yx.edinershop.ui.fragment.OrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FoodManageActivityTest extends AppTestBase {

    /**
     * Looks up the server's row in the shops array whose ShopId matches id, through the shared
     * stateRow helper.
     */
    private static JSONObject shop(int id) {
        return stateRow("shops", "ShopId", id);
    }

    /** Taps the item of the latest dialog (an action sheet) that shows text. */
    private static void tapSheetItem(String text) {
        // The sheet's item views are taken two levels below the dialog's content frame: its first
        // child, then that child's first child, whose children are the items.
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Only TextView children whose whole text equals the argument match, and the first match
        // is tapped; idle() then runs the work the tap posts, such as opening the next dialog.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && ((TextView) item).getText().toString().equals(text)) {
                item.performClick();
                idle();
                return;
            }
        }
        // Fails the test here when no item shows the text, so a renamed sheet entry is reported by
        // name.
        throw new AssertionError(text + " not in the sheet");
    }

    @Test
    public void forwardingSetsATargetAndCancellingRemovesIt() {
        MainActivity main = home("owner");
        openShopMenu(main, "外卖取餐点");
        FoodManageActivity points = Robolectric.buildActivity(FoodManageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = (RecyclerView) points.findViewById(R.id.recyclerView);
        // The list holds three shops; the row at index 1 is the one tied to shop 101 in the server
        // checks below.
        assertEquals(3, list.getAdapter().getItemCount());
        View people = list.getChildAt(1);
        assertEquals("好味餐厅人民路店", text(people, R.id.tv_name));
        assertEquals("未设置转发", text(people, R.id.tv_status));

        people.performClick();
        tapSheetItem("订单转发到");
        Dialog forward = ShadowDialog.getLatestDialog();
        RecyclerView targets = (RecyclerView) forward.findViewById(R.id.recyclerView);
        // Two shops are offered as forwarding targets; tapping index 1 and confirming with btn_yes
        // stores ToShopId 102 on shop 101.
        assertEquals(2, targets.getAdapter().getItemCount());
        targets.getChildAt(1).performClick();
        forward.findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals(102, shop(101).getIntValue("ToShopId"));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idle();
        // After the reload the row reports forwarding as set, and its tv_area shows the target
        // shop's name.
        assertEquals("已设置转发", text(list.getChildAt(1), R.id.tv_status));
        assertEquals("好味餐厅湖滨店", text(list.getChildAt(1), R.id.tv_area));

        list.getChildAt(1).performClick();
        tapSheetItem("取消转发");
        // Cancelling removes the ToShopId key from the shop row entirely, and this is already true
        // before the result dialog is closed.
        assertFalse(shop(101).containsKey("ToShopId"));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idle();
        assertEquals("未设置转发", text(list.getChildAt(1), R.id.tv_status));
    }
}

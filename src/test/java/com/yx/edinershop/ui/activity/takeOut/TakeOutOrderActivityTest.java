/*
 * Drives the takeout menu screen against the test server's seeded dishes. After each tap it checks
 * both the rows the list shows and the dish record the server stored. Rows are found by their name
 * text, so every check reads what is on screen, while dish reads the server's copy by FoodId. The
 * tests cover taking a dish off sale and putting it back through the filter popup, and whether
 * ObserverResultNumManager still holds a dish screen after it closes. They also check that
 * recommend and price edits show once the list gets the edit screen's result.
 */
package com.yx.edinershop.ui.activity.takeOut;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.http.response.ObserverResultNumManager;
import com.yx.edinershop.ui.activity.foodOrder.FoodOrderManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the list lays out every dish. */
@Config(qualifiers = "h2000dp")
public class TakeOutOrderActivityTest extends AppTestBase {

    /**
     * Linear search of the server's dishes array by FoodId. It returns null when no dish matches,
     * so a caller's getIntValue would then throw a NullPointerException instead of failing an
     * assertion.
     */
    private static JSONObject dish(int id) {
        return server.data().getJSONArray("dishes").stream().map(o -> (JSONObject) o)
                .filter(d -> d.getIntValue("FoodId") == id).findFirst().orElse(null);
    }

    /**
     * Only the children the RecyclerView has laid out are searched, which is why the class asks
     * for a tall screen. A dish scrolled out of view would raise this AssertionError even though
     * the adapter holds it.
     */
    private static View row(TakeOutOrderActivity screen, String name) {
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_food_name))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Names come in child order, which is display order, so the list comparisons check ordering as
     * well as membership.
     */
    private static List<String> names(TakeOutOrderActivity screen) {
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(text(rows.getChildAt(i), R.id.tv_food_name));
        }
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The idle after the click lets queued work, such as handling the server's reply, run before
     * the next assertion reads the screen.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void dishTakenOffSaleAndPutBack() {
        TakeOutOrderActivity screen = openFromShopPage("外卖菜单", TakeOutOrderActivity.class);
        assertEquals(Arrays.asList("宫保鸡丁", "鱼香肉丝", "麻婆豆腐", "米饭"), names(screen));

        assertEquals("下架", text(row(screen, "宫保鸡丁"), R.id.btn_order));
        // Taking the first dish off sale drops it from the current list and sets IsSale to 0 on
        // server record 3001.
        click(row(screen, "宫保鸡丁").findViewById(R.id.btn_order));
        assertEquals(Arrays.asList("鱼香肉丝", "麻婆豆腐", "米饭"), names(screen));
        assertEquals(0, dish(3001).getIntValue("IsSale"));

        click(screen.findViewById(R.id.tv_filter));
        // The filter popup is read from the activity's private mPopupWindow field by reflection,
        // because its views are not part of the activity's own view tree.
        PopupWindow filter = ReflectionHelpers.getField(screen, "mPopupWindow");
        click(filter.getContentView().findViewById(R.id.tv_not_set_shop));
        // The off-sale filter lists the dish just taken off plus one seeded that way, and the same
        // button now shows the put-back label.
        assertEquals(Arrays.asList("宫保鸡丁", "拍黄瓜"), names(screen));
        assertEquals("上架", text(row(screen, "宫保鸡丁"), R.id.btn_order));
        click(row(screen, "宫保鸡丁").findViewById(R.id.btn_order));
        assertEquals(Arrays.asList("拍黄瓜"), names(screen));
        // Putting the dish back removes it from the off-sale list and restores IsSale to 1 on the
        // server.
        assertEquals(1, dish(3001).getIntValue("IsSale"));
    }

    @Test
    public void closedDishListsAreNoLongerToldTheirCount() {
        TakeOutOrderActivity menu = openFromShopPage("外卖菜单", TakeOutOrderActivity.class);
        // heldAfterClose is given the manager singleton. False is expected for both the takeout
        // menu and the dish library screen once each has closed.
        assertFalse(heldAfterClose(TakeOutOrderActivity.class, menu.getIntent(), ObserverResultNumManager.getInstance()));
        FoodOrderManageActivity dishes = openFromShopPage("菜品库", FoodOrderManageActivity.class);
        assertFalse(heldAfterClose(FoodOrderManageActivity.class, dishes.getIntent(), ObserverResultNumManager.getInstance()));
    }

    @Test
    public void recommendAndPriceEditShowAfterTheReload() {
        TakeOutOrderActivity screen = openFromShopPage("外卖菜单", TakeOutOrderActivity.class);
        assertEquals("取消推荐", text(row(screen, "宫保鸡丁"), R.id.btn_recommend));
        click(row(screen, "宫保鸡丁").findViewById(R.id.btn_recommend));
        assertEquals("推荐", text(row(screen, "宫保鸡丁"), R.id.btn_recommend));
        assertEquals(0, dish(3001).getIntValue("IsRecommend"));

        click(row(screen, "鱼香肉丝").findViewById(R.id.btn_edit));
        // The edit tap starts EditOrderOutActivity. Its captured intent is used to build that
        // screen here and later as the request whose result is delivered.
        Intent editIntent = shadowOf(screen).getNextStartedActivity();
        EditOrderOutActivity edit = Robolectric.buildActivity(EditOrderOutActivity.class, editIntent).setup().get();
        idle();
        // The field holds the dish's price, and is labelled so.
        assertEquals("24.00元/份", text(edit.getWindow().getDecorView(), R.id.et_box_fee));
        assertEquals("请输入菜品单价（元/份）", ((EditText) edit.findViewById(R.id.et_box_fee)).getHint().toString());
        assertEquals("酸甜微辣", text(edit.getWindow().getDecorView(), R.id.et_desc));
        ((EditText) edit.findViewById(R.id.et_box_fee)).setText("26元/份");
        ((EditText) edit.findViewById(R.id.et_desc)).setText("招牌鱼香");
        // Saving shows a dialog, and closing it with iv_close is what makes the edit screen
        // finish.
        click(edit.findViewById(R.id.btn_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertTrue(edit.isFinishing());

        // The list screen is handed RESULT_OK for the edit intent. After idle it shows ¥26.0 for
        // the entered 26元/份, so the unit suffix is dropped and one decimal is shown.
        shadowOf(screen).receiveResult(editIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals("¥26.0", text(row(screen, "鱼香肉丝"), R.id.tv_food_price));
        assertEquals("招牌鱼香", dish(3002).getString("FoodMenuDes"));
    }
}

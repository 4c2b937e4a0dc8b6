/*
 * Tests the three delivery-platform food screens against the test server's per-platform food
 * lists. Each screen fills its lists only after its load is handled, so tests wait with idleUntil
 * before reading the category list rv_menu and the food list recyclerView by their tv_name texts.
 * A sell-state change goes through a confirm dialog and then a success tip, and changeFirstFood
 * handles them in that order. Each test then reads the server's stored food with food to check
 * that platform's own sold-out or on-shelf field. Further checks cover the tip shown for an empty
 * menu and a category tap made while a change awaits its reply.
 */
package com.yx.edinershop.ui.activity.third;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MtFoodActivityTest extends AppTestBase {

    /**
     * The id is matched as a string under idKey because each platform's list keys its foods
     * differently (app_food_code, id, baidu_dish_id). Returns null when nothing matches.
     */
    private static JSONObject food(String list, String idKey, String id) {
        return server.data().getJSONArray(list).stream().map(o -> (JSONObject) o)
                .filter(f -> id.equals(f.getString(idKey))).findFirst().orElse(null);
    }

    private static ViewGroup list(Activity screen, int id) {
        return (ViewGroup) screen.findViewById(id);
    }

    /**
     * Rows are read in display order, so the comparisons check ordering too; the list is looked up
     * again on each pass of the loop.
     */
    private static List<String> names(Activity screen, int listId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(screen, listId).getChildCount(); i++) {
            names.add(((TextView) list(screen, listId).getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Confirms the sell-state dialog of the first food's button and closes the success tip. */
    private static void changeFirstFood(Activity screen, int button) {
        list(screen, R.id.recyclerView).getChildAt(0).findViewById(button).performClick();
        // The confirm is accepted before idle so the request is sent. By the next lookup the
        // latest dialog is the success tip, not the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idle();
    }

    @Test
    public void mtFoodSellStateIsFlipped() throws InterruptedException {
        MtFoodActivity screen = openFromShopPage("美团外卖", MtFoodActivity.class);
        // The food list fills only after the load's reply is handled, so the reads wait until it
        // has rows.
        idleUntil(() -> list(screen, R.id.recyclerView).getChildCount() > 0);
        assertEquals(Arrays.asList("热菜", "主食"), names(screen, R.id.rv_menu));
        assertEquals(Arrays.asList("宫保鸡丁", "鱼香肉丝"), names(screen, R.id.recyclerView));

        // 上架 on a food on sale keeps it on sale; 下架 takes it off.
        changeFirstFood(screen, R.id.btn_line_state);
        // Tapping the on-sale button on a food already on sale leaves is_sold_out at 0, and the
        // off-sale button then sets it to 1.
        assertEquals(0, food("mtFoods", "app_food_code", "3001").getIntValue("is_sold_out"));
        changeFirstFood(screen, R.id.btn_offLine_state);
        assertEquals(1, food("mtFoods", "app_food_code", "3001").getIntValue("is_sold_out"));

        // The first tap on a category loads that category.
        list(screen, R.id.rv_menu).getChildAt(1).performClick();
        // After the category tap, idle lets that category's load finish, so the food list holds
        // only its one food.
        idle();
        assertEquals(Arrays.asList("米饭"), names(screen, R.id.recyclerView));
    }

    @Test
    public void otherPlatformsListOrTipTheShop() throws InterruptedException {
        // The seeded Eleme menu lists, and a food goes off the shelf.
        ElmFoodActivity joined = openFromShopPage("饿了么外卖", ElmFoodActivity.class);
        idleUntil(() -> list(joined, R.id.recyclerView).getChildCount() > 0);
        assertEquals(Arrays.asList("热菜", "主食"), names(joined, R.id.rv_menu));
        assertEquals(Arrays.asList("宫保鸡丁", "鱼香肉丝"), names(joined, R.id.recyclerView));
        changeFirstFood(joined, R.id.btn_line_state);
        // On this platform the button keeps its label after the change. The server records it as
        // onShelf 0 on the first spec of food 4001, not on the food itself.
        assertEquals("上架", ((TextView) list(joined, R.id.recyclerView).getChildAt(0).findViewById(R.id.btn_line_state)).getText().toString());
        assertEquals(0, food("elmFoods", "id", "4001").getJSONArray("specs").getJSONObject(0).getIntValue("onShelf"));

        // A shop with no Eleme menu gets the tip.
        server.data().getJSONArray("elmFoods").clear();
        // With the server's list emptied, the screen shows the third_elm_tip text in tv_no_data
        // and hides the category list.
        ElmFoodActivity elm = openFromShopPage("饿了么外卖", ElmFoodActivity.class);
        View tip = elm.findViewById(R.id.tv_no_data);
        idleUntil(() -> elm.getString(R.string.third_elm_tip).equals(((TextView) tip).getText().toString()));
        assertEquals(View.GONE, elm.findViewById(R.id.rv_menu).getVisibility());

        BdFoodActivity bd = openFromShopPage("百度外卖", BdFoodActivity.class);
        idleUntil(() -> list(bd, R.id.recyclerView).getChildCount() > 0);
        assertEquals(Arrays.asList("热菜", "主食"), names(bd, R.id.rv_menu));
        assertEquals(Arrays.asList("宫保鸡丁"), names(bd, R.id.recyclerView));
        // Here the off-sale button writes online 0 on server record bd3001.
        changeFirstFood(bd, R.id.btn_offLine_state);
        assertEquals(0, food("bdFoods", "baidu_dish_id", "bd3001").getIntValue("online"));
    }

    @Test
    public void aCategoryTapWhileASellStateChangeIsInFlightKeepsTheTappedFoodsName() throws InterruptedException {
        // 下架 confirmed on 鱼香肉丝, then 主食 tapped before the reply: no crash, the tip names 鱼香肉丝.
        MtFoodActivity screen = openFromShopPage("美团外卖", MtFoodActivity.class);
        // This waits for at least two rows, because the second row's button is tapped.
        idleUntil(() -> list(screen, R.id.recyclerView).getChildCount() > 1);
        list(screen, R.id.recyclerView).getChildAt(1).findViewById(R.id.btn_offLine_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The category tap comes before any idle, so the sell-state reply is handled while the
        // list is switching to the other category.
        list(screen, R.id.rv_menu).getChildAt(1).performClick();
        idle();
        // The tip title must still name the food that was tapped, even though the list has changed
        // under it.
        View tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_title);
        assertTrue("no success tip naming 鱼香肉丝", tip instanceof TextView && ((TextView) tip).getText().toString().contains("鱼香肉丝"));
    }
}

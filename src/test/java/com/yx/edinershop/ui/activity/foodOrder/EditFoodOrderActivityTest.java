/*
 * Exercises the dish editor: changing a dish's description and attribute, adding and choosing
 * classes in a dialog, and replacing, adding and deleting pictures. The dish's saved server row is
 * read each time to show what the save request carried. The first test starts from the dish list
 * reached on the shop page and also covers the list's reload and dish removal. The other two open
 * the editor directly by food id after signing in, on a tall screen configuration. pickPicture
 * walks the gallery, then the crop round trip, and is shared with the shop info tests.
 */
package com.yx.edinershop.ui.activity.foodOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditFoodOrderActivityTest extends AppTestBase {

    private static JSONObject dish(int id) {
        // Returns null when no dish has that FoodId, which the removal check relies on.
        return server.data().getJSONArray("dishes").stream().map(o -> (JSONObject) o)
                .filter(d -> d.getIntValue("FoodId") == id).findFirst().orElse(null);
    }

    /** The row of the list (or dialog list) whose text view textId shows text. */
    private static View row(View list, int textId, String text) {
        // Works for a RecyclerView or a dialog's list alike, since only ViewGroup children are
        // read; the first child whose textId text matches exactly is returned.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(textId)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // Fails the test, naming the missing text, when no attached row matches.
        throw new AssertionError(text + " not listed");
    }

    /**
     * Reads tv_food_name from each attached child in order, so a row the list has not laid out is
     * left out.
     */
    private static List<String> names(View list) {
        ViewGroup rows = (ViewGroup) list;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_food_name)).getText().toString());
        }
        return names;
    }

    /** Opens the class dialog and saves a new class of that name with count 1; the dialog reopens. */
    private static void addClass(EditFoodOrderActivity screen, String name) {
        // The new row is taken to be the last child of the dialog's list right after tv_add.
        screen.findViewById(R.id.ll_commodity_class).performClick();
        idle();
        Dialog classes = ShadowDialog.getLatestDialog();
        click(classes, R.id.tv_add);
        ViewGroup rows = (ViewGroup) classes.findViewById(R.id.recyclerView);
        View added = rows.getChildAt(rows.getChildCount() - 1);
        ((EditText) added.findViewById(R.id.et_class_name)).setText(name);
        ((EditText) added.findViewById(R.id.et_class_num)).setText("1");
        added.findViewById(R.id.btn_save).performClick();
        idle();
    }

    /**
     * Clicks a view in the dialog and idles, so the next dialog or reload is in place before the
     * caller reads it.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * The editor takes the food id as a string extra under "tag".
     */
    private static EditFoodOrderActivity edit(String foodId) {
        EditFoodOrderActivity screen = Robolectric.buildActivity(EditFoodOrderActivity.class,
                new Intent().putExtra("tag", foodId)).setup().get();
        idle();
        return screen;
    }

    /** Picks a picture from the gallery as the host hands back the pick and the crop. */
    public static void pickPicture(Activity screen) {
        // Chooser item 1 starts the gallery pick; the gallery result has to come back before the
        // crop intent is started, and the crop result carries a 30x30 bitmap under "data".
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        idle();
    }

    @Test
    public void dishEditIsSavedAndShownInTheListWhileCancelSavesNothing() {
        FoodOrderManageActivity list = openFromShopPage("菜品库", FoodOrderManageActivity.class);
        View dishes = list.findViewById(R.id.recyclerView);
        // The list title reports five dishes before any change.
        assertEquals("全部商品共5个", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        row(dishes, R.id.tv_food_name, "宫保鸡丁").findViewById(R.id.btn_edit).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        EditFoodOrderActivity screen = Robolectric.buildActivity(EditFoodOrderActivity.class, editIntent).setup().get();
        idle();
        // The dish starts with the 热菜 attribute; it is switched to 主食 in the attribute dialog.
        assertEquals("热菜", ((TextView) screen.findViewById(R.id.tv_commodity_attribute)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_commodity_desc)).setText("少放辣");
        screen.findViewById(R.id.ll_commodity_attribute).performClick();
        idle();
        Dialog attributes = ShadowDialog.getLatestDialog();
        row(attributes.findViewById(R.id.recyclerView), R.id.tv_name, "主食").performClick();
        click(attributes, R.id.btn_yes);

        // Both the btn_no button and the iv_close button of the confirm dialog leave the server's
        // description unchanged.
        for (int cancel : new int[]{R.id.btn_no, R.id.iv_close}) {
            screen.findViewById(R.id.btn_save).performClick();
            click(ShadowDialog.getLatestDialog(), cancel);
            assertEquals("选用鸡腿肉，花生酥脆", dish(3001).getString("FoodDes"));
        }
        // Confirming saves, and closing the success dialog finishes the editor.
        screen.findViewById(R.id.btn_save).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        click(ShadowDialog.getLatestDialog(), R.id.iv_close);
        assertTrue(screen.isFinishing());
        assertEquals("少放辣", dish(3001).getString("FoodDes"));

        // Handing the list a RESULT_OK for the edit intent makes it reload; the dish then shows
        // under 主食 next to 米饭.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        idle();
        row(list.findViewById(R.id.rv_menu), R.id.tv_name, "主食").performClick();
        idle();
        assertEquals(Arrays.asList("宫保鸡丁", "米饭"), names(dishes));

        row(dishes, R.id.tv_food_name, "米饭").findViewById(R.id.btn_remove).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        click(ShadowDialog.getLatestDialog(), R.id.iv_close);
        assertEquals(Arrays.asList("宫保鸡丁"), names(dishes));
        // Removing 米饭 removes dish 3004 from the server as well as from the list.
        assertEquals(null, dish(3004));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void classesAndPictureChangesReachTheDish() {
        signIn("manager", "123456");
        EditFoodOrderActivity screen = edit("3001");
        View pictures = screen.findViewById(R.id.recyclerView);

        // A class added in the dialog is saved and listed; the classes chosen at the last confirm
        // are sent, each once: 主食 ticked then dropped again on reopening (which starts from the
        // dish's classes), 辣度选择 unticked.
        addClass(screen, "加饭");
        // The new class is stored as the fifth entry of foodClasses.
        assertEquals("加饭", server.data().getJSONArray("foodClasses").getJSONObject(4).getString("FCName"));
        Dialog classes = ShadowDialog.getLatestDialog();
        row(classes.findViewById(R.id.recyclerView), R.id.tv_class_name, "加饭");
        row(classes.findViewById(R.id.recyclerView), R.id.tv_class_name, "主食").performClick();
        click(classes, R.id.btn_yes);
        screen.findViewById(R.id.ll_commodity_class).performClick();
        idle();
        classes = ShadowDialog.getLatestDialog();
        row(classes.findViewById(R.id.recyclerView), R.id.tv_class_name, "辣度选择").performClick();
        click(classes, R.id.btn_yes);
        // The class line shows only 川味小炒 once 主食 and 辣度选择 are gone.
        assertEquals("川味小炒", ((TextView) screen.findViewById(R.id.tv_commodity_class)).getText().toString());

        // Replace the dish's picture (old|new), add one (0|new) and delete the added one again.
        ((ViewGroup) pictures).getChildAt(0).findViewById(R.id.iv_image).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_alter);
        pickPicture(screen);
        ((ViewGroup) pictures).getChildAt(1).findViewById(R.id.iv_image).performClick();
        pickPicture(screen);
        // Three cells follow the replacement and the addition.
        assertEquals(3, ((ViewGroup) pictures).getChildCount());
        ((ViewGroup) pictures).getChildAt(1).findViewById(R.id.iv_image).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_delete);

        screen.findViewById(R.id.btn_save).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        JSONObject saved = dish(3001);
        // Only class id 1 is sent, and only once.
        assertEquals(Arrays.asList(1), saved.getJSONArray("FCIds"));
        // One picture is left after the deletion; it is the uploaded .jpg, and ImgName is set to
        // that same file.
        assertEquals(1, saved.getJSONArray("ImgList").size());
        String replaced = saved.getJSONArray("ImgList").getString(0);
        assertTrue(replaced.endsWith(".jpg"));
        assertEquals(replaced, saved.getString("ImgName"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aClassWhoseNameIsPartOfTheDishsClassIsNotChosen() {
        // 小炒, added in the dialog, is only part of the dish 3002's class 川味小炒: it is not chosen or saved.
        signIn("manager", "123456");
        // Dish 3002's class is 川味小炒.
        EditFoodOrderActivity screen = edit("3002");
        addClass(screen, "小炒");
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        assertEquals("川味小炒", ((TextView) screen.findViewById(R.id.tv_commodity_class)).getText().toString());
        screen.findViewById(R.id.btn_save).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        // The class ids saved for the dish stay at class 1 alone.
        assertEquals(Arrays.asList(1), dish(3002).getJSONArray("FCIds"));
    }
}

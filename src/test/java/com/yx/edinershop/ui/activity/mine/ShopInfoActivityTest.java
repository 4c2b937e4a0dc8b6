/*
 * Covers the shop info screen for a child shop and the head shop: editing and saving details, the
 * open switch, the picture viewer, adding a picture, resetting the manager's password, and a
 * camera result that arrives after the process was restarted. The toolbar_right_menu item enters
 * edit mode on one tap and saves on the next. Server rows are read through the shared shop helper,
 * and pictures are picked with the shared pickPicture flow.
 */
package com.yx.edinershop.ui.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.http.util.MD5Util;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.PhotoViewActivity;
import com.yx.edinershop.ui.fragment.MineFragment;
import com.yx.edinershop.util.photoPicker.TakePhotoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static com.yx.edinershop.ui.activity.foodManage.ShopHourActivityTest.shop;
import static com.yx.edinershop.ui.activity.foodManage.ShopHourActivityTest.text;
import static com.yx.edinershop.ui.activity.foodOrder.EditFoodOrderActivityTest.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopInfoActivityTest extends AppTestBase {

    /** Signs in and opens the shop info from the mine page. */
    private static ShopInfoActivity openShopInfo(String name) {
        // Every account here signs in with 123456.
        signIn(name, "123456");
        MainActivity main = start(MainActivity.class);
        shownPage(main, R.id.navigation_notifications, MineFragment.class).findViewById(R.id.ll_shop_info).performClick();
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return info;
    }

    @Test
    public void childShopInfoEditedIsShownAfterItsReload() {
        ShopInfoActivity info = openShopInfo("manager");
        assertEquals("好味餐厅人民路店", text(info, R.id.tv_shop_name));
        assertEquals("manager", text(info, R.id.tv_login_name));
        // The tv_shop_state box is ticked when the shop is open.
        assertTrue(((CheckBox) info.findViewById(R.id.tv_shop_state)).isChecked());

        info.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        ((EditText) info.findViewById(R.id.et_shop_address)).setText("人民路20号");
        ((EditText) info.findViewById(R.id.et_shop_introduce)).setText("门店，新装修");
        info.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        assertEquals("人民路20号", text(info, R.id.tv_shop_address));
        assertEquals("门店，新装修", text(info, R.id.tv_shop_introduce));
        // Saving returns the toolbar item to its 编辑 label.
        assertEquals("编辑", text(info, R.id.toolbar_right_menu));
        JSONObject shop = shop(101);
        assertEquals("人民路20号", shop.getString("Address"));
        // Fields that were not edited, such as the opening hours and the picture list, are sent
        // back unchanged.
        assertEquals("10:00|21:00", shop.getString("OpenTimeAll"));
        assertEquals(Arrays.asList("logo101.png", "hall101.png"), shop.getJSONArray("ImgList"));

        // The open switch closes the shop's own channel.
        info.findViewById(R.id.tv_shop_state).performClick();
        idle();
        assertEquals(255, shop.getIntValue("ShopState"));
        assertFalse(((CheckBox) info.findViewById(R.id.tv_shop_state)).isChecked());

        // A picture opens the viewer with the shop's pictures.
        RecyclerView pictures = (RecyclerView) info.findViewById(R.id.recyclerView);
        pictures.getChildAt(1).findViewById(R.id.iv_image).performClick();
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // Tapping the second picture opens the viewer at position 2 of 2, so the position it shows
        // counts from 1.
        assertEquals("2", text(photos, R.id.tv_selector));
        assertEquals("2", text(photos, R.id.tv_total));

        // In edit mode the add cell picks a picture, has it cropped and uploads it; the save stores it.
        info.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        // With two pictures shown, the cell at index 2 is the add cell.
        pictures.getChildAt(2).findViewById(R.id.iv_image).performClick();
        pickPicture(info);
        info.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        assertEquals(3, shop.getJSONArray("ImgList").size());
        assertTrue(shop.getJSONArray("ImgList").getString(2).endsWith(".jpg"));
        assertEquals(4, pictures.getAdapter().getItemCount());

        // The password reset sets the shop manager's sign-in to 888888, also once a change on the mine page set LoginPwd.
        JSONObject manager = null;
        // The last account named manager found is the one used.
        for (Object o : server.data().getJSONArray("accounts")) {
            if ("manager".equals(((JSONObject) o).getString("UserName"))) {
                manager = (JSONObject) o;
            }
        }
        // LoginPwd is set to an MD5 hash, as a change on the mine page would leave it, to check
        // that the reset still sets the sign-in to 888888.
        manager.put("LoginPwd", MD5Util.MD5("123456"));
        info.findViewById(R.id.ll_password).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("重置密码成功", ((android.widget.TextView) done.findViewById(R.id.tv_tip_title)).getText().toString());
        // The login screen finishing shows that the sign-in with 888888 succeeded.
        assertTrue(signIn("manager", "888888").isFinishing());
    }

    @Test
    public void aPhotoTakenWhileTheAppWasRestartedIsStillCropped() {
        ShopInfoActivity info = openShopInfo("manager");
        info.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        ((RecyclerView) info.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.iv_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(info).getNextStartedActivity();
        // The process ends while the camera is in front; it comes back with a new photo helper and screen.
        ReflectionHelpers.setStaticField(TakePhotoUtil.class, "instance", null);
        ShopInfoActivity again = Robolectric.buildActivity(ShopInfoActivity.class, info.getIntent()).setup().get();
        idle();
        // The camera's picture still goes on to the crop, without a crash.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(again).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is fed the camera's take_photo.jpg file.
        assertTrue(crop.getData().toString().endsWith("take_photo.jpg"));
    }

    @Test
    public void headShopInfoIsTheHeadShopsOwn() {
        // The head shop's owner sees the head shop's own name, phone and introduction.
        ShopInfoActivity info = openShopInfo("owner");
        assertEquals("好味餐厅总店", text(info, R.id.tv_shop_name));
        assertEquals("0571-88000100", text(info, R.id.tv_shop_phone));
        assertEquals("总店，家常川菜", text(info, R.id.tv_shop_introduce));
        assertEquals("owner", text(info, R.id.tv_name));
    }
}

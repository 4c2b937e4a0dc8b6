/*
 * Tests staff management from the manager's shop page: adding a member with a job and a picture,
 * blocking and unblocking that member's sign-in, editing a member, and viewing and saving job
 * permissions. Each screen is built from the intent its parent started. back() returns the child's
 * result code and intent to the parent, using that same intent as the request. Expectations are
 * checked both in the views and in the server's accounts and jobs arrays. signInAgain reports
 * where a sign-in lands, or the toast it shows.
 */
package com.yx.edinershop.ui.activity.shopManage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.yx.edinershop.ui.activity.foodOrder.EditFoodOrderActivityTest.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EmployeeManageActivityTest extends AppTestBase {


    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recyclerView);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Each row shown in the latest dialog's list: "name: level". */
    private static List<String> dialogRows() {
        // Idles first so the dialog's list has been laid out before its rows are read. Only
        // laid-out rows are collected.
        idle();
        RecyclerView rows = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i), R.id.tv_job_name) + ": " + text(rows.getChildAt(i), R.id.tv_job_permission));
        }
        return texts;
    }

    /** The staff screen, from the manager's shop page. */
    private static EmployeeManageActivity staffScreen() {
        return open(EmployeeManageActivity.class,
                fromHomePage("manager", R.id.navigation_dashboard, ShopFragment.class, R.id.tv_name, "员工管理"));
    }

    /** Clicks a row of the staff screen's toolbar menu and returns the intent it starts. */
    private static Intent menu(EmployeeManageActivity staff, int row) {
        staff.findViewById(R.id.toolbar_right_img).performClick();
        // The popup lives in a private field of EmployeeManageActivity and is read by reflection,
        // so this depends on the field being named mPopupWindow.
        PopupWindow popup = ReflectionHelpers.getField(staff, "mPopupWindow");
        popup.getContentView().findViewById(row).performClick();
        // Returns the intent started by the tapped row, which the caller builds into the next
        // screen.
        return shadowOf(staff).getNextStartedActivity();
    }

    /** Returns the result of the screen (finished) to the one that started it. */
    private static void back(Activity from, Activity to, Intent started) {
        // Sends the finished screen's code and intent back to the parent. The request is the
        // intent that started the child, which each caller must pass in.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Signs in through LoginActivity: the screen it goes to, or else the toast it shows. */
    private static String signInAgain(String name, String password) {
        Intent next = shadowOf(signIn(name, password)).getNextStartedActivity();
        // A started screen is reported by its short class name, such as .ui.activity.MainActivity.
        // When nothing starts, the text of the latest toast is returned instead.
        return next != null ? next.getComponent().getShortClassName() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aMemberAddedSignsInUntilBlockedAndAgainWhenAllowed() {
        EmployeeManageActivity staff = staffScreen();
        // The manager's shop starts with one member.
        assertEquals(1, list(staff).getAdapter().getItemCount());
        assertEquals("张小二", text(list(staff).getChildAt(0), R.id.tv_name));

        Intent addStarted = menu(staff, R.id.tv_add);
        AddEmployeeActivity add = open(AddEmployeeActivity.class, addStarted);
        ((EditText) add.findViewById(R.id.et_login_name)).setText("xiaoli");
        ((EditText) add.findViewById(R.id.et_name)).setText("小李");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000102");
        ((EditText) add.findViewById(R.id.et_login_password)).setText("654321");
        ((EditText) add.findViewById(R.id.et_repeat_password)).setText("654321");
        add.findViewById(R.id.ll_choose_job).performClick();
        Intent chooseStarted = shadowOf(add).getNextStartedActivity();
        ChooseJobActivity choose = open(ChooseJobActivity.class, chooseStarted);
        // Row 1 of the job list is 收银员. Tapping its choose icon and then btn_add returns that job
        // to the add screen.
        assertEquals("收银员", text(list(choose).getChildAt(1), R.id.tv_job_name));
        list(choose).getChildAt(1).findViewById(R.id.iv_choose_status).performClick();
        choose.findViewById(R.id.btn_add).performClick();
        back(choose, add, chooseStarted);
        assertEquals("收银员", text(list(add).getChildAt(0), R.id.tv_name));
        add.findViewById(R.id.ll_choose_image).performClick();
        // pickPicture supplies an image, so the new account's EmpImage ends in .jpg.
        pickPicture(add);
        add.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals("添加员工成功", ShadowToast.getTextOfLatestToast());
        // The new account is the fourth entry in the accounts array, at index 3.
        JSONObject added = server.data().getJSONArray("accounts").getJSONObject(3);
        assertEquals("小李", added.getString("TrueName"));
        assertTrue(added.getString("EmpImage").endsWith(".jpg"));
        // The chosen job's levels are copied into the account: 2 for order management and 0 for
        // food management.
        assertEquals(2, added.getJSONObject("Power").getIntValue("OrderManage"));
        assertEquals(0, added.getJSONObject("Power").getIntValue("FoodManage"));
        back(add, staff, addStarted);
        assertEquals(2, list(staff).getAdapter().getItemCount());
        list(staff).getChildAt(1).findViewById(R.id.ll_content_view).performClick();
        // The member's info screen holds the same image path in its private imageHead field.
        assertEquals(added.getString("EmpImage"), ReflectionHelpers.getField(
                open(EmployeeInfoActivity.class, shadowOf(staff).getNextStartedActivity()), "imageHead"));
        assertEquals(".ui.activity.MainActivity", signInAgain("xiaoli", "654321"));

        // signInAgain replaces the stored sign-in, so the manager signs back in before each block
        // or unblock tap.
        assertEquals(".ui.activity.MainActivity", signInAgain("manager", "123456"));
        list(staff).getChildAt(1).findViewById(R.id.tv_not_allow_login).performClick();
        idle();
        // Blocking sets EmpState to 255, and the button text switches to offer restoring sign-in.
        assertEquals(255, added.getIntValue("EmpState"));
        assertEquals("恢复\n登录", text(list(staff).getChildAt(1), R.id.tv_not_allow_login));
        assertEquals("该账号已被禁止登录", signInAgain("xiaoli", "654321"));

        assertEquals(".ui.activity.MainActivity", signInAgain("manager", "123456"));
        list(staff).getChildAt(1).findViewById(R.id.tv_not_allow_login).performClick();
        idle();
        // A second tap restores the member: the button offers blocking again and the member's
        // sign-in succeeds.
        assertEquals("禁止\n登录", text(list(staff).getChildAt(1), R.id.tv_not_allow_login));
        assertEquals(".ui.activity.MainActivity", signInAgain("xiaoli", "654321"));
    }

    @Test
    public void aMemberEditedKeepsItsNewNameAndPassword() {
        EmployeeManageActivity staff = staffScreen();
        list(staff).getChildAt(0).findViewById(R.id.ll_content_view).performClick();
        EmployeeInfoActivity info = open(EmployeeInfoActivity.class, shadowOf(staff).getNextStartedActivity());
        assertEquals("staff", text(info.findViewById(R.id.sc_layout), R.id.tv_login_name));
        // The first tap on the toolbar's right menu enters edit mode. The second tap, after the
        // changes, saves and asks for confirmation.
        info.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        info.findViewById(R.id.ll_choose_image).performClick();
        pickPicture(info);
        ((EditText) info.findViewById(R.id.et_name)).setText("张小三");
        ((EditText) info.findViewById(R.id.et_password)).setText("777777");
        info.findViewById(R.id.toolbar_right_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        JSONObject member = server.data().getJSONArray("accounts").getJSONObject(2);
        assertEquals("张小三", member.getString("TrueName"));
        // The edit leaves the member's job list unchanged.
        assertEquals("[1]", member.getString("EmpJob"));
        assertTrue(member.getString("EmpImage").endsWith(".jpg"));
        // The new password works, and this member lands on HomeNoPermissionActivity.
        assertEquals(".ui.activity.HomeNoPermissionActivity", signInAgain("staff", "777777"));
    }

    @Test
    public void jobsShowTheirOwnPermissionTextsAndSaveNewOnes() {
        EmployeeManageActivity staff = staffScreen();
        AddEmployeeActivity add = open(AddEmployeeActivity.class, menu(staff, R.id.tv_add));
        add.findViewById(R.id.ll_choose_job).performClick();
        ChooseJobActivity choose = open(ChooseJobActivity.class, shadowOf(add).getNextStartedActivity());
        list(choose).getChildAt(0).findViewById(R.id.tv_look_permission).performClick();
        // Row 0's permissions, shown in a dialog: none for the home page and view-only for orders.
        List<String> waiter = dialogRows();
        assertEquals("首页权限: 无权限", waiter.get(0));
        assertEquals("订单管理权限: 只有查看权限", waiter.get(1));
        list(choose).getChildAt(1).findViewById(R.id.tv_look_permission).performClick();
        // Row 1 differs at order management, where it allows both viewing and editing.
        assertEquals("订单管理权限: 有查看和编辑权限", dialogRows().get(1));

        AlterPermissionActivity jobs = open(AlterPermissionActivity.class, menu(staff, R.id.tv_manage));
        // Two jobs exist before one is added.
        assertEquals(2, list(jobs).getAdapter().getItemCount());
        jobs.findViewById(R.id.tv_add).performClick();
        AddNewJobActivity newJob = open(AddNewJobActivity.class, shadowOf(jobs).getNextStartedActivity());
        ((EditText) newJob.findViewById(R.id.et_login_name)).setText("厨师");
        // Ticking edit on row 0 and hiding row 1 gives the levels read back below. Level 2 on the
        // home page shows as view and edit, level 0 on orders shows as no permission, and the
        // untouched row 2 reads view-only.
        list(newJob).getChildAt(0).findViewById(R.id.cb_edit).performClick();
        list(newJob).getChildAt(1).findViewById(R.id.cb_not_show).performClick();
        newJob.findViewById(R.id.btn_add).performClick();
        idle();
        List<String> added = dialogRows();
        assertEquals("首页权限: 有查看和编辑权限", added.get(0));
        assertEquals("订单管理权限: 无权限", added.get(1));
        assertEquals("菜品库/外卖菜单/快速下单-管理权限: 只有查看权限", added.get(2));
        // The new job is appended at index 2 of the jobs array. Its stored levels of 2 and 0 match
        // the texts in the dialog.
        JSONObject job = server.data().getJSONArray("jobs").getJSONObject(2);
        assertEquals("厨师", job.getString("JobName"));
        assertEquals(2, job.getJSONObject("Power").getIntValue("HomePageManage"));
        assertEquals(0, job.getJSONObject("Power").getIntValue("OrderManage"));

        // Editing the first job reuses AddNewJobActivity. Ticking look on row 0 lowers the home
        // page to level 1, which shows as view-only.
        list(jobs).getChildAt(0).performClick();
        AddNewJobActivity waiterJob = open(AddNewJobActivity.class, shadowOf(jobs).getNextStartedActivity());
        list(waiterJob).getChildAt(0).findViewById(R.id.cb_look).performClick();
        waiterJob.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals("首页权限: 只有查看权限", dialogRows().get(0));
        // The same level 1 is then read from the Power of the account at index 2.
        assertEquals(1, server.data().getJSONArray("accounts").getJSONObject(2).getJSONObject("Power").getIntValue("HomePageManage"));
    }
}

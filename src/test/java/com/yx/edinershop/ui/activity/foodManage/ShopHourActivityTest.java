/*
 * Covers the opening-hours screens: a summary screen that shows each channel's saved ranges, and
 * an edit screen whose rows are set through wheel pickers and saved back to the server. Saving is
 * refused without a request when a range runs backwards or has no times, so the server's Mt value
 * stays unchanged. A second test feeds AppUtil.getTimes directly to pin down how a list of ranges
 * becomes a "begin|end,begin|end" string, or a message when the input is rejected. Several helpers
 * are public static and are imported by other screen tests.
 */
package com.yx.edinershop.ui.activity.foodManage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.ui.bean.ShopHourListBean;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.fragment.ShopFragment;
import com.yx.edinershop.view.pickerview.lib.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopHourActivityTest extends AppTestBase {

    /** Signs in as the child shop's manager and taps the shop page's operation item at position. */
    public static Intent openShopItem(int position) {
        // Returns the intent instead of starting it, so callers can check which activity it names
        // and then build that activity themselves.
        signIn("manager", "123456");
        MainActivity main = start(MainActivity.class);
        View page = shownPage(main, R.id.navigation_dashboard, ShopFragment.class);
        RecyclerView operations = (RecyclerView) page.findViewById(R.id.recyclerView_operation);
        operations.getChildAt(position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Casts the view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the row's time picker, sets the hour wheel (options1) and the minute wheel (options2)
     * by index, and confirms with tv_finish; for example, pick(row, tv_sTime, 9, 30) turns that
     * start into 09:30.
     */
    private static void pick(View row, int id, int hour, int minute) {
        row.findViewById(id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(minute);
        picker.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    /** The server's row of the shop with that id. */
    public static JSONObject shop(int id) {
        // Scans the shops array in order and returns the first row whose ShopId matches; an
        // unknown id fails the test with AssertionError.
        for (Object o : server.data().getJSONArray("shops")) {
            if (((JSONObject) o).getIntValue("ShopId") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no shop " + id);
    }

    private static String savedMt() {
        // Mt holds the ranges as begin|end pairs joined by commas, for example
        // "10:00|14:00,16:30|21:00".
        return shop(101).getJSONObject("OpenTimes").getString("Mt");
    }

    @Test
    public void hoursSavedAreShownAgain() throws Exception {
        Intent hoursIntent = openShopItem(0);
        assertEquals(HourHomeActivity.class.getName(), hoursIntent.getComponent().getClassName());
        final HourHomeActivity hours = Robolectric.buildActivity(HourHomeActivity.class, hoursIntent).setup().get();
        // The hours load asynchronously, so the test waits for the first range instead of
        // asserting straight away; the summary joins start and end with "-----", and the elm row
        // keeps the seconds.
        idleUntil(() -> "10:00-----14:00".equals(text(hours, R.id.tv_mt_time1)));
        assertEquals("16:30-----21:00", text(hours, R.id.tv_mt_time2));
        assertEquals("10:00:00-----14:00:00", text(hours, R.id.tv_elm_time1));
        assertEquals("10:00-----21:00", text(hours, R.id.tv_wx_time1));

        hours.findViewById(R.id.ll_mt_name).performClick();
        final ShopHourActivity edit = Robolectric.buildActivity(ShopHourActivity.class,
                shadowOf(hours).getNextStartedActivity()).setup().get();
        final RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recyclerView);
        // Two rows appear once the saved Mt ranges have loaded.
        idleUntil(() -> rows.getChildCount() == 2);

        // A range whose start is after its end is refused before any request.
        pick(rows.getChildAt(0), R.id.tv_sTime, 15, 0);
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("开始时间大于结束时间", ShadowToast.getTextOfLatestToast());
        // Mt is unchanged, which shows no save request was sent.
        assertEquals("10:00|14:00,16:30|21:00", savedMt());

        // So is a range left without its times.
        edit.findViewById(R.id.tv_add).performClick();
        idleUntil(() -> rows.getChildCount() == 3);
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        // The new empty row also blocks the save; removing it brings the row count back to two
        // before the valid edit.
        assertEquals("10:00|14:00,16:30|21:00", savedMt());
        rows.getChildAt(2).findViewById(R.id.iv_remove).performClick();
        idleUntil(() -> rows.getChildCount() == 2);

        // Only the first start and the second end change, so the saved value becomes
        // "09:30|14:00,16:30|22:15".
        pick(rows.getChildAt(0), R.id.tv_sTime, 9, 30);
        pick(rows.getChildAt(1), R.id.tv_eTime, 22, 15);
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("09:30|14:00,16:30|22:15", savedMt());
        // After saving, the edit screen is redrawn with the new end time.
        idleUntil(() -> "22:15".equals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_eTime)).getText().toString()));

        // The summary screen only shows the new ranges after its refresh control is tapped.
        hours.findViewById(R.id.tv_mt_refresh).performClick();
        idleUntil(() -> "16:30-----22:15".equals(text(hours, R.id.tv_mt_time2)));
        assertEquals("09:30-----14:00", text(hours, R.id.tv_mt_time1));
    }

    /**
     * Builds one range bean for getTimes; either side may be left null.
     */
    private static ShopHourListBean range(String begin, String end) {
        ShopHourListBean bean = new ShopHourListBean();
        bean.setBegin(begin);
        bean.setEnd(end);
        return bean;
    }

    @Test
    public void hoursTextIsCheckedBeforeSaving() {
        // getTimes only needs a Context, so a bare Activity is enough here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ranges are joined in list order; a range whose start equals its end is accepted as it
        // is.
        assertEquals("09:00|11:30,17:00|21:00",
                AppUtil.getTimes(activity, Arrays.asList(range("09:00", "11:30"), range("17:00", "21:00"))));
        assertEquals("10:00|10:00", AppUtil.getTimes(activity, Arrays.asList(range("10:00", "10:00"))));
        // An empty list returns a message rather than an empty string, while a missing end returns
        // "".
        assertEquals("时间格式不能为空", AppUtil.getTimes(activity, new ArrayList<ShopHourListBean>()));
        assertEquals("", AppUtil.getTimes(activity, Arrays.asList(range("09:00", null))));
        // Both times must be zero-padded HH:mm, and 24:00 is rejected as a format error.
        assertEquals("时间格式[hh:mm]输入有误", AppUtil.getTimes(activity, Arrays.asList(range("9:00", "11:00"))));
        assertEquals("时间格式[hh:mm]输入有误", AppUtil.getTimes(activity, Arrays.asList(range("09:00", "24:00"))));
        // A range that crosses midnight, such as 22:00 to 02:00, counts as start after end even
        // when an earlier range is valid.
        assertEquals("开始时间大于结束时间",
                AppUtil.getTimes(activity, Arrays.asList(range("09:00", "11:00"), range("22:00", "02:00"))));
    }
}

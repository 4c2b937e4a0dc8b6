/*
 * Checks the sales screens against figures the test recomputes from the server's sales and orders
 * arrays. openFromSaleHome signs in, opens the sales home from the shop page and then the
 * requested screen, and stores main and home in fields the tests read afterwards. pickThisMonth
 * sets a date range through ChooseDateActivity. sales and portions sum the server records over the
 * same inclusive ISO range, so each expected value is derived from the data rather than written
 * in. The last test exercises the picker's range rules and AppUtil.getBetweenDay directly.
 */
package com.yx.edinershop.ui.activity.sale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.activity.order.TrackChildShopActivity;
import com.yx.edinershop.ui.fragment.SaleFragment;
import com.yx.edinershop.ui.fragment.ShopFragment;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.view.pickerview.lib.WheelView;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static com.yx.edinershop.ui.activity.foodManage.ShopHourActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In Robolectric's default en-US locale: the sales screens match their weekdays as 周一..周日 whatever the device's locale. */
public class SaleScreensTest extends AppTestBase {

    /**
     * These are ISO yyyy-MM-dd strings, the same form as the day fields compared in sales and
     * portions.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String MONTH_START = LocalDate.now().withDayOfMonth(1).toString();

    /**
     * Set by openFromSaleHome and null until it runs, so any test that reads main or home must
     * call it first.
     */
    private MainActivity main;
    private SaleHomeActivity home;

    /** Signs in, opens 销售统计 from the shop page and the screen its item names. */
    private <T extends Activity> T openFromSaleHome(String name, int item, Class<T> screen) throws Exception {
        signIn(name, "123456");
        main = start(MainActivity.class);
        RecyclerView menu = (RecyclerView) shownPage(main, R.id.navigation_dashboard, ShopFragment.class).findViewById(R.id.recyclerView);
        idleUntil(() -> menu.getChildCount() > 0);
        // The first item on the shop page's menu is taken to be 销售统计.
        menu.getChildAt(0).performClick();
        // Robolectric does not start the next activity by itself, so the intent MainActivity
        // started is built into a real SaleHomeActivity.
        home = Robolectric.buildActivity(SaleHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The owner sees every shop (shop id 0 in sales), while any other name sees shop 101.
        assertEquals(yesterdayTotal("owner".equals(name) ? 0 : 101), text(home, R.id.tv_total_price));
        home.findViewById(item).performClick();
        T started = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return started;
    }

    /** Taps the screen's date, picks the first of this month to today in ChooseDateActivity and hands the range back. */
    private static void pickThisMonth(Activity screen) {
        screen.findViewById(R.id.tv_date).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        ChooseDateActivity dates = Robolectric.buildActivity(ChooseDateActivity.class, choose).setup().get();
        ((WheelView) dates.findViewById(R.id.start_day)).setCurrentItem(0);
        dates.findViewById(R.id.btn_choose_date).performClick();
        // The picker's result is fed back with RESULT_OK and the same intent the screen started,
        // so the screen treats it as a confirmed range.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        idle();
    }

    /** What 销售统计 shows as yesterday's takings: yesterday's money when yesterday is in this week (the screen's window). */
    private static String yesterdayTotal(int shopId) {
        String yesterday = LocalDate.now().minusDays(1).toString();
        // On a Monday, yesterday falls in the previous week, so the expected total is 0 whatever
        // the server holds for that day.
        return AppUtil.roundOffPrice(LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? 0 : sales("Money", shopId, yesterday, yesterday));
    }

    /** The sum of a key of the server's sales records of the shop (0 = all) in from..to. */
    private static double sales(String key, int shopId, String from, String to) {
        double sum = 0;
        for (Object o : server.data().getJSONArray("sales")) {
            JSONObject s = (JSONObject) o;
            String day = s.getString("Day");
            // Plain string comparison orders ISO dates correctly because every part is
            // zero-padded. Both ends are inclusive: from 2024-03-01 to 2024-03-31 keeps both the
            // 1st and the 31st. Shop id 0 keeps every shop.
            if ((shopId == 0 || s.getIntValue("ShopId") == shopId) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                sum += s.getDoubleValue(key);
            }
        }
        return sum;
    }

    /** Portions of the dish (null = any) in the not-cancelled orders of from..to. */
    private static int portions(String dish, String from, String to) {
        int sum = 0;
        for (Object o : server.data().getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            // Only the first ten characters, the date part, are compared, so the time of day in
            // OrderAt is ignored.
            String day = order.getString("OrderAt").substring(0, 10);
            if (order.getIntValue("State") != 255 && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                for (Object f : order.getJSONArray("Foods")) {
                    if (dish == null || dish.equals(((JSONObject) f).getString("FoodName"))) {
                        // A null dish matches every food line, giving the total portions across
                        // all dishes.
                        sum += ((JSONObject) f).getIntValue("FoodCount");
                    }
                }
            }
        }
        return sum;
    }

    @Test
    public void overviewScreensShowTheServersFiguresForThePickedRange() throws Exception {
        TimeShopDataActivity shops = openFromSaleHome("owner", R.id.tv_overview_data, TimeShopDataActivity.class);

        // The sales page's day block shows the day as the server sends it, and that day's orders.
        View sale = shownPage(main, R.id.navigation_sale, SaleFragment.class);
        String day = ((TextView) sale.findViewById(R.id.tv_time)).getText().toString();
        // The shown day must first be an ISO date, because it is then used as both ends of the
        // sales range. The failure message carries the text that was shown.
        assertTrue(day, day.matches("\\d{4}-\\d{2}-\\d{2}"));
        // The order count for that day over every shop, cast to int and followed by 单.
        assertEquals((int) sales("Orders", 0, day, day) + "单", ((TextView) sale.findViewById(R.id.tv_order)).getText().toString());

        // The head shop picks its child shop (TrackChildShopActivity's answer).
        home.findViewById(R.id.tv_shop_name).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(TrackChildShopActivity.class.getName(), pick.getComponent().getClassName());
        // The picked shop travels as a serializable map under shopData, with the shop id as a
        // string.
        Map<String, Object> picked = new HashMap<>();
        picked.put("shopId", "101");
        picked.put("shopName", "好味餐厅人民路店");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("shopData", (Serializable) picked));
        idle();
        // After the pick, the home screen recomputes yesterday's takings for shop 101 only.
        assertEquals(yesterdayTotal(101), text(home, R.id.tv_total_price));

        pickThisMonth(shops);
        // Counted over every shop (id 0) from the first of the month to today, both ends included.
        assertEquals(String.valueOf((int) sales("Orders", 0, MONTH_START, TODAY)), text(shops, R.id.tv_oder_num));
        assertEquals(AppUtil.roundOffPrice(sales("Money", 0, MONTH_START, TODAY)), text(shops, R.id.tv_price_num));

        // A shop's row opens its detail for the same range.
        RecyclerView rows = (RecyclerView) shops.findViewById(R.id.recyclerView);
        // Row 1 may belong to either shop, so the shop id is worked out from the name the detail
        // screen shows.
        rows.getChildAt(1).performClick();
        TimeDataDetailActivity detail = Robolectric.buildActivity(TimeDataDetailActivity.class,
                shadowOf(shops).getNextStartedActivity()).setup().get();
        idle();
        String name = text(detail, R.id.tv_shop_name);
        // The head shop's name maps to 100, and any other name maps to 101.
        int shopId = "好味餐厅总店".equals(name) ? 100 : 101;
        assertEquals((int) sales("Orders", shopId, MONTH_START, TODAY) + "单", text(detail, R.id.tv_cjdd_num));
        assertEquals(AppUtil.roundOffPrice(sales("Money", shopId, MONTH_START, TODAY)) + "元", text(detail, R.id.tv_cjz_num));
        // The WX column is shown as a bare integer, with no suffix.
        assertEquals(String.valueOf((int) sales("WX", shopId, MONTH_START, TODAY)), text(detail, R.id.tv_wx_num));
    }

    @Test
    public void foodScreensShowTheDishesSoldInThePickedRange() throws Exception {
        FoodSaleDataActivity foods = openFromSaleHome("owner", R.id.tv_sales_data, FoodSaleDataActivity.class);
        // Backing out of the date picker keeps today's range: a refresh still shows today's dishes.
        foods.findViewById(R.id.tv_date).performClick();
        // A RESULT_CANCELED result with no data leaves the screen on today..today, which the
        // refresh then reloads.
        shadowOf(foods).receiveResult(shadowOf(foods).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        ((RefreshLayout) foods.findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        assertEquals(String.valueOf(portions(null, TODAY, TODAY)), text(foods, R.id.tv_oder_num));
        pickThisMonth(foods);
        assertEquals(String.valueOf(portions(null, MONTH_START, TODAY)), text(foods, R.id.tv_oder_num));

        RecyclerView rows = (RecyclerView) foods.findViewById(R.id.recyclerView);
        // Starts at row 1, so row 0 is never compared. The loop runs until it finds the dish's row
        // among the laid-out rows.
        int row = 1;
        while (!"宫保鸡丁".equals(((TextView) rows.getChildAt(row).findViewById(R.id.tv_table_name)).getText().toString())) {
            row++;
        }
        rows.getChildAt(row).performClick();
        FoodDetailDataActivity detail = Robolectric.buildActivity(FoodDetailDataActivity.class,
                shadowOf(foods).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(String.valueOf(portions("宫保鸡丁", MONTH_START, TODAY)), text(detail, R.id.tv_oder_num));
        // Revenue is the portion count × 28, the same unit price for 宫保鸡丁 that the quick-order
        // cart totals give.
        assertEquals(AppUtil.roundOffPrice(28 * portions("宫保鸡丁", MONTH_START, TODAY)), text(detail, R.id.tv_price_num));
    }

    @Test
    public void monthScreenShowsTheOrderChannels() throws Exception {
        // Signed in as manager, so every figure below is for shop 101.
        MonthDataActivity months = openFromSaleHome("manager", R.id.tv_monthly_data, MonthDataActivity.class);
        months.findViewById(R.id.ll_choose).performClick();
        RecyclerView types = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The type dialog fills its list through posted work. The wait makes sure row 2 exists
        // before it is tapped.
        idleUntil(() -> types.getChildCount() > 2);
        types.getChildAt(2).performClick();
        idle();

        RecyclerView rows = (RecyclerView) months.findViewById(R.id.recyclerView);
        View first = rows.getChildAt(0);
        String month = ((TextView) first.findViewById(R.id.tv_monthly)).getText().toString();
        // Reads the label as four year digits, one separator character, the month number and one
        // trailing character. In a label of length 8, for example, the month comes from characters
        // 5 and 6.
        LocalDate start = LocalDate.of(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5, month.length() - 1)), 1);
        // The range runs from the 1st to the last day of that month. plusMonths(1).minusDays(1)
        // gives the 29th for February 2024 and the 31st for March.
        String from = start.toString(), to = start.plusMonths(1).minusDays(1).toString();
        assertEquals(String.valueOf((int) sales("WX", 101, from, to)), ((TextView) first.findViewById(R.id.tv_price1)).getText().toString());
        assertEquals(String.valueOf((int) sales("FK", 101, from, to)), ((TextView) first.findViewById(R.id.tv_price5)).getText().toString());
        assertEquals(String.valueOf((int) sales("App", 101, from, to)), ((TextView) first.findViewById(R.id.tv_price6)).getText().toString());

        // 确定 on the year the wheel opens on (the latest) loads that year's months.
        String year = String.valueOf(LocalDate.now().getYear());
        months.findViewById(R.id.tv_title).performClick();
        // Confirms without moving the year wheel, so the year it opened on is kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals(year + "销售数据对比", text(months, R.id.tv_title));
        month = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_monthly)).getText().toString();
        assertTrue(month, month.startsWith(year));
    }

    /** Opens the picker on today..today, moves one side (year wheel, or 0 for none) a year back to the 1st, and confirms. */
    private static ChooseDateActivity choose(Intent intent, int yearWheel, int dayWheel) {
        ChooseDateActivity dates = Robolectric.buildActivity(ChooseDateActivity.class, intent).setup().get();
        // Zero means both wheels are left alone, so the picker confirms today..today.
        if (yearWheel != 0) {
            WheelView years = (WheelView) dates.findViewById(yearWheel);
            // One item back on a year wheel is one year earlier. With the day wheel on its first
            // item, that side lands on the 1st, a year back.
            years.setCurrentItem(years.getCurrentItem() - 1);
            ((WheelView) dates.findViewById(dayWheel)).setCurrentItem(0);
        }
        dates.findViewById(R.id.btn_choose_date).performClick();
        idle();
        return dates;
    }

    @Test
    public void rangesOverAMonthOrBackwardsAreRefused() {
        // getBetweenDay counts days from the first date to the second. Feb 1 to Mar 3, 2024 is 28
        // days to Feb 29 plus 3, which is 31. One more day gives 32, and a later start gives -1.
        assertEquals(0, AppUtil.getBetweenDay("2024-02-01", "2024-02-01"));
        assertEquals(31, AppUtil.getBetweenDay("2024-02-01", "2024-03-03"));
        assertEquals(32, AppUtil.getBetweenDay("2024-02-01", "2024-03-04"));
        assertEquals(-1, AppUtil.getBetweenDay("2024-02-02", "2024-02-01"));
        // A start date written with dots is asserted to give 0.
        assertEquals(0, AppUtil.getBetweenDay("2024.02.01", "2024-02-09"));

        Map<String, String> today = new HashMap<>();
        today.put("btime", "0年");
        today.put("etime", "0年");
        // The map is passed as a serializable extra named bean. choose builds a fresh picker from
        // this same intent on each call.
        Intent intent = new Intent().putExtra("bean", (Serializable) today);
        // Moving the start a year back makes the range far longer than 31 days, so the picker
        // shows the limit toast and stays open.
        ChooseDateActivity dates = choose(intent, R.id.start_year, R.id.start_day);
        assertEquals("选择的日期不能超过31天", ShadowToast.getTextOfLatestToast());
        assertFalse(dates.isFinishing());
        // Moving the end a year back puts it before today's start, so the order toast appears and
        // the picker stays open.
        dates = choose(intent, R.id.end_year, R.id.end_day);
        assertEquals("结束日期不能小于初始日期", ShadowToast.getTextOfLatestToast());
        assertFalse(dates.isFinishing());
        dates = choose(intent, 0, 0);
        // With neither side moved, the picker returns today for both ends, under the keys start
        // and endDate, in a map extra named date.
        Map<?, ?> picked = (Map<?, ?>) shadowOf(dates).getResultIntent().getSerializableExtra("date");
        assertEquals(TODAY, picked.get("start"));
        assertEquals(TODAY, picked.get("endDate"));
    }
}

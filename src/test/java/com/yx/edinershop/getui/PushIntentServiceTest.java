/*
 * Tests how PushIntentService turns a Getui payload into a notification, a "homeNewOrder"
 * broadcast, a sound and a reload of the order list. Each message is delivered by push, which
 * builds a new service instance, starts it with the payload bytes and idles the main looper.
 * Results are read from the shadow NotificationManager, the application's broadcast list and the
 * order page's RecyclerView. The server from AppTestBase is edited through its private data field
 * so a reload can find a new order. waitFor polls with looper idles because requests run off the
 * main thread.
 */
package com.yx.edinershop.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.http.util.MusicDownloadService;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.fragment.OrderFragment;
import com.yx.edinershop.util.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushIntentServiceTest extends AppTestBase {

    /**
     * Calls SysUtils.stop after every test so a sound started by one test is not left running into
     * the next.
     */
    @After
    public void stopTheSound() {
        SysUtils.stop();
    }

    @Test
    public void aNewOrderPushNotifiesRingsAndReloadsTheOrderList() throws Exception {
        // Signs in as the manager and opens the order page first, so the pushed message reloads a
        // list that is already on screen.
        signIn("manager", "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        View orders = main.getSupportFragmentManager().getFragments().stream().filter(OrderFragment.class::isInstance)
                .findFirst().get().getView();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
        // Waits until more than one row is laid out, so the later check for 20100 compares against
        // a list that has loaded.
        waitFor(() -> list.getChildCount() > 1);

        // The order has to be on the server before the push, because the reload fetches the list
        // from it.
        newOrderOnTheServer();
        push("{\"actionType\":1,\"title\":\"新订单\",\"content\":\"您有新的订单\",\"voice\":\"neworder.wav\",\"msgId\":\"m-20100\"}");
        // Passes only once the reloaded list shows the new order; orderIds strips the label so
        // only the digits are compared.
        waitFor(() -> orderIds(list).contains("20100"));
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("新订单", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The sound file is missing, so the ring fetches it from the server and then plays it.
        Intent fetch = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(),
                i -> MusicDownloadService.class.getName().equals(i.getComponent().getClassName()));
        // Runs the download service with the exact intent the ring started: flags 0 and start id
        // 1.
        Robolectric.buildService(MusicDownloadService.class, fetch).create().startCommand(0, 1);
        File sound = new File(Environment.getExternalStorageDirectory(), "edinerShop/music/neworder.wav");
        // A non-empty file at that path shows the download finished.
        waitFor(() -> sound.length() > 0);

        // The same message again does nothing.
        int reloads = newOrderBroadcasts().size();
        // Reuses msgId m-20100, so the service must remember seen ids across instances, since push
        // creates a new one each time.
        push("{\"actionType\":1,\"title\":\"新订单\",\"content\":\"您有新的订单\",\"voice\":\"neworder.wav\",\"msgId\":\"m-20100\"}");
        // Still one notification and no extra broadcast: a repeated msgId is dropped before
        // anything is shown or sent.
        assertEquals(1, notifications().size());
        assertEquals(reloads, newOrderBroadcasts().size());
    }

    @Test
    public void thePayloadDecidesTheReloadThePrintAndTheNotification() throws Exception {
        // Deletes today's message log, named by the yyyy年MM月dd日 pattern, so the next push counts
        // as the day's first message.
        new File(Environment.getExternalStorageDirectory(), "EdinerShop/Message/"
                + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()) + ".txt").delete();
        // Voice is off so none of these pushes starts a ring or a download.
        PreferencesHelper.setInfo("SET_VOICE", false);

        // The day's first message reloads the list too; vibration as the reminder settings say.
        push("{\"actionType\":2,\"title\":\"催单\",\"content\":\"顾客催单了\",\"voice\":\"\",\"msgId\":\"r-1\"}");
        // The first broadcast carries data "homeOrder", which is the reload of the list.
        assertEquals("homeOrder", newOrderBroadcasts().get(0).getStringExtra("data"));
        // Masking with DEFAULT_VIBRATE keeps only that bit, so the check holds whatever other
        // defaults are set.
        assertEquals(Notification.DEFAULT_VIBRATE, notifications().get(0).defaults & Notification.DEFAULT_VIBRATE);

        // Action 5 asks for a print; other actions only notify.
        PreferencesHelper.setInfo("SET_SHAKE", false);
        // Action 5 is the only action here whose broadcast carries the "print" extra.
        push("{\"actionType\":5,\"title\":\"新订单\",\"content\":\"请打印\",\"voice\":\"\",\"msgId\":\"r-2\"}");
        push("{\"actionType\":7,\"title\":\"消息\",\"content\":\"系统通知\",\"voice\":\"\",\"msgId\":\"r-3\"}");
        // The counts are cumulative for the test: the broadcast from r-1 plus one from r-2, and
        // action 7 (r-3) added none.
        assertEquals(2, newOrderBroadcasts().size());
        assertTrue(newOrderBroadcasts().get(1).hasExtra("print"));
        assertEquals(3, notifications().size());
        // The third notification, from r-3, was posted after SET_SHAKE was turned off, so its
        // vibrate bit is clear.
        assertEquals(0, notifications().get(2).defaults & Notification.DEFAULT_VIBRATE);

        // No title: no notification; a message id seen before: nothing.
        push("{\"actionType\":1,\"title\":\"\",\"content\":\"x\",\"voice\":\"\",\"msgId\":\"r-4\"}");
        // Reuses r-2, which was already handled, so it changes nothing.
        push("{\"actionType\":1,\"title\":\"新订单\",\"content\":\"x\",\"voice\":\"\",\"msgId\":\"r-2\"}");
        // The third broadcast comes from r-4: an empty title still reloads the list but posts no
        // notification.
        assertEquals(3, newOrderBroadcasts().size());
        assertEquals(3, notifications().size());
        // That third broadcast is a plain reload without a print request.
        assertFalse(newOrderBroadcasts().get(2).hasExtra("print"));
    }

    @Test
    public void aSpacedPayloadWithPunctuationInTheTextIsNotifiedWhole() {
        // JSON with spaces after the colons and ',' ':' in the text: the whole text is shown, and a tap opens the app.
        PreferencesHelper.setInfo("SET_VOICE", false);
        // Spaces after the colons and ',' and ':' inside the content must not cut the text when
        // the payload is read.
        push("{\"actionType\": 1, \"title\": \"新订单\", \"content\": \"订单号:20100, 请尽快处理\", \"voice\": \"\", \"msgId\": \"s-1\"}");
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        // The text must arrive whole, including its own colon and comma.
        assertEquals("订单号:20100, 请尽快处理", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // A content intent is set, so tapping the notification opens something.
        assertNotNull(shown.contentIntent);
    }

    /** An order of the manager's shop placed just now, as the platforms would add it. */
    private static void newOrderOnTheServer() {
        // Reads the server's private data object by reflection and appends to its "orders" array,
        // which the server answers from.
        JSONArray orders = ((JSONObject) ReflectionHelpers.getField(server, "data")).getJSONArray("orders");
        // Copies the first stored order so shop and other fields match, then overrides the id and
        // the three times.
        JSONObject order = (JSONObject) orders.getJSONObject(0).clone();
        // All three times get the current moment in yyyy-MM-dd HH:mm:ss form.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.put("OrderId", 20100);
        order.put("OrderAt", now);
        order.put("ReachTime", now);
        order.put("WLStateAt", now);
        orders.add(order);
    }

    /** The host hands the push service a message, as Getui does. */
    private static void push(String payload) {
        // The payload goes in as UTF-8 bytes under GTIntentService.EXTRA_PAYLOAD, which is where
        // the service reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        // Each call builds a new service instance, then create and one startCommand with start id
        // 1.
        Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1);
        idle();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Holds every notification posted in this test's application, in posting order.
        return shadowOf(manager).getAllNotifications();
    }

    private static List<Intent> newOrderBroadcasts() {
        // Keeps only broadcasts whose action is "homeNewOrder"; the shadow keeps all broadcasts
        // sent during the test, so sizes keep growing.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "homeNewOrder".equals(i.getAction())).collect(Collectors.toList());
    }

    /**
     * Reads only rows currently laid out as children, not the whole adapter.
     */
    private static List<String> orderIds(RecyclerView list) {
        List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = (TextView) list.getChildAt(i).findViewById(R.id.tv_mine_order_no);
            // Rows without an order number view are skipped.
            if (no != null) {
                // Strips every non-digit, so a label like "订单号:20100" becomes "20100".
                ids.add(no.getText().toString().replaceAll("\\D", ""));
            }
        }
        return ids;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The identity check means the Boolean result is itself the condition; null keeps polling.
        waitFor(done, d -> d);
    }

    /** Idles the main looper until what comes passes the check (at most 5 seconds). */
    private static <T> T waitFor(Callable<T> what, java.util.function.Predicate<T> check) throws Exception {
        // The 5000 ms limit is measured in wall-clock time.
        long deadline = System.currentTimeMillis() + 5000;
        // The value is evaluated before any sleep, so a condition that already holds returns at
        // once.
        for (T got = what.call(); ; got = what.call()) {
            if (got != null && check.test(got)) {
                return got;
            }
            // Fails the test once the deadline has passed and the value still fails the check.
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }
}

package com.yx.edinershop.ui.activity.mine.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.getui.BluetoothSocketRepeatConnectService;
import com.yx.edinershop.getui.PushIntentService;
import com.yx.edinershop.ui.activity.MainActivity;
import com.yx.edinershop.ui.activity.mine.BluetoothPrintActivity;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer1.ObserverBluetoothManager1;
import com.yx.edinershop.ui.activity.order.OrderDetailActivity;
import com.yx.edinershop.ui.activity.shopManage.ChildShopManageActivity;
import com.yx.edinershop.ui.activity.shopManage.ChildShopManageActivityTest;
import com.yx.edinershop.ui.fragment.MineFragment;
import com.yx.edinershop.ui.fragment.OrderFragment;
import com.yx.edinershop.ui.fragment.OrderFragmentTest;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.PrintTxtWriteUtil;
import com.yx.edinershop.util.blueset.BluetoothSetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BluetoothListActivityTest extends AppTestBase {

    private static final String ADDRESS = "00:11:22:AA:BB:CC";
    private static final Charset GBK = Charset.forName("GBK");

    private BluetoothConnectService connectService;
    private BluetoothDevice printer;

    /** A bonded printer on the adapter the app's BluetoothSetUtil reads; the service the screens bind. */
    @Before
    public void pairedPrinter() {
        ShopApplication.bluetoothSocket = null;
        ShadowBluetoothDevice.reset();
        ReflectionHelpers.setField(BluetoothSetUtil.getInstance(), "bluetoothManager", null);
        BluetoothSetUtil.getInstance().initBltManager(RuntimeEnvironment.getApplication());
        BluetoothAdapter adapter = BluetoothSetUtil.getInstance().getmBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = adapter.getRemoteDevice(ADDRESS);
        shadowOf(printer).setName("XP-58");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        connectService = Robolectric.setupService(BluetoothConnectService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothConnectService.class),
                connectService.onBind(null));
    }

    @After
    public void dropSocket() {
        ShopApplication.bluetoothSocket = null;
    }

    @Test
    public void connectingThePrinterFromTheSettingsAndPrintingATestPage() throws Exception {
        signInAsManager();
        MainActivity main = start(MainActivity.class);
        page(main, R.id.navigation_notifications, MineFragment.class).findViewById(R.id.ll_bluetooth).performClick();
        BluetoothPrintActivity settings = next(main, BluetoothPrintActivity.class);
        assertEquals("未连接", text(settings.getWindow().getDecorView(), R.id.tv_bluetooth_state));
        settings.findViewById(R.id.rl_bluetooth).performClick();
        BluetoothListActivity list = next(settings, BluetoothListActivity.class);
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer);
        RuntimeEnvironment.getApplication().sendBroadcast(found);
        idle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        View row = rows.getChildAt(0);
        assertEquals("XP-58", text(row, R.id.tv_bluetooth_name));
        assertEquals("连接", text(row, R.id.tv_bluetooth_state));

        row.findViewById(R.id.tv_bluetooth_state).performClick();
        assertEquals(ADDRESS, PreferencesHelper.getStringData("PRINT_BLUETOOTH_DEVICE"));
        runStartedServices();
        TextView header = (TextView) list.findViewById(R.id.tv_had_set);
        waitFor(() -> "XP-58".equals(header.getText().toString()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_had_test).getVisibility());

        list.findViewById(R.id.tv_had_test).performClick();
        String printed = new String(readPrinter("\u001DVB\u0000"), GBK);
        assertTrue(printed.startsWith("\u001B@\n\u001Ba\u0000\u001B!\u0010"));
        assertTrue(printed.contains("小店通订单正在打印，请耐心的等待！\u001Ba\u0000\u001D!\u0011"));
    }

    @Test
    public void aPairingReportedBeforeAnyDeviceWasFoundLeavesTheEmptyListAsItIs() throws Exception {
        signInAsManager();
        MainActivity main = start(MainActivity.class);
        page(main, R.id.navigation_notifications, MineFragment.class).findViewById(R.id.ll_bluetooth).performClick();
        BluetoothPrintActivity settings = next(main, BluetoothPrintActivity.class);
        settings.findViewById(R.id.rl_bluetooth).performClick();
        BluetoothListActivity list = next(settings, BluetoothListActivity.class);
        // A device starts pairing while the list is still empty: no crash, and no row appears.
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDING);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void printingAnOrderByHandAndByPushWritesItToThePrinterAndADisconnectShowsTheTip() throws Exception {
        // The head shop's sign-in connects no printer yet.
        signIn("owner", "123456");
        // The printer was chosen on the list before (as in the test above).
        PreferencesHelper.setInfo("PRINT_BLUETOOTH_DEVICE", ADDRESS);
        // The head shop works in its child shop, with the print password its sign-in got.
        MainActivity head = start(MainActivity.class);
        ChildShopManageActivityTest.openShopMenu(head, "子店管理");
        ChildShopManageActivity manage = next(head, ChildShopManageActivity.class);
        ((RecyclerView) manage.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        idle();
        MainActivity main = next(manage, MainActivity.class);
        RecyclerView rows = (RecyclerView) page(main, R.id.navigation_home, OrderFragment.class).findViewById(R.id.recyclerView);
        // With no printer connected yet, an order's detail tells the user to set one up.
        rows.getChildAt(1).performClick();
        next(main, OrderDetailActivity.class).findViewById(R.id.rl_print_status).performClick();
        assertEquals("请先去设置打印机", ShadowToast.getTextOfLatestToast());
        page(main, R.id.navigation_notifications, MineFragment.class).findViewById(R.id.ll_bluetooth).performClick();
        BluetoothPrintActivity settings = next(main, BluetoothPrintActivity.class);
        // Auto print starts on; the switch turns it off, and on again, which connects the saved printer.
        settings.findViewById(R.id.shs_print).performClick();
        assertFalse(PreferencesHelper.getBooleanData("SET_AUTO_PRINT"));
        settings.findViewById(R.id.shs_print).performClick();
        assertTrue(PreferencesHelper.getBooleanData("SET_AUTO_PRINT"));
        runStartedServices();
        TextView state = (TextView) settings.findViewById(R.id.tv_bluetooth_state);
        waitFor(() -> "已连接".equals(state.getText().toString()));
        settings.finish();

        waitFor(() -> !PrintTxtWriteUtil.getOrderPrintContent("20001").isEmpty());
        View row = rows.getChildAt(0).findViewById(R.id.tv_mine_order_no) != null ? rows.getChildAt(0) : rows.getChildAt(1);
        String orderId = text(row, R.id.tv_mine_order_no).replaceAll("\\D", "");
        JSONObject order = null;
        for (Object o : ((JSONObject) ReflectionHelpers.getField(server, "data")).getJSONArray("orders")) {
            order = orderId.equals(((JSONObject) o).getString("OrderId")) ? (JSONObject) o : order;
        }
        row.findViewById(R.id.iv_print).performClick();
        String printed = new String(readPrinter(order.getString("LinkManAddress")), GBK);
        assertTrue(printed.startsWith("\u001B@\u001C&"));
        assertTrue(printed.contains(order.getString("OrderSrc") + "#" + order.getString("OrderSrcIndex")));
        assertTrue(printed.contains(order.getJSONArray("Foods").getJSONObject(0).getString("FoodName")));

        // A pushed order asking for a print (action 5) prints itself: auto print is on and the printer connected.
        JSONObject pushed = (JSONObject) order.clone();
        pushed.put("OrderId", 20100);
        pushed.put("OrderAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        ((JSONObject) ReflectionHelpers.getField(server, "data")).getJSONArray("orders").add(pushed);
        Robolectric.buildService(PushIntentService.class, new Intent().putExtra(PushIntentService.EXTRA_PAYLOAD,
                "{\"actionType\":5,\"title\":\"新订单\",\"content\":\"请打印\",\"msgId\":\"p-20100\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)))
                .create().startCommand(0, 1);
        readPrinter("订单号:20100");

        // The order's detail prints it too (a second after the row's print, past the app's double-tap guard).
        Thread.sleep(1000);
        OrderFragmentTest.row(rows, Integer.parseInt(orderId)).performClick();
        next(main, OrderDetailActivity.class).findViewById(R.id.rl_print_status).performClick();
        readPrinter("订单号:" + orderId);

        Intent lost = new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, printer);
        RuntimeEnvironment.getApplication().sendBroadcast(lost);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_print_tip).getVisibility());
        assertEquals("暂无蓝牙打印机连接，订单不打印", text(main.getWindow().getDecorView(), R.id.tv_print_tip));
    }

    @Test
    public void anOrderIsLaidOutByItsRowsPlacesAndSizes() throws Exception {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean order = com.alibaba.fastjson.JSON.parseObject(
                "{\"OrderId\":\"777\",\"Number\":\"6\",\"PrintDay\":\"" + now + "\",\"Content\":{\"UserContent\":{\"DrawString\":["
                        + "{\"X\":\"0\",\"Y\":\"12\",\"FontSize\":\"9\",\"content\":\"米饭 x2\"},"
                        + "{\"X\":\"50\",\"Y\":\"12\",\"FontSize\":\"9\",\"content\":\"4.00\"},"
                        + "{\"X\":\"0\",\"Y\":\"24\",\"FontSize\":\"16\",\"content\":\"合计\"}]}}}",
                XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.class);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintUtils.setOutputStream(out);
        PrintUtils.printOrder(order, null);

        // Reset, Chinese mode; a row further down feeds paper (ESC J), each row moves to its X (ESC $,
        // half of it on the narrow paper) in its size; the section ends with blank lines and a cut.
        String normal = "\u001D!\u0000", big = "\u001D!\u0011", feed = "\u001BJ+";
        assertEquals("\u001B@\u001C&" + normal + feed + "\u001B$\u0000\u0000米饭 x2" + normal + "\u001B$;\u00004.00"
                + big + feed + "\u001B$\u0000\u0000合计\n\n\n\n\n\u001DVB\u0000", new String(out.toByteArray(), GBK));
        // The printed order is recorded, and today's highest number kept for the next automatic print.
        assertTrue(PrintTxtWriteUtil.getPrintStateContent().contains("\"777\""));
        assertEquals(6, PreferencesHelper.getIntData("AUTO_SET_CACHE_PRINT_BUNBER"));
    }

    @Test
    public void theRepeatServiceAsksForAConnectEachHalfMinuteUntilThePrinterIsBack() {
        PreferencesHelper.setInfo("PRINT_BLUETOOTH_DEVICE", ADDRESS);
        BluetoothSocketRepeatConnectService repeat = Robolectric.buildService(BluetoothSocketRepeatConnectService.class)
                .create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BluetoothConnectService.class.getName(), again.getComponent().getClassName());
        assertEquals("connect", again.getStringExtra("connect"));

        ObserverBluetoothManager1.getInstance().notifyObserver("连接");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        repeat.onDestroy();
    }

    /** Signs in; the connect the sign-in asks for finds no saved printer yet. */
    private void signInAsManager() throws Exception {
        signIn("manager", "123456");
        runStartedServices();
        waitFor(() -> connectService.getBluetoothConnectBean() != null);
        assertEquals(7, connectService.getBluetoothConnectBean().getWhat());
    }

    /** Hands the connect requests the app started to the service the screens bind, as Android would. */
    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (BluetoothConnectService.class.getName().equals(intent.getComponent().getClassName())) {
                connectService.onStartCommand(intent, 0, 1);
            }
        }
    }

    /**
     * What the app wrote to the printer's socket, read until it holds the given text; the main looper runs meanwhile,
     * as answers fetched on io threads (the pushed order's print data) come back through it.
     */
    private static byte[] readPrinter(String until) throws Exception {
        waitFor(() -> ShopApplication.bluetoothSocket != null);
        InputStream sink = shadowOf(ShopApplication.bluetoothSocket).getOutputStreamSink();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        byte[] end = until.getBytes(GBK);
        long deadline = System.currentTimeMillis() + 5000;
        while (!new String(got.toByteArray(), "ISO-8859-1").contains(new String(end, "ISO-8859-1"))) {
            assertTrue("printer got: " + new String(got.toByteArray(), GBK), System.currentTimeMillis() < deadline);
            int n = sink.available();
            if (n > 0) {
                byte[] b = new byte[n];
                got.write(b, 0, sink.read(b));
            } else {
                Thread.sleep(10);
                idle();
            }
        }
        return got.toByteArray();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }


    /** The screen a bottom-bar item of the home screen shows. */
    private static View page(MainActivity main, int navigationItem, Class<? extends Fragment> fragmentClass) {
        main.findViewById(navigationItem).performClick();
        idle();
        return main.getSupportFragmentManager().getFragments().stream().filter(fragmentClass::isInstance)
                .findFirst().get().getView();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}

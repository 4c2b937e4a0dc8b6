package com.yx.edinershop;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import com.yanzhenjie.permission.Permission;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.util.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import backend.ShopApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement afresh on a free port and points the app at it; resets the app's cached
 * preferences so that each test starts signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopApiServer.start(0);
        System.setProperty("edinershop.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("edinershop.server");
    }

    @Before
    public void resetPreferencesAndGrantPermissions() {
        ReflectionHelpers.setStaticField(PreferencesHelper.class, "instance", null);
        // FileProvider caches its roots, but each test has its own external storage directory.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (String[] group : new String[][]{Permission.PHONE, Permission.LOCATION, Permission.CAMERA,
                Permission.STORAGE, Permission.SMS}) {
            app.grantPermissions(group);
        }
        // The host binds the printer service the home screen asks for.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothConnectService.class),
                Robolectric.setupService(BluetoothConnectService.class).onBind(null));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        idle();
        return activity;
    }

    /** Signs in through LoginActivity as the program does and returns it. */
    protected static com.yx.edinershop.ui.activity.LoginActivity signIn(String name, String password) {
        com.yx.edinershop.ui.activity.LoginActivity login = start(com.yx.edinershop.ui.activity.LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        View button = login.findViewById(R.id.btn_login);
        button.performClick();
        idle();
        return login;
    }

    /**
     * Signs in as the child shop's manager, opens the shop page of the home screen, clicks the menu
     * item shown with the given name and returns the screen it starts.
     */
    protected static <T extends Activity> T openFromShopPage(String item, Class<T> screen) {
        signIn("manager", "123456");
        com.yx.edinershop.ui.activity.MainActivity main = start(com.yx.edinershop.ui.activity.MainActivity.class);
        View page = shownPage(main, R.id.navigation_dashboard, com.yx.edinershop.ui.fragment.ShopFragment.class);
        for (int list : new int[]{R.id.recyclerView, R.id.recyclerView_operation, R.id.recyclerView_other_manage}) {
            android.view.ViewGroup menu = (android.view.ViewGroup) page.findViewById(list);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View cell = menu.getChildAt(i);
                if (item.equals(((android.widget.TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                    cell.performClick();
                    idle();
                    return next(main, screen);
                }
            }
        }
        throw new AssertionError(item + " not on the shop page");
    }

    /**
     * Runs the main looper, its clock moving on (so layout passes run too), until the condition holds: for requests
     * run on RxJava's io threads and views laid out later; a few seconds at most.
     */
    protected static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        org.junit.Assert.assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Butterknife's clicks stay off after a test ends between a click and the looper task that turns them on again. */
    @Before
    public void enableButterknifeClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Taps a bottom-bar item of the home screen and gives the view of the page it shows. */
    protected static View shownPage(android.support.v4.app.FragmentActivity home, int navigationItem,
                                    Class<? extends android.support.v4.app.Fragment> pageClass) {
        home.findViewById(navigationItem).performClick();
        idle();
        for (android.support.v4.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(pageClass.getSimpleName() + " not shown");
    }

    /** Signs in as user (to MainActivity) and returns the view of the home screen's page (bottom bar item, fragment class). */
    protected static View homePage(String user, int navigationItem, Class<? extends android.support.v4.app.Fragment> pageClass) {
        com.yx.edinershop.ui.activity.MainActivity home = Robolectric.buildActivity(com.yx.edinershop.ui.activity.MainActivity.class,
                shadowOf(signIn(user, "123456")).getNextStartedActivity()).setup().get();
        return shownPage(home, navigationItem, pageClass);
    }

    /**
     * Clicks the view with the id in the page (with a text: the list row showing that text in that view) and returns
     * the intent that the click starts.
     */
    protected static android.content.Intent click(View page, int id, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (text != null) {
            page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        View target = page.findViewById(id);
        for (View v : found) {
            if (v.getId() == id) {
                target = v;
                while (!(target.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                    target = (View) target.getParent();
                }
            }
        }
        target.performClick();
        idle();
        return shadowOf((Activity) page.getContext()).getNextStartedActivity();
    }

    /** click(homePage(user, navigationItem, pageClass), id, text). */
    protected static android.content.Intent fromHomePage(String user, int navigationItem,
            Class<? extends android.support.v4.app.Fragment> pageClass, int id, String text) {
        return click(homePage(user, navigationItem, pageClass), id, text);
    }

    /** Starts the screen from the intent that started it, checking that the intent names that screen. */
    protected static <T extends Activity> T open(Class<T> screen, android.content.Intent intent) {
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen as the intent starts it, closes it as Android does and says whether the manager's "list" still holds it. */
    protected static boolean heldAfterClose(Class<? extends Activity> screen, android.content.Intent intent, Object manager) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        controller.pause().stop().destroy();
        return ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(manager, "list")).contains(controller.get());
    }

    /** Starts the screen that from started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, shadowOf(from).getNextStartedActivity());
    }
}

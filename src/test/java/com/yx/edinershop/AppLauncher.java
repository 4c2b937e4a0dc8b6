/*
 * Runs under Robolectric as a single JUnit test that walks the app's first screens and prints what
 * each shows. It grants the runtime permission groups, hands the app a bound
 * BluetoothConnectService, shows WelcomeActivity, then builds whichever screen that one started.
 * If that screen has the user name field, it fills the form, clicks sign-in and shows the screen
 * the click starts. Each screen is printed through show and print, which walk its view tree for
 * visible non-empty texts.
 */
package com.yx.edinershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yanzhenjie.permission.Permission;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.ui.activity.WelcomeActivity;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the app in its host here, Robolectric, from its launcher against the server that the
 * edinershop.server property names: WelcomeActivity, then sign-in with launcher.user and
 * launcher.password, then prints the screen reached and the text it shows. Run by the README's
 * start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Granted up front so the app's permission requests are already answered when the screens
        // start.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (String[] group : new String[][]{Permission.PHONE, Permission.LOCATION, Permission.CAMERA,
                Permission.STORAGE, Permission.SMS}) {
            app.grantPermissions(group);
        }
        // Any bindService call the app makes for BluetoothConnectService gets this binder from a
        // Robolectric-built service.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothConnectService.class),
                Robolectric.setupService(BluetoothConnectService.class).onBind(null));

        Activity screen = show(WelcomeActivity.class);
        // Requires the welcome screen to have started another activity; next reads and consumes
        // that intent.
        screen = show(next(screen));
        EditText name = (EditText) screen.findViewById(R.id.et_user_name);
        // Only a screen with the user name field gets the sign-in form filled; any other screen
        // has already been printed and the run ends.
        if (name != null) {
            // The system properties override the defaults, for example -Dlauncher.user=manager
            // signs in as that user.
            name.setText(System.getProperty("launcher.user", "owner"));
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("launcher.password", "123456"));
            screen.findViewById(R.id.btn_login).performClick();
            // Runs the tasks the click queued on the main looper so that any activity start it
            // causes is recorded before being read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // No started activity means the sign-in stayed on the form, so its current texts (such
            // as an error) are printed instead.
            if (intent == null) {
                System.out.println("stays on LoginActivity");
                print(screen.getWindow().getDecorView(), "  ");
                return;
            }
            // The screen is built from its class alone, so the extras of the sign-in's intent are
            // not passed to it.
            show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
        }
    }

    /**
     * Resolves the next activity the given one started by class name; getNextStartedActivity also
     * removes that intent from the shadow's queue.
     */
    private static Class<? extends Activity> next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * setup() takes the activity through create, start and resume; idling afterwards lets posted
     * work fill the views before they are printed.
     */
    private static Activity show(Class<? extends Activity> activityClass) {
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== screen: " + activityClass.getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    /**
     * Depth-first walk that prints each visible TextView with text on its own line; the indent is
     * passed unchanged, so the output is flat rather than nested.
     */
    private static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}

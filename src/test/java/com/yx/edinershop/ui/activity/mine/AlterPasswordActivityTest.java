/*
 * Tests the password change reached through the mine page's current account screen: each input
 * check and its toast, and the effect of a successful change on later sign-ins. Sign-in results
 * are told apart by whether LoginActivity starts another screen or only shows a toast.
 */
package com.yx.edinershop.ui.activity.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AlterPasswordActivityTest extends AppTestBase {

    /** The password screen, from the mine page's current account. */
    private static AlterPasswordActivity passwordScreen() {
        // Also checks that the account screen shows the manager's display name and login name
        // before moving on to the password screen.
        CurrentAccountActivity account = Robolectric.buildActivity(CurrentAccountActivity.class,
                fromHomePage("manager", R.id.navigation_notifications, MineFragment.class, R.id.ll_set_user, null)).setup().get();
        idle();
        assertEquals("李店长", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("manager", ((TextView) account.findViewById(R.id.tv_login_name)).getText().toString());
        account.findViewById(R.id.ll_alter_password).performClick();
        return Robolectric.buildActivity(AlterPasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    /** Types the three fields and confirms: the toast shown, or null. */
    private static String change(AlterPasswordActivity screen, String current, String fresh, String confirm) {
        // Resetting first makes a confirm that shows no toast return null rather than an earlier
        // toast's text.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_confirm_new_password)).setText(confirm);
        screen.findViewById(R.id.btn_confirm).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through LoginActivity: the screen it goes to, or else the toast it shows. */
    private static String signInWith(String password) {
        // A started activity means the sign-in succeeded, and its short class name is returned,
        // for example ".ui.activity.MainActivity"; with none, the error toast's text is returned.
        Intent next = shadowOf(signIn("manager", password)).getNextStartedActivity();
        return next != null ? next.getComponent().getShortClassName() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() {
        AlterPasswordActivity screen = passwordScreen();
        change(screen, "123456", "abc789", "abc789");
        // Accepting the success dialog sends the user back to LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(".ui.activity.LoginActivity", shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals("用户名或密码错误", signInWith("123456"));
        assertEquals(".ui.activity.MainActivity", signInWith("abc789"));
    }

    @Test
    public void eachCheckStopsTheChangeWithItsOwnMessage() {
        AlterPasswordActivity screen = passwordScreen();
        // Empty fields are checked in order (current, new, confirm), each answered with that
        // field's hint text, before the mismatch and then the current-password checks.
        assertEquals(screen.getString(R.string.current_password_hint), change(screen, "", "abc789", "abc789"));
        assertEquals(screen.getString(R.string.new_password_hint), change(screen, "123456", "", "abc789"));
        assertEquals(screen.getString(R.string.confirm_new_password_hint), change(screen, "123456", "abc789", ""));
        assertEquals("两次输入的密码不一致", change(screen, "123456", "abc789", "abc780"));
        assertEquals("原密码错误", change(screen, "654321", "abc789", "abc789"));
        // None of the refused attempts changed the password, since 123456 still signs in.
        assertEquals(".ui.activity.MainActivity", signInWith("123456"));
    }
}

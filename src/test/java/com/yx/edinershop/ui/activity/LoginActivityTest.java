/*
 * Tests LoginActivity against the test server through AppTestBase.signIn, which types the name and
 * password, clicks sign-in and idles the looper. Each test checks the result by reading which
 * activity the screen started, whether it is finishing, the stored preferences and the latest
 * toast. The users owner, staff and manager all use 123456.
 */
package com.yx.edinershop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.http.util.MD5Util;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void ownerSignsInToTheHomeScreen() {
        LoginActivity login = signIn("owner", "123456");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        // The owner has home permission, so the next screen is MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoginInfoBean saved = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        // The stored user info carries the owner's shop id, 100.
        assertEquals(100, saved.getDestId());
        // The password itself is not kept, only the MD5 that each request sends.
        assertEquals(MD5Util.MD5("123456"), PreferencesHelper.getStringData("USER_PWD"));
    }

    @Test
    public void staffWithoutHomePermissionGoesToTheNoPermissionScreenAndSignsOutThere() {
        // Staff without home permission are sent to HomeNoPermissionActivity instead of
        // MainActivity.
        LoginActivity login = signIn("staff", "123456");
        assertEquals(HomeNoPermissionActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The screen is started by class, not from the login's intent.
        HomeNoPermissionActivity noPermission = start(HomeNoPermissionActivity.class);
        noPermission.findViewById(R.id.btn_exit_login).performClick();
        // Signing out asks for confirmation; the dialog's yes button does the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(noPermission).getNextStartedActivity().getComponent().getClassName());
        // Signing out removes the stored user info.
        assertNull(PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // A wrong password starts nothing and leaves the form open.
        LoginActivity login = signIn("owner", "wrong");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The toast shows the text the server sent back.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterThreeWrongTriesTheServersCodeIsAskedForAndAccepted() {
        // Each signIn starts a new LoginActivity, so the failed tries are counted outside any
        // single screen.
        signIn("owner", "wrong");
        signIn("owner", "wrong");
        LoginActivity login = signIn("owner", "wrong");
        // After the third failure the verification code row is shown.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        // The screen's private vcid names the code the server issued; server.validCode gives the
        // matching answer.
        String vcid = ReflectionHelpers.getField(login, "vcid");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        ((EditText) login.findViewById(R.id.et_code)).setText(server.validCode(vcid));
        // Signs in again on the same screen, now with the right password and code.
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameIsRefusedBeforeAnyRequest() {
        // An empty name is refused by the screen itself with a toast.
        LoginActivity login = signIn("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No MD5 was stored, which reads back as the empty string.
        assertEquals("", PreferencesHelper.getStringData("USER_PWD"));
    }
}

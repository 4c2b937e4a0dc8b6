/*
 * Tests where WelcomeActivity sends the user, LoginActivity or MainActivity, depending on whether
 * a sign-in is stored.
 */
package com.yx.edinershop.ui.activity;

import com.yx.edinershop.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * Class name of the activity the welcome screen started.
     */
    private static String next(WelcomeActivity welcome) {
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutASavedSignInTheAppOpensLogin() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aSavedSignInOpensTheHomeScreen() {
        // Signing in first stores the user info that the welcome screen finds.
        signIn("owner", "123456");
        assertEquals(MainActivity.class.getName(), next(start(WelcomeActivity.class)));
    }
}

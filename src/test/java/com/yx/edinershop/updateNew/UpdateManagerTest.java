/*
 * Drives the mine page's update check end to end under Robolectric and checks both outcomes: a
 * newer backend version leads to a prompt, a background download and an install intent for the
 * saved APK, while no version setting leads to the up-to-date toast. The version the backend
 * reports is chosen by the JVM-wide system property "backend.version". Each test opens the page
 * first, sets the property if needed, then calls checkForUpdate.
 */
package com.yx.edinershop.updateNew;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateManagerTest extends AppTestBase {

    @After
    public void clearVersionSetting() {
        // The property is JVM-wide, so a version left by one test would make the next test's check
        // see a newer version.
        System.clearProperty("backend.version");
    }

    /** Clicks the mine page's update item; idles until the check (on an io thread) has answered: a toast or the prompt. */
    private static void checkForUpdate(View mine) {
        ShadowToast.reset();
        mine.findViewById(R.id.ll_update).performClick();
        // Waits up to 100 rounds of 50 ms, about five seconds, and stops as soon as a toast text
        // exists or the latest dialog has a btn_yes button.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) == null; i++) {
            // Sleeping gives the io thread time to answer; idle() runs each round so the loop can
            // see a toast or dialog posted by then.
            sleep();
            idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test rather than letting it go on without the answer.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheBackendAndHandedToTheInstaller() throws Exception {
        View mine = homePage("manager", R.id.navigation_notifications, MineFragment.class);
        System.setProperty("backend.version", "3.3.0.9");
        checkForUpdate(mine);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("一鍵安裝新版本", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));
        prompt.findViewById(R.id.btn_yes).performClick();
        assertEquals("后台正在为您下载更新", ShadowToast.getTextOfLatestToast());

        Intent install = null;
        // Polls the same way, up to about five seconds, because the download runs off the main
        // thread and only then starts the installer.
        for (int i = 0; i < 100 && install == null; i++) {
            sleep();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.yx.edinershop.app.pro.fileprovider", apk.getAuthority());
        // The URI path maps the external storage root through the file provider, matching the file
        // read back below.
        assertEquals("/external/edinerShop/apk/餐厅宝.apk", apk.getPath());
        String file = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "edinerShop/apk/餐厅宝.apk")
                .toPath()), StandardCharsets.UTF_8);
        // 20 * 1024 = 20480 characters of the UTF-8-decoded content, whose first line must name
        // the offered version.
        assertEquals(20 * 1024, file.length());
        assertTrue(file.startsWith("EDinerShop 3.3.0.9\n"));
    }

    @Test
    public void theSameVersionIsUpToDate() {
        checkForUpdate(homePage("manager", R.id.navigation_notifications, MineFragment.class));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}

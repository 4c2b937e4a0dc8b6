/*
 * Tests pages reached from the home screen's mine tab while signed in as manager. fromHomePage and
 * click give the intent a tapped item starts, and open builds that activity, so each step follows
 * the same navigation a user would. The checks cover feedback reaching the server, the address
 * each web page loads, the reminder switches stored in preferences, and the code screen closing
 * from its back button.
 */
package com.yx.edinershop.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.base.WebViewActivity;
import com.yx.edinershop.ui.activity.mine.AboutUsActivity;
import com.yx.edinershop.ui.activity.mine.BarcodeActivity;
import com.yx.edinershop.ui.activity.mine.HelpActivity;
import com.yx.edinershop.ui.activity.mine.MessageRemindActivity;
import com.yx.edinershop.ui.activity.mine.MineRuleActivity;
import com.yx.edinershop.ui.activity.mine.UseFeedbackActivity;
import com.yx.edinershop.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestBase {


    /**
     * Reads the last URL handed to the page's web_view through its Robolectric shadow, without
     * needing the page to render.
     */
    private static String pageOf(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        UseFeedbackActivity feedback = open(UseFeedbackActivity.class,
                fromHomePage("manager", R.id.navigation_notifications, MineFragment.class, R.id.ll_use_feedback, null));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_email)).setText("li@example.com");
        // The toolbar's right menu sends the feedback. Idle lets the reply show the toast and
        // finish the screen.
        feedback.findViewById(R.id.toolbar_right_menu).performClick();
        idle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        JSONObject stored = server.data().getJSONArray("feedback").getJSONObject(0);
        // The server stores the content and the email joined with no separator in the one Content
        // field, along with the signed-in user's name.
        assertEquals("希望增加夜间模式li@example.com", stored.getString("Content"));
        assertEquals("manager", stored.getString("UserName"));
    }

    @Test
    public void helpRulesRemindersCodeAndAboutOpenWithTheirContent() {
        View mine = homePage("manager", R.id.navigation_notifications, MineFragment.class);

        HelpActivity help = open(HelpActivity.class, click(mine, R.id.ll_help_center, null));
        // Tapping the help entry with that title opens a web page whose address carries id=2.
        Activity helpPage = open(WebViewActivity.class, click(help.findViewById(R.id.recyclerView), R.id.tv_help, "如何连接蓝牙打印机"));
        assertEquals("http://www.shophelp.example/API/SiteHelp.aspx?id=2", pageOf(helpPage));

        MineRuleActivity rules = open(MineRuleActivity.class, click(mine, R.id.ll_agree_center, null));
        // The link starts a web activity. Its intent is taken from the shadow and opened so the
        // loaded address can be read.
        rules.findViewById(R.id.tv_click).performClick();
        assertEquals("http://www.eshop.example/ShopPrivacy.html", pageOf(open(WebViewActivity.class, shadowOf(rules).getNextStartedActivity())));

        MessageRemindActivity remind = open(MessageRemindActivity.class, click(mine, R.id.ll_order_warn, null));
        // The switches are stored as SET_VOICE and SET_SHAKE. Turning voice off leaves shake on,
        // and turning shake off and voice back on swaps the two values.
        remind.findViewById(R.id.shs_voice).performClick();
        assertEquals(false, PreferencesHelper.getBooleanData("SET_VOICE"));
        assertTrue(PreferencesHelper.getBooleanData("SET_SHAKE"));
        remind.findViewById(R.id.shs_shake).performClick();
        remind.findViewById(R.id.shs_voice).performClick();
        assertTrue(PreferencesHelper.getBooleanData("SET_VOICE"));
        assertEquals(false, PreferencesHelper.getBooleanData("SET_SHAKE"));

        BarcodeActivity code = open(BarcodeActivity.class, click(mine, R.id.ll_bar_code, null));
        // The back icon must finish the code screen once idle has run.
        code.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(code.isFinishing());
        open(AboutUsActivity.class, click(mine, R.id.ll_about, null));
    }
}

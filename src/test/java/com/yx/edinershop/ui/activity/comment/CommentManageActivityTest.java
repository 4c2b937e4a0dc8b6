/*
 * Tests the review screen reached from the shop page's "评论管理" item, which has two pages, dish
 * reviews and shop reviews. Each page's list is located through the fragment whose user-visible
 * hint is set. reply answers the first row through its dialog and checks both the server's stored
 * review and the row's shown reply. assertStars compares each row's rating bar with the server's
 * Star values. filter picks a row of the toolbar's popup, and the list's item count after each
 * pick is checked.
 */
package com.yx.edinershop.ui.activity.comment;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentManageActivityTest extends AppTestBase {

    /** The review list on the page shown. */
    private static RecyclerView shownList(CommentManageActivity screen) {
        // The pager is used only to name its current page in the failure message.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_content);
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only the visible page's fragment has its user-visible hint set; one without a view
            // is skipped.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** Replies to the newest of the two reviews on the page shown; checks the stored and the shown reply. */
    private static JSONObject reply(CommentManageActivity screen, String reviews, String replyKey, String text) {
        RecyclerView list = shownList(screen);
        // Both pages must hold exactly two reviews for the index-based checks that follow.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is answered, and the server's review 0 is checked, so the first row must show the
        // server's first review.
        list.getChildAt(0).findViewById(R.id.tv_merchant_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.btn_send).performClick();
        idle();
        // server.data() is read after the idle, when the reply request has completed.
        JSONObject review = server.data().getJSONArray(reviews).getJSONObject(0);
        assertEquals(text, review.getString(replyKey));
        View item = list.getChildAt(0);
        // The answer area becomes visible on the same row, with the reply text in it.
        assertEquals(View.VISIBLE, item.findViewById(R.id.rl_answer_content).getVisibility());
        assertEquals(text, ((TextView) item.findViewById(R.id.tv_merchant_reply_content)).getText().toString());
        return review;
    }

    /** Each row of the page shown has its review's star score on a bar the user can't drag. */
    private static void assertStars(CommentManageActivity screen, String reviews) {
        RecyclerView list = shownList(screen);
        // Counts laid-out rows, so both rows must be on screen.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            RatingBar stars = (RatingBar) list.getChildAt(i).findViewById(R.id.rb_rat);
            // Row i is compared with the server's review i; the delta of 0 requires an exact match
            // of the whole-star value.
            assertEquals(server.data().getJSONArray(reviews).getJSONObject(i).getIntValue("Star"), stars.getRating(), 0);
            // An indicator rating bar shows the score without letting the user change it.
            assertTrue(stars.isIndicator());
        }
    }

    /** Picks a row of the toolbar's reply filter menu. */
    private static void filter(CommentManageActivity screen, int row) {
        screen.findViewById(R.id.toolbar_right_img).performClick();
        // The popup is the screen's private mPopupWindow, built by the toolbar click just before.
        PopupWindow menu = ReflectionHelpers.getField(screen, "mPopupWindow");
        menu.getContentView().findViewById(row).performClick();
        idle();
    }

    @Test
    public void repliesToADishAndAShopReviewAreStoredShownAndFiltered() {
        // The intent comes from clicking the shop-page row whose name text is "评论管理", then builds
        // the review screen from it.
        CommentManageActivity screen = Robolectric.buildActivity(CommentManageActivity.class,
                fromHomePage("owner", R.id.navigation_dashboard, ShopFragment.class, R.id.tv_name, "评论管理")).setup().get();
        idle();

        assertStars(screen, "dishReviews");
        // Dish reviews store the reply under ReContent.
        reply(screen, "dishReviews", "ReContent", "谢谢夸奖");
        ((ViewPager) screen.findViewById(R.id.vp_content)).setCurrentItem(1);
        idle();
        // Page 1 lists shop reviews, whose reply goes under AnswerContent.
        assertStars(screen, "reviews");
        // The server stores the replying person's name with a shop review reply.
        assertEquals("王经理", reply(screen, "reviews", "AnswerContent", "欢迎再来").getString("AnswerMan"));

        filter(screen, R.id.tv_not_set_shop);
        // With the server's data after both replies, the not-set filter lists no reviews.
        assertEquals(0, shownList(screen).getAdapter().getItemCount());
        filter(screen, R.id.tv_had_set_shop);
        // The set filter lists both reviews again.
        assertEquals(2, shownList(screen).getAdapter().getItemCount());
    }
}

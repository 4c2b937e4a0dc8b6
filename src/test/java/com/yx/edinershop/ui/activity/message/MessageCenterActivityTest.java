/*
 * Checks that opening an unread message marks it read on the server and that it then appears on
 * the read tab. The message center is built from the intent the manager's shop page starts, and
 * each tab's list is found through the fragment manager by fragment class.
 */
package com.yx.edinershop.ui.activity.message;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yx.edinershop.AppTestBase;
import com.yx.edinershop.R;
import com.yx.edinershop.ui.fragment.MessageHadFragment;
import com.yx.edinershop.ui.fragment.MessageNotFragment;
import com.yx.edinershop.ui.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MessageCenterActivityTest extends AppTestBase {

    private static RecyclerView list(MessageCenterActivity center, Class<? extends Fragment> tab) {
        // Returns the list of the first attached fragment of the given class; the test fails when
        // no such fragment is shown.
        for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /**
     * Reads tv_title from an attached row, so the row must already be laid out.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void anOpenedMessageMovesToTheReadTab() {
        // The center is opened from the shop page's iv_shop_image.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                fromHomePage("manager", R.id.navigation_dashboard, ShopFragment.class, R.id.iv_shop_image, null)).setup().get();
        idle();

        RecyclerView unread = list(center, MessageNotFragment.class);
        assertEquals(1, unread.getAdapter().getItemCount());
        assertEquals("新订单提醒", title(unread, 0));
        unread.getChildAt(0).findViewById(R.id.ll_message_item).performClick();
        idle();
        assertEquals(2, unread.getAdapter().getItemCount());
        // The first server message now has IsRead set to 1.
        assertEquals(1, server.data().getJSONArray("messages").getJSONObject(0).getIntValue("IsRead"));

        center.findViewById(R.id.rb_already_finish).performClick();
        idle();
        RecyclerView read = list(center, MessageHadFragment.class);
        // The read tab lists two messages, with the one just opened first.
        assertEquals(2, read.getAdapter().getItemCount());
        assertEquals("新订单提醒", title(read, 0));
        center.findViewById(R.id.rb_un_finish).performClick();
        idle();
        // Back on the unread tab, its list has been reloaded and is empty.
        assertEquals(0, unread.getAdapter().getItemCount());
    }
}

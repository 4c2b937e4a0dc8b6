/*
 * Callbacks that ParentViewHolder fires when a message row is expanded or collapsed.
 */
package com.yx.edinershop.ui.adapter.messageItem;

import com.yx.edinershop.ui.bean.MessageListBean;

public interface ItemClickListener {
    void onExpandChildren(MessageListBean bean);

    void onHideChildren(MessageListBean bean);
}

/*
 * Holds a child message row and, on each bind, writes the bean's message content into its
 * tv_message text view.
 */
package com.yx.edinershop.ui.adapter.messageItem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.MessageListBean;

public class ChildViewHolder extends BaseViewHolder {
    private View view;
    private Context mContext;
    private TextView messageContent;

    public ChildViewHolder(Context mContext, View view) {
        super(view);
        this.mContext = mContext;
        this.view = view;
    }

    public void bindView(final MessageListBean bean, int position) {
        // The text view is looked up again on every bind instead of being cached once in the
        // constructor.
        messageContent = (TextView) view.findViewById(R.id.tv_message);
        messageContent.setText(bean.getMsgContent());
    }
}

/*
 * Binds a parent message row: its title, its time, a status icon chosen by info class, and a click
 * handler that opens or shuts the row through an ItemClickListener. Collapsing calls
 * onHideChildren at once. Expanding goes through hadReadMessage, which first asks the server to
 * mark an unread message as read and expands only when the response has state code 0. The bean's
 * expand flag decides which way the next click goes, and it is set after the listener call, so the
 * listener still sees the old value.
 */
package com.yx.edinershop.ui.adapter.messageItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.bean.MessageListBean;
import com.yx.edinershop.ui.listenner.ResponseListener;

public class ParentViewHolder extends BaseViewHolder {
    private View view;
    private Context mContext;

    ParentViewHolder(Context mContext, View view) {
        super(view);
        this.mContext = mContext;
        this.view = view;
    }

    public void bindView(final MessageListBean dataBean, int position, final ItemClickListener listener) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView time = view.findViewById(R.id.tv_time);
        ImageView image = view.findViewById(R.id.iv_msg_status);
        LinearLayout layout = view.findViewById(R.id.ll_message_item);
        // An empty time or title clears whatever text the view already holds, which a recycled
        // view may otherwise still show.
        if (!TextUtils.isEmpty(dataBean.getMsgTime())) {
            time.setText(dataBean.getMsgTime());
        } else {
            time.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.getMsgTitle())) {
            title.setText(dataBean.getMsgTitle());
        } else {
            title.setText("");
        }
        // Info classes 0 and 1 share the order icon, and 255 uses the other icon. Any other value
        // shows the layout's default grey circle (b_msg_status).
        image.setBackgroundResource(R.drawable.b_msg_status);
        if (dataBean.getInfoClass() == 0) {
            image.setBackgroundResource(R.mipmap.message_order);
        }
        if (dataBean.getInfoClass() == 1) {
            image.setBackgroundResource(R.mipmap.message_order);
        }
        if (dataBean.getInfoClass() == 255) {
            image.setBackgroundResource(R.mipmap.message_other);
        }


        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click does nothing, so the row never expands or collapses
                // and no read request is sent.
                if (listener != null) {
                    if (dataBean.isExpand()) {
                        listener.onHideChildren(dataBean);
                        dataBean.setExpand(false);
                    } else {
                        hadReadMessage(dataBean,listener);
                    }
                }
            }
        });
    }

    /**
     * 未读消息先标记为已读，再展开内容
     */
    private void hadReadMessage(final MessageListBean dataBean,final ItemClickListener listener) {
        if (dataBean.getIsRead() == 0) {
            // Expansion waits for the response callback, and until that callback runs with state
            // code 0 the expand flag stays false.
            HttpRequestHelper.getInstance(mContext).messageHadRead(String.valueOf(dataBean.getMsgId()),
                    new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse response) {
                            if (response.getStateCode() == 0) {
                                listener.onExpandChildren(dataBean);
                                dataBean.setExpand(true);
                            }else {
                                // A non-zero state code shows the server's message in a long toast
                                // centered on screen and leaves the row collapsed, so the next
                                // click tries the request again.
                                Toast toast = Toast.makeText(mContext, response.getStateMsg(),
                                        Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    });
        } else {
            // Messages already marked as read expand without any request.
            listener.onExpandChildren(dataBean);
            dataBean.setExpand(true);
        }
    }
}

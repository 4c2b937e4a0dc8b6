package com.yx.edinershop.ui.adapter.messageItem;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.MessageListBean;
import com.yx.edinershop.ui.fragment.ShopFragment;

import java.util.List;

/**
 * Flat list of message rows. Type 0 is a header, and type 1 is a body row inserted directly below
 * its header when expanded.
 */
public class MessageItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Starts at the list size and drops by one on every expansion. The new value is posted to
     * ShopFragment.pushHandler with what 0.
     */
    private int num;
    private List<MessageListBean> dataBeanList;
    private OnScrollListener mOnScrollListener;
    private LayoutInflater mInflater;
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onExpandChildren(MessageListBean bean) {
            // The row is found by its stored position value. The lookup has to run before the loop
            // below overwrites every stored position.
            int position = getCurrentPosition(String.valueOf(bean.getPosition()));
            MessageListBean child = getChildDataBean(bean);
            if (child == null) {
                return;
            }
            // Decremented before the message is built, so the handler receives the new count. For
            // example, 5 rows and one expand sends 4.
            --num;
            if (ShopFragment.pushHandler != null) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = num;
                ShopFragment.pushHandler.sendMessage(msg);
            }
            // Every stored position is overwritten here. onBindViewHolder writes each row's real
            // index back when the row is bound again.
            for (MessageListBean listBean : dataBeanList) {
                listBean.setPosition(1);
            }
            notifyDataSetChanged();
            // The body row goes right after its header. A lookup miss gives -1, which inserts it
            // at index 0.
            add(child, position + 1);
            // The list scrolls to the new body row only when the header was the last row, which is
            // now second to last.
            if (position == dataBeanList.size() - 2) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(position + 1);
                }
            }
        }

        @Override
        public void onHideChildren(MessageListBean bean) {
            // This assumes the body row sits directly below its header. The header position is
            // scrolled back into view after the removal.
            int position = getCurrentPosition(String.valueOf(bean.getPosition()));
            if (bean.getChildBean() == null) {
                return;
            }
            remove(position + 1);
            if (mOnScrollListener != null) {
                mOnScrollListener.scrollTo(position);
            }
        }
    };

    public MessageItemAdapter(Context context, List<MessageListBean> list) {
        this.context = context;
        this.dataBeanList = list;
        num = dataBeanList.size();
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than 0 and 1 falls back to the header layout.
        switch (viewType) {
            case MessageListBean.PARENT_ITEM:
                view = mInflater.inflate(R.layout.item_message_center, parent, false);
                return new ParentViewHolder(context, view);
            case MessageListBean.CHILD_ITEM:
                view = mInflater.inflate(R.layout.item_message_content, parent, false);
                return new ChildViewHolder(context, view);
            default:
                view = mInflater.inflate(R.layout.item_message_center, parent, false);
                return new ParentViewHolder(context, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final MessageListBean bean = dataBeanList.get(position);
        // Each bind writes the row's current index into the bean. Click handling later finds the
        // row by that value.
        bean.setPosition(position);
        switch (this.getItemViewType(position)) {
            case MessageListBean.PARENT_ITEM:
                final ParentViewHolder parentHolder = (ParentViewHolder) holder;
                parentHolder.bindView(bean, position, itemClickListener);
                break;
            case MessageListBean.CHILD_ITEM:
                final ChildViewHolder childHolder = (ChildViewHolder) holder;
                childHolder.bindView(bean, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * The backing list and the RecyclerView are told about the same index, so they stay aligned.
     */
    public void add(MessageListBean bean, int position) {
        dataBeanList.add(position, bean);
        notifyItemInserted(position);
    }

    protected void remove(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    //获取当前position
    private int getCurrentPosition(String position) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            // The values are compared as strings, so equal ints match. The first match wins, and
            // -1 is returned when none match.
            if (position.equalsIgnoreCase(String.valueOf(dataBeanList.get(i).getPosition()))) {
                return i;
            }
        }
        return -1;
    }

    private MessageListBean getChildDataBean(MessageListBean bean) {
        // The body bean copies the header's fields but has type 1, so it binds as a body row. This
        // method never returns null.
        MessageListBean childBean = new MessageListBean();
        childBean.setType(MessageListBean.CHILD_ITEM);
        childBean.setPosition(bean.getPosition());
        childBean.setMsgId(bean.getMsgId());
        childBean.setMsgTime(bean.getMsgTime());
        childBean.setMsgTitle(bean.getMsgTitle());
        childBean.setMsgContent(bean.getMsgContent());
        childBean.setInfoClass(bean.getInfoClass());
        childBean.setExtContent(bean.getExtContent());
        childBean.setIsRead(bean.getIsRead());
        return childBean;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type decides the view type, and only 0 and 1 have their own holders.
        return dataBeanList.get(position).getType();
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }
}

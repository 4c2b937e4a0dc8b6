/*
 * Binds order list entries into item_order_frame rows and turns taps on five child views into
 * calls on one OrderChildClickListener, each passing the row position. OrderUtil.setItemUI fills
 * all row content; this adapter only wires the buttons. The listener may be set at any time,
 * because each click reads the field when it fires rather than at bind time.
 */
package com.yx.edinershop.ui.adapter;

import android.content.Context;
import android.view.View;

import com.yx.edinershop.R;
import com.yx.edinershop.ui.bean.OrderListBean;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderCommonAdapter extends CommonAdapter<OrderListBean.ListBean> {

    /**
     * Null until setOrderChildClickListener is called; every handler checks it, so taps before
     * then do nothing.
     */
    private OrderChildClickListener orderChildClickListener;

    public void setOrderChildClickListener(OrderChildClickListener orderChildClickListener) {
        this.orderChildClickListener = orderChildClickListener;
    }

    public OrderCommonAdapter(Context context, List<OrderListBean.ListBean> datas) {
        super(context, R.layout.item_order_frame, datas);
    }

    @Override
    protected void convert(com.yx.edinershop.util.recyclerview.base.ViewHolder holder, OrderListBean.ListBean bean, final int position) {
        // mContext comes from CommonAdapter.
        OrderUtil.setItemUI(mContext,holder, position, bean);
        // The agree and refuse buttons share onAgreeMoneyClick and differ only in the second
        // argument: 1 for agree, 0 for refuse.
        holder.setOnClickListener(R.id.tv_agree_money, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderChildClickListener!=null)
                    orderChildClickListener.onAgreeMoneyClick(position,1);
            }
        });
        holder.setOnClickListener(R.id.tv_refuse_money, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderChildClickListener!=null)
                    orderChildClickListener.onAgreeMoneyClick(position,0);
            }
        });

        holder.setOnClickListener(R.id.tv_had_food, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderChildClickListener!=null)
                    orderChildClickListener.onDealOrderClick(position);
            }
        });
        // The phone icon and the piece-info area report only the position, so the receiver must
        // look up the order in its own list.
        holder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderChildClickListener!=null)
                    orderChildClickListener.onPhoneClick(position);
            }
        });
        holder.setOnClickListener(R.id.rl_piece_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderChildClickListener!=null)
                    orderChildClickListener.onPieceInfoClick(position);
            }
        });
    }

    /**
     * The int p in each method is the final position captured when the row was bound, not read
     * again at click time.
     */
    public interface OrderChildClickListener {
        void onAgreeMoneyClick(int p,int type);
        void onDealOrderClick(int p);
        void onPhoneClick(int p);
        void onPieceInfoClick(int p);
    }

}

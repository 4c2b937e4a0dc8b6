/*
 * Fetches an order's express info, then its express log list, and shows the log entries in a
 * dialog built by DialogMaker around a CommonAdapter. The entry point is getExpressInfo, which
 * chains the log request inside the info callback so the dialog gets both results. The adapter
 * highlights row 0 and gives every other row the look stored by keepDefaultStyle. That look is
 * stored in the point view's tag on the holder's first bind, before any highlight runs.
 */
package com.yx.edinershop.util.employe;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.bean.EmpressLogListBean;
import com.yx.edinershop.ui.bean.ExpressInfoBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.util.List;

/**
 * Describe 物流日志
 */

public class OrderLog {

    /**
     * Binds each log entry to item_dialog_order_log and opens the order log dialog with the
     * express info; only button id 0 acts, and it dismisses the dialog.
     */
    private static void initDialog(Context context, ExpressInfoBean expressInfoBean, List<EmpressLogListBean> response) {
        CommonAdapter<EmpressLogListBean> commonAdapter = new CommonAdapter<EmpressLogListBean>(context, R.layout.item_dialog_order_log, response) {
            @Override
            protected void convert(ViewHolder holder, EmpressLogListBean bean, int position) {
                // Must run before the position 0 styling: a holder first bound as row 0 would
                // otherwise store the highlight colours as its defaults.
                keepDefaultStyle(holder);
                if (position == 0) {
                    holder.setTextColor(R.id.tv_piece_info, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                    holder.setTextColor(R.id.tv_operation, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                    holder.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.colorYellowRed));
                    holder.setInVisible(R.id.vi_top, true);
                    holder.setBackgroundRes(R.id.vi_point, R.mipmap.point_choose);
                    View view = holder.getView(R.id.vi_point);
                    // Sizes the point at 40 by 40 pixels, centred. These params replace the
                    // originals, which were stored earlier and are put back by
                    // restoreDefaultStyle.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 40);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    view.setLayoutParams(layoutParams);
                } else {
                    // A recycled holder may still carry the row 0 highlight from an earlier bind,
                    // so every non-first row resets it.
                    restoreDefaultStyle(holder);
                }
                holder.setText(R.id.tv_time, bean.getDoDate());
                holder.setText(R.id.tv_operation, bean.getLogContent());
            }
        };
        DialogMaker.showOrderLogDialog(context, commonAdapter, expressInfoBean, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int id, Object object) {
                if (id == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, true);

    }

    /**
     * Keeps a log row's default text colours, top connector and point on its first bind, before
     * the highlight of the first row changes them, for restoreDefaultStyle.
     */
    public static void keepDefaultStyle(ViewHolder holder) {
        View point = holder.getView(R.id.vi_point);
        // A non-null tag means the defaults were already captured; later binds keep that first
        // snapshot.
        if (point.getTag() == null) {
            // Array order is read back by index: 0 to 2 are the text colours of piece info,
            // operation and time, 3 is the top view's visibility, 4 is the point background and 5
            // is its layout params.
            point.setTag(new Object[]{((TextView) holder.getView(R.id.tv_piece_info)).getTextColors(),
                    ((TextView) holder.getView(R.id.tv_operation)).getTextColors(),
                    ((TextView) holder.getView(R.id.tv_time)).getTextColors(),
                    holder.getView(R.id.vi_top).getVisibility(), point.getBackground(), point.getLayoutParams()});
        }
    }

    /** Gives a recycled log row that is no longer highlighted the styling kept by keepDefaultStyle. */
    public static void restoreDefaultStyle(ViewHolder holder) {
        View point = holder.getView(R.id.vi_point);
        // Expects keepDefaultStyle to have run on this holder first, as convert does, so the tag
        // holds the six-element array.
        Object[] defaults = (Object[]) point.getTag();
        ((TextView) holder.getView(R.id.tv_piece_info)).setTextColor((ColorStateList) defaults[0]);
        ((TextView) holder.getView(R.id.tv_operation)).setTextColor((ColorStateList) defaults[1]);
        ((TextView) holder.getView(R.id.tv_time)).setTextColor((ColorStateList) defaults[2]);
        holder.getView(R.id.vi_top).setVisibility((Integer) defaults[3]);
        point.setBackgroundDrawable((Drawable) defaults[4]);
        point.setLayoutParams((ViewGroup.LayoutParams) defaults[5]);
    }

    public static void getExpressInfo(final Context mContext, final String orderId) {
        // A null or empty order id sends no request and shows nothing.
        if (!TextUtils.isEmpty(orderId)) {
            //订单物流信息
            HttpRequestHelper.getInstance(mContext).orderExpressInfoRequest(orderId, new ResponseListener<ExpressInfoBean>() {
                @Override
                public void responseResult(final ExpressInfoBean expressInfoBean) {
                    //物流日志
                    HttpRequestHelper.getInstance(mContext).orderExpressLogListRequest(orderId, new ResponseArrayListener<EmpressLogListBean>() {
                        @Override
                        public <T> void responseResult(List<T> response, int pageCount) {
                            // A null or empty list shows a toast instead of the dialog.
                            if (response != null && response.size() > 0) {
                                initDialog(mContext, expressInfoBean, (List<EmpressLogListBean>) response);
                            } else {
                                SysUtils.showToast(mContext, "暂无订单日志");
                            }
                        }
                    });
                }
            });
        }

    }

}

/*
 * Binds one order row of a recycler list and drives Bluetooth receipt printing for orders.
 * setItemUI fills the row's text, colours and visibility from an OrderListBean.ListBean and
 * attaches an OnPrintClick to the print icon. Printing reads an order's print JSON from the
 * PrintTxtWriteUtil cache, keyed by order id. It parses that JSON into an OrderBean and writes it
 * on a background thread through PrintUtils to BluetoothPrintUtil's output stream; when printing
 * cannot go ahead it sends "sendPrintMessage" to ObserverBluetoothManager. getTodayPrintCache
 * posts fetched orders to a Handler, and saveOrderPrintLog takes a Message of that shape and fills
 * the cache that the print paths read. autoPrintOrder keeps the last auto-printed id in
 * preferences so the same order is not printed twice in a row.
 */
package com.yx.edinershop.ui.fragment.OrderUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.yx.edinershop.R;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.activity.mine.BluetoothPrintActivity;
import com.yx.edinershop.ui.activity.mine.bluetooth.BluetoothPrintUtil;
import com.yx.edinershop.ui.activity.mine.bluetooth.PrintUtils;
import com.yx.edinershop.ui.activity.mine.bluetooth.XpPrintNewBean;
import com.yx.edinershop.ui.activity.mine.bluetooth.observer.ObserverBluetoothManager;
import com.yx.edinershop.ui.bean.OrderListBean;
import com.yx.edinershop.ui.bean.PrintInfoBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.NoDoubleClickUtils;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.PrintTxtWriteUtil;
import com.yx.edinershop.util.TimeUtil;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.qrcode.activity.CodeUtils;

import java.io.IOException;
import java.util.List;

public class OrderUtil {
    /**
     * Rows are recycled, so each visibility-dependent view is set in both branches of every
     * condition; a view shown for one order has to be hidden again when the holder is rebound to
     * the next. The position parameter is not read.
     */
    public static void setItemUI(Context context, ViewHolder holder, final int position, OrderListBean.ListBean bean) {
        String orderSrc = bean.getOrderSrc();
        // Replaces one source label substring with another for display only; orderSrc must be
        // non-null, or contains throws.
        if (orderSrc.contains("百度")) {
            orderSrc = orderSrc .replace("百度", "饿了么星选");
        }
        if (orderSrc.contains("小度")) {
            orderSrc = orderSrc .replace("小度", "饿了么星选");
        }
        // The title joins the relabelled source, "#" and the per-source index, for example a label
        // "X" with index 12 gives "X#12".
        holder.setText(R.id.tv_type, orderSrc + "#" +bean.getOrderSrcIndex());
        holder.setText(R.id.tv_time, bean.getOrderState());
        holder.setText(R.id.tv_order_time, TimeUtil.getOrderTime(bean.getOrderAt()));
        holder.setText(R.id.tv_preset_time, TimeUtil.getOrderTime(bean.getReachTime()));
        // timeRemaining is in minutes. Zero or more hides the overdue icon and shows "remaining N
        // minutes". A negative value such as -7 shows the icon and "overdue 7 minutes" through
        // Math.abs.
        int time = bean.getTimeRemaining();
        if (time >= 0) {
            holder.getView(R.id.iv_over).setVisibility(View.GONE);
            holder.setText(R.id.tv_remain_time, "剩余" + time + "分钟");
        } else {
            holder.getView(R.id.iv_over).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_remain_time, "超时" + Math.abs(time) + "分钟");
        }
        //收件人地址
        holder.setText(R.id.tv_send_address, bean.getLinkManAddress());
        //收件人名字
        holder.setText(R.id.tv_send_name, bean.getLinkManName());
        //收件人电话号
        String linkManPhone = bean.getLinkManPhone();
        // Phone numbers joined by underscores are shown comma-separated, for example "111_222"
        // becomes "111,222"; a null phone would throw here.
        if (linkManPhone.contains("_")) {
            linkManPhone = linkManPhone.replace("_", ",");
        }
        holder.setText(R.id.tv_send_phone, linkManPhone);
        // With a courier name, the state time is shown and the name is appended in parentheses
        // after the delivery state. Without one, the time view is hidden and only the state is
        // shown.
        if (!TextUtils.isEmpty(bean.getWLUserName())) {
            holder.setVisible(R.id.tv_piece_time, true);
            holder.setText(R.id.tv_piece_time, bean.getWLStateAt());
            holder.setText(R.id.tv_piece_info, bean.getWLState() + "(" + bean.getWLUserName() + ")");
        } else {
            holder.setVisible(R.id.tv_piece_time, false);
            holder.setText(R.id.tv_piece_info, bean.getWLState());
        }
        // The close/refund block is shown only when a close reason exists, and it reuses WLStateAt
        // as its time. This must run before the order-state branch below, because the reminder
        // cases there hide vi_close_deal again and must win.
        if (!TextUtils.isEmpty(bean.getCloseBecause()) ) {
            holder.setVisible(R.id.rl_tui, true);
            holder.setVisible(R.id.vi_close_deal, true);
            holder.setText(R.id.tv_tTime, bean.getWLStateAt());
            holder.setText(R.id.tv_tState, bean.getComState());
            holder.setText(R.id.tv_tReason, bean.getCloseBecause());
        } else {
            holder.setVisible(R.id.rl_tui, false);
            holder.setVisible(R.id.vi_close_deal, false);
        }
        holder.setText(R.id.tv_mine_order_no, "蓝鲸单号：" + bean.getOrderId());
        // This line uses the raw getOrderSrc, so the relabelling above changes only the title, not
        // the second order number label.
        holder.setText(R.id.tv_other_order_no, bean.getOrderSrc() + "单号：" + bean.getSrcOrderId());
        // Any non-zero isReachOrder shows the reservation icon; only 0 hides it.
        if (bean.getIsReachOrder() == 0) {
            holder.setVisible(R.id.iv_book, false);
        } else {
            holder.setVisible(R.id.iv_book, true);
        }
        // When getShopType returns 2, the print state and icon are hidden. tv_time then takes the
        // freed space with weight 1, zero width and a 10 px left margin; margins in LayoutParams
        // are pixels.
        if (AppUtil.getShopType() == 2) {
            holder.setVisible(R.id.tv_print_state, false);
            holder.setVisible(R.id.iv_print, false);
            LinearLayout.LayoutParams src_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            src_params.setMargins(10, 0, 0, 0);
            holder.getView(R.id.tv_time).setLayoutParams(src_params);
        } else {
            holder.setVisible(R.id.tv_print_state, true);
            holder.setVisible(R.id.iv_print, true);
            //是否已打印
            if (bean.getPrintState() == 1) {
                holder.setText(R.id.tv_print_state, "已打印");
                holder.setTextColor(R.id.tv_print_state, ContextCompat.getColor(context, R.color.colorYellowRed));
            } else {
                holder.setText(R.id.tv_print_state, "未打印");
                holder.setTextColor(R.id.tv_print_state, ContextCompat.getColor(context, R.color.colorTextDark));
            }
            // A new listener is built on each bind and replaces the old one, so the icon always
            // carries the id and print permission of the order currently bound.
            String orderId = String.valueOf(bean.getOrderId());
            if (bean.getIsCanPrint() == 1) {
                holder.setOnClickListener(R.id.iv_print, new OnPrintClick(context, orderId, true));
            } else {
                holder.setOnClickListener(R.id.iv_print, new OnPrintClick(context, orderId, false));
            }
        }
        // The action area depends on whether the state is "未出餐" (meal not yet out), then on the
        // refund flag, then on the reminder flag; the refund flag takes precedence over reminders
        // in both branches. Rows in this state always show the action bar and the warm-box block.
        if ("未出餐".equals(bean.getOrderState())) {
            holder.setVisible(R.id.ll_deal, true);
            holder.setVisible(R.id.vi_btn_deal, true);
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(context, R.color.colorDarkRed));
            setThInfo(holder, bean);
            // A pending refund replaces the normal buttons with the refund icon and the agree and
            // refuse buttons.
            if (bean.getIsRefund() != 0) {
                holder.setVisible(R.id.tv_had_food, false);
                holder.setVisible(R.id.iv_chui, false);
                holder.setVisible(R.id.tv_deal_order, false);
                holder.setVisible(R.id.iv_tui, true);
                holder.setVisible(R.id.tv_agree_money, true);
                holder.setVisible(R.id.tv_refuse_money, true);
            } else {
                //是否菜准备好了
                holder.setVisible(R.id.tv_had_food, true);
                // The ready button is a quarter of the screen width with a 2.75:1 ratio. For a
                // 1080 px screen, 1080 / 4 = 270 in integer division, and (int)(270 / 2.75) = 98,
                // giving 270 x 98 px.
                int screnWidth = ScreenUtil.getInstance(context).getScrenWidth();
                LinearLayout.LayoutParams src_params = new LinearLayout.LayoutParams(screnWidth / 4, (int) (screnWidth / 4 / 2.75));
                src_params.setMargins(0, 16, 20, 16);
                holder.getView(R.id.tv_had_food).setLayoutParams(src_params);
                holder.setVisible(R.id.tv_agree_money, false);
                holder.setVisible(R.id.tv_refuse_money, false);
                holder.setVisible(R.id.iv_tui, false);
                // A reminder shows the reminder icon and tv_deal_order and hides the ready button.
                // It also hides vi_close_deal, overriding the close-block divider set earlier.
                if (bean.getIsReminder() != 0) {
                    holder.setVisible(R.id.iv_chui, true);
                    holder.setVisible(R.id.tv_deal_order, true);
                    holder.setVisible(R.id.tv_had_food, false);
                    holder.setVisible(R.id.vi_close_deal, false);
                } else {
                    holder.setVisible(R.id.iv_chui, false);
                    holder.setVisible(R.id.tv_deal_order, false);
                }
            }
        } else {
            // For every other state the status text goes back to the dark colour and the ready
            // button is always hidden.
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(context, R.color.colorTextDark));
            holder.setVisible(R.id.tv_had_food, false);
            // A refund request on a row that is already past this state still opens the action bar
            // with agree and refuse buttons.
            if (bean.getIsRefund() != 0) {
                holder.setVisible(R.id.ll_deal, true);
                holder.setVisible(R.id.vi_btn_deal, true);
                setThInfo(holder, bean);
                holder.setVisible(R.id.iv_chui, false);
                holder.setVisible(R.id.tv_deal_order, false);
                holder.setVisible(R.id.iv_tui, true);
                holder.setVisible(R.id.tv_agree_money, true);
                holder.setVisible(R.id.tv_refuse_money, true);
                //是否菜准备好了
                holder.setVisible(R.id.tv_had_food, false);
            } else {
                holder.setVisible(R.id.iv_tui, false);
                holder.setVisible(R.id.tv_agree_money, false);
                holder.setVisible(R.id.tv_refuse_money, false);
                // Unlike the unserved case, a reminder here shows only the icon and keeps
                // tv_deal_order hidden.
                if (bean.getIsReminder() != 0) {
                    holder.setVisible(R.id.iv_chui, true);
                    holder.setVisible(R.id.tv_deal_order, false);
                    //是否菜准备好了
                    holder.setVisible(R.id.tv_had_food, false);
                    holder.setVisible(R.id.vi_close_deal, false);
                } else {
                    holder.setVisible(R.id.iv_chui, false);
                    holder.setVisible(R.id.tv_deal_order, false);
                    holder.setVisible(R.id.vi_close_deal, false);
                    holder.setVisible(R.id.tv_had_food, false);
                }
                // Without a refund, the action bar appears only when warm-box data exists, so it
                // has content to hold; otherwise both the bar and its divider are hidden.
                if (bean.getWarmBox() != null) {
                    holder.setVisible(R.id.vi_btn_deal, true);
                    holder.setVisible(R.id.ll_deal, true);
                    setThInfo(holder, bean);
                }else {
                    holder.setVisible(R.id.ll_deal, false);
                    holder.setVisible(R.id.vi_btn_deal, false);
                }
            }
        }
    }

    /**
     * Click handler for manual printing of one order. It holds the context only to show toasts,
     * and the order id whose cached print content it prints.
     */
    private static class OnPrintClick implements View.OnClickListener {
        Context mContext;
        String orderId;
        boolean isCanprint;

        OnPrintClick(Context context, String orderId, boolean isCanprint) {
            mContext = context;
            this.orderId = orderId;
            this.isCanprint = isCanprint;
        }

        @RequiresApi(api = 19)
        @Override
        public void onClick(View v) {
            // The cache is read on the calling thread on each tap. The checks run in this order:
            // double-click guard, print permission, non-empty id, non-empty cache. Each failed
            // check shows its own toast and prints nothing.
            String cachePrint = PrintTxtWriteUtil.getOrderPrintContent(orderId);
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (isCanprint) {
                    if (!TextUtils.isEmpty(orderId)) {
                        if (!TextUtils.isEmpty(cachePrint)) {
                            // Parsing and the Bluetooth write run off the main thread. A null
                            // stream or an IOException sends "sendPrintMessage" to observers
                            // instead. Unlike autoPrintOrder, this path does not record the id, so
                            // a manual tap can print the same order again.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean bean = JSON.parseObject(cachePrint, XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.class);
                                    try {
                                        if (BluetoothPrintUtil.getBluetoothOs() != null) {
                                            PrintUtils.setOutputStream(BluetoothPrintUtil.getBluetoothOs());
                                            Bitmap bitmap = null;
                                            if(!TextUtils.isEmpty(bean.getInvoiceUrl())){
                                                // A 350 x 350 code image is made only when the order
                                                // has an invoice URL; otherwise printOrder receives
                                                // a null bitmap.
                                                bitmap = CodeUtils.createImage(bean.getInvoiceUrl(), 350, 350, null);
                                            }
                                            PrintUtils.printOrder(bean, bitmap);
                                        } else {
                                            ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
                                    }

                                }
                            }).start();

                        }else{
                            SysUtils.showToast(mContext, "打印出现错误");
                        }
                    } else {
                        SysUtils.showToast(mContext, "打印出现错误");
                    }
                } else {
                    SysUtils.showToast(mContext, "暂时不能打印,请连接蓝牙打印机");
                }
            } else {
                SysUtils.showToast(mContext, "请不要连续点击");
            }
        }
    }

    /**
     * Requests print data with arguments "" and "0". The body is converted from XML to JSON by
     * AppUtil.xml2JSON and parsed into XpPrintNewBean. An empty body is skipped, and parse errors
     * are caught and logged. The Handler receives a message only when the order list is non-empty.
     */
    public static void getTodayPrintCache(Context context, Handler handler) {
        HttpRequestHelper.getInstance(context).printOrderRequest("", "0", new ResponseListener<Response<String>>() {
            @Override
            public void responseResult(Response<String> stringResponse) {
                try {
                    if (!TextUtils.isEmpty(stringResponse.body())) {
                        final XpPrintNewBean xpPrintBean = JSON.parseObject(AppUtil.xml2JSON(stringResponse.body()), XpPrintNewBean.class);
                        if (xpPrintBean.getPrintData() != null && xpPrintBean.getPrintData().getOrderData() != null) {
                            // The worker thread only reads the parsed list and posts it.
                            // Handler.sendMessage can be called from any thread, and the message
                            // is delivered on the Handler's own looper thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean> orderBeans;
                                    orderBeans = xpPrintBean.getPrintData().getOrderData().getOrder();
                                    if (orderBeans != null && orderBeans.size() > 0) {
                                        Message message = new Message();
                                        // The receiver must check what against 123 and find the
                                        // order list in obj, which is the shape saveOrderPrintLog
                                        // expects.
                                        message.what = 123;
                                        message.obj = orderBeans;
                                        handler.sendMessage(message);
                                    }

                                }
                            }).start();

                        }
                    }
                } catch (Exception e) {
                    Log.e("shit", "responseResult: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Casts message.obj without a check, so the message must carry the order list posted by
     * getTodayPrintCache; any other obj throws ClassCastException. Each order is stored as JSON
     * under its id as a string, on a background thread. Printing that runs before this finishes
     * may still find no cache for an order.
     */
    public static void saveOrderPrintLog(Message message) {
        final List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean> orderBeans = (List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean>) message.obj;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i =0;i<orderBeans.size();i++){
                    PrintTxtWriteUtil.initData(String.valueOf(orderBeans.get(i).getOrderId()), JSON.toJSONString(orderBeans.get(i)));
                }
            }
        }).start();
    }

    /**
     * Three paths. An id that is non-empty, new and cached prints the cached order. An id that is
     * non-empty and new but not cached fetches orders and prints the last one. An empty id takes
     * that same fetch path. An id equal to the stored last auto-printed id does nothing.
     */
    public static void autoPrintOrder(final Context mContext, final String orderId) {
        final  String cachePrint = PrintTxtWriteUtil.getOrderPrintContent(orderId);
        // The stored id is compared with equals below, so this value must be non-null.
        final String spId = PreferencesHelper.getStringData12("SET_AUTO_PRINT_SHOW_TIME");
        if (!TextUtils.isEmpty(orderId)) {
            //已自动打印过的订单不再打印
            if (!spId.equals(orderId)) {
                if (!TextUtils.isEmpty(cachePrint)) {
                    new Thread(new Runnable() {
                        @TargetApi(19)
                        @Override
                        public void run() {
                            XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean bean = JSON.parseObject(cachePrint, XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.class);
                            try {
                                // Same print steps as the manual click, but the id is remembered
                                // only after printOrder returns without an IOException. A null
                                // stream or a failure leaves it unrecorded, so a later call can
                                // retry.
                                if (BluetoothPrintUtil.getBluetoothOs() != null) {
                                    PrintUtils.setOutputStream(BluetoothPrintUtil.getBluetoothOs());
                                    Bitmap bitmap = null;
                                    if(!TextUtils.isEmpty(bean.getInvoiceUrl())){
                                        bitmap = CodeUtils.createImage(bean.getInvoiceUrl(), 350, 350, null);
                                    }
                                    PrintUtils.printOrder(bean, bitmap);
                                    PreferencesHelper.setInfo("SET_AUTO_PRINT_SHOW_TIME", orderId);
                                } else {
                                    ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
                            }
                        }
                    }).start();
                } else {
                    // The stored integer is sent as the request's second argument in string form,
                    // for example 5 becomes "5".
                    final int number = PreferencesHelper.getIntData("AUTO_SET_CACHE_PRINT_BUNBER");
                    HttpRequestHelper.getInstance(mContext).printOrderRequest("", String.valueOf(number), new ResponseListener<Response<String>>() {
                        @RequiresApi(api = 19)
                        @Override
                        public void responseResult(Response<String> stringResponse) {
                            try {
                                final XpPrintNewBean xpPrintBean = JSON.parseObject(AppUtil.xml2JSON(stringResponse.body()), XpPrintNewBean.class);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // This path sets the stream without the null check the
                                            // cached path makes before printing.
                                            PrintUtils.setOutputStream(BluetoothPrintUtil.getBluetoothOs());
                                            if (xpPrintBean.getPrintData() != null && xpPrintBean.getPrintData().getOrderData() != null) {
                                                List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean> orderBeans;
                                                orderBeans = xpPrintBean.getPrintData().getOrderData().getOrder();
                                                if (orderBeans != null && orderBeans.size() > 0) {
                                                    Bitmap bitmap = null;
                                                    // Only the last order in the response is printed.
                                                    // For a list of three, index 2 is printed, with a
                                                    // code image when it has an invoice URL.
                                                    if(!TextUtils.isEmpty(orderBeans.get(orderBeans.size() - 1).getInvoiceUrl())){
                                                        bitmap = CodeUtils.createImage(orderBeans.get(orderBeans.size() - 1).getInvoiceUrl(), 350, 350, null);
                                                    }
                                                    PrintUtils.printOrder(orderBeans.get(orderBeans.size() - 1), bitmap);
                                                    // The id recorded is the printed order's id, which
                                                    // can differ from the requested orderId. Its JSON is
                                                    // also cached so that a later manual tap finds it.
                                                    PreferencesHelper.setInfo("SET_AUTO_PRINT_SHOW_TIME", String.valueOf(orderBeans.get(orderBeans.size() - 1).getOrderId()));
                                                    PrintTxtWriteUtil.initData(String.valueOf(orderBeans.get(orderBeans.size() - 1).getOrderId()), JSON.toJSONString(orderBeans.get(orderBeans.size() - 1)));
                                                }
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
                                        }

                                    }
                                }).start();
                            } catch (Exception e) {
                                Log.e("shit", "responseResult: " + e.getMessage());
                            }
                        }
                    });
                }
            }

        } else {
            // With an empty id there is nothing to compare or look up in the cache, so the code
            // goes straight to the same fetch-and-print-last sequence as the uncached branch.
            final int number = PreferencesHelper.getIntData("AUTO_SET_CACHE_PRINT_BUNBER");
            HttpRequestHelper.getInstance(mContext).printOrderRequest("", String.valueOf(number), new ResponseListener<Response<String>>() {
                @RequiresApi(api = 19)
                @Override
                public void responseResult(Response<String> stringResponse) {
                    try {
                        final XpPrintNewBean xpPrintBean = JSON.parseObject(AppUtil.xml2JSON(stringResponse.body()), XpPrintNewBean.class);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // As in the branch above, the stream is set before the
                                    // response is checked; an IOException from any step sends
                                    // "sendPrintMessage".
                                    PrintUtils.setOutputStream(BluetoothPrintUtil.getBluetoothOs());
                                    if (xpPrintBean.getPrintData() != null && xpPrintBean.getPrintData().getOrderData() != null) {
                                        List<XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean> orderBeans;
                                        orderBeans = xpPrintBean.getPrintData().getOrderData().getOrder();
                                        if (orderBeans != null && orderBeans.size() > 0) {
                                            Bitmap bitmap = null;
                                            if(!TextUtils.isEmpty(orderBeans.get(orderBeans.size() - 1).getInvoiceUrl())){
                                                bitmap = CodeUtils.createImage(orderBeans.get(orderBeans.size() - 1).getInvoiceUrl(), 350, 350, null);
                                            }
                                            // Printing, recording the id and caching the JSON
                                            // happen in this order. If printOrder throws, neither
                                            // the id nor the cache entry is written.
                                            PrintUtils.printOrder(orderBeans.get(orderBeans.size() - 1), bitmap);
                                            PreferencesHelper.setInfo("SET_AUTO_PRINT_SHOW_TIME", String.valueOf(orderBeans.get(orderBeans.size() - 1).getOrderId()));
                                            PrintTxtWriteUtil.initData(String.valueOf(orderBeans.get(orderBeans.size() - 1).getOrderId()), JSON.toJSONString(orderBeans.get(orderBeans.size() - 1)));
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ObserverBluetoothManager.getInstance().notifyObserver("sendPrintMessage");
                                }

                            }
                        }).start();
                    } catch (Exception e) {
                        Log.e("shit", "responseResult: " + e.getMessage());
                    }
                }
            });
        }

    }

    /**
     * 首次使用时弹出蓝牙打印提示框
     */
    public static void showPrintTipDialog(Activity mContext) {
        // The preference flag decides whether the dialog appears, and the dialog is shown with
        // type 12 through DialogMaker.
        boolean isShow = PreferencesHelper.getBooleanData("SET_AUTO_PRINT_FIRST");
        if (isShow) {
            DialogMaker.showConfirmOprationDialog(mContext, 12, "", new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int btnId, Object content) {
                    // Only button 1 opens BluetoothPrintActivity, with request code 12335. The
                    // calling Activity's onActivityResult has to match that code to see the
                    // result.
                    if (btnId == 1) {
                        Intent intent = new Intent(mContext, BluetoothPrintActivity.class);
                        intent.putExtra("tag", "");
                        mContext.startActivityForResult(intent, 12335);
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object content) {

                }
            }, false, true);
            // The flag is cleared as soon as the dialog is shown, not when a button is pressed.
            // Dismissing the dialog still prevents it from showing again until the flag is set
            // back to true.
            PreferencesHelper.setInfo("SET_AUTO_PRINT_FIRST", false);
        }
    }

    /**
     * Fetches printer settings and stores the URL and password in preferences. Each value is
     * written only when non-empty, so an empty field in the response keeps the previously stored
     * value.
     */
    public static void getPrintIno(final Context mContext) {
        HttpRequestHelper.getInstance(mContext).getPrintInfo(new ResponseListener<PrintInfoBean>() {
            @Override
            public void responseResult(PrintInfoBean bean) {
                if (!TextUtils.isEmpty(bean.getPrintUrl())) {
                    PreferencesHelper.setInfo("PRINT_BLUETOOTH_URL", bean.getPrintUrl());
                }
                if (!TextUtils.isEmpty(bean.getPrintPwd())) {
                    PreferencesHelper.setInfo("PRINT_BLUETOOTH_PWD", bean.getPrintPwd());
                }
            }
        });


    }

    /**
     * Fills the warm-box block with temperature and humidity when warm-box data is present.
     */
    private static void setThInfo(ViewHolder holder, OrderListBean.ListBean bean) {
        if (bean.getWarmBox() != null) {
            OrderListBean.ListBean.WarmBoxBean warmBoxBean = bean.getWarmBox();
            holder.setVisible(R.id.ll_th_detail, true);
            holder.setText(R.id.tv_temperature, warmBoxBean.getTemperature());
            String humbilty = warmBoxBean.getHumidity();
                // Every "%" is removed from the humidity for display, for example "65%" becomes
                // "65"; a null humidity would throw here.
                if (humbilty.contains("%")) {
                    humbilty = humbilty.replace("%", "");
                }
            holder.setText(R.id.tv_humidity, humbilty);
        } else {
            holder.setInVisible(R.id.ll_th_detail, false);
        }
    }


}

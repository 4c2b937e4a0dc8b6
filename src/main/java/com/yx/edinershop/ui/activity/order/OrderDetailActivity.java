/*
 * Shows one order fetched from the server and lets the shop mark it prepared, cancel it, accept or
 * reject a refund request, open its log and print it on a Bluetooth printer. initData hooks the
 * refresh layout so autoRefresh and pull-to-refresh both call getData. getData's response goes
 * through setUi and setExtObj, which fill the views, set the button labels and store orderId.
 * onViewClicked branches on those labels and only acts once orderId is set. For shop types other
 * than 2, the service bound in onResume sets isCanBluetoothPrint, which gates printing; onPause
 * and onDestroy unbind it, and print failures on the worker thread are reported through handler.
 */
package com.yx.edinershop.ui.activity.order;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.getui.BluetoothConnectBean;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.activity.mine.bluetooth.BluetoothPrintUtil;
import com.yx.edinershop.ui.activity.mine.bluetooth.PrintUtils;
import com.yx.edinershop.ui.activity.mine.bluetooth.XpPrintNewBean;
import com.yx.edinershop.ui.bean.OrderDetailBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.NoDoubleClickUtils;
import com.yx.edinershop.util.PrintTxtWriteUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.qrcode.activity.CodeUtils;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_remain_time)
    TextView mTvRemainTime;
    @Bind(R.id.image_pay)
    ImageView mImagePay;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.tv_preset_time)
    TextView mTvPresetTime;
    @Bind(R.id.tv_send_name)
    TextView mTvSendName;
    @Bind(R.id.tv_send_phone)
    TextView mTvSendPhone;
    @Bind(R.id.tv_send_address)
    TextView mTvSendAddress;
    @Bind(R.id.iv_address)
    ImageView mIvAddress;
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.tv_order_shop)
    TextView mTvOrderShop;
    @Bind(R.id.tv_take_order_shop)
    TextView mTvTakeOrderShop;
    @Bind(R.id.tv_express_status)
    TextView mTvExpressStatus;
    @Bind(R.id.tv_invoice)
    TextView mTvInvoice;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_lunch_box_fee)
    TextView mTvLunchBoxFee;
    @Bind(R.id.tv_dispatching_fee)
    TextView mTvDispatchingFee;
    @Bind(R.id.tv_on_line_favourable)
    TextView mTvOnLineFavourable;
    @Bind(R.id.tv_user_fact_total)
    TextView mTvUserFactTotal;
    @Bind(R.id.tv_user_fact_pay)
    TextView mTvUserFactPay;
    @Bind(R.id.tv_mine_order_no)
    TextView mTvMineOrderNo;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_print_status)
    TextView mTvPrint;
    @Bind(R.id.iv_book)
    ImageView mIvBook;
    @Bind(R.id.iv_over)
    ImageView mIvOver;
    @Bind(R.id.tv_other_order_no)
    TextView mTvOtherOrderNo;
    @Bind(R.id.rb_order_log)
    Button mRbOrderLog;

    @Bind(R.id.rb_cancel_order)
    Button mRbCancelOrder;

    @Bind(R.id.rb_deal_order)
    Button mRbDealOrder;

    @Bind(R.id.view_line)
    View mViewLine;

    @Bind(R.id.vi_already_cancel)
    View mViewCancel;

    @Bind(R.id.rl_express_status)
    RelativeLayout mRlExpressStatus;

    @Bind(R.id.rl_th_info)
    RelativeLayout mRlThInfo;

    @Bind(R.id.rl_print_status)
    RelativeLayout mRlPrint;

    @Bind(R.id.vi_print_line)
    View mViPrintLine;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Bind(R.id.sc_layout)
    ScrollView mViewLayout;
    @Bind(R.id.vi_th_line)
    View mViThLine;
    @Bind(R.id.tv_temperature)
    TextView mTvTemperature;
    @Bind(R.id.tv_humidity)
    TextView mTvHumidity;

    /**
     * Non-null only between a bind in onResume and the unbind in onPause or onDestroy; the unbind
     * code relies on this null check.
     */
    private MyServiceConn conn;
    /**
     * Set when the Bluetooth service connects and cleared on disconnect; it is only read inside
     * onServiceConnected.
     */
    private BluetoothConnectService mService;
    private CommonAdapter<OrderDetailBean.ListBean> mAdapter;

    /**
     * The adapter keeps this exact list instance, so setUi changes its contents in place instead
     * of replacing the reference.
     */
    List<OrderDetailBean.ListBean> list = new ArrayList<>();

    /**
     * Empty until the first detail response; every action in onViewClicked checks it before doing
     * anything.
     */
    private String orderId;

    /**
     * Views and the click handler are bound after super.onCreate, and the other hooks in this
     * class use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        setmTitle("订单详情");
        // The content stays hidden until getData's response makes it visible, so the empty
        // placeholder views are never shown.
        mViewLayout.setVisibility(View.GONE);
        initAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The cancel button starts hidden; setExtObj shows it for unserved orders and refund
        // requests.
        mRbCancelOrder.setVisibility(View.GONE);
        //店铺类型为2时不显示打印
        if (AppUtil.getShopType() == 2) {
            mViPrintLine.setVisibility(View.GONE);
            mRlPrint.setVisibility(View.GONE);
        } else {
            mViPrintLine.setVisibility(View.VISIBLE);
            mRlPrint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds on every resume because onPause unbinds; each bind creates a new connection object
     * stored in conn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtil.getShopType() != 2) {
            conn = new MyServiceConn();
            try {
                Intent intent = new Intent(this, BluetoothConnectService.class);
                // BIND_AUTO_CREATE starts the service if needed. The binder arrives later,
                // asynchronously, in onServiceConnected, so printing stays disabled until then.
                bindService(intent, conn, Service.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener, so the first load and later pull-to-refresh take the
     * same getData path.
     */
    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        mRefreshLayout.autoRefresh();
    }


    public class MyServiceConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the service to return its own LocalBinder, which only holds for a
            // service running in this process.
            BluetoothConnectService.LocalBinder binder = (BluetoothConnectService.LocalBinder) service;
            mService = binder.getService();
            BluetoothConnectBean bluetoothConnectBean = mService.getBluetoothConnectBean();
            if(bluetoothConnectBean!=null) {
                // Printing is allowed only when the service reports a what of 4. A null bean
                // leaves the flag at its previous value, which starts as false; disconnecting
                // clears mService but not the flag.
                isCanBluetoothPrint = bluetoothConnectBean.getWhat() == 4;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    }

    /**
     * The handler is bound to seven views and branches on the clicked id.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_address, R.id.iv_phone, R.id.rb_cancel_order, R.id.rb_deal_order, R.id.rb_order_log
            , R.id.rl_express_status, R.id.rl_print_status})
    public void onViewClicked(View view) {
        SysUtils.stop();
        switch (view.getId()) {
            case R.id.iv_phone:
                // The number is read back from the view that setExtObj filled, with underscores
                // already turned into commas.
                if (!TextUtils.isEmpty(mTvSendPhone.getText().toString())) {
                    AppUtil.callPhone(mContext, mTvSendPhone.getText().toString());
                }
                break;
            case R.id.rb_deal_order://处理订单
                // The action depends on the label setExtObj gave the button: "已备餐" opens the
                // prepared-confirmation dialog, "同意退款" accepts the refund (type 1), and any other
                // label does nothing.
                String str1 = mRbDealOrder.getText().toString();
                if (str1.equals("已备餐")) {
                    initDealDialog();
                } else if (str1.equals("同意退款")) {
                    if (!TextUtils.isEmpty(orderId)) {
                        agreeMoneyOperation(Integer.parseInt(orderId), 1);
                    }
                }
                break;
            case R.id.rb_cancel_order:
                if (!TextUtils.isEmpty(orderId)) {
                    // The cancel button also serves as the reject button. The label "拒绝退款" rejects
                    // the refund (type 0); any other label opens CloseOrderActivity with request
                    // code 1255, and onActivityResult reloads on a successful return.
                    if (mRbCancelOrder.getText().toString().equals("拒绝退款")) {
                        agreeMoneyOperation(Integer.parseInt(orderId), 0);
                    } else {
                        goToActivityForResult(CloseOrderActivity.class, orderId, 1255);
                    }
                }
                break;
            case R.id.rb_order_log://订单日志
            // The log button and the express-status row both open the order log for the same id.
            case R.id.rl_express_status:
                if (!TextUtils.isEmpty(orderId)) {
                    goToActivity(OrderLogActivity.class, orderId);
                }
                break;
            case R.id.rl_print_status://打印按钮
                // Checks run in order: printer connected, then not a repeated tap, then a known
                // order, then cached print content. The first failing check returns with a toast,
                // or silently when orderId is empty.
                if (!isCanBluetoothPrint) {
                    showToast("请先去设置打印机");
                    return;
                }
                if(NoDoubleClickUtils.isDoubleClick()){
                    showToast("请不要连续点击");
                    return;
                }
                if (!TextUtils.isEmpty(orderId)) {
                    // Printing uses content cached per order by PrintTxtWriteUtil, not the fields
                    // shown on screen; no cached content shows "打印错误".
                    String content = PrintTxtWriteUtil.getOrderPrintContent(orderId);
                    if (!TextUtils.isEmpty(content)) {
                        final String cachePrint = content;
                        // Bluetooth output runs off the main thread. Errors are sent to handler as
                        // message 123 or 125 because the toast is shown from the main thread.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A parse failure here is reported as 125 ("打印发生错误").
                                    XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean orderBean = JSON.parseObject(cachePrint, XpPrintNewBean.PrintDataBean.OrderDataBean.OrderBean.class);
                                    Bitmap invoiceUrlBitmap = null;
                                    if (!TextUtils.isEmpty(orderBean.getInvoiceUrl())) {
                                        //适用于含二维码的蓝牙打印
                                        invoiceUrlBitmap = CodeUtils.createImage(orderBean.getInvoiceUrl(),
                                                350, 350, null);
                                    }
                                    // The output stream must be set before printOrder writes to
                                    // it; an I/O failure in either call is reported as 123
                                    // ("蓝牙打印机已断开").
                                    PrintUtils.setOutputStream(BluetoothPrintUtil.getBluetoothOs());
                                    PrintUtils.printOrder(orderBean, invoiceUrlBitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    handler.sendEmptyMessage(123);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    handler.sendEmptyMessage(125);
                                }
                            }
                        });
                        thread.start();
                    } else {
                        showToast("打印错误");
                    }
                }
                break;
        }
    }

    /**
     * Only onServiceConnected sets this; it stays false until a connected service reports a ready
     * printer.
     */
    private boolean isCanBluetoothPrint = false;
    /**
     * Created when the activity is instantiated, so it uses that thread's looper, and the worker
     * thread's messages run there. Returning false also lets Handler.handleMessage run after this
     * callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 125:
                    showToast("打印发生错误");
                    break;
                case 123:
                    showToast("蓝牙打印机已断开");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1255 (the close-order screen) returning RESULT_OK triggers a reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1255:
                    getData();
                    break;
            }
        }
    }

    /**
     * Each row shows the food name, unit price, count and line total. The unit price is foodPrice
     * divided by foodCount, for example 30 over 3 gives "¥" plus roundOffPrice(10); a count of 0
     * shows a price of 0 instead of dividing.
     */
    private void initAdapter() {
        mAdapter = new CommonAdapter<OrderDetailBean.ListBean>(mContext, R.layout.item_order_detail, list) {
            @Override
            protected void convert(ViewHolder holder, OrderDetailBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_shop_name, listBean.getFoodName());
                holder.setText(R.id.tv_shop_singlePrice, "¥" + AppUtil.roundOffPrice(listBean.getFoodCount() == 0 ? 0 : listBean.getFoodPrice() / listBean.getFoodCount()));
                holder.setText(R.id.tv_shop_num, String.valueOf(listBean.getFoodCount()));
                holder.setText(R.id.tv_shop_totalPrice, "¥" + (AppUtil.roundOffPrice(listBean.getFoodPrice())));
                // The item layout's own divider is hidden in every row.
                holder.setVisible(R.id.view_line, false);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initDealDialog() {
        // Only button action 1 submits the order as prepared; other actions and cancel do nothing.
        DialogMaker.showDealDialogDialog(mContext, 1, null, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int actionId, Object tag) {
                if (actionId == 1) {
                    setDealOrder();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {
            }
        }, true, true);
    }

    /**
     * Does nothing without an orderId. On state code 0 it shows success dialog type 3 and hides
     * the deal button; otherwise it shows the server message and failure dialog type 3.
     */
    private void setDealOrder() {
        if (!TextUtils.isEmpty(orderId)) {
            HttpRequestHelper.getInstance(mContext).dealOrderRequest(orderId, new ResponseListener<LzyObjectResponse>() {
                @Override
                public void responseResult(LzyObjectResponse response) {
                    if (response.getStateCode() == 0) {
                        showSuccessDialog(3);
                        mRbDealOrder.setVisibility(View.GONE);
                    } else {
                        showToast(response.getStateMsg());
                        showFailedDialog(3);
                    }
                }
            });
        }
    }

    private void showSuccessDialog(int type) {
        // Action 0 on the success dialog reloads the details via getData.
        DialogMaker.showCancelOrderForwordSuccessDialog(mContext, type, null, null, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int actionId, Object tag) {
                if (actionId == 0) {
                    getData();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {
            }
        }, false, true);
    }

    //失败时
    private void showFailedDialog(int type) {
        // Both callbacks are empty, so closing the failure dialog has no further effect.
        DialogMaker.showCancelOrderForwordFailedDialog(mContext, type, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int actionId, Object tag) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        }, true, true);
    }

    /**
     * The order id sent to the server comes from the "tag" extra and is parsed as an int. The
     * response makes the content visible, fills it, and ends the refresh animation started by
     * autoRefresh or pull.
     */
    private void getData() {
        if (intent != null) {
            String tag = intent.getStringExtra("tag");
            String type = intent.getStringExtra("type");
            HttpRequestHelper.getInstance(mContext).orderDetailRequest(Integer.parseInt(tag), new ResponseListener<OrderDetailBean>() {
                @Override
                public void responseResult(OrderDetailBean orderDetailBean) {
                    mViewLayout.setVisibility(View.VISIBLE);
                    setUi(orderDetailBean);
                    mRefreshLayout.finishRefresh();
                }
            });
        }
    }

    private void setUi(OrderDetailBean orderDetailBean) {
        // Order fields are applied first, so orderId is set before the list is redrawn.
        if (orderDetailBean.getExtObj() != null) {
            setExtObj(orderDetailBean.getExtObj());
        }
        // The list is replaced only when the response carries items; a null or empty item list
        // leaves the rows from the previous load on screen.
        if (orderDetailBean.getList() != null && orderDetailBean.getList().size() > 0) {
            if (list != null && list.size() > 0) {
                list.clear();
            }
            list.addAll(orderDetailBean.getList());
            mAdapter.notifyDataSetChanged();
        }
    }


    private void setExtObj(OrderDetailBean.ExtObjBean extObj) {
        // Stored as text so the click handlers can check it with TextUtils and compare it with the
        // printed-order ids below.
        orderId = String.valueOf(extObj.getOrderId());
        mRbOrderLog.setVisibility(View.VISIBLE);
        OrderDetailBean.ExtObjBean.WarmBoxBean warmBoxBean = extObj.getWarmBox();
        // The temperature and humidity row and its divider appear only when the order has warm-box
        // data.
        if (warmBoxBean != null) {
            mRlThInfo.setVisibility(View.VISIBLE);
            mViThLine.setVisibility(View.VISIBLE);
            mTvTemperature.setText(warmBoxBean.getTemperature());
            //'37.63%'有百分比符号，去除
            String humidity = warmBoxBean.getHumidity();
            String newHumidity = humidity;
            if(humidity.contains("%")) {
                newHumidity = humidity.replace("%","");
            }
            mTvHumidity.setText(newHumidity);
        } else {
            mRlThInfo.setVisibility(View.GONE);
            mViThLine.setVisibility(View.GONE);
        }

        // While the order is not yet served, the deal button always shows; a refund request
        // relabels it and turns the cancel button into the reject button.
        if (extObj.getOrderState().equals("未出餐")) {
            mRbDealOrder.setVisibility(View.VISIBLE);
            mRbCancelOrder.setVisibility(View.VISIBLE);
            mViewCancel.setVisibility(View.VISIBLE);
            if (extObj.getIsPayMoney().equals("申请退款")) {
                mRbDealOrder.setText("同意退款");
                mRbCancelOrder.setText("拒绝退款");
            } else {
                mRbDealOrder.setText("已备餐");
                mRbCancelOrder.setText("取消订单");
            }
        } else {
            // For served orders, the two action buttons appear only while a refund is requested,
            // with the same refund labels as above.
            if (extObj.getIsPayMoney().equals("申请退款")) {
                mRbDealOrder.setVisibility(View.VISIBLE);
                mRbDealOrder.setText("同意退款");
                mRbCancelOrder.setVisibility(View.VISIBLE);
                mRbCancelOrder.setText("拒绝退款");
                mViewCancel.setVisibility(View.VISIBLE);
            } else {
                mViewCancel.setVisibility(View.GONE);
                mRbCancelOrder.setVisibility(View.GONE);
                mRbDealOrder.setVisibility(View.GONE);
            }
        }
        // The header reads source, then "#", then the source's index for the order.
        mTvShopName.setText(MessageFormat.format("{0}#{1}", extObj.getOrderSrc(), extObj.getOrderSrcIndex()));
        mTvTime.setText(extObj.getOrderState());
        // Both timestamps are split on the first space, date then time, and shown with the time on
        // the first line and the date below.
        String orderDate = extObj.getOrderAt().split(" ")[0];
        String takefoodDate = extObj.getReachTime().split(" ")[0];
        String orderTime = extObj.getOrderAt().split(" ")[1];
        String takefoodTime = extObj.getReachTime().split(" ")[1];
        mTvOrderTime.setText(orderTime + "\n" + orderDate);
        mTvPresetTime.setText(takefoodTime + "\n" + takefoodDate);
        int remainTime = extObj.getTimeRemaining();//剩余时间
        // Zero still counts as remaining time. A negative value such as -15 shows the overdue icon
        // and "超过15分钟", using the absolute value.
        if (remainTime >= 0) {
            mIvOver.setVisibility(View.GONE);
            mIvBook.setVisibility(View.VISIBLE);
            mTvRemainTime.setText(MessageFormat.format("剩余{0}分钟", remainTime));
        } else {
            mIvOver.setVisibility(View.VISIBLE);
            mIvBook.setVisibility(View.GONE);
            mTvRemainTime.setText(MessageFormat.format("超过{0}分钟", Math.abs(remainTime)));
        }
        // Shows the payment state followed by the pay type in parentheses; only the state "未支付"
        // selects the unpaid icon.
        mTvPay.setText(MessageFormat.format("{0}({1})", extObj.getIsPayMoney(), extObj.getPayType()));
        if ("未支付".equals(extObj.getIsPayMoney())) {
            mImagePay.setBackgroundResource(R.mipmap.pay_no);
        } else {
            mImagePay.setBackgroundResource(R.mipmap.pay_had);
        }
        String oldPhone = extObj.getLinkPhone();
        String newPhone = oldPhone;
        // Underscores separating phone numbers become commas, so "a_b" displays as "a,b".
        if(oldPhone.contains("_")) {
            newPhone = oldPhone.replace("_", ",");
        }
        mTvSendPhone.setText(newPhone);
        mTvSendName.setText(extObj.getLinkName());
        mTvSendAddress.setText(extObj.getLinkAddress());
        mTvOrderShop.setText(extObj.getOrdersShop());
        mTvTakeOrderShop.setText(extObj.getGetFoodsArea());
        mTvExpressStatus.setText(extObj.getWLState());

        //发票信息
        if (extObj.getInvoiceType() == 0) {//0不发票
            // With invoice type 0, a non-empty title is still shown; otherwise a no-invoice note
            // is shown.
            if (!TextUtils.isEmpty(extObj.getInvoiceTitle())) {
                mTvInvoice.setText(extObj.getInvoiceTitle());
            } else {
                mTvInvoice.setText("用户不需要发票");
            }
        }
        // Types 1 and 2 prefix the title with the personal or company invoice label; any type
        // other than 0, 1 or 2 leaves the previous text in place.
        if (extObj.getInvoiceType() == 1) {//1个人发票
            mTvInvoice.setText(new StringBuffer().append("个人发票").append("-").append(extObj.getInvoiceTitle()));
        }
        if (extObj.getInvoiceType() == 2) {//2公司发票
            mTvInvoice.setText(new StringBuffer().append("公司发票").append("-").append(extObj.getInvoiceTitle()));
        }

        if (!TextUtils.isEmpty(extObj.getRemarks())) {
            mTvDesc.setText(extObj.getRemarks());
        } else {
            mTvDesc.setText("用户未填写备注");
        }

        // The box fee and freight are appended as they are, without the roundOffPrice formatting
        // used for the discount and item prices.
        mTvLunchBoxFee.setText(new StringBuffer().append("¥").append(extObj.getBoxMoney()));
        mTvDispatchingFee.setText(new StringBuffer().append("¥").append(extObj.getFreight()));

        // Only discounts 100, 90 and 95 set this text, and 90 and 95 show the saving on payMoney;
        // for example 50 at 90 passes 5 to roundOffPrice. Any other value leaves the text
        // unchanged.
        if (extObj.getFoodsDiscount() == 100) {
            mTvOnLineFavourable.setText(new StringBuffer().append("-¥").append("0.00").toString());
        }
        if (extObj.getFoodsDiscount() == 90) {
            mTvOnLineFavourable.setText(new StringBuffer().append("-¥").append(AppUtil.roundOffPrice(extObj.getPayMoney() * 0.1)).toString());
        }
        if (extObj.getFoodsDiscount() == 95) {
            mTvOnLineFavourable.setText(new StringBuffer().append("-¥").append(AppUtil.roundOffPrice(extObj.getPayMoney() * 0.05)).toString());
        }

        // Two amounts are shown: what the user actually paid and the order total (payMoney, which
        // the discount line is also based on).
        mTvUserFactPay.setText(new StringBuffer().append("¥").append(extObj.getUserPayMoney()));
        mTvUserFactTotal.setText(new StringBuffer().append("¥").append(extObj.getPayMoney()));
        mTvMineOrderNo.setText("云舟单号：" + extObj.getOrderId());
        mTvOtherOrderNo.setText(extObj.getOrderSrc() + "单号：" + extObj.getSrcOrderId());

        // Printed order ids are stored as a JSON array of strings. Missing or empty storage shows
        // the order as "未打印".
        String temp = PrintTxtWriteUtil.getPrintStateContent();
        if (!TextUtils.isEmpty(temp)) {
            List<String> array = JSON.parseArray(temp, String.class);

            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    // Printed if any stored entry equals orderId; the loop stops at the
                    // first match.
                    if (orderId.equals(array.get(i))) {
                        mTvPrint.setText("已打印");
                        mTvPrint.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellowRed));
                        break;
                    } else {
                        mTvPrint.setText("未打印");
                        mTvPrint.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextDark));
                    }
                }
            } else {
                mTvPrint.setText("未打印");
                mTvPrint.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextDark));
            }
        } else {
            mTvPrint.setText("未打印");
            mTvPrint.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextDark));
        }
    }

    /**
     * Unbinding on every pause pairs with binding on every resume. Nulling conn keeps onDestroy
     * from unbinding the same connection a second time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 解除服务
        if (AppUtil.getShopType() != 2) {
            if (conn != null) {
                unbindService(conn);
                conn = null;
            }
        }
    }

    /**
     * Unbinds only if a connection is still held, which happens when onPause did not already
     * release it.
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (AppUtil.getShopType() != 2) {
            if (conn != null) {
                unbindService(conn);
                conn = null;
            }
        }
    }

    /**
     * @param oderId 订单号
     * @param type   1 同意 0 拒绝
     */
    private void agreeMoneyOperation(final int oderId, final int type) {
        // type is passed to the dialog and the request: 1 accepts the refund, 0 rejects it. Action
        // 1 submits with the dialog's tag as the reason, and an empty reason shows a toast and
        // keeps the dialog open. Success dismisses the dialog and reloads through autoRefresh; any
        // other action just dismisses.
        DialogMaker.showOrderMoneyDialog(mContext, type, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int actionId, Object tag) {
                if (actionId == 1) {
                    Log.e("", "onButtonClicked: " + tag.toString());
                    String reason = tag.toString();
                    if (TextUtils.isEmpty(reason)) {
                        if (type == 1) {
                            showToast("请输入同意退款的原因");
                        } else {
                            showToast("请输入拒绝退款的原因");
                        }

                        return;
                    }
                    // The order id goes back to the server as a string; a non-zero state code
                    // shows the server message and leaves the dialog open for another try.
                    HttpRequestHelper.getInstance(mContext).orderRefoundRequest(String.valueOf(oderId), reason, type, new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse lzyObjectResponse) {
                            if (lzyObjectResponse.getStateCode() == 0) {
                                if (type == 1) {
                                    showToast("同意退款成功");
                                } else {
                                    showToast("拒绝退款成功");
                                }
                                dialog.dismiss();
                                mRefreshLayout.autoRefresh();
                            } else {
                                showToast(lzyObjectResponse.getStateMsg());
                            }
                        }
                    });

                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        }, true, false);
    }
}

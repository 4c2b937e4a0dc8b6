/*
 * Shows a paged list of shop orders in a pull-to-refresh RecyclerView, with a header row for the
 * order count, and lets staff act on one order at a time: call the contact, open its log or
 * details, mark it as prepared, or agree to or refuse a refund. Refresh and load-more go through
 * OrderFragPresenter, whose answer comes back in orderSuccessListResult; that method replaces or
 * extends mList and then queues print-state checks for the visible rows. Filter values arrive
 * through orderRefresh, Bluetooth print availability through observerUpPrint, and a "homeNewOrder"
 * broadcast triggers a reload and can arm auto-printing for the next result. Every row callback
 * gets a wrapper position, so it subtracts one for the header before it indexes mList. Observers
 * are added in initView and onVisible and removed in onInvisible and onDestroy.
 */
package com.yx.edinershop.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.base.BaseFragement;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.activity.order.OrderDetailActivity;
import com.yx.edinershop.ui.activity.order.OrderLogActivity;
import com.yx.edinershop.ui.adapter.OrderCommonAdapter;
import com.yx.edinershop.ui.bean.OrderListBean;
import com.yx.edinershop.ui.bean.OrderRefreshEvent;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderRefreshManager;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderRefreshObserverListener;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderUtil;
import com.yx.edinershop.ui.fragment.presenter.OrderFragPresenter;
import com.yx.edinershop.ui.fragment.view.IOrderFragView;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.PrintTxtWriteUtil;
import com.yx.edinershop.util.blueset.BluePrintObserverListener;
import com.yx.edinershop.util.blueset.BluetoothPrintManager;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance takes the adapter's row and child clicks, the refresh layout's callbacks, and the
 * notifications of both the print manager and the order-refresh manager.
 */
public class OrderBaseFragment extends BaseFragement implements IOrderFragView,
        OrderCommonAdapter.OrderChildClickListener, BluePrintObserverListener,
        OnRefreshLoadmoreListener, MultiItemTypeAdapter.OnItemClickListener,
        OrderRefreshObserverListener {
    private OrderFragPresenter mPresenter;
    private RefreshLayout refreshLayout;
    private OrderCommonAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlNoData;
    private ImageView mIvNoImage;
    private TextView mTvNoData;
    private View mHeaderView;
    private OrderReceiver bcr;
    private IntentFilter filter = new IntentFilter();
    //订单数量
    private TextView mTvOrderNum;
    /**
     * Number of rows held after the last non-empty result; onLoadmore compares it with
     * mtotalCount.
     */
    private int mCurCount;
    /**
     * Server total, updated only when a response reports a non-zero sum; onRefresh resets it to 0.
     */
    private int mtotalCount;
    // Page of the last list request, tested by its response; pageNum is static and shared.
    private int requestedPage = 1;
    //搜索的数据结果集合
    private List<OrderListBean.ListBean> mList = new ArrayList<>();
    /**
     * The filter fields below are copied from each OrderRefreshEvent and passed unchanged to every
     * list request.
     */
    public String shopId = "";
    /**
     * Order type; it also goes to OrderDetailActivity as a second string argument.
     */
    private int os = -1;
    private boolean isChooseResult = false;
    /**
     * Together with isreminder and isrefund, this selects which label refreshState writes into the
     * header.
     */
    private int isreachorder = -1;
    private int isreminder = -1;
    private String btime = "";
    private String etime = "";
    private String pn = "";
    private int isrefund = 0;
    /**
     * Last value received by observerUpPrint; while it is true, newly loaded rows get
     * setIsCanPrint(1).
     */
    private boolean isCanBluetoothPrint = false;
    /**
     * Becomes true after the first result with rows; observerUpPrint changes no rows before that.
     */
    private boolean isSetAdapterPrint = false;
    /**
     * Set by the broadcast receiver; while it is true, onLoadmore skips removeAllOrderMessage.
     * Both onLoadmore and removeOrderMsgSuccess clear it.
     */
    private boolean broadFresh = false;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Armed by a print broadcast while a printer socket exists and printing is allowed; the next
     * result with rows consumes it.
     */
    private boolean isAutoBroadFresh = false;
    /**
     * Taken from the arguments, and 0 when the key is missing; only events whose fragIndex equals
     * it start a refresh here.
     */
    private int clsIdIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_base;
    }

    @Override
    protected void initView() {
        //注册蓝牙监听打印
        BluetoothPrintManager.getInstance().add(this);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) mView.findViewById(R.id.refreshLayout);
        mLlNoData = (LinearLayout) mView.findViewById(R.id.ll_no_data);
        mIvNoImage = (ImageView) mView.findViewById(R.id.iv_no_image);
        mTvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        mPresenter = new OrderFragPresenter(this);
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_order_manage, null);
        mTvOrderNum = (TextView) mHeaderView.findViewById(R.id.tv_order_num);
        LinearLayout.LayoutParams layoutParaams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParaams.gravity = Gravity.CENTER_VERTICAL;
        mHeaderView.setLayoutParams(layoutParaams);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);

        // The empty state stays shown until a result with rows arrives.
        mLlNoData.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mAdapter = new OrderCommonAdapter(getActivity(), mList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The wrapper puts mHeaderView at adapter position 0, so list index = adapter position - 1
        // in every callback and in handler case 124.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mHeaderAndFooterWrapper.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        mAdapter.setOrderChildClickListener(this);
        //注册uichangreceiver
        registerBroadFilter();
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // These are wrapper positions, so the header counts as position 0.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                Log.e("onScrolled", "SCROLL_STATE_IDLE: " + firstPosition);
                Log.e("onScrolled", "SCROLL_STATE_IDLE12: " + lastPosition);
                // Each visible adapter position, last included, is queued for a print-state check;
                // handler 124 takes off the header row.
                for (int i = firstPosition; i <= lastPosition; i++) {
                    Message message = new Message();
                    message.what = 124;
                    message.obj = i;
                    handler.sendMessage(message);
                }

            }
        });

        // The order observer is added here and again in each onVisible call.
        OrderRefreshManager.getInstance().addOrderObserver(this);
        Bundle extras = getArguments();
        if (extras != null) {

            clsIdIndex = extras.getInt("clsIdIndex");
        }
    }

    /**
     * Adds "homeNewOrder" to the shared filter field; the receiver acts only on that action.
     */
    private IntentFilter getBaseIntentFilter() {
        filter.addAction("homeNewOrder");
        return filter;
    }

    /**
     * The receiver is registered on the host activity and is unregistered in onDestroy.
     */
    private void registerBroadFilter() {
        bcr = new OrderReceiver();
        getActivity().registerReceiver(bcr, getBaseIntentFilter());
    }

    /**
     * On each show, the order observer is added again, the print observer is removed and then
     * re-added, and autoRefresh reloads page one through onRefresh.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        OrderRefreshManager.getInstance().addOrderObserver(this);
        BluetoothPrintManager.getInstance().remove(this);
        BluetoothPrintManager.getInstance().add(this);
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * Repeats the scroll listener's loop after data changes, so rows that are on screen without
     * any scroll still get their print state; with adapter positions 0..3 visible, the handler
     * checks list indexes 0..2 and drops -1.
     */
    private void notifyScrollPosition() {
        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                for (int i = firstPosition; i <= lastPosition; i++) {
                    Message message = new Message();
                    message.what = 124;
                    message.obj = i;
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Adapter position 1 maps to mList index 0; type is handed on to agreeMoneyOperation, where 1
     * means agree.
     */
    @Override
    public void onAgreeMoneyClick(int position, int type) {
        int mPosition = position - 1;
        if (mPosition >= 0 && mList != null && mList.size() > 0)
            agreeMoneyOperation(mList.get(mPosition).getOrderId(), type);
    }

    @Override
    public void onDealOrderClick(final int position) {
        mPresenter.removeAllOrderMessage();
        DialogMaker.showDealDialogDialog(mContext, 1, null, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int btnType, Object object) {
                if (btnType == 1) {
                    int mPosition = position - 1;
                    if (mPosition >= 0 && mList != null && mList.size() > 0)
                        setDealOrder(mList.get(mPosition).getOrderId() + "");
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, true);
    }

    @Override
    public void onPhoneClick(int position) {
        //拨打电话
        int mPosition = position - 1;
        if (mPosition >= 0 && mList != null && mList.size() > 0) {
            String phone = mList.get(mPosition).getLinkManPhone();
            if (!TextUtils.isEmpty(phone)) {
                if (phone.contains("_"))
                    phone = phone.replace("_", ",");
                AppUtil.callPhone(mContext, phone);
            } else {
                showToast("电话为空");
            }
        }
    }

    @Override
    public void onPieceInfoClick(int position) {
        int mPosition = position - 1;
        if (mPosition >= 0 && mList != null && mList.size() > 0) {
            goToActivity(OrderLogActivity.class, String.valueOf(mList.get(mPosition).getOrderId()));
        }
    }

    @Override
    public Activity getMContext() {
        return getActivity();
    }

    @Override
    public void orderSuccessListResult(OrderListBean listBean) {

        if (listBean.getExtObj() != null) {
            // The header count shows this response's orderSumCount, and mtotalCount takes the
            // same total for the load-more check.
            if (listBean.getExtObj().getOrderSumCount() != 0) {
                mtotalCount = listBean.getExtObj().getOrderSumCount();
                refreshState(listBean, true);
            }
            if (mList != null && mList.size() > 0) {
                //第一页时清空旧数据
                if (requestedPage == 1) {
                    mList.clear();
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }

            }

            if (listBean.getList() != null && listBean.getList().size() > 0) {

                mRecyclerView.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                // Each new row is flagged printable before it is appended, so rows added while
                // printing is allowed need no second pass.
                if (isCanBluetoothPrint) {
                    for (int i = 0; i < listBean.getList().size(); i++) {
                        OrderListBean.ListBean listBeans = listBean.getList().get(i);
                        listBeans.setIsCanPrint(1);
                        mList.add(listBeans);
                    }
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    isSetAdapterPrint = true;
                } else {
                    mList.addAll(listBean.getList());
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    isSetAdapterPrint = true;
                }
                // Counts all held rows, not just this page; with pages of 10, mCurCount is 20
                // after the second page.
                mCurCount = mList.size();
                // Auto-printing compares the list size with the stored count: if 12 is stored and
                // 15 rows are held, order mList[0] is printed and 15 is saved; with 10 rows
                // nothing prints and 12 stays.
                if (isAutoBroadFresh) {
                    if (mList != null && mList.size() > 0) {
                        int listSize = mList.size();
                        int savePreSize = PreferencesHelper.getIntData("MSG_ID_PRINT_ID");
                        if (listSize >= savePreSize) {
                            OrderUtil.autoPrintOrder(mContext, String.valueOf(mList.get(0).getOrderId()));
                            //保存当前数据有多少 方便下次对比 显示新加数据
                            PreferencesHelper.setInfo("MSG_ID_PRINT_ID", mList.size());
                        }
                    } else {
                        OrderUtil.autoPrintOrder(mContext, "");
                    }
                    // Cleared after one use, so each armed broadcast prints at most once.
                    isAutoBroadFresh = false;
                }
                // Print states are checked again for the rows now on screen.
                if (mRecyclerView != null) {
                    notifyScrollPosition();
                }
            } else {
                // An empty page while rows are already shown only ends the load-more animation and
                // keeps the list.
                if (mList != null && mList.size() > 0) {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadmore();
                } else {
                    //展示没有数据界面
                    mRecyclerView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mTvNoData.setText("暂无订单哦！");
                    mIvNoImage.setBackgroundResource(R.mipmap.icon_no_order);
                    // With null data none of refreshState's branches writes, so the header keeps
                    // its previous text.
                    refreshState(null, false);
                }

            }
        } else {
            //展示没有数据界面
            mRecyclerView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无订单哦！");
            mIvNoImage.setBackgroundResource(R.mipmap.icon_no_order);
            refreshState(null, false);
        }

    }

    @Override
    public void removeOrderMsgSuccess() {
        broadFresh = false;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageNum += 1;
        if (mCurCount >= mtotalCount) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
            requestedPage = pageNum;
            mPresenter.orderNewListRequest(shopId, os, pageNum, pn, pageSize, isreachorder, isreminder, isrefund, btime, etime);
        }
        if (!broadFresh) {
            mPresenter.removeAllOrderMessage();
        }
        // The animation ends at once; the rows come later through orderSuccessListResult.
        refreshLayout.finishLoadmore();
        broadFresh = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurCount = 0;
        mtotalCount = 0;
        pageNum = 1;
        requestedPage = pageNum;
        mPresenter.orderNewListRequest(shopId, os, pageNum, pn, pageSize, isreachorder, isreminder, isrefund, btime, etime);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.finishRefresh();
        refreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        //消除订单消息缓存
        mPresenter.removeAllOrderMessage();
        int mPosition = position - 1;
        if (mPosition >= 0 && mList != null && mList.size() > 0) {
            goToActivity(OrderDetailActivity.class, String.valueOf(mList.get(mPosition).getOrderId()), String.valueOf(os));
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
        //消除订单消息缓存
        mPresenter.removeAllOrderMessage();
        return false;
    }

    @Override
    public void observerUpPrint(boolean isCanPrint) {
        this.isCanBluetoothPrint = isCanPrint;
        //当前适配器有数据时才设置打印属性
        if (isSetAdapterPrint && mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (isCanBluetoothPrint) {
                    mList.get(i).setIsCanPrint(1);
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void orderRefresh(OrderRefreshEvent orderRefreshEvent) {
        if (orderRefreshEvent != null) {
            this.shopId = orderRefreshEvent.shopId;
            this.isreachorder = orderRefreshEvent.isreachorder;
            this.isreminder = orderRefreshEvent.isreminder;
            this.btime = orderRefreshEvent.btime;
            this.etime = orderRefreshEvent.etime;
            this.pn = orderRefreshEvent.pn;
            this.isrefund = orderRefreshEvent.isrefund;
            //刷新订单类型
            this.os = orderRefreshEvent.os;
            if (refreshLayout != null && clsIdIndex == orderRefreshEvent.fragIndex) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.autoRefresh();
                    }
                });
            }
        }
    }

    //刷新订单数据状态显示
    private void refreshState(OrderListBean listBean, boolean isHaveOrderDate) {
        if (isreachorder == 1 && isreminder == -1 && isrefund == 0) {
            //预订单
            if (isHaveOrderDate && listBean != null)
                mTvOrderNum.setText(new StringBuffer().append("预订单：").append(listBean.getExtObj().getOrderSumCount()).append("单"));
        } else if (isreachorder == -1 && isreminder == 1 && isrefund == 0) {
            //催单
            if (isHaveOrderDate && listBean != null)
                mTvOrderNum.setText(new StringBuffer().append("催单：").append(listBean.getExtObj().getOrderSumCount()).append("单"));
        } else if (isreachorder == -1 && isrefund == 1 && isreminder == -1) {
            //退单
            if (isHaveOrderDate && listBean != null)
                mTvOrderNum.setText(new StringBuffer().append("退单：").append(listBean.getExtObj().getOrderSumCount()).append("单"));
        } else if (isreachorder == -1 && (isreminder == -1) && isrefund == 0) {
            //新订单
            if (isHaveOrderDate && listBean != null)
                mTvOrderNum.setText(new StringBuffer().append("新订单：").append(listBean.getExtObj().getOrderSumCount()).append("单"));
        }
    }

    private class OrderReceiver extends BroadcastReceiver {
        /**
         * A "homeNewOrder" broadcast sets broadFresh, reloads the list and asks OrderUtil for
         * today's print cache through handler. With a "print" extra and a shop type other than 2,
         * a connected socket either arms auto-printing or shows a toast; without a socket, a toast
         * appears only when SET_AUTO_PRINT is on.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String receiverType = intent.getAction();
                if (receiverType.equals("homeNewOrder")) {
                    broadFresh = true;
                    if (refreshLayout != null)
                        refreshLayout.autoRefresh();
                    OrderUtil.getTodayPrintCache(mContext, handler);
                    if (intent.hasExtra("print") && AppUtil.getShopType() != 2) {
                        if (ShopApplication.bluetoothSocket != null) {
                            if (isCanBluetoothPrint) {
                                isAutoBroadFresh = true;
                            } else {
                                showToast("暂时不能打印,请连接蓝牙打印机");
                            }

                        } else if (PreferencesHelper.getBooleanData("SET_AUTO_PRINT")) {
                            showToast("暂时不能打印,蓝牙打印机已脱机");
                        }

                    }
                }
            }
        }
    }

    /**
     * Created with the Callback constructor on the thread that builds the fragment; returning
     * false lets Handler still run its own default handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 123: {
                    // Case 123 passes the whole message on to OrderUtil.saveOrderPrintLog.
                    OrderUtil.saveOrderPrintLog(msg);
                }
                break;
                case 124: {
                    // obj is an adapter position, and the header at position 0 is skipped by the
                    // offset of one. The index must be inside mList.
                    int position = (Integer) msg.obj - 1;
                    if (position < mList.size() && position >= 0 && mList.size() > 0) {
                        String cacheDate = PrintTxtWriteUtil.getPrintStateContent();
                        if (!TextUtils.isEmpty(cacheDate)) {
                            // The cache is read as a JSON array of order-id strings.
                            List<String> stringResponseList = JSON.parseArray(cacheDate, String.class);
                            if (stringResponseList != null && stringResponseList.size() > 0) {
                                // Each mismatch sets 0 and a match sets 1 and stops, so the end
                                // state is 1 only if some cached id equals the order id; with
                                // cache ["7","9"] and order 9, j=0 sets 0 and j=1 sets 1.
                                for (int j = 0; j < stringResponseList.size(); j++) {
                                    if (String.valueOf(mList.get(position).getOrderId()).equals(stringResponseList.get(j))) {
                                        mList.get(position).setPrintState(1);
                                        break;
                                    }
                                    mList.get(position).setPrintState(0);
                                }
                                // Each message refreshes the whole wrapper, not just the one row.
                                mHeaderAndFooterWrapper.notifyDataSetChanged();

                            } else {
                                mList.get(position).setPrintState(0);
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                            }
                        } else {
                            mList.get(position).setPrintState(0);
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                        }
                    }
                }
                break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁注册广播
        if (bcr != null) {
            getActivity().unregisterReceiver(bcr);
        }
        OrderRefreshManager.getInstance().removeOrderObserver(this);
        BluetoothPrintManager.getInstance().remove(this);
    }

    //同意-拒绝退款操作
    private void agreeMoneyOperation(final int oderId, final int type) {
        DialogMaker.showOrderMoneyDialog(mContext, type, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int btnType, Object object) {
                if (btnType == 1) {
                    String operation = object.toString();
                    if (TextUtils.isEmpty(operation)) {
                        if (type == 1) {
                            showToast("请输入同意退款的原因");
                        } else {
                            showToast("请输入拒绝退款的原因");
                        }
                    } else {
                        HttpRequestHelper.getInstance(mContext).orderRefoundRequest(String.valueOf(oderId), operation, type, new ResponseListener<LzyObjectResponse>() {
                            @Override
                            public void responseResult(LzyObjectResponse response) {
                                // State code 0 counts as success: messages are cleared, the dialog
                                // closes and the list reloads; any other code shows the server
                                // message and leaves the dialog open.
                                if (response.getStateCode() == 0) {
                                    mPresenter.removeAllOrderMessage();
                                    if (type == 1) {
                                        showToast("同意退款成功");
                                    } else {
                                        showToast("拒绝退款成功");
                                    }
                                    dialog.dismiss();
                                    if (refreshLayout != null)
                                        refreshLayout.autoRefresh();
                                } else {
                                    showToast(response.getStateMsg());
                                }
                            }
                        });
                    }
                } else {
                    // Any button other than 1 just closes the dialog.
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, false);
    }

    //确认是否备餐

    private void setDealOrder(String oderId) {
        // Callers build the id from an int plus "", so it is never empty here; success reloads the
        // list, failure shows the server message and then the failure dialog.
        if (!TextUtils.isEmpty(oderId)) {
            HttpRequestHelper.getInstance(mContext).dealOrderRequest(oderId, new ResponseListener<LzyObjectResponse>() {
                @Override
                public void responseResult(LzyObjectResponse response) {
                    if (response.getStateCode() == 0) {
                        if (refreshLayout != null)
                            refreshLayout.autoRefresh();
                        showToast("备餐成功");
                    } else {
                        showToast(response.getStateMsg());
                        showFailedDialog();
                    }
                }
            });
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The Bluetooth observer is added again in onVisible when the fragment becomes visible
        // again.
        BluetoothPrintManager.getInstance().remove(this);
        OrderRefreshManager.getInstance().removeOrderObserver(this);
    }

    private void showFailedDialog() {
        // Shows dialog type 3 with callbacks that do nothing, so closing it has no further effect.
        DialogMaker.showCancelOrderForwordFailedDialog(mContext, 3, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int btnType, Object object) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object object) {

            }
        }, true, true);
    }
}

/*
 * Shows a paged, pull-to-refresh list of orders matching a filter that arrives as a serialized map
 * in the starting intent, and lets the user open an order, call its contact, mark it prepared, or
 * agree to or refuse a refund. initViews inflates the count and date header, reads the filter in
 * getUpData and then builds the adapter, which gets a header only when no order id was given;
 * initData starts the first refresh. getData fills mList page by page and records the totals that
 * onLoadmore compares. While resumed, the activity binds a Bluetooth connection service that
 * decides whether rows are marked printable. Visible rows are queued as message 124 to the
 * handler, which sets each order's print state from the id list returned by
 * PrintTxtWriteUtil.getPrintStateContent.
 */
package com.yx.edinershop.ui.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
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

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.getui.BluetoothConnectBean;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.bean.OrderListBean;
import com.yx.edinershop.ui.fragment.OrderUtil.OrderUtil;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PrintTxtWriteUtil;
import com.yx.edinershop.util.blueset.BluetoothPrintManager;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.MultiItemTypeAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.yx.edinershop.view.customdialog.DialogMaker;
import com.yx.edinershop.view.smartrefresh.SmartRefreshLayout;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every click handler and the 124 message map a RecyclerView position p to mList index p -
 * headerRows.
 */
public class OrderTrackListActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_no_image)
    ImageView mIvNoImage;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Built over mList; it is attached to the RecyclerView on its own when an order id is given,
     * else inside the header wrapper.
     */
    private CommonAdapter<OrderListBean.ListBean> mAdapter;
    /**
     * Created only when orderid is empty and stays null otherwise, which is why every notify
     * branches on orderid.
     */
    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Orders in display order; cleared when a page-1 response arrives and appended to by every
     * non-empty page.
     */
    List<OrderListBean.ListBean> mList = new ArrayList<>();
    /**
     * os and op are filter codes from the intent, where an incoming 1 becomes -1, and os also
     * picks the count label. currentOrderTotalSumCount is the number of rows held and
     * orderTotalSumCount the server total; load-more goes on while the first is below the second.
     */
    private int os = -1, op = -1, ws = 0, currentOrderTotalSumCount, orderTotalSumCount;
    /**
     * Filter strings filled from the intent map; this pn is a filter value passed through to the
     * request, separate from the int page parameter of getData.
     */
    private String orderid = "", btime = "", shopids = "", etime = "", pn = "", soi = "", up = "";

    View mHeaderView;
    /**
     * Rows above the orders: the header, which is left out when an order id is searched.
     */
    private int headerRows = 1;
    TextView mTvOrderNum;
    TextView mTvOrderDate;
    /**
     * isCanBluetoothPrint follows the bound service's state; isSetAdapterPrint becomes true once a
     * page is added unmarked, which lets a later service connection mark the held rows.
     */
    private boolean isCanBluetoothPrint = false, isSetAdapterPrint = false;
    private BluetoothConnectService mService;
    /**
     * Non-null only between the bind in onResume and the unbind in onPause or onDestroy.
     */
    private MyServiceConn conn;

    /**
     * The header is inflated before getUpData because getUpData writes its date line, and
     * getUpData runs before initAdapter because initAdapter reads orderid to decide whether the
     * header is attached at all.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initViews() {
        setmTitle("订单查询");
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_order_manage, null); //找到布局文件
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER_VERTICAL;
        mHeaderView.setLayoutParams(linearParams);
        mTvOrderNum = mHeaderView.findViewById(R.id.tv_order_num);
        mTvOrderDate = mHeaderView.findViewById(R.id.tv_order_date);

        getUpData();
        initAdapter();
    }

    public class MyServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((BluetoothConnectService.LocalBinder) service).getService();
            BluetoothConnectBean bean = mService.getBluetoothConnectBean();
            // Printing is enabled only when the bean reports what 4; a null bean or any other
            // value clears the flag, and rows already marked keep their mark.
            if (bean != null && bean.getWhat() == 4) {
                isCanBluetoothPrint = true;
                // Held rows are marked here only if a page was added while the flag was false;
                // pages added while it is already true are marked in getData.
                if (isSetAdapterPrint && mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (isCanBluetoothPrint) {
                            mList.get(i).setIsCanPrint(1);
                            // The adapter notified is the one attached to the RecyclerView: the
                            // wrapper when there is no order id, otherwise the bare adapter.
                            if (TextUtils.isEmpty(orderid))
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                            else
                                mAdapter.notifyDataSetChanged();
                        } else {
                            mList.get(i).setIsCanPrint(0);
                            if (TextUtils.isEmpty(orderid))
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                            else
                                mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else
                isCanBluetoothPrint = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            mService = null;
        }

    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // convert runs for each bound row; each listener keeps that row's position, and the
        // handlers subtract headerRows before they index mList.
        mAdapter = new CommonAdapter<OrderListBean.ListBean>(mContext, R.layout.item_order_frame, mList) {
            @Override
            protected void convert(ViewHolder holder, OrderListBean.ListBean listBean, final int position) {
                OrderUtil.setItemUI(mContext, holder, position, listBean);
                // The second argument selects the action passed on to agreeMoneyOperation: 1 for
                // the agree button, 0 for the refuse button.
                holder.setOnClickListener(R.id.tv_agree_money, new OnAgreeMoneyClick(position, 1));
                holder.setOnClickListener(R.id.tv_refuse_money, new OnAgreeMoneyClick(position, 0));
                holder.setOnClickListener(R.id.tv_had_food, new OnDealOrderClick(position));
                holder.setOnClickListener(R.id.iv_phone, new OnPhoneClick(position));
                holder.setOnClickListener(R.id.tv_had_food, new OnDealOrderClick(position));
                holder.setOnClickListener(R.id.rl_piece_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows map to mList at position - headerRows, so the header row never
                        // resolves to an order.
                        if (position - headerRows >= 0)
                            goToActivity(OrderLogActivity.class, String.valueOf(mList.get(position - headerRows).getOrderId()));
                    }
                });
            }
        };
        // With an order id there is no header and positions equal mList indices; otherwise the
        // handlers treat position 0 as the header and position i + 1 as mList index i.
        if (!TextUtils.isEmpty(orderid)) {
            headerRows = 0;
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
            mHeaderAndFooterWrapper.addHeaderView(mHeaderView);
            mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        }
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested; pageNum moves to it only when its rows arrive.
                // With 25 orders and 10 per page, pages 2 and 3 are fetched; once 25 rows are
                // held, the next load-more turns loading off.
                if (currentOrderTotalSumCount < orderTotalSumCount)
                    getData(pageNum + 1);
                else {
                    refreshlayout.setEnableLoadmore(false);
                }
                // finishLoadmore runs on both branches, so the load-more indicator stops either
                // way.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and getData drops the old rows only when
                // the page-1 response arrives.
                pageNum = 1;
                getData(pageNum);
                refreshlayout.finishRefresh();
                // Load-more is switched back on because onLoadmore turns it off once every order
                // is held.
                refreshlayout.setLoadmoreFinished(false);
                refreshlayout.setEnableLoadmore(true);
            }
        });
        // Item clicks go to onItemClick below; the listener is set on mAdapter whichever adapter
        // is attached.
        mAdapter.setOnItemClickListener(this);
        // Scrolling queues a 124 message for visible positions, so the handler recomputes the
        // print state of rows as they come into view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // At the start of a drag only the first visible position is queued;
                        // onScrolled then queues the whole visible range.
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        Message msg = new Message();
                        msg.what = 124;
                        msg.obj = firstVisibleItem;
                        handler.sendMessage(msg);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("", "Visible: 0");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The last visible position is included by the <= bound.
                for (int i = firstVisibleItem; i <= layoutManager.findLastVisibleItemPosition(); i++) {
                    Message msg = new Message();
                    msg.what = 124;
                    msg.obj = i;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Opens the detail screen with the order id and the os filter; a click on position 0 is
     * ignored while headerRows is 1.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (position - headerRows >= 0)
            goToActivity(OrderDetailActivity.class, String.valueOf(mList.get(position - headerRows).getOrderId()), String.valueOf(os));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_track_order_list;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * pn is the page number to fetch and this.pn is the filter string from the intent, so the
     * request carries both. The callback updates the count line, replaces or extends mList and
     * decides whether the empty view shows.
     */
    private void getData(final int pn) {
        HttpRequestHelper
                .getInstance(mContext)
                .orderTrackNewListRequest(orderid, shopids, os, pn, pageSize, op, this.pn, soi, up, ws, btime, etime,
                        new ResponseListener<OrderListBean>() {
                            @Override
                            public void responseResult(OrderListBean response) {
                                if (response.getExtObj() != null) {
                                    // Stored for onLoadmore, which stops once the rows held reach
                                    // this total.
                                    orderTotalSumCount = response.getExtObj().getOrderSumCount();
                                    // A zero total hides the count line; a non-zero total shows it
                                    // again.
                                    if (response.getExtObj().getOrderSumCount() != 0) {
                                        mTvOrderNum.setVisibility(View.VISIBLE);
                                        // Only os values -1, 254 and 255 have a label; for any
                                        // other os the count line is made visible with whatever
                                        // text it already had.
                                        if (os == -1)
                                            mTvOrderNum.setText(MessageFormat.format("未完成订单：{0}单", response.getExtObj().getOrderSumCount()));
                                        if (os == 254)
                                            mTvOrderNum.setText(MessageFormat.format("已完成订单：{0}单", response.getExtObj().getOrderSumCount()));
                                        if (os == 255)
                                            mTvOrderNum.setText(MessageFormat.format("已取消订单：{0}单", response.getExtObj().getOrderSumCount()));
                                    } else mTvOrderNum.setVisibility(View.GONE);
                                }
                                // Old rows are dropped only for page 1 and only when its response
                                // arrives, so the old list stays on screen until then. If page 1
                                // comes back with no rows, mList is then empty and the empty view
                                // is shown.
                                if (mList != null && mList.size() > 0 && pn == 1) {
                                    mList.clear();
                                    if (TextUtils.isEmpty(orderid))
                                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                                    else
                                        mAdapter.notifyDataSetChanged();
                                }
                                // pageNum moves to the requested page only when rows arrive, so
                                // after an empty load-more response the next load-more asks for
                                // the same page again.
                                if (response.getList() != null && response.getList().size() > 0) {
                                    pageNum = pn;
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mLlNoData.setVisibility(View.GONE);
                                    // While the printer is connected, each new row is marked
                                    // printable as it is added; otherwise the page is added
                                    // unmarked and isSetAdapterPrint lets a later connection mark
                                    // it.
                                    if (isCanBluetoothPrint) {
                                        OrderListBean.ListBean bean;
                                        for (int i = 0; i < response.getList().size(); i++) {
                                            bean = response.getList().get(i);
                                            bean.setIsCanPrint(1);
                                            mList.add(bean);
                                        }
                                        if (TextUtils.isEmpty(orderid))
                                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                                        else
                                            mAdapter.notifyDataSetChanged();
                                    } else {
                                        mList.addAll(response.getList());
                                        if (TextUtils.isEmpty(orderid))
                                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                                        else
                                            mAdapter.notifyDataSetChanged();
                                        isSetAdapterPrint = true;
                                    }
                                    // Queues the visible positions so their print state is
                                    // recomputed against the new rows.
                                    if (mRecyclerView != null) {
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                                                .getLayoutManager();
                                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                        for (int i = firstVisibleItem; i <= layoutManager.findLastVisibleItemPosition
                                                (); i++) {
                                            Message msg = new Message();
                                            msg.what = 124;
                                            msg.obj = i;
                                            handler.sendMessage(msg);
                                        }
                                    }
                                    // For example, after two pages of 10 rows this is 20; with a
                                    // total of 25, load-more fetches page 3.
                                    currentOrderTotalSumCount = mList.size();
                                } else if (mList != null && mList.size() > 0) {
                                    // An empty page after earlier rows leaves nothing to append,
                                    // so only the load-more indicator is stopped.
                                    mRefreshLayout.finishLoadmore();
                                } else {
                                    // With no rows at all, the list is hidden and the empty-order
                                    // image and text are shown.
                                    mRecyclerView.setVisibility(View.GONE);
                                    mLlNoData.setVisibility(View.VISIBLE);
                                    mTvNoData.setText("暂无订单哦！");
                                    mIvNoImage.setBackgroundResource(R.mipmap.icon_no_order);
                                }
                            }
                        });
    }

    /**
     * The intent extra "bean" must be a Map holding all ten keys read here, because each value is
     * dereferenced with toString; os, op and ws must also parse as integers.
     */
    private void getUpData() {
        if (intent != null) {
            Map map = (Map) intent.getSerializableExtra("bean");
            os = Integer.parseInt(map.get("os").toString());
            // For example, an incoming os of 1 is sent as -1, which gets the first count label in
            // getData.
            if (os == 1) {
                os = -1;
            }
            op = Integer.parseInt(map.get("op").toString());
            if (op == 1) {
                op = -1;
            }
            ws = Integer.parseInt(map.get("ws").toString());
            orderid = map.get("orderid").toString();
            btime = map.get("btime").toString();
            shopids = map.get("shopids").toString();
            etime = map.get("etime").toString();
            // The date line shows as "btime-etime" only when both ends of the range are given; if
            // either is empty it is hidden.
            if (!TextUtils.isEmpty(btime) && !TextUtils.isEmpty(etime)) {
                mTvOrderDate.setVisibility(View.VISIBLE);
                mTvOrderDate.setText(MessageFormat.format("查询日期：{0}-{1}", btime, etime));
            } else mTvOrderDate.setVisibility(View.GONE);
            pn = map.get("pn").toString();
            soi = map.get("soi").toString();
            up = map.get("up").toString();
        }
    }

    /**
     * 同意或拒绝退款
     */
    private void agreeMoneyOperation(final int oderId, final int type) {
        // which 1 submits the reason typed into the dialog, which arrives in extras; any other
        // button only closes the dialog.
        DialogMaker.showOrderMoneyDialog(mContext, type, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int which, Object extras) {
                if (which == 1) {
                    String reason = extras.toString();
                    // An empty reason only shows a toast and leaves the dialog open so a reason
                    // can be entered.
                    if (TextUtils.isEmpty(reason)) {
                        if (type == 1)
                            showToast("请输入同意退款的原因");
                        else
                            showToast("请输入拒绝退款的原因");
                    } else {
                        HttpRequestHelper.getInstance(mContext).orderRefoundRequest(String.valueOf(oderId),
                                reason, type, new ResponseListener<LzyObjectResponse>() {
                                    @Override
                                    public void responseResult(LzyObjectResponse response) {
                                        // State code 0 means success: the dialog closes and a
                                        // refresh starts. On any other code the server message is
                                        // shown and the dialog stays open for another try.
                                        if (response.getStateCode() == 0) {
                                            if (type == 1)
                                                showToast("同意退款成功");
                                            else
                                                showToast("拒绝退款成功");
                                            dialog.dismiss();
                                            mRefreshLayout.autoRefresh();
                                        } else
                                            showToast(response.getStateMsg());
                                    }
                                });
                    }
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object extras) {

            }
        }, true, false);
    }

    /**
     * 订单操作失败后提示
     */
    private void showFailedDialog(int dialogType) {
        // Both callbacks are empty, so nothing happens in this class when the dialog is answered
        // or cancelled.
        DialogMaker.showCancelOrderForwordFailedDialog(mContext, dialogType, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(final Dialog dialog, int which, Object extras) {

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object extras) {
            }
        }, true, true);
    }

    /**
     * Keeps the position from convert and reads the phone from mList only when clicked, so the
     * list as it is at click time is used.
     */
    private class OnPhoneClick implements View.OnClickListener {
        int position;

        OnPhoneClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position - headerRows >= 0) {
                // Every non-empty number is dialled; underscores become commas before dialling.
                if (mList.size() > 0) {
                    String phoneNo = mList.get(position - headerRows).getLinkManPhone();
                    if (!TextUtils.isEmpty(phoneNo)) {
                        //拆分号码
                        phoneNo = phoneNo.replace("_", ",");
                        //拨打电话
                        AppUtil.callPhone(mContext, phoneNo);
                    }
                }
            }
        }
    }

    ///点击已备餐按钮
    public class OnDealOrderClick implements View.OnClickListener {
        int position;

        OnDealOrderClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Asks for confirmation first; the order id is read from mList only when the user
            // confirms with which 1, so the list is indexed as it is at that moment.
            DialogMaker.showDealDialogDialog(mContext, 1, null,
                    new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int which, Object extras) {
                            if (which == 1)
                                if (position - headerRows >= 0)
                                    setDealOrder(String.valueOf(mList.get(position - headerRows).getOrderId()));
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object extras) {

                        }
                    }, true, true);
        }
    }

    private void setDealOrder(String orderids) {
        // An empty id string sends no request.
        if (!TextUtils.isEmpty(orderids))
            HttpRequestHelper.getInstance(mContext).dealOrderRequest(orderids,
                    new ResponseListener<LzyObjectResponse>() {
                        @Override
                        public void responseResult(LzyObjectResponse response) {
                            // On success a refresh starts so the order's new state is shown; on
                            // failure the server message is shown, followed by failed-order dialog
                            // type 3.
                            if (response.getStateCode() == 0) {
                                mRefreshLayout.autoRefresh();
                                showToast("备餐成功");
                            } else {
                                showToast(response.getStateMsg());
                                showFailedDialog(3);
                            }
                        }
                    });
    }

    /**
     * 点击同意/拒绝退款按钮
     */
    public class OnAgreeMoneyClick implements View.OnClickListener {
        int position;
        /**
         * 1 agrees to the refund and 0 refuses it, as wired in convert.
         */
        int type;

        OnAgreeMoneyClick(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // The order id is read from the current mList at click time.
            if (position - headerRows >= 0)
                agreeMoneyOperation(mList.get(position - headerRows).getOrderId(), type);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shop type 2 never binds the service, so isCanBluetoothPrint stays false and rows are
        // added unmarked.
        if (AppUtil.getShopType() != 2) {
            try {
                // A new connection object is created on each resume; BIND_AUTO_CREATE starts the
                // service if it is not already running.
                conn = new MyServiceConn();
                Intent bindIntent = new Intent(this,
                        BluetoothConnectService.class);
                bindService(bindIntent, conn, Service.BIND_AUTO_CREATE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppUtil.getShopType() != 2) {
            // conn is set to null after unbinding, so onDestroy's matching check does not unbind a
            // second time.
            if (conn != null) {
                unbindService(conn);
                conn = null;
            }
        }
    }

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
     * Created without a looper argument, so it runs on the looper of the thread that creates the
     * activity. The scroll listeners and getData queue 124 messages here, and codes 4, 5 and 6
     * pass the printer connection state to BluetoothPrintManager observers.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Code 4 notifies observers with 1 and, when obj holds a device, shows its name;
                // codes 5 and 6 notify with 0 and show a toast with the reason.
                case 4:
                    BluetoothPrintManager.getInstance().notifyObserver(1);
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    if (device != null)
                        showToast("蓝牙"+device.getName()+"连接成功");
                    break;
                case 5:
                    showToast("未连接蓝牙设备，订单不打印");
                    BluetoothPrintManager.getInstance().notifyObserver(0);
                    break;
                case 6:
                    BluetoothPrintManager.getInstance().notifyObserver(0);
                    showToast("蓝牙打印机连接超时,请开启打印机蓝牙");
                    break;
                //写订单的状态
                case 124:
                    // obj is a RecyclerView layout position; the header rows are taken off to get
                    // the mList index.
                    int postion = (int) msg.obj - headerRows;
                    // Positions past the end of mList are skipped.
                    if (postion < mList.size()) {
                        // Negative for the header row, or when no item is visible.
                        if (postion >= 0) {
                            String printContent = PrintTxtWriteUtil.getPrintStateContent();
                            if (!TextUtils.isEmpty(printContent)) {
                                // The content is parsed as a JSON array of strings, each compared
                                // with an order id written as a string.
                                List<String> arrayList = JSON.parseArray(printContent, String.class);
                                if (arrayList != null && arrayList.size() > 0) {
                                    // For example, with ids ["12", "34"] and order 34, the first
                                    // pass writes 0 and the second finds the match and writes 1.
                                    for (int i = 0; i < arrayList.size(); i++) {
                                        // This is an equality test. The loop stops at the first
                                        // match with state 1; if nothing matches, the last write
                                        // leaves 0.
                                        if (String.valueOf(mList.get(postion).getOrderId()).equals(arrayList.get(i))) {
                                            mList.get(postion).setPrintState(1);
                                            break;
                                        } else {
                                            mList.get(postion).setPrintState(0);
                                        }
                                    }
                                    // Each recompute notifies the whole attached adapter, even
                                    // though only one row changed.
                                    if (TextUtils.isEmpty(orderid))
                                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                                    else
                                        mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty or null parsed array resets the row to 0.
                                    mList.get(postion).setPrintState(0);
                                    if (TextUtils.isEmpty(orderid))
                                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                                    else
                                        mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no stored content at all, the row is reset to 0.
                                mList.get(postion).setPrintState(0);
                                if (TextUtils.isEmpty(orderid))
                                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                                else
                                    mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}

/*
 * Gathers order search filters and opens OrderTrackListActivity with them. The filters are order
 * status, delivery status, ordering channel, shops, date range and four free-text boxes. Clickable
 * rows reach onViewClicked, which opens DialogMaker dialogs. Their callbacks write each choice
 * both into a label and into a numeric or string field, while the date row starts
 * ChooseDateActivity and onActivityResult stores the range it returns. Shop choices come from a
 * child-shop request: mTrackList keeps the full list and listBeans keeps the filtered list shown
 * in the dialog. initViews sets defaults from stored login info and today's date, and goTo reads
 * the boxes and falls back to stored fields.
 */
package com.yx.edinershop.ui.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.bean.ChildShopListBean;
import com.yx.edinershop.ui.bean.DialogChooseOrderStartBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.view.customdialog.DialogMaker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 订单查询
 */
public class TrackOrderActivity extends BaseActivity {
    @Bind(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @Bind(R.id.tv_express_status)
    TextView mTvExpressStatus;
    @Bind(R.id.tv_order_start)
    TextView mTvOrderStart;
    @Bind(R.id.et_order_no)
    EditText mEtOrderNo;
    @Bind(R.id.et_start_order_no)
    EditText mEtStartOrderNo;
    @Bind(R.id.et_user_phone)
    EditText mEtUserPhone;
    @Bind(R.id.et_wolf_mine_noo)
    EditText mEtWolfMineNoo;
    @Bind(R.id.tv_choose_track_shop)
    TextView mTvChooseTrackShop;
    @Bind(R.id.tv_track_date)
    TextView mTvTrackDate;
    @Bind(R.id.rl_track_date)
    RelativeLayout mRlTrackDate;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.rl_order_status)
    RelativeLayout mRlOrderStatus;
    @Bind(R.id.rl_express_status)
    RelativeLayout mRlExpressStatus;
    @Bind(R.id.iv_order_no)
    ImageView mIvOrderNo;
    @Bind(R.id.iv_start_order_no)
    ImageView mIvStartOrderNo;
    @Bind(R.id.iv_user_phone)
    ImageView mIvUserPhone;
    @Bind(R.id.iv_wolf_mine_no)
    ImageView mIvWolfMineNo;
    @Bind(R.id.rl_order_start)
    RelativeLayout mRlOrderStart;

    @Bind(R.id.rl_choose_shop)
    RelativeLayout mRlCooseShop;


    //弹出窗需要的数据
    private int orderStatus = -2;//订单状态
    /**
     * Ordering-channel code sent as "op". It starts at -1, the same value initOrderStartDialog
     * gives to "全部".
     */
    private int orderPlatform = -1; //下单入口
    /**
     * Delivery-status code sent as "ws". -1 matches the "全部" label that initViews shows.
     */
    private int expressStatus = -1;//配送状态
    /**
     * Sent as "orderid" only when the mEtWolfMineNoo box is empty. Nothing shown here assigns it.
     */
    private String orderid = "";//订单ID
    /**
     * btime and etime start as today in "yyyy.MM.dd" form. Once a range comes back from the picker
     * they hold its raw strings.
     */
    private String btime = "";//查询开始时间
    /**
     * Comma-separated shop ids sent as "shopids". It is the login's destId for most users. For
     * userType 2 it starts empty and is filled from the shop dialog.
     */
    private String shopids = "";//查询的店铺
    private String etime = "";//查询结束时间
    /**
     * Remembers the last non-"0" text from mEtOrderNo, which is sent as "pn" when that box is
     * empty.
     */
    private String orderNumber = "";
    private String startOrderNo = "";//起始订单号
    private String userPhone = "";//用户手机号
    /**
     * Becomes true only after a picker result with both dates non-empty. From then on the picker
     * is sent the stored range instead of "0年".
     */
    private boolean isHadDate = false;//是否选择日期

    /**
     * Rebuilt each time the shop dialog opens. It shares listBeans, so it has to be notified after
     * every change to that list.
     */
    private CommonAdapter<ChildShopListBean.ListBean> beanCommonAdapter;
    /**
     * Full shop list from the last response, used as the source for name filtering. It is replaced
     * by reference on each response.
     */
    List<ChildShopListBean.ListBean> mTrackList = new ArrayList<>();
    /**
     * Shops currently shown in the dialog. The adapter holds this same instance, so it is only
     * ever cleared and refilled, never reassigned.
     */
    List<ChildShopListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_track_order;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        Log.e("","initViews: 1234");
         setmTitle("订单查询");
        mTvExpressStatus.setText("全部");
        // The two arrays are parallel: edit text i pairs with clear icon i, so their order must
        // match.
        final EditText[] mEtList = {mEtOrderNo, mEtStartOrderNo, mEtUserPhone, mEtWolfMineNoo};
        final ImageView[] mIvList = {mIvOrderNo, mIvStartOrderNo, mIvUserPhone, mIvWolfMineNo};
        for (int i = 0; i < mEtList.length; i++) {
            final int finalI = i;
            // Each clear icon is visible only while its own box has focus.
            mEtList[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mIvList[finalI].setVisibility(View.VISIBLE);
                    } else {
                        mIvList[finalI].setVisibility(View.GONE);
                    }
                }
            });
        }

        for (int i = 0; i < mIvList.length; i++) {
            final int finalI = i;
            // Tapping an icon empties its paired box, and does nothing if the box is already
            // empty.
            mIvList[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mEtList[finalI].getText().toString()))
                        etClear(mEtList[finalI]);
                }
            });
        }
        // If no login info is stored, neither branch runs: the shop row keeps its layout
        // visibility and shopids stays "".
        LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (loginInfoBean != null) {
            // userType 2 may pick among child shops and starts with no shop filter. Any other type
            // is fixed to its own destId and the shop row is hidden.
            if (loginInfoBean.getUserType() == 2) {
                shopids = "";
                mRlCooseShop.setVisibility(View.VISIBLE);
            } else {
                mRlCooseShop.setVisibility(View.GONE);
                shopids = String.valueOf(loginInfoBean.getDestId());
            }
        }

        // Both ends default to today, so the label shows the same day twice joined by "-".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        btime = sf.format(new Date());
        etime = sf.format(new Date());
        mTvTrackDate.setText(btime + "-" + etime);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. They are null until this call
        // returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_order_status, R.id.rl_express_status, R.id.rl_order_start, R.id.rl_choose_shop, R.id.rl_track_date, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Labels for the ordering-channel dialog. initOrderStartDialog maps a chosen label back to
        // a code by exact string match, so the two lists must use the same text.
        String[] orders = {"全部", "飞客电话", "美团外卖", "饿了么外卖", "百度外卖", "商家自有", "微信下单"};
        List<DialogChooseOrderStartBean> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.rl_order_status:
                chooseOrderStatus();
                break;
            case R.id.rl_express_status:
                chooseExpressStatus();
                break;
            case R.id.rl_order_start:
                // The label shown now is pre-marked as chosen. A label not in orders leaves every
                // entry unmarked.
                String mOrderStart = mTvOrderStart.getText().toString();
                for (String str : orders) {
                    DialogChooseOrderStartBean bean = new DialogChooseOrderStartBean();
                    if (str.equals(mOrderStart)) {
                        bean.setChooseStatus(true);
                    } else {
                        bean.setChooseStatus(false);
                    }
                    bean.setName(str);
                    list.add(bean);
                }
                initOrderStartDialog(list);
                break;
            case R.id.rl_choose_shop:
                getShopData();
                break;
            // If no date has been confirmed yet, the picker is sent "0年" for both dates, while
            // btime and etime keep today's default set in initViews until a result comes back.
            case R.id.rl_track_date:
                Map<String, CharSequence> map = new HashMap<>();
                if (isHadDate) {
                    map.put("btime", btime);
                    map.put("etime", etime);
                } else {
                    map.put("btime", "0年");
                    map.put("etime", "0年");
                }
                // Request code 12331 must match the check in onActivityResult, or the returned
                // range is ignored.
                map.put("order", "1");
                goToActivityForResult(ChooseDateActivity.class, map, 12331);
                break;
            case R.id.btn_confirm:
                // After goTo, control falls through to default, which only breaks.
                goTo();
            default:

                break;
        }
    }

    private void etClear(EditText editText) {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText("");
        }
    }

    /**
     * 选择订单状态
     */
    private void chooseOrderStatus() {
        String currentStatus = mTvOrderStatus.getText().toString();
        // Captured so that the cancel paths can undo changes made by radio checks that were never
        // confirmed.
        final int previousOrderStatus = orderStatus;
        Dialog statusDialog = DialogMaker.showChooseOrderStatusDialog(mContext, currentStatus, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // orderStatus changes on every check, before confirm. Button 0, the back key and
                // an outside tap restore the previous value.
                switch (checkedId) {
                    case R.id.rb_un_finish:
                        orderStatus = -1;
                        break;
                    case R.id.rb_already_finish:
                        orderStatus = 254;
                        break;
                    case R.id.rb_already_cancel:
                        orderStatus = 255;
                        break;
                }
            }
        }, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int buttonIndex, Object data) {

                // Button 0 both restores and dismisses. Button 1 below only updates the label.
                if (buttonIndex == 0) {
                    orderStatus = previousOrderStatus;
                    dialog.dismiss();
                }

                if (buttonIndex == 1) {

                    switch (orderStatus) {
                        case -1: //状态未完成
                            mTvOrderStatus.setText("未完成");
                            break;
                        case 254://状态已完成
                            mTvOrderStatus.setText("已完成");
                            break;
                        case 255://状态已取消
                            mTvOrderStatus.setText("已取消");
                            break;
                    }
                    // While orderStatus is still -2, meaning nothing has ever been checked,
                    // confirming leaves the dialog open.
                    if (orderStatus != -2) {
                        dialog.dismiss();
                    }

                }

            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, true, false);
        // Covers closing by the back key or an outside tap, which bypass onButtonClicked.
        statusDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                orderStatus = previousOrderStatus;
            }
        });
    }

    /**
     * 选择配送状态
     */
    private void chooseExpressStatus() {
        String currentStatus = mTvExpressStatus.getText().toString();
        // Saved for the same restore-on-cancel behaviour as in chooseOrderStatus.
        final int previousExpressStatus = expressStatus;
        Dialog expressDialog = DialogMaker.showChooseExpressStatusDialog(mContext, currentStatus, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with order status, expressStatus is written as soon as a button is checked.
                // Button 0, the back key and an outside tap restore the previous value.
                switch (checkedId) {
                    case R.id.rb_all:
                        expressStatus = -1;
                        break;
                    case R.id.rb_not_absorb:
                        expressStatus = 1;
                        break;
                    case R.id.rb_not_take_over:
                        expressStatus = 2;
                        break;
                    case R.id.rb_being_send:
                        expressStatus = 254;
                        break;
                    case R.id.rb_being_delivered:
                        expressStatus = 12;
                        break;
                    case R.id.rb_being_close:
                        expressStatus = 255;
                        break;

                }
            }
        }, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int buttonIndex, Object data) {
                if (buttonIndex == 0) {
                    expressStatus = previousExpressStatus;
                    dialog.dismiss();
                }
                if (buttonIndex == 1) {

                    // Turns the code back into its label. The codes and labels here must stay
                    // paired with the radio ids above.
                    switch (expressStatus) {
                        case -1: //状态全部
                            mTvExpressStatus.setText("全部");
                            break;
                        case 1://状态未分配
                            mTvExpressStatus.setText("未分配");
                            break;
                        case 2://状态未接手
                            mTvExpressStatus.setText("未接手");
                            break;
                        case 12://状态正在配送
                            mTvExpressStatus.setText("正在配送");
                            break;
                        case 254://状态已送达
                            mTvExpressStatus.setText("已送达");
                            break;
                        case 255://状态已关闭
                            mTvExpressStatus.setText("已关闭");
                            break;

                    }
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, true, true);
        expressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                expressStatus = previousExpressStatus;
            }
        });
    }

    /**
     * 选择下单入口
     */
    private void initOrderStartDialog(List<DialogChooseOrderStartBean> list) {
        // Each row draws its radio image from chooseStatus, which the caller set from the current
        // label.
        DialogMaker.showChooseOrderStartDialog(mContext, new CommonAdapter<DialogChooseOrderStartBean>(mContext, R.layout.item_dilog_order_start, list) {
            @Override
            protected void convert(ViewHolder holder, DialogChooseOrderStartBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                if (item.isChooseStatus()) {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.radio_choose);
                } else {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.check_no_choose);
                }
            }
        }, list, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int buttonIndex, Object data) {
                // data is the chosen name. The label is set first and then mapped to a code. A
                // name matching none of the seven leaves orderPlatform unchanged.
                if (buttonIndex == 1) {
                    mTvOrderStart.setText(data.toString());
                    if (!TextUtils.isEmpty(data.toString())) {
                        String str = data.toString();
                        if (str.equals("全部")) {
                            orderPlatform = -1;
                        }
                        if (str.equals("飞客电话")) {
                            orderPlatform = 0;
                        }
                        if (str.equals("美团外卖")) {
                            orderPlatform = 100;
                        }
                        if (str.equals("饿了么外卖")) {
                            orderPlatform = 101;
                        }
                        if (str.equals("百度外卖")) {
                            orderPlatform = 103;
                        }
                        if (str.equals("商家自有")) {
                            orderPlatform = 102;
                        }
                        if (str.equals("微信下单")) {
                            orderPlatform = 7;
                        }

                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object o) {

            }
        }, true, true);
    }

    /**
     * 输入选择门店
     */
    private void initTrackShopDialog() {
        beanCommonAdapter = new CommonAdapter<ChildShopListBean.ListBean>(mContext, R.layout.item_dilog_order_start, listBeans) {
            @Override
            protected void convert(ViewHolder holder, ChildShopListBean.ListBean item, int position) {
                if (item.isChooseStatus()) {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.radio_choose);
                } else {
                    holder.setBackgroundRes(R.id.iv_check, R.mipmap.check_no_choose);
                }
                holder.setText(R.id.tv_name, item.getShopName());
            }
        };
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text rebuilds listBeans with the shops whose name contains the text as
                // a case-sensitive substring. For example, names "A1", "B1" and "A2" filtered by
                // "A" leave A1 and A2. Empty text restores the full list. If mTrackList is empty,
                // listBeans is left as it was.
                if (!TextUtils.isEmpty(s)) {
                    if (mTrackList != null && mTrackList.size() > 0) {
                        if (listBeans != null && listBeans.size() > 0) {
                            listBeans.clear();
                        }
                        ChildShopListBean.ListBean bean;
                        for (int i = 0; i < mTrackList.size(); i++) {
                            if (mTrackList.get(i).getShopName().contains(s.toString())) {
                                bean = mTrackList.get(i);
                                listBeans.add(bean);
                            }
                        }

                    }
                } else {
                    listBeans.clear();
                    listBeans.addAll(mTrackList);
                }
                // Needed after each keystroke because the adapter draws straight from listBeans.
                beanCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        DialogMaker.showTrackShopDialog(mContext,
                beanCommonAdapter, listBeans, textWatcher, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int buttonIndex, Object data) {
                        if (buttonIndex == 1) {
                            StringBuilder builder = new StringBuilder();
                            StringBuilder shopBuilder = new StringBuilder();
                            // Only shops visible under the current filter are considered. Chosen
                            // flags come from the adapter's data at index i and ids from listBeans
                            // at index i, so the two must stay in step.
                            for (int i = 0; i < listBeans.size(); i++) {
                                if (beanCommonAdapter.getDatas().get(i).isChooseStatus()) {
                                    builder.append(listBeans.get(i).getShopID());
                                    builder.append(",");
                                    shopBuilder.append(listBeans.get(i).getShopName());
                                    shopBuilder.append(",");
                                }
                            }
                            // For chosen ids 3 and 7 the builder holds "3,7,", and the trim below
                            // leaves "3,7". If none are chosen the result is "", which means no
                            // shop filter.
                            shopids = builder.toString();
                            // 去掉末尾的逗号
                            if (shopids.length() > 0) {
                                shopids = shopids.substring(0, shopids.length() - 1);
                            }
                            // Names get the same trailing-comma trim for the label.
                            String shopid = shopBuilder.length() > 0 ? shopBuilder.substring(0, shopBuilder.length() - 1) : "";
                            mTvChooseTrackShop.setText(shopid);
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object o) {

                    }
                }, true, true);
    }

    /**
     * 实体键禁用回车
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallows the Enter key-down so it never reaches the focused box. The matching key-up
        // still goes through super.
        if ((KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void getShopData() {
        HttpRequestHelper.getInstance(mContext).childShopRequest(new ResponseListener<ChildShopListBean>() {
            @Override
            public void responseResult(ChildShopListBean childShopListBean) {
                // A null or empty response opens no dialog and leaves both lists unchanged.
                if (childShopListBean.getList() != null && childShopListBean.getList().size() > 0) {
                    if (listBeans != null && listBeans.size() > 0) {
                        listBeans.clear();
                    }
                    // listBeans gets its own copy of the references, so filtering it never changes
                    // mTrackList, which holds the response list itself.
                    listBeans.addAll(childShopListBean.getList());
                    mTrackList = childShopListBean.getList();
                    initTrackShopDialog();
                    // The adapter was just built over listBeans by initTrackShopDialog, so this
                    // only refreshes it with the new items.
                    beanCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 12331 is read. Other codes, or a cancelled picker,
        // keep the previous range.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12331) {
                Map<String, ?> map = (Map<String, ?>) data.getSerializableExtra("date");
                if (map != null) {
                    String startDate = map.get("start").toString();
                    String endDate = map.get("endDate").toString();
                    // Both dates must be non-empty, otherwise the stored range and isHadDate stay
                    // unchanged.
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                        isHadDate = true;
                        btime = startDate;
                        etime = endDate;
                        // The raw strings are stored for the request. Only the label swaps "-" for
                        // "." so it matches the format set in initViews.
                        String start = startDate.replace("-", ".");
                        String end = endDate.replace("-", ".");
                        mTvTrackDate.setText(new StringBuffer().append(start).append("-").append(end));
                    }
                }

            }
        }
    }

    private void goTo() {
        // These locals shadow the fields of the same names, so the fallbacks below use this. to
        // reach the stored values.
        String userPhone = mEtUserPhone.getText().toString();
        String orderNo = mEtWolfMineNoo.getText().toString();
        String startOrderNo = mEtStartOrderNo.getText().toString();
        String productName = mEtOrderNo.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // Text in mEtWolfMineNoo is sent as "orderid" and removes the need for an order status.
        // Without it, a status must have been chosen, i.e. orderStatus must not be -2, or the
        // search stops with a toast.
        if (!TextUtils.isEmpty(orderNo)) {
            map.put("orderid", orderNo);
        } else {
            map.put("orderid", orderid);
            if (orderStatus == -2) {
                showToast("请选择订单状态");
                return;
            }
        }
        // Status and channel codes are sent whatever their value, including the -1 defaults.
        map.put("os", orderStatus);
        map.put("op", orderPlatform);
        map.put("ws", expressStatus);
        map.put("shopids", shopids);
        map.put("btime", btime);
        map.put("etime", etime);
        if (!TextUtils.isEmpty(startOrderNo)) {
            map.put("soi", startOrderNo);
        } else {
            map.put("soi", this.startOrderNo);
        }
        if (!TextUtils.isEmpty(userPhone)) {
            map.put("up", userPhone);
        } else {
            map.put("up", this.userPhone);
        }
        if (!TextUtils.isEmpty(productName)) {
            // Typing "0" still sends "0" as "pn" but clears orderNumber, so a later search with
            // the box empty sends "".
            if (productName.equals("0")) {
                orderNumber = "";
            } else {
                orderNumber = productName;
            }
            map.put("pn", productName);
        } else {
            map.put("pn", orderNumber);
        }
        // Each search opens a new list screen, and the filters here keep their values for the next
        // query.
        goToActivity(OrderTrackListActivity.class, map);

    }

}

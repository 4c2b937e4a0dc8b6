/*
 * Collects contact details, address, delivery time, a tableware note and an invoice choice for a
 * quick order built from a cart passed in the intent, then posts the order as JSON. initViews
 * fills the food list from the cart and builds two lists of time slots for CustomTimePickerDialog;
 * the current hour decides whether the first day offered is today or tomorrow. Clicks open child
 * screens, and their results come back through onActivityResult into the labels and fields that
 * save reads. save checks four required inputs, builds the request body, and on state code 0 opens
 * the success screen, whose OK result also closes this one.
 */
package com.yx.edinershop.ui.activity.quickOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.ui.activity.quickOrder.address.ChooseLocationAddressActivity;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.OrderId;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.RecommendAddressBean;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.Shop;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.ShopCar;
import com.yx.edinershop.ui.bean.TimeBean;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.TimeUtil;
import com.yx.edinershop.util.recyclerview.CommonAdapter;
import com.yx.edinershop.util.recyclerview.base.ViewHolder;
import com.yx.edinershop.util.recyclerview.utils.ScreenUtil;
import com.yx.edinershop.view.CustomTimePickerDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FillPersonInfoActivity extends BaseActivity {

    /**
     * Last hour offered. Its slots stop at :30, so each day runs from 0:00 to 23:30.
     */
    public static final int HOUR_LIMIT = 23;

    private CustomTimePickerDialog dialog;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.et_person)
    EditText mEtPerson;
    @Bind(R.id.et_send_fee)
    EditText mEtSendFee;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.total_pay)
    TextView mTotalPay;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_invoice)
    TextView mTvInvoice;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;

    /**
     * getFoodData replaces this with the cart's list. If no cart arrives it stays empty: no
     * FoodList is sent, and a successful response opens nothing.
     */
    private List<Shop> shopList = new ArrayList<>();
    /**
     * Every slot of a day, 0:00 to 23:30 in 10-minute steps: 23 hours × 6 + 4 = 142 entries. It is
     * given to the dialog together with subPeriodList.
     */
    private List<TimeBean> allPeriodList = new ArrayList<>();
    /**
     * Before 23:00 it holds the slots still open today, and the first one is preselected. From
     * 23:00 on it is refilled with a whole day.
     */
    private List<TimeBean> subPeriodList = new ArrayList<>();  // 预计到达时间可选的列表

    private String desc = "";
    private String invoiceDesc = ""; // 发票内容
    private String sendFee = ""; // 客户期望的送货费用
    /**
     * save refuses to submit while this is empty. That happens only on the 23:00 path until the
     * user picks a slot; the value is a day, a space, then the slot.
     */
    private String reachTime = ""; // 预约时间
    /**
     * 0 means no invoice, 1 a personal invoice and 2 a company invoice. It is set from the invoice
     * screen's result and sent as Invoice.
     */
    private int invoiceType = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        setmTitle("填写收货信息");
        // Fills shopList, both price labels and the food list from the cart extra.
        getFoodData();

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 时间为0点-23：30，每10分钟一个
        for (int i = 0; i <= HOUR_LIMIT; i++) {
            // Hours 0–22 get six slots each; hour 23 gets four, ending at 23:30.
            if (i != HOUR_LIMIT) {
                allPeriodList.add(new TimeBean(i + ":00"));
                allPeriodList.add(new TimeBean(i + ":10"));
                allPeriodList.add(new TimeBean(i + ":20"));
                allPeriodList.add(new TimeBean(i + ":30"));
                allPeriodList.add(new TimeBean(i + ":40"));
                allPeriodList.add(new TimeBean(i + ":50"));
            } else {
                allPeriodList.add(new TimeBean(i + ":00"));
                allPeriodList.add(new TimeBean(i + ":10"));
                allPeriodList.add(new TimeBean(i + ":20"));
                allPeriodList.add(new TimeBean(i + ":30"));
            }
        }

        // 当前小时内剩余的可选时间
        if (minute >= 0 && minute <= 10) {
            subPeriodList.add(new TimeBean(hour + ":10"));
            subPeriodList.add(new TimeBean(hour + ":20"));
            subPeriodList.add(new TimeBean(hour + ":30"));
            subPeriodList.add(new TimeBean(hour + ":40"));
            subPeriodList.add(new TimeBean(hour + ":50"));
        } else if (minute > 10 && minute <= 20) {
            subPeriodList.add(new TimeBean(hour + ":20"));
            subPeriodList.add(new TimeBean(hour + ":30"));
            subPeriodList.add(new TimeBean(hour + ":40"));
            subPeriodList.add(new TimeBean(hour + ":50"));
        } else if (minute > 20 && minute <= 30) {
            subPeriodList.add(new TimeBean(hour + ":30"));
            subPeriodList.add(new TimeBean(hour + ":40"));
            subPeriodList.add(new TimeBean(hour + ":50"));
        } else if (minute > 30 && minute <= 40) {
            subPeriodList.add(new TimeBean(hour + ":40"));
            subPeriodList.add(new TimeBean(hour + ":50"));
        } else if (minute > 40 && minute <= 50) {
            subPeriodList.add(new TimeBean(hour + ":50"));
        }

        // 之后各小时的可选时间
        if (hour < 23) {
            for (int i = hour; i <= (HOUR_LIMIT - 1); i++) {
                // When the next hour is 23, only four slots are added, so the day still ends at
                // 23:30.
                if (i == (HOUR_LIMIT - 1)) {
                    subPeriodList.add(new TimeBean((i + 1) + ":00"));
                    subPeriodList.add(new TimeBean((i + 1) + ":10"));
                    subPeriodList.add(new TimeBean((i + 1) + ":20"));
                    subPeriodList.add(new TimeBean((i + 1) + ":30"));
                } else {
                    subPeriodList.add(new TimeBean((i + 1) + ":00"));
                    subPeriodList.add(new TimeBean((i + 1) + ":10"));
                    subPeriodList.add(new TimeBean((i + 1) + ":20"));
                    subPeriodList.add(new TimeBean((i + 1) + ":30"));
                    subPeriodList.add(new TimeBean((i + 1) + ":40"));
                    subPeriodList.add(new TimeBean((i + 1) + ":50"));
                }
            }
        }

        // Below 23 the list always holds at least the next hour's slots, so get(0) below has an
        // entry. From 23:00 on the picker starts from tomorrow instead.
        if (hour < 23) {
            // 当天，从当前时间开始选择
            subPeriodList.get(0).choosed = true;
            reachTime = AppUtil.getCurrentTime() + " " + subPeriodList.get(0).time;
            mTvTime.setText(reachTime);

            String today = TimeUtil.getToday();
            String tom = TimeUtil.getTom();
            String secDay = TimeUtil.getSecDay();
            String thirdDay = TimeUtil.getThirdDay();

            // Offers four days starting today. Picking a day and slot overwrites reachTime and the
            // label.
            dialog = new CustomTimePickerDialog(mContext)
                    .builder()
                    .setDays(today, tom, secDay, thirdDay)
                    .setList(subPeriodList, allPeriodList)
                    .setOnClickTimeListener((day, times) -> {
                        reachTime = day + " " + times;
                        mTvTime.setText(reachTime);
                    });
        } else {
            // On this path reachTime stays empty until the user picks, so save blocks with the
            // select-time toast.
            mTvTime.setHint("请选择其他的时间");
            // Today's partial slots are dropped and replaced with the full 0:00–23:30 day, because
            // the first day offered is now tomorrow.
            subPeriodList.clear();
            // 如果是晚上，从第二天开始选择
            for (int i = 0; i <= HOUR_LIMIT; i++) {
                if (i != HOUR_LIMIT) {
                    subPeriodList.add(new TimeBean(i + ":00"));
                    subPeriodList.add(new TimeBean(i + ":10"));
                    subPeriodList.add(new TimeBean(i + ":20"));
                    subPeriodList.add(new TimeBean(i + ":30"));
                    subPeriodList.add(new TimeBean(i + ":40"));
                    subPeriodList.add(new TimeBean(i + ":50"));
                } else {
                    subPeriodList.add(new TimeBean(i + ":00"));
                    subPeriodList.add(new TimeBean(i + ":10"));
                    subPeriodList.add(new TimeBean(i + ":20"));
                    subPeriodList.add(new TimeBean(i + ":30"));
                }
            }

            String tom = TimeUtil.getTom();
            String secDay = TimeUtil.getSecDay();
            String thirdDay = TimeUtil.getThirdDay();
            String fourthDay = TimeUtil.getFourthDay();

            // 初始选中第一位
            subPeriodList.get(0).choosed = true;
            dialog = new CustomTimePickerDialog(mContext)
                    .builder()
                    .setDays(tom, secDay, thirdDay, fourthDay)
                    .setList(subPeriodList, allPeriodList)
                    .setOnClickTimeListener((day, times) -> {
                        reachTime = day + " " + times;
                        mTvTime.setText(reachTime);
                    });
        }
    }

    /**
     * Works only after initViews has created dialog.
     */
    public void showTimeDialog() {
        dialog.show();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_order;
    }

    @Override
    protected void initData() {


    }

    /**
     * One handler serves all five clickable views. Request codes 888, 777 and 666 are matched
     * again in onActivityResult.
     */
    @OnClick({R.id.tv_location, R.id.tv_desc, R.id.tv_commit, R.id.tv_time, R.id.tv_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                goToActivityForResult(ChooseLocationAddressActivity.class, 888);
                break;
            case R.id.tv_desc:
                goToActivityForResult(UseFoodDescActivity.class, 777);
                break;
            case R.id.tv_commit:
                save();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.tv_invoice:
                goToActivityForResult(QuickInvoiceActivity.class, 666);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the ShopCar stored under "bean". If the intent or the extra is missing, nothing
     * happens: shopList stays empty and the list gets no adapter.
     */
    private void getFoodData() {
        if (intent != null) {
            ShopCar bean = (ShopCar) intent.getSerializableExtra("bean");
            if (bean != null) {
                shopList = bean.getList();
                // Both labels show the same cart total, rounded by AppUtil.roundOffPrice and
                // prefixed with the yuan sign.
                mTvTotalPrice.setText(MessageFormat.format("￥{0}", AppUtil.roundOffPrice(bean.getTotalmoeny())));
                mTotalPay.setText(MessageFormat.format("￥{0}", AppUtil.roundOffPrice(bean.getTotalmoeny())));
                initFoodAdapter();
            }
        }
    }

    /**
     * Each row shows a Shop's name, its price rounded by roundOffPrice, and its quantity.
     */
    private void initFoodAdapter() {
        ScreenUtil.getInstance(mContext).setDefaultRecyclerViewParam(mRecyclerView);
        CommonAdapter<Shop> commonAdapter = new CommonAdapter<Shop>(mContext, R.layout.item_goos_receive_detail, shopList) {
            @Override
            protected void convert(ViewHolder holder, Shop shop, int position) {
                holder.setText(R.id.tv_name, shop.getShopname());
                holder.setText(R.id.tv_price, "￥" + AppUtil.roundOffPrice(shop.getPrice()));
                holder.setText(R.id.tv_num, String.valueOf(shop.getNum()));
            }
        };
        mRecyclerView.setAdapter(commonAdapter);
    }

    /**
     * 回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled child screens are ignored, so earlier choices stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 666:
                    // The invoice screen returns a bundle under "invoice". Types 2 and 1 keep desc
                    // as the invoice title and show it with a company or personal label; type 0
                    // clears the title and shows desc unchanged.
                    Bundle bundle = intent.getBundleExtra("invoice");
                    invoiceType = bundle.getInt("invoiceType");
                    String desc = bundle.getString("desc");
                    if (invoiceType == 2) {
                        invoiceDesc = desc;
                        mTvInvoice.setText(MessageFormat.format("公司发票-{0}", desc));
                    }
                    if (invoiceType == 1) {
                        invoiceDesc = desc;
                        mTvInvoice.setText(MessageFormat.format("个人发票-{0}", desc));
                    }
                    if (invoiceType == 0) {
                        invoiceDesc = "";
                        mTvInvoice.setText(desc);
                    }
                    break;
                case 777:
                    // 使用餐具描述
                    String foodDesc = intent.getStringExtra("foodDesc");
                    mTvDesc.setText(foodDesc);
                case 888:
                    // 地址列表
                    RecommendAddressBean bean = (RecommendAddressBean) intent.getSerializableExtra("locationAddress");
                    if (bean != null) {
                        mEtAddress.setText(bean.getAddressArea() + bean.getDetailAddress());
                    }
                    break;
                // 1122 is the success screen's request code. Its OK result is passed on to this
                // screen's caller, and then this screen closes.
                case 1122:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only name, phone, address and reachTime are required. The note, delivery fee and head count
     * fall back to "" or 0 in the body.
     */
    private void save() {
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String address = mEtAddress.getText().toString();
        String manCount = mEtPerson.getText().toString();
        // The fee and note are read fresh from the views on every submit, so edits made after an
        // earlier attempt are included.
        sendFee = mEtSendFee.getText().toString();
        desc = mTvDesc.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系人电话");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            showToast("请输入联系人地址");
            return;
        }

        if (TextUtils.isEmpty(reachTime)) {
            showToast("请选择预计送达时间");
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("LinkName", name);
            jsonObject.put("LinkPhone", phone);
            jsonObject.put("LinkAddress", address);
            if (!TextUtils.isEmpty(desc)) {
                jsonObject.put("Remarks", desc);
            } else {
                jsonObject.put("Remarks", "");
            }
            // Freight is sent as the typed string, or as the number 0 when blank, so its JSON type
            // depends on the input; ManCount below works the same way.
            if (!TextUtils.isEmpty(sendFee)) {
                jsonObject.put("Freight", sendFee);
            } else {
                jsonObject.put("Freight", 0);
            }

            // Each cart item becomes one {FoodId, FoodCount} object; for example, two items give
            // an array of two. FoodList is left out when the cart is empty.
            if (shopList != null && shopList.size() > 0) {
                JSONArray shopArray = new JSONArray();
                JSONObject shopObject;
                for (int i = 0; i < shopList.size(); i++) {
                    shopObject = new JSONObject();
                    shopObject.put("FoodId", shopList.get(i).getShopid());
                    shopObject.put("FoodCount", shopList.get(i).getNum());
                    shopArray.put(shopObject);
                }

                jsonObject.put("FoodList", shopArray);
            }
            jsonObject.put("ReachTime", reachTime);

            if (!TextUtils.isEmpty(manCount)) {
                jsonObject.put("ManCount", manCount);
            } else {
                jsonObject.put("ManCount", 0);
            }

            jsonObject.put("Invoice", invoiceType);

            if (invoiceType != 0) {
                jsonObject.put("InvoiceTitle", invoiceDesc);
            } else {
                jsonObject.put("InvoiceTitle", invoiceDesc);
            }

            // The reply is handled asynchronously in responseResult; name, phone and address are
            // captured from this call's inputs.
            HttpRequestHelper.getInstance(mContext).addOrderRequest(jsonObject.toString(), new ResponseListener<LzyObjectResponse<OrderId>>() {
                @Override
                public void responseResult(LzyObjectResponse<OrderId> response) {
                    // State code 0 means the order was accepted, and the success screen gets the
                    // contact details and cart under request code 1122. Otherwise the server's
                    // message is shown and the failure screen opens while this screen stays open.
                    if (response.getStateCode() == 0) {
                        if (shopList != null && shopList.size() > 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", name);
                            map.put("phone", phone);
                            map.put("address", address);
                            map.put("shopList", shopList);
                            goToActivityForResult(OrderSuccessActivity.class, map, 1122);
                        }
                    } else {
                        showToast(response.getStateMsg());
                        goToActivity(OrderFailedActivity.class);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

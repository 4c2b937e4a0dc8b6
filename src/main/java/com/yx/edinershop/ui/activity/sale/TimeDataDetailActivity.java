/*
 * Shows a breakdown of sales figures for one date range and one shop, or for the logged-in account
 * when the caller passes the name "all". `initViews` reads a serialized map from the launching
 * intent to set the shop label, `shopId` and the `bDate`/`eDate` range, and shows that range.
 * `initData` then calls `getData`, which sends the range and shop to
 * `HttpRequestHelper.timeDataRequest` and writes the returned row into the labels through
 * `setDetailData`. Tapping the date opens `ChooseDateActivity` for a result. `onActivityResult`
 * updates the range or the shop, then fetches again with the shared `bDate`, `eDate` and `shopId`
 * fields.
 */
package com.yx.edinershop.ui.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yx.edinershop.R;
import com.yx.edinershop.base.BaseActivity;
import com.yx.edinershop.base.WebViewActivity;
import com.yx.edinershop.http.HttpRequestHelper;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.ui.activity.foodManage.ChooseDateActivity;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.TimeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeDataDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_help)
    ImageView mIvHelp;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.iv_down)
    ImageView mIvDown;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_sz_num)
    TextView mTvSzNum;
    @Bind(R.id.tv_fk_num)
    TextView mTvFkNum;
    @Bind(R.id.tv_mt_num)
    TextView mTvMtNum;
    @Bind(R.id.tv_bd_num)
    TextView mTvBdNum;
    @Bind(R.id.tv_elm_num)
    TextView mTvElmNum;
    @Bind(R.id.tv_wx_num)
    TextView mTvWxNum;
    @Bind(R.id.tv_zxl_num)
    TextView mTvZxlNum;
    @Bind(R.id.tv_dd_num)
    TextView mTvDdNum;
    @Bind(R.id.tv_cx_num)
    TextView mTvCxNum;
    @Bind(R.id.tv_cpxs_num)
    TextView mTvCpxsNum;
    @Bind(R.id.tv_dje_num)
    TextView mTvDjeNum;
    @Bind(R.id.tv_zsd_num)
    TextView mTvZsdNum;
    @Bind(R.id.tv_zsy_num)
    TextView mTvZsyNum;
    @Bind(R.id.tv_zsk_num)
    TextView mTvZskNum;
    @Bind(R.id.tv_cjz_num)
    TextView mTvCjzNum;
    @Bind(R.id.tv_cjdd_num)
    TextView mTvCjddNum;
    @Bind(R.id.tv_cjcx_num)
    TextView mTvCjcxNum;
    @Bind(R.id.tv_cjcpxs_num)
    TextView mTvCjcpxsNum;
    @Bind(R.id.tv_cjdje_num)
    TextView mTvCjdjeNum;
    @Bind(R.id.tv_cjzsd_num)
    TextView mTvCjzsdNum;
    @Bind(R.id.tv_cjzsy_num)
    TextView mTvCjzsyNum;
    @Bind(R.id.tv_cjzsk_num)
    TextView mTvCjzskNum;
    @Bind(R.id.tv_gbcj_num)
    TextView mTvGbcjNum;
    @Bind(R.id.tv_gbdd_num)
    TextView mTvGbddNum;
    @Bind(R.id.tv_gbzsyf_num)
    TextView mTvGbzsyfNum;
    @Bind(R.id.tv_zschf_num)
    TextView mTvZschfNum;
    @Bind(R.id.tv_uncj_num)
    TextView mTvUncjNum;
    @Bind(R.id.tv_un_businessdd_num)
    TextView mTvUnBusinessddNum;
    @Bind(R.id.tv_unzsyf_num)
    TextView mTvUnzsyfNum;
    @Bind(R.id.tv_unchf_num)
    TextView mTvUnchfNum;
    @Bind(R.id.vi_state)
    View vi_state;
    /**
     * Both dates start as empty strings rather than null, so the `contains` checks at the end of
     * `initViews` still work when no intent was supplied.
     */
    private String bDate ="";
    private String eDate = "";
    /**
     * Becomes true only after a date range comes back from `ChooseDateActivity`. Until then the
     * picker is opened with placeholder values instead of the current range.
     */
    private boolean isHadDate = false;
    /**
     * Stays 0 unless the intent map or a shop result supplies one. A shop result with an empty id
     * also resets it to 0.
     */
    private int shopId;
    /**
     * When non-empty, `getData` shows only the rows whose shop name equals `mShopName`. It is set
     * only when the intent map has an "item" key.
     */
    private String mItem;
    @Override
    protected void initViews() {
        // Sizes the spacer view to the status bar height. `getIdentifier` returns 0 when the
        // system dimension is missing, in which case `statusBarHeight` stays -1, the value
        // `LayoutParams` uses for `MATCH_PARENT`.
        if (vi_state != null) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            int statusBarHeight = -1;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast assumes the spacer's parent is a `LinearLayout`. Any other parent throws
            // `ClassCastException` here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vi_state
                    .getLayoutParams();
            params.height = statusBarHeight;// 设置当前控件布局的高度
            vi_state.setLayoutParams(params);// 将设置好的布局参数应用到控件中
        }

        mTvTitle.setText("详细数据总览");
        mIvHelp.setVisibility(View.GONE);
        if (intent != null) {
            Map<String, Object> mapIntent = (Map<String, Object>) intent.getSerializableExtra("bean");
            // The name "all" means the account-wide view, so the label comes from the stored login
            // info. A missing login leaves the label as the layout set it.
            if (mapIntent.containsKey("name")) {
                if(mapIntent.get("name").toString().equals("all")){
                    LoginInfoBean loginInfoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
                    mIvDown.setVisibility(View.GONE);
                    if (loginInfoBean != null) {
                        mTvShopName.setText(loginInfoBean.getDestName());
                    }
                }else {
                    mIvDown.setVisibility(View.GONE);
                    // `mItem` and `mShopName` are set together and only when "item" is present.
                    // This is what switches `getData` into filtering by shop name.
                    if(mapIntent.containsKey("item")){
                        mItem = mapIntent.get("item").toString();
                        mShopName = mapIntent.get("name").toString();
                    }
                    mTvShopName.setText(mapIntent.get("name").toString());
                }
            }
            if (mapIntent.containsKey("shopId")) {
                // The value is parsed from its string form, so a non-numeric "shopId" throws
                // `NumberFormatException`.
                shopId = Integer.parseInt(mapIntent.get("shopId").toString());
            }
            // `secontType` chooses only the start date: 1 is today, 2 is `HttpUtils.getOldDate`
            // applied to `TimeUtil.returnDis2TodTime()`, and 3 is the first of the current month.
            // Any other value leaves `bDate` empty, and `eDate` is set independently below.
            if (mapIntent.containsKey("secontType")) {
                switch (Integer.parseInt(mapIntent.get("secontType").toString())) {
                    case 1:
                        bDate = HttpUtils.getNowDate();
                        break;
                    case 2:
                        bDate = HttpUtils.getOldDate(TimeUtil.returnDis2TodTime());
                        break;

                    case 3:
                        Calendar cal = Calendar.getInstance();
                        // `Calendar.MONTH` is zero-based, hence the +1. March gives 2+1=3, which
                        // is padded to "03", so `bDate` becomes "<year>-03-01".
                        int intyue = cal.get(Calendar.MONTH) + 1;
                        if (intyue < 10){
                            String strYue = "0"+intyue;
                            bDate = cal.get(Calendar.YEAR) + "-" + strYue + "-" + "01";
                        }
                        else
                            bDate = cal.get(Calendar.YEAR) + "-" + intyue + "-" + "01";
                        break;

                }

            }else if(mapIntent.containsKey("bDate")){
                bDate = mapIntent.get("bDate").toString();
                if(bDate.contains("."))
                    bDate = TimeUtil.point2yyyyMMdd(bDate);
            }else{
                bDate = HttpUtils.getNowDate();
            }
            // The end date never depends on `secontType`. It comes from the map when present and
            // otherwise defaults to today.
            if(mapIntent.containsKey("eDate")){
                eDate = mapIntent.get("eDate").toString();
                if(eDate.contains("."))
                    eDate = TimeUtil.point2yyyyMMdd(eDate);
            }else{
                eDate = HttpUtils.getNowDate();
            }
        }
        // Dashed dates are shown in dotted form. Anything else is shown raw, so an empty `bDate`
        // displays as "-" followed by `eDate`.
        if(bDate.contains("-") && eDate.contains("-")){
            String s = TimeUtil.yyyyMMdd2Point(bDate);
            String s1 = TimeUtil.yyyyMMdd2Point(eDate);
            mTvDate.setText(new StringBuffer().append(s).append("-").append(s1));
        }else{
            mTvDate.setText(new StringBuffer().append(bDate).append("-").append(eDate));
        }
    }

    /**
     * Runs the first fetch with the dates and shop that `initViews` derived.
     */
    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_time_data_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the clicked view's id. An id with no matching case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_help, R.id.tv_date, R.id.ll_shop_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                Bundle bundle_web = new Bundle();
                bundle_web.putString("title", "帮助中心");
                bundle_web.putString("url", "http://www.shop-help.example/API/SiteHelp.aspx?id=36");
                bundle_web.putString("tag", "111");
                goToActivity(WebViewActivity.class, bundle_web);
                break;
            // Passes the current range to the picker only once the user has chosen one. Otherwise
            // it sends fixed placeholder strings. Request code 9999 is the one `onActivityResult`
            // matches for dates.
            case R.id.tv_date:
                Map<String,Object> mapDate = new HashMap<>();
                if(isHadDate){
                    mapDate.put("btime", bDate);
                    mapDate.put("etime", eDate);
                }else{
                    mapDate.put("btime", "0年");
                    mapDate.put("etime", "0年");
                }
                goToActivityForResult(ChooseDateActivity.class,mapDate,9999);
                break;
        }
    }
    /**
     * Name used to pick the matching row from the response. It is set only together with `mItem`.
     */
    private String mShopName;
    /**
     * Only `RESULT_OK` results are handled, so a cancelled picker leaves the range, shop and
     * labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    // The picker returns a map with keys "start" and "endDate". Both must be
                    // non-empty, or the range is left as it was.
                    Map<String, Object> mapReq = (Map<String, Object>) data.getSerializableExtra("date");
                    if (mapReq != null) {
                        String start = mapReq.get("start").toString();
                        String end = mapReq.get("endDate").toString();
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                            isHadDate = true;
                            bDate = start;
                            eDate = end;
                            // The fields are updated before `getData`, so the request uses the new
                            // range. The label swaps dashes for dots, so "2-1" style parts keep
                            // the same separator style as in `initViews`.
                            getData();
                            String s = start.replace("-", ".");
                            String s1 = end.replace("-", ".");
                            mTvDate.setText(new StringBuffer().append(s).append("-").append(s1));
                        }
                    }
                    break;
                // A shop result carries "shopId" and "shopName". An empty id becomes 0, and the
                // data is fetched again for the new shop.
                case 1234:
                    Map<String, Object> shopRequest = (Map<String, Object>) data.getSerializableExtra("shopData");
                    if (!TextUtils.isEmpty(shopRequest.get("shopId").toString())) {
                        shopId = Integer.parseInt(shopRequest.get("shopId").toString());
                    } else {
                        shopId = 0;
                    }
                    mTvShopName.setText(shopRequest.get("shopName").toString());
                    getData();
                    break;
            }
        }
    }

    /**
     * Fetches rows for the current `bDate`, `eDate` and `shopId`. With `mItem` empty, every row
     * goes to `setDetailData` in order, so three rows leave the labels showing row 3. With `mItem`
     * set, only rows whose shop name equals `mShopName` are applied, and none are applied if
     * `mShopName` is empty.
     */
    private void getData() {
        HttpRequestHelper.getInstance(mContext).timeDataRequest(bDate, eDate, shopId, new ResponseArrayListener<TimeDataListBean>() {
            @Override
            public <T> void responseResult(List<T> result, int code) {
                if(result != null && result.size() > 0){
                    for(int i = 0;i < result.size();i++){
                        if(!TextUtils.isEmpty(mItem)) {
                            if(!TextUtils.isEmpty(mShopName)) {
                                if(mShopName.equals(((TimeDataListBean) result.get(i)).getShopName())){
                                    setDetailData((TimeDataListBean) result.get(i));
                                }
                            }
                        }else{
                            setDetailData((TimeDataListBean) result.get(i));
                        }
                    }
                }

            }
        });
    }

    /**
     * Overwrites every figure label from one row. Counts get a unit suffix appended, and money
     * values go through `AppUtil.roundOffPrice` before their suffix.
     */
    private void setDetailData(TimeDataListBean timeDataListBean) {
        // Three of the channel labels are always set to "0" whatever the row contains. The other
        // three take their counts from the row.
        mTvMtNum.setText("0");
        mTvBdNum.setText("0");
        mTvSzNum.setText(String.valueOf(timeDataListBean.getAppCount()));
        mTvElmNum.setText("0");
        mTvFkNum.setText(String.valueOf(timeDataListBean.getFKCount()));
        mTvWxNum.setText(String.valueOf(timeDataListBean.getWXCount()));
        //历史
        mTvDdNum.setText(new StringBuffer().append(timeDataListBean.getLsSaleCount()).append("单"));
        mTvZsdNum.setText(new StringBuffer().append(timeDataListBean.getLsZsCount()).append("单"));
        mTvZxlNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getLsSaleMoney())).append("元"));
        mTvZsyNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getLsZsMoney())).append("元"));
        mTvZskNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getLsZsBoxMoney())).append("元"));
        mTvCxNum.setText(new StringBuffer().append(timeDataListBean.getLsFoodCount()).append("份"));
        mTvCpxsNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getLsFoodMoney())).append("元"));
        mTvDjeNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getLsFoodDjPrice())).append("元"));
        //商家
        mTvCjzNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getSjSaleMoney())).append("元"));
        mTvCjddNum.setText(new StringBuffer().append(timeDataListBean.getSjSaleCount()).append("单"));
        mTvCjzsdNum.setText(new StringBuffer().append(timeDataListBean.getSjZsCount()).append("单"));
        mTvCjcxNum.setText(new StringBuffer().append(timeDataListBean.getSjFoodCount()).append("份"));
        mTvCjcpxsNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getSjFoodMoney())).append("元"));
        mTvCjdjeNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getSjFoodDjPrice())).append("元"));
        mTvCjzskNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getSjZsBoxMoney())).append("元"));
        mTvCjzsyNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getSjZsMoney())).append("元"));
        mTvGbcjNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getGbSaleMoney())).append("元"));
        mTvGbddNum.setText(new StringBuffer().append(timeDataListBean.getGbSaleCount()).append("单"));
        mTvGbzsyfNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getGbZsMoney())).append("元"));
        mTvZschfNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getGbZsBoxMoney())).append("元"));
        //未完成
        mTvUnBusinessddNum.setText(new StringBuffer().append(timeDataListBean.getWwcSaleCount()).append("单"));
        mTvUncjNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getWwcSaleMoney())).append("元"));
        mTvUnchfNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getWwcZsBoxMoney())).append("元"));
        mTvUnzsyfNum.setText(new StringBuffer().append(AppUtil.roundOffPrice(timeDataListBean.getWwcZsMoney())).append("元"));
    }
}

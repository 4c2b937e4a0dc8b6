/*
 * Builds and sends the shop client's HTTP calls to its back end, one public method per endpoint
 * action, each wired as an OkGo request inside an RxJava 2 chain. A method first stores the
 * caller's listener, then adds the 'act' action name and, for signed-in calls, the session fields
 * (login key, Base64 login name, login password, client id). It then picks a converter for the
 * reply shape, optionally maps the parsed wrapper down to its payload, moves delivery to the
 * Android main thread and hands the result to HttpResponseObserver. One wait dialog, built in the
 * constructor, is shared by every call on an instance, and the static SumCount carries a running
 * total between list requests across all instances.
 */
package com.yx.edinershop.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.http.response.JsonConvert;
import com.yx.edinershop.http.response.LayArrayResponse;
import com.yx.edinershop.http.response.LzyExtResponse;
import com.yx.edinershop.http.response.LzyObjectResponse;
import com.yx.edinershop.http.response.ObserverResultNumManager;
import com.yx.edinershop.http.util.HttpConsumer;
import com.yx.edinershop.http.util.HttpResponseObserver;
import com.yx.edinershop.http.util.HttpUtils;
import com.yx.edinershop.http.util.MD5Util;
import com.yx.edinershop.http.util.MyBase64;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.activity.quickOrder.beanUtil.OrderId;
import com.yx.edinershop.ui.bean.AllJobPermissionBean;
import com.yx.edinershop.ui.bean.ChildShopListBean;
import com.yx.edinershop.ui.bean.CurrentAccountBean;
import com.yx.edinershop.ui.bean.DeliveryBean;
import com.yx.edinershop.ui.bean.DishClassListBean;
import com.yx.edinershop.ui.bean.DishesCommentBean;
import com.yx.edinershop.ui.bean.EmployeeListBean;
import com.yx.edinershop.ui.bean.EmpressLogListBean;
import com.yx.edinershop.ui.bean.ExpressInfoBean;
import com.yx.edinershop.ui.bean.FoodAttrListBean;
import com.yx.edinershop.ui.bean.FoodContrastListBean;
import com.yx.edinershop.ui.bean.FoodDataListBean;
import com.yx.edinershop.ui.bean.FoodDetailBean;
import com.yx.edinershop.ui.bean.FoodOrderListBean;
import com.yx.edinershop.ui.bean.HelpListBean;
import com.yx.edinershop.ui.bean.HomeTotalBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.MShopBean;
import com.yx.edinershop.ui.bean.MessageListBean;
import com.yx.edinershop.ui.bean.MonthDataListBean;
import com.yx.edinershop.ui.bean.MsShopBean;
import com.yx.edinershop.ui.bean.OrderDetailBean;
import com.yx.edinershop.ui.bean.OrderListBean;
import com.yx.edinershop.ui.bean.OrderTracksBean;
import com.yx.edinershop.ui.bean.PicBean;
import com.yx.edinershop.ui.bean.PrintInfoBean;
import com.yx.edinershop.ui.bean.RestaurantListBean;
import com.yx.edinershop.ui.bean.ShopInfoBean;
import com.yx.edinershop.ui.bean.TakeOutListBean;
import com.yx.edinershop.ui.bean.TakeOutOrderBean;
import com.yx.edinershop.ui.bean.TimeDataListBean;
import com.yx.edinershop.ui.bean.UserPowerBean;
import com.yx.edinershop.ui.bean.third.ElmFoodListBean;
import com.yx.edinershop.ui.bean.third.MtFoodListBean;
import com.yx.edinershop.ui.listenner.ResponseArrayListener;
import com.yx.edinershop.ui.listenner.ResponseListener;
import com.yx.edinershop.util.AppUtil;
import com.yx.edinershop.util.PreferencesHelper;
import com.yx.edinershop.util.employe.ALiPushUtil;
import com.yx.edinershop.view.customdialog.DialogMaker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * T is never bound to a bean type inside this class; each method fixes its own bean type in its
 * converter and map step, and getInstance hands back the raw type.
 */
public class HttpRequestHelper<T> {
    public static final int METHOD_POST = 1;
    /**
     * Set by setResponseArrayListener at the start of each list method; a few chains subscribe
     * with this field instead of the parameter, which by then holds the same listener.
     */
    ResponseArrayListener<T> responseArrayListener;
    /**
     * Static, so one value is shared by every helper instance and every request. List methods read
     * it as a paging count ('oc' or 'sc') and overwrite it in their map step when a reply arrives.
     * Because an int is passed by value, the copy given to an HttpResponseObserver is whatever the
     * field held at the moment subscribe was called.
     */
    public static int SumCount;
    /**
     * Passed to JsonConvert and HttpResponseObserver in every chain; it can be null when the
     * helper was created without a context.
     */
    private Context context;
    /**
     * Wait dialog made once per helper and passed to HttpConsumer and HttpResponseObserver by most
     * single-result calls; it stays null when the context was null. Calls that pass null, or build
     * HttpConsumer with no argument, leave it out.
     */
    private Dialog dialog;
    /**
     * Holds the listener of the most recent single-result call on this instance; each such method
     * overwrites it from its parameter before building the request.
     */
    ResponseListener<T> responseListener;

    public void setResponseArrayListener(ResponseArrayListener<T> responseArrayListener) {
        this.responseArrayListener = responseArrayListener;
    }

    public void setResponseListener(ResponseListener<T> responseListener) {
        this.responseListener = responseListener;
    }

    public HttpRequestHelper(Context context) {
        this.context = context;
        // The dialog needs a Context to be built, so a null context skips initDialog and every
        // later call on this instance hands a null dialog onward.
        if (context != null) {
            initDialog(context);
        }
    }

    public static HttpRequestHelper getInstance(Context context) {
        // Returns a new helper on each call, not a shared one, so every caller gets its own dialog
        // and listener fields; only SumCount is common to all of them.
        return new HttpRequestHelper(context);
    }

    //检查更新
    public void updateVersionRequest(ResponseListener<T> response) {
        // Version check with no login fields: it sends the two version levels, default id and
        // version class taken from SysUtils. StringConvert keeps the reply as text, and
        // ObservableResponse emits the whole OkGo Response, so the observer gets status as well as
        // body. subscribeOn(Schedulers.io()) runs the blocking call on the IO pool and observeOn
        // hands the result to the main thread.
        setResponseListener(response);
        // Each params call passes an empty boolean array as OkGo's trailing replace-flag varargs,
        // which leaves OkGo's own default for repeated keys in force; the same pattern is used by
        // every request in this class.
        OkGo.<String>post("http://www.diner-api.example/API/ClientVersions.ashx")
                .params("act", "ver", new boolean[0])
                .params("v1", SysUtils.VERSION_LEVEL_1, new boolean[0])
                .params("v2", SysUtils.VERSION_LEVEL_2, new boolean[0])
                .params("sid", SysUtils.DEFAULTNO, new boolean[0])
                .params("vc", SysUtils.VERSION_CLASS, new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //省数据列表
    public void provinceData(ResponseListener<T> response) {
        // Province list fetched with GET, so the single 'act' field goes in the query string; like
        // the version check it needs no session fields and returns the raw string reply inside an
        // OkGo Response.
        setResponseListener(response);
        OkGo.<String>get("http://commonapi.test.diner-api.example/api/province/query")
                .params("act", "province/query", new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //验证ID
    public void TestCidRequest(ResponseListener<T> response) {
        // Reads the login object stored under USER_INFO; without it there is no shop id to send,
        // so the method returns at once and the listener is neither stored nor called.
        LoginInfoBean localUserInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (localUserInfo == null) return;

        setResponseListener(response);
        // The shop id comes from the stored login object and pwd is the MD5 of a fixed literal, so
        // this call does not depend on the current login key or session fields.
        OkGo.<String>post("http://print.diner-api.example/API/ValidShop.ashx")
                .params("sid", localUserInfo.getDestId(), new boolean[0])
                .params("pwd", MD5Util.MD5("PRINT_SERVICE_PASSWORD"), new boolean[0])
                .params("en", "utf-8", new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //登陆
    public void loginRequest(String name, String pwd, String cid, String vc, ResponseListener<T> response) {
        // Login sends the name Base64-encoded and the password only as MD5Util's hash, never as
        // plain text, together with the client id, the caller's vcid and vc values, the app-wide
        // token from ShopApplication and the device id from ALiPushUtil. The reply stays a raw
        // string wrapped in an OkGo Response for HttpResponseObserver.
        setResponseListener(response);
        OkGo.<String>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "newlogin", new boolean[0])
                .params("un", MyBase64.encode(name), new boolean[0])
                .params("p", MD5Util.MD5(pwd), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("vcid", cid, new boolean[0])
                .params("vc", vc, new boolean[0])
                .params("token", ShopApplication.token, new boolean[0])
                .params("altoken", ALiPushUtil.getDeviceId(), new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //打印订单
    public void printOrderRequest(String date, String orderId, ResponseListener<T> response) {
        // Print-order fetch goes to a host the user stored, not to the main API. A missing login
        // object, an empty stored host (PRINT_BLUETOOTH_URL) or an empty stored password
        // (PRINT_BLUETOOTH_PWD) each make the method return before the listener is set, so the
        // caller gets no callback in those cases.
        LoginInfoBean localUserInfo = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (localUserInfo == null) return;
        if (TextUtils.isEmpty(PreferencesHelper.getStringData("PRINT_BLUETOOTH_URL")))
            return;
        String printUrl = PreferencesHelper.getStringData("PRINT_BLUETOOTH_URL");
        if (TextUtils.isEmpty(PreferencesHelper.getStringData("PRINT_BLUETOOTH_PWD")))
            return;
        String printPwd = PreferencesHelper.getStringData("PRINT_BLUETOOTH_PWD");
        setResponseListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // TextUtils.isEmpty treats null and the empty string alike; either becomes today's date in
        // yyyy-MM-dd form, using the device's default locale and time zone. A non-empty date is
        // sent as given, with no format check.
        if (TextUtils.isEmpty(date)) {
            date = df.format(new Date());
        }
        // The password hash is lowercased, so the server receives lowercase hex whatever case
        // MD5Util returns. HttpConsumer is built without a dialog and the observer receives null,
        // so the wait dialog plays no part in this call.
        OkGo.<String>post("http://" + printUrl + "/API/GetOrder.ashx")
                .params("day", date, new boolean[0])
                .params("num", orderId, new boolean[0])
                .params("sid", localUserInfo.getDestId(), new boolean[0])
                .params("pwd", MD5Util.MD5(printPwd).toLowerCase(), new boolean[0])
                .params("en", "utf-8", new boolean[0])
                .params("output", 0, new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }

    //获取打印信息
    public void getPrintInfo(ResponseListener<T> response) {
        // The listener is stored first; then the call is dropped without any callback when either
        // the stored login name or login password is empty.
        setResponseListener(response);
        if (TextUtils.isEmpty(HttpUtils.getLoginName())) return;
        if (TextUtils.isEmpty(HttpUtils.getLoginPwd())) return;
        // Typed POST: JsonConvert parses the body into LzyObjectResponse<PrintInfoBean>,
        // ObservableBody emits only that parsed body, and the map step narrows it to the payload.
        // The empty braces after JsonConvert make an anonymous subclass, which keeps the full
        // generic type in its superclass signature where it can be read at runtime; every typed
        // call below uses the same form. The second argument, 0 here, is passed to JsonConvert
        // unchanged.
        OkGo.<LzyObjectResponse<PrintInfoBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getprintinfo", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<PrintInfoBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<PrintInfoBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<PrintInfoBean>, PrintInfoBean>() {
                    @Override
                    public PrintInfoBean apply(LzyObjectResponse<PrintInfoBean> restListLzyObjectResponse) throws Exception {
                        // getExtObj is the payload of an LzyObjectResponse; if it is null, RxJava
                        // 2 refuses the null item and the observer receives an error instead of a
                        // value.
                        return restListLzyObjectResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //登出
    public void exitLoginRequest(ResponseListener<T> response) {
        // Logout sends the app-wide token from ShopApplication together with the usual session
        // fields. The map step below returns its input, so the observer receives the whole
        // LzyObjectResponse wrapper rather than a payload.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "logout", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("token", ShopApplication.token, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> loginInfoBeanLzyObjectResponse) throws Exception {
                        // Identity map: nothing is changed; it only fixes the item type seen
                        // downstream as the raw LzyObjectResponse.
                        return loginInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取子店铺
    public void mShopRequest(ResponseListener<T> response) {
        // Fetched with GET, so OkGo places every field, the login password value included, in the
        // query string instead of a form body. The parsed wrapper is then reduced to its MShopBean
        // payload.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<MShopBean>>get("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getmshop", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("token", ShopApplication.token, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<MShopBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<MShopBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<MShopBean>, MShopBean>() {
                    @Override
                    public MShopBean apply(LzyObjectResponse<MShopBean> restListLzyObjectResponse) throws Exception {
                        // A null MShopBean would reach the observer as an error, because RxJava 2
                        // does not allow null items.
                        return restListLzyObjectResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //店铺总营收
    public void shopTotalRequest(String shopId, ResponseArrayListener<T> response) {
        // Totals for yesterday only: the begin and end dates are both set to the same day.
        // Calendar.add with -1 days rolls across month and year boundaries, so on the first day of
        // a month the date sent is the last day of the previous month.
        setResponseArrayListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        Date yesterDay = instance.getTime();
        String yesterday = df.format(yesterDay);
        // List-shaped reply: JsonConvert is given mode 1 and LayArrayResponse, and the map step
        // unwraps the list. HttpResponseObserver is built in its array-listener form with the
        // listener field and the current SumCount in place of a dialog.
        OkGo.<LayArrayResponse<HomeTotalBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/DataTongJi.ashx")
                .params("act", "getSTwmMoney", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("bdate", yesterday, new boolean[0])
                .params("edate", yesterday, new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<HomeTotalBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<HomeTotalBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<HomeTotalBean>, List<HomeTotalBean>>() {
                    @Override
                    public List<HomeTotalBean> apply(LayArrayResponse<HomeTotalBean> layArrayResponse) throws Exception {
                        // A missing list becomes a new empty ArrayList, so the observer always
                        // receives a list and RxJava 2 never meets a null item. The cast only
                        // tells the compiler the element type; it is not checked per element at
                        // runtime.
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<HomeTotalBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, responseArrayListener, SumCount));
    }

    //获取子店铺列表
    public void childShopRequest(ResponseListener<T> response) {
        // Sub-shop list arrives as an LzyExtResponse, whose payload is read with getData rather
        // than getExtObj; mode 1980 is the JsonConvert argument every LzyExtResponse call in this
        // class uses.
        setResponseListener(response);
        OkGo.<LzyExtResponse<ChildShopListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getMsShops", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<ChildShopListBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<ChildShopListBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyExtResponse<ChildShopListBean>, ChildShopListBean>() {
                    @Override
                    public ChildShopListBean apply(LzyExtResponse<ChildShopListBean> childShopListBeanLzyExtResponse) throws Exception {
                        return childShopListBeanLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取订单列表
    public void orderListRequest(int orderId, String shopIds, int os, int ci, int ps, String btime, String etime, ResponseListener<T> response) {
        // Paged order list. Filters, page index ci and page size ps are sent as passed, btime and
        // etime as strings, and 'oc' takes whatever SumCount the last list request of any kind
        // left behind. Pages of one query therefore see a steady count only when no other list
        // call runs between them. HttpConsumer gets a null dialog and the observer gets null, so
        // no wait dialog is involved.
        setResponseListener(response);
        OkGo.<LzyExtResponse<OrderListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("orderid", orderId, new boolean[0])
                .params("shopids", shopIds, new boolean[0])
                .params("os", os, new boolean[0])
                .params("btime", btime, new boolean[0])
                .params("etime", etime, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("oc", SumCount, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<OrderListBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<OrderListBean>>())
                .doOnSubscribe(new HttpConsumer<T>(null))
                .map(new Function<LzyExtResponse<OrderListBean>, OrderListBean>() {
                    @Override
                    public OrderListBean apply(LzyExtResponse<OrderListBean> childShopListBeanLzyExtResponse) throws Exception {
                        // The server's total replaces the shared SumCount before the payload is
                        // returned, so the next page request sends it as 'oc'.
                        SumCount = childShopListBeanLzyExtResponse.getSumCount();
                        return childShopListBeanLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }

    /**
     * 最新获取订单列表
     */
    public void orderNewListRequest(int orderId, String shopIds, int os, int ci, String pn, int ps, int isReachOrder, int isReminder, int isRefund, String btime,
                                    String etime, ResponseListener<T> response) {
        // Newer list action getlistnew. Payment state 'op' and delivery state 'ws' are fixed at
        // -1, and the merchant order id 'soi' and user phone 'up' at empty strings, while pn and
        // the three reminder and refund flags come from the caller. As in orderListRequest, the
        // shared SumCount is sent as 'oc' and no dialog is used.
        setResponseListener(response);
        OkGo.<LzyExtResponse<OrderListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getlistnew", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("orderid", orderId, new boolean[0])
                .params("shopids", shopIds, new boolean[0])
                .params("os", os, new boolean[0])
                .params("op", -1, new boolean[0])//支付状态
                .params("ws", -1, new boolean[0])//外卖配送状态
                .params("soi", "", new boolean[0])//商家订单ID
                .params("up", "", new boolean[0])//用户手机号
                .params("btime", btime, new boolean[0])
                .params("etime", etime, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("pn", pn, new boolean[0])//订单第三方UUID
                .params("isreachorder", isReachOrder, new boolean[0])//是否催单订单
                .params("isreminder", isReminder, new boolean[0])//是否提醒单
                .params("isrefund", isRefund, new boolean[0])//是否退单
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("oc", SumCount, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<OrderListBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<OrderListBean>>())
                .doOnSubscribe(new HttpConsumer<T>(null))
                .map(new Function<LzyExtResponse<OrderListBean>, OrderListBean>() {
                    @Override
                    public OrderListBean apply(LzyExtResponse<OrderListBean> orderListBeanLzyExtResponse) throws Exception {
                        // Stores the reply's total before handing on the OrderListBean, in the
                        // same way as orderListRequest.
                        SumCount = orderListBeanLzyExtResponse.getSumCount();
                        return orderListBeanLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }


    /**
     * 订单跟踪查询列表
     */
    public void orderTrackListRequest(int orderId, String shopIds, int os, int ci, int ps, int op, String pn, String soi, String up, int ws, String btime, String etime, ResponseListener<T> response) {
        // Order tracking search on the older getlist action, sent as GET, so every filter and the
        // session fields travel in the query string. All filters go out as passed, empty strings
        // included, and this variant hands the shared dialog to HttpConsumer and the observer
        // where the plain list calls pass null.
        setResponseListener(response);
        OkGo.<LzyExtResponse<OrderListBean>>get("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("orderid", orderId, new boolean[0])
                .params("shopids", shopIds, new boolean[0])
                .params("os", os, new boolean[0])
                .params("op", op, new boolean[0])//支付状态
                .params("pn", pn, new boolean[0])//订单第三方UUID
                .params("soi", soi, new boolean[0])//商家订单ID
                .params("up", up, new boolean[0])//用户手机号
                .params("ws", ws, new boolean[0])//外卖配送状态
                .params("btime", btime, new boolean[0])
                .params("etime", etime, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("oc", SumCount, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<OrderListBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<OrderListBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyExtResponse<OrderListBean>, OrderListBean>() {
                    @Override
                    public OrderListBean apply(LzyExtResponse<OrderListBean> orderListBeanLzyExtResponse) throws Exception {
                        // Keeps the server total in SumCount so the following page sends it back
                        // as 'oc'.
                        SumCount = orderListBeanLzyExtResponse.getSumCount();
                        return orderListBeanLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    /**
     * 最新订单跟踪查询列表；传了订单ID时其余筛选条件置空
     */
    public void orderTrackNewListRequest(String orderId, String shopIds, int os, int ci, int ps, int op, String pn, String soi, String up, int ws, String btime, String etime, ResponseListener<T> response) {
        setResponseListener(response);
        // The filters are kept as strings so that any of them can be sent blank; the numeric
        // states only become text when no order id was given.
        String opValue = "";
        String osValue = "";
        String wsValue = "";
        String soiValue = soi;
        String upValue = up;
        String pnValue = pn;
        String btimeValue = btime;
        String etimeValue = etime;
        // With no order id, the numeric states are sent as their decimal text, e.g. os=2 goes out
        // as "2". With an order id, every other filter, the date range included, becomes an empty
        // string, so the search rests on the id alone. A null orderId counts as empty here and
        // takes the filtered branch.
        if (TextUtils.isEmpty(orderId)) {
            osValue = String.valueOf(os);
            opValue = String.valueOf(op);
            wsValue = String.valueOf(ws);
        } else {
            opValue = "";
            osValue = "";
            wsValue = "";
            soiValue = "";
            upValue = "";
            pnValue = "";
            btimeValue = "";
            etimeValue = "";
        }
        // Page 1 restarts the running total: SumCount is cleared so 'oc' goes out as 0, and later
        // pages send the total the previous page stored. For example, after an earlier search
        // reported 57, a new call with ci=1 still sends oc=0.
        if (ci == 1) {
            SumCount = 0;
        }
        // isreachorder and isreminder are always sent as -1 and isrefund as 0, whatever the caller
        // passed to other methods; only the filters prepared above vary.
        OkGo.<LzyExtResponse<OrderListBean>>get("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getlistnew", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("orderid", orderId, new boolean[0])
                .params("shopids", shopIds, new boolean[0])
                .params("os", osValue, new boolean[0])
                .params("op", opValue, new boolean[0])//支付状态
                .params("pn", pnValue, new boolean[0])//订单第三方UUID
                .params("soi", soiValue, new boolean[0])//商家订单ID
                .params("up", upValue, new boolean[0])//用户手机号
                .params("ws", wsValue, new boolean[0])//外卖配送状态
                .params("btime", btimeValue, new boolean[0])
                .params("etime", etimeValue, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("oc", SumCount, new boolean[0])
                .params("isreachorder", -1, new boolean[0])//是否催单订单
                .params("isreminder", -1, new boolean[0])//是否订单提醒
                .params("isrefund", 0, new boolean[0])//是否退单
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<OrderListBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<OrderListBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyExtResponse<OrderListBean>, OrderListBean>() {
                    @Override
                    public OrderListBean apply(LzyExtResponse<OrderListBean> orderListBeanLzyExtResponse) throws Exception {
                        // Stores the total for the next page of this search, just as the non-blank
                        // branch expects on ci greater than 1.
                        SumCount = orderListBeanLzyExtResponse.getSumCount();
                        return orderListBeanLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //待处理订单详情
    public void orderDetailRequest(int orderId, ResponseListener<T> response) {
        // Detail of one order by its numeric id, sent as 'oi'. HttpConsumer is built with no
        // argument and the observer receives null, so this call runs without the wait dialog; the
        // payload comes from LzyExtResponse.getData.
        setResponseListener(response);
        OkGo.<LzyExtResponse<OrderDetailBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getorderinfo", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("oi", orderId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<OrderDetailBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<OrderDetailBean>>())
                .doOnSubscribe(new HttpConsumer<T>())
                .map(new Function<LzyExtResponse<OrderDetailBean>, OrderDetailBean>() {
                    @Override
                    public OrderDetailBean apply(LzyExtResponse<OrderDetailBean> responseLzyExtResponse) throws Exception {
                        // A null OrderDetailBean reaches the observer as an error, since RxJava 2
                        // does not allow null items in map.
                        return responseLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }

    //获取快递公司信息
    public void orderExpressInfoRequest(String orderId, ResponseListener<T> response) {
        // Courier details for one order, keyed by the string id sent as 'id'; the reply's
        // ExpressInfoBean payload is taken with getExtObj and passed on.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<ExpressInfoBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getorderwl", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("id", orderId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<ExpressInfoBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<ExpressInfoBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<ExpressInfoBean>, ExpressInfoBean>() {
                    @Override
                    public ExpressInfoBean apply(LzyObjectResponse<ExpressInfoBean> expressInfoBeanLzyObjectResponse) throws Exception {
                        return expressInfoBeanLzyObjectResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //添加订单
    public void addOrderRequest(String order, ResponseListener<T> response) {
        // Order creation is sent as GET with the whole order string Base64-encoded into the query,
        // so the URL grows with the order's size. The identity map keeps the full
        // LzyObjectResponse<OrderId> wrapper instead of its payload.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<OrderId>>get("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "addorder", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("order", MyBase64.encode(order), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<OrderId>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<OrderId>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<OrderId>, LzyObjectResponse<OrderId>>() {
                    @Override
                    public LzyObjectResponse<OrderId> apply(LzyObjectResponse<OrderId> ordersListBeanLzyExtResponse) throws Exception {
                        return ordersListBeanLzyExtResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //配送详情日志列表
    public void orderExpressLogListRequest(String orderId, ResponseArrayListener<T> response) {
        // Delivery log list for one order, parsed as a LayArrayResponse and mapped to a list that
        // is empty, never null, when the server sends none. Unlike most list calls, it hands the
        // shared dialog to HttpConsumer and the observer.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<EmpressLogListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getorderlog", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("id", orderId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<EmpressLogListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<EmpressLogListBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LayArrayResponse<EmpressLogListBean>, List<EmpressLogListBean>>() {
                    @Override
                    public List<EmpressLogListBean> apply(LayArrayResponse<EmpressLogListBean> layListLzyObjectResponse) throws Exception {
                        if (layListLzyObjectResponse.getList() == null) return new ArrayList<>();
                        return (List<EmpressLogListBean>) layListLzyObjectResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //商家取消订单
    public void closeOrderRequest(String orderId, String content, ResponseListener<T> response) {
        // Cancellation by the shop: the reason text is Base64-encoded as 'c'. Action calls like
        // this one use JsonConvert mode 2 and pass the whole wrapper to the observer through an
        // identity map.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "close", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("id", orderId, new boolean[0])
                .params("c", MyBase64.encode(content), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> oListLzyObjectResponse) throws Exception {
                        return oListLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //订单退款
    public void orderRefoundRequest(String orderId, String reason, int isAgree, ResponseListener<T> response) {
        // Refund decision: isAgree is sent as an int and the reason as plain text, not Base64 as
        // in the cancel call. The keys use camel case, 'orderId' and 'isAgree', where the other
        // order actions use 'id'.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "orderrefund", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("orderId", orderId, new boolean[0])
                .params("reason", reason, new boolean[0])
                .params("isAgree", isAgree, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> oListLzyObjectResponse) throws Exception {
                        return oListLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //接收订单
    public void dealOrderRequest(String orderId, ResponseListener<T> response) {
        // Accepts an order with the action value 'pass', sending only its id besides the session
        // fields; the reply wrapper passes through unchanged.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "pass", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("id", orderId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> loginInfoBeanLzyObjectResponse) throws Exception {
                        return loginInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //设置已读订单消息
    public void removeOrderMsgRequest(ResponseListener<T> response) {
        // Marks order messages as read. Only session fields are sent, with no message or order id,
        // and the call runs without the wait dialog: HttpConsumer has no argument and the observer
        // receives null.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "removemsg", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>())
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> loginInfoBeanLzyObjectResponse) throws Exception {
                        return loginInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }

    //订单跟踪详情列表
    public void getOrderTrackts(String orderId, ResponseListener<T> response) {
        // Track history of one order, unwrapped from LzyExtResponse with getData. The diamond in
        // HttpConsumer<> lets the compiler infer its type argument from the Consumer type
        // doOnSubscribe expects.
        setResponseListener(response);
        OkGo.<LzyExtResponse<OrderTracksBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "getordertracks", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("id", orderId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<OrderTracksBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<OrderTracksBean>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyExtResponse<OrderTracksBean>, OrderTracksBean>() {
                    @Override
                    public OrderTracksBean apply(LzyExtResponse<OrderTracksBean> orderTracksBeanLzyExtResponse) throws Exception {
                        // A null OrderTracksBean would arrive at the observer as an error instead
                        // of an item.
                        return orderTracksBeanLzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //发出订单
    public void sendOrderRequest(String orderId, ResponseListener<T> response) {
        // Moves an order on with the action value 'tocomplate', sending only its id; the identity
        // map passes the whole wrapper on.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopOrders.ashx")
                .params("act", "tocomplate", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("id", orderId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponseLzyObjectResponse) throws Exception {
                        return lzyObjectResponseLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //店铺营收总计
    public void saleTotalRequest(String beginDate, String endDate, int shopId, ResponseArrayListener<T> response) {
        // Same statistics action as shopTotalRequest, but over a caller-chosen range. Only an
        // empty end date is filled in, with yesterday; an empty begin date is sent empty. The shop
        // id is an int here, where shopTotalRequest takes a string.
        setResponseArrayListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        Date yesterDay = instance.getTime();
        if (TextUtils.isEmpty(endDate)) {
            endDate = df.format(yesterDay);
        }
        OkGo.<LayArrayResponse<HomeTotalBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/DataTongJi.ashx")
                .params("act", "getSTwmMoney", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("bdate", beginDate, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("edate", endDate, new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<HomeTotalBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<HomeTotalBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<HomeTotalBean>, List<HomeTotalBean>>() {
                    @Override
                    public List<HomeTotalBean> apply(LayArrayResponse<HomeTotalBean> layArrayResponse) throws Exception {
                        // Empty list instead of null when the range has no data, so the array
                        // listener always receives a list.
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<HomeTotalBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));

    }

    //季节时段营收
    public void timeDataRequest(String beginDate, String endDate, int shopId, ResponseArrayListener<T> response) {
        // Revenue by time slot over a date range. The end date falls back to yesterday exactly as
        // in saleTotalRequest, and the list reaches the array-listener observer together with the
        // current SumCount.
        setResponseArrayListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        Date yesterDay = instance.getTime();
        if (TextUtils.isEmpty(endDate)) {
            endDate = df.format(yesterDay);
        }
        OkGo.<LayArrayResponse<TimeDataListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/DataTongJi.ashx")
                .params("act", "getSTSjZL", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("bdate", beginDate, new boolean[0])
                .params("edate", endDate, new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<TimeDataListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<TimeDataListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<TimeDataListBean>, List<TimeDataListBean>>() {
                    @Override
                    public List<TimeDataListBean> apply(LayArrayResponse<TimeDataListBean> layArrayResponse) throws Exception {
                        // Replaces a missing list with an empty one before the cast, as the other
                        // statistics calls do.
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<TimeDataListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));

    }

    //菜品营收
    public void foodDataRequest(String beginDate, String endDate, int shopId, ResponseArrayListener<T> response) {
        // Per-dish sales over a date range, with the same yesterday fallback for an empty end
        // date; the shop id is an int.
        setResponseArrayListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        Date yesterDay = instance.getTime();
        if (TextUtils.isEmpty(endDate)) {
            endDate = df.format(yesterDay);
        }
        OkGo.<LayArrayResponse<FoodDataListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/DataTongJi.ashx")
                .params("act", "getStFoodsSaleData", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("bdate", beginDate, new boolean[0])
                .params("edate", endDate, new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<FoodDataListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<FoodDataListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<FoodDataListBean>, List<FoodDataListBean>>() {
                    @Override
                    public List<FoodDataListBean> apply(LayArrayResponse<FoodDataListBean> layArrayResponse) throws Exception {
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<FoodDataListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //菜品详情
    public void foodDetailRequest(String beginDate, String endDate, String name, ResponseArrayListener<T> response) {
        // Sales detail for a single dish chosen by name, Base64-encoded as 'fname'; no shop id is
        // sent, and an empty end date again becomes yesterday.
        setResponseArrayListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, -1);
        Date yesterDay = instance.getTime();
        if (TextUtils.isEmpty(endDate)) {
            endDate = df.format(yesterDay);
        }
        OkGo.<LayArrayResponse<FoodContrastListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/DataTongJi.ashx")
                .params("act", "OneFoodsSaleDetail", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("bdate", beginDate, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("edate", endDate, new boolean[0])
                .params("fname", MyBase64.encode(name), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<FoodContrastListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<FoodContrastListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<FoodContrastListBean>, List<FoodContrastListBean>>() {
                    @Override
                    public List<FoodContrastListBean> apply(LayArrayResponse<FoodContrastListBean> layArrayResponse) throws Exception {
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<FoodContrastListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //每月营收
    public void monthDataRequest(String date, String shopId, ResponseArrayListener<T> response) {
        // Monthly figures for the year carried in 'date' and sent as 'year'; the value is neither
        // parsed nor checked here.
        setResponseArrayListener(response);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        OkGo.<LayArrayResponse<MonthDataListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/DataTongJi.ashx")
                .params("act", "getWmData", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("year", date, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<MonthDataListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<MonthDataListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<MonthDataListBean>, List<MonthDataListBean>>() {
                    @Override
                    public List<MonthDataListBean> apply(LayArrayResponse<MonthDataListBean> layArrayResponse) throws Exception {
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<MonthDataListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //店铺消息或者系统消息通知
    public void shopMessageListRequest(int ci, int ps, int oc, int isRead, ResponseArrayListener<T> response) {
        // Paged messages. The caller's oc is written into the shared SumCount first and then sent
        // as 'oc', so whatever an earlier request left there is replaced. isRead is passed through
        // unchanged and dealobj comes from AppUtil.
        setResponseArrayListener(response);
        SumCount = oc;
        OkGo.<LayArrayResponse<MessageListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopMessage.ashx")
                .params("act", "getShopsMessage", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("oc", SumCount, new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("isRead", isRead, new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<MessageListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<MessageListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<MessageListBean>, List<MessageListBean>>() {
                    @Override
                    public List<MessageListBean> apply(LayArrayResponse<MessageListBean> layArrayResponse) throws Exception {
                        // The total is taken before the null check, so even a page without a list
                        // updates SumCount; foodOrderListRequest, by contrast, keeps the old value
                        // when its list is null.
                        SumCount = layArrayResponse.getSumCount();
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<MessageListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //设置消息已读
    public void messageHadRead(String msgId, ResponseListener<T> response) {
        // Marks one message read by its string id, also sending dealobj from AppUtil, as the
        // message list call does.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopMessage.ashx")
                .params("act", "isReadMsg", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("msgid", msgId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> oListLzyObjectResponse) throws Exception {
                        return oListLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取餐厅列表
    public void restaurantListRequest(int ci, int ps, int oc, String shopName, int shopId, int orderId, int isAnswer, int star, String btime, String etime, ResponseArrayListener<T> response) {
        // Shop review list. The caller's oc goes into SumCount and is sent as 'sc', not 'oc',
        // along with shop, order, answered and star filters and a time range; shopName is sent as
        // plain text, not Base64.
        setResponseArrayListener(response);
        SumCount = oc;
        OkGo.<LayArrayResponse<RestaurantListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Comment.ashx")
                .params("act", "getShopsComment", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("shopId", shopId, new boolean[0])
                .params("orderid", orderId, new boolean[0])
                .params("isanswer", isAnswer, new boolean[0])
                .params("star", star, new boolean[0])
                .params("btime", btime, new boolean[0])
                .params("etime", etime, new boolean[0])
                .params("sc", SumCount, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("shopname", shopName, new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<RestaurantListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<RestaurantListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<RestaurantListBean>, List<RestaurantListBean>>() {
                    @Override
                    public List<RestaurantListBean> apply(LayArrayResponse<RestaurantListBean> layArrayResponse) throws Exception {
                        // The server total lands in SumCount, but the next call of this method
                        // overwrites SumCount with its own oc argument before sending, so the
                        // total only carries over when the caller reads it and passes it back.
                        SumCount = layArrayResponse.getSumCount();
                        if (layArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<RestaurantListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //菜品评价列表
    public void dishesListRequest(int ci, int ps, int oc, String shopName, int shopId, int foodId, String foodName, int isAnswer, int star, String btime, String etime, ResponseArrayListener<T> response) {
        // Dish review list with the same paging pattern as restaurantListRequest: oc goes into
        // SumCount and out as 'sc'. The keys differ, though: 'sid', 'fid', 'isAnswer', 'fname' and
        // 'sname'.
        setResponseArrayListener(response);
        SumCount = oc;
        OkGo.<LayArrayResponse<DishesCommentBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Comment.ashx")
                .params("act", "getcomlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("sid", shopId, new boolean[0])
                .params("fid", foodId, new boolean[0])
                .params("isAnswer", isAnswer, new boolean[0])
                .params("star", star, new boolean[0])
                .params("btime", btime, new boolean[0])
                .params("etime", etime, new boolean[0])
                .params("fname", foodName, new boolean[0])
                .params("sc", SumCount, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("sname", shopName, new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<DishesCommentBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<DishesCommentBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<DishesCommentBean>, List<DishesCommentBean>>() {
                    @Override
                    public List<DishesCommentBean> apply(LayArrayResponse<DishesCommentBean> dishesCommentBeanLayArrayResponse) throws Exception {
                        // Same rule as the shop review list: the stored total is overwritten by
                        // the next call's oc, so the caller must pass it back to keep it.
                        SumCount = dishesCommentBeanLayArrayResponse.getSumCount();
                        if (dishesCommentBeanLayArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<DishesCommentBean>) dishesCommentBeanLayArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //获取店铺员工
    public void employeeListRequest(ResponseArrayListener<T> response) {
        // Staff list fetched with GET, so the session values go in the query string; the array
        // observer receives an empty list rather than null when none comes back.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<EmployeeListBean>>get("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "getEmpList", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<EmployeeListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<EmployeeListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<EmployeeListBean>, List<EmployeeListBean>>() {
                    @Override
                    public List<EmployeeListBean> apply(LayArrayResponse<EmployeeListBean> employeeListBeanLayArrayResponse) throws Exception {
                        if (employeeListBeanLayArrayResponse.getList() == null) return new ArrayList<>();
                        return (List<EmployeeListBean>) employeeListBeanLayArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //获取店铺员工职位列表和权限列表
    public void employeeJobListRequest(ResponseArrayListener<T> response) {
        // Job titles and permission list. The observer is given a literal 0 instead of SumCount,
        // and the listener through the field set on the line above.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<AllJobPermissionBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "getAllJobs", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<AllJobPermissionBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<AllJobPermissionBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<AllJobPermissionBean>, List<AllJobPermissionBean>>() {
                    @Override
                    public List<AllJobPermissionBean> apply(LayArrayResponse<AllJobPermissionBean> allJobPermissionBean) throws Exception {
                        if (allJobPermissionBean.getList() == null) return new ArrayList<>();
                        return (List<AllJobPermissionBean>) allJobPermissionBean.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, responseArrayListener, 0));
    }

    //员工权限查询
    public void getUserPermissionRequest(ResponseListener<T> response) {
        // Permissions of the signed-in employee, unwrapped to UserPowerBean with getExtObj.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<UserPowerBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "getEmpsDealPower", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealobj", AppUtil.getDealObj(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<UserPowerBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<UserPowerBean>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<UserPowerBean>, UserPowerBean>() {
                    @Override
                    public UserPowerBean apply(LzyObjectResponse<UserPowerBean> userPowerBean) throws Exception {
                        return userPowerBean.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //关闭或启用员工帐号
    public void allowLoginRequest(String empId, String dealflag, ResponseListener<T> response) {
        // Enables or disables one staff account with GET, so all fields go in the query string.
        // dealflag is passed through as a string, and the key is written 'dealObj' here while the
        // staff list sends 'dealobj'.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>get("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "setEmpsState", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealObj", AppUtil.getDealObj(), new boolean[0])
                .params("empid", empId, new boolean[0])
                .params("dealflag", dealflag, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> userPowerBean) throws Exception {
                        return userPowerBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //添加新的职位
    public void addNewJobRequest(String jobName, String Power, ResponseListener<T> response) {
        // Creates a job title; both jobName and the permission string 'Power' are sent as plain
        // text, not Base64.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "addNewJob", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealObj", AppUtil.getDealObj(), new boolean[0])
                .params("jobname", jobName, new boolean[0])
                .params("Power", Power, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> employeeListBeanLayArrayResponse) throws Exception {
                        return employeeListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //重置密码
    public void repeatShopPassword(String empInfo, ResponseListener<T> response) {
        // Sends the action updateEmpM with the employee string Base64-encoded as 'emp'; unlike the
        // add and edit calls, no dealObj is sent.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "updateEmpM", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("emp", MyBase64.encode(empInfo), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> employeeListBeanLayArrayResponse) throws Exception {
                        return employeeListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //添加员工
    public void addNewEmploeeRequest(String empInfo, ResponseListener<T> response) {
        // Adds a staff member from one employee string, Base64-encoded as 'emp'. This call and
        // updateEmploeeRequest give JsonConvert mode 0, where the other staff actions give 2.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "addNewEmp", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealObj", AppUtil.getDealObj(), new boolean[0])
                .params("emp", MyBase64.encode(empInfo), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> employeeListBeanLayArrayResponse) throws Exception {
                        return employeeListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //编辑员工信息
    public void updateEmploeeRequest(String empInfo, ResponseListener<T> response) {
        // Same fields as the add call, with the action updateEmp; the whole wrapper reaches the
        // observer.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "updateEmp", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("dealObj", AppUtil.getDealObj(), new boolean[0])
                .params("emp", MyBase64.encode(empInfo), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> employeeListBeanLayArrayResponse) throws Exception {
                        return employeeListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //修改职位信息
    public void alterNewJobRequest(int jobId, String jobName, String Power, ResponseListener<T> response) {
        // Edits an existing job chosen by the int jobid, sending the name and permission string
        // again as plain text.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "updateJobsPower", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("jobid", jobId, new boolean[0])
                .params("dealObj", AppUtil.getDealObj(), new boolean[0])
                .params("jobname", jobName, new boolean[0])
                .params("Power", Power, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> employeeListBeanLayArrayResponse) throws Exception {
                        return employeeListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }


    //上传店铺照片
    public void uploadPic(Bitmap bitmap, ResponseListener<T> response) {
        // Shop photo upload: HttpUtils.Bitmap2Base64 turns the bitmap into a string that is posted
        // as the text form field 'imgbuff', not as a multipart file part. The reply's PicBean
        // payload is what reaches the listener.
        setResponseListener(response);
        List<File> list = new ArrayList<>();
        File file = new File(HttpUtils.Bitmap2Base64(bitmap));
        list.add(file);
        OkGo.<LzyObjectResponse<PicBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "upshoppic", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("imgbuff", HttpUtils.Bitmap2Base64(bitmap), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<PicBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<PicBean>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<PicBean>, PicBean>() {
                    @Override
                    public PicBean apply(LzyObjectResponse<PicBean> employeeListBeanLayArrayResponse) throws Exception {
                        // A null PicBean would reach the observer as an error, not as an item.
                        return employeeListBeanLayArrayResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //子店铺切换
    public void gotoMsShop(String shopId, ResponseListener<T> response) {
        // Switches the session to a sub-shop chosen by id and passes on the MsShopBean payload.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<MsShopBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "gotoMsShop", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("shopId", shopId, new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<MsShopBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<MsShopBean>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<MsShopBean>, MsShopBean>() {
                    @Override
                    public MsShopBean apply(LzyObjectResponse<MsShopBean> msShopBeanLzyObjectResponse) throws Exception {
                        // getExtObj is the payload; a null value becomes an error at the observer
                        // under RxJava 2's rule against null items.
                        return msShopBeanLzyObjectResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取自助配送店铺列表或配送忙外卖平台店铺
    public void deliveryTakeFoodListRequest(ResponseArrayListener<T> response) {
        // Delivery shop list from the action getZfShops, with the usual empty-list fallback and
        // the current SumCount passed to the array observer.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<DeliveryBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getZfShops", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<DeliveryBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<DeliveryBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<DeliveryBean>, List<DeliveryBean>>() {
                    @Override
                    public List<DeliveryBean> apply(LayArrayResponse<DeliveryBean> deliveryBean) throws Exception {
                        if (deliveryBean.getList() == null) return new ArrayList<>();
                        return (List<DeliveryBean>) deliveryBean.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    //取消订单转发
    public void cancelOrderForwardRequest(int fromShopId, ResponseListener<T> response) {
        // Stops order forwarding from the given shop id; only that int and the session fields are
        // sent.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "cancelOrderToShop", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fromshopid", fromShopId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //设为订单转发
    public void setOrderForwardRequest(int fromShopId, int toShopId, ResponseListener<T> response) {
        // Starts forwarding orders from fromShopId to toShopId, both sent as ints.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "setOrderToShop", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fromshopid", fromShopId, new boolean[0])
                .params("toshopid", toShopId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //更新店铺信息
    public void updateShopInfoRequest(String s, ResponseListener<T> response) {
        // The shop info string is Base64-encoded as 'shopinfo'; the reply wrapper passes through
        // unchanged.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "upshop", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("shopinfo", MyBase64.encode(s), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //添加意见反馈
    public void useFeedBackRequest(String content, ResponseListener<T> response) {
        // Feedback text is Base64-encoded as 'c' and sent with an fcid of 102 that is fixed here,
        // not chosen by the caller.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Feedback.ashx")
                .params("act", "add", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("c", MyBase64.encode(content), new boolean[0])
                .params("fcid", 102, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取员工当前帐号信息
    public void currentInfoRequest(ResponseListener<T> response) {
        // Current employee account, unwrapped to CurrentAccountBean with getExtObj.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<CurrentAccountBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "getcuruserinfo", new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<CurrentAccountBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<CurrentAccountBean>>())
                .doOnSubscribe(new HttpConsumer<>(dialog))
                .map(new Function<LzyObjectResponse<CurrentAccountBean>, CurrentAccountBean>() {
                    @Override
                    public CurrentAccountBean apply(LzyObjectResponse<CurrentAccountBean> currentAccountBean) throws Exception {
                        return currentAccountBean.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取不同ps类型的首页营业时间
    public void timeHomeRequest(int ps, ResponseListener<T> response) {
        // Opening times for one type: the int ps becomes its decimal text and is then
        // Base64-encoded, so ps 3 goes out as MyBase64.encode("3"). The reply stays a raw string
        // inside an OkGo Response, and subscribeOn runs the call on the IO pool.
        setResponseListener(response);
        OkGo.<String>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getshopopentime", new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("sdktype", MyBase64.encode(String.valueOf(ps)), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取店铺当前接单状态
    public void shopStateRequest(int ps, ResponseListener<T> response) {
        // Same shape as timeHomeRequest, with the action getshopstate and the same Base64 encoding
        // of ps.
        setResponseListener(response);
        OkGo.<String>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getshopstate", new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("sdktype", MyBase64.encode(String.valueOf(ps)), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取当前店铺信息
    public void shopInfoRequest(ResponseListener<T> response) {
        // Current shop details, narrowed to ShopInfoBean with getExtObj.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<ShopInfoBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "getshop", new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<ShopInfoBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<ShopInfoBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<ShopInfoBean>, ShopInfoBean>() {
                    @Override
                    public ShopInfoBean apply(LzyObjectResponse<ShopInfoBean> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));

    }

    //修改店铺状态
    public void alterShopStatusRequest(int ps, int state, ResponseListener<T> response) {
        // Both ps and state go out as Base64 of their decimal text, e.g. state 1 is sent as
        // MyBase64.encode("1"). The log line writes the new state to logcat at error level with an
        // empty tag.
        setResponseListener(response);
        Log.e("", "alterShopStatusRequest: " + state);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "setShopsState", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("sdktype", MyBase64.encode(String.valueOf(ps)), new boolean[0])
                .params("state", MyBase64.encode(String.valueOf(state)), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //修改店铺营业时间
    public void alterShopTimeRequest(String shopTime, String sdkType, ResponseListener response) {
        // Takes a raw ResponseListener, unlike the other methods, and stores it through the
        // generic setter as an unchecked conversion; the opening-time text and sdkType are both
        // Base64-encoded.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Account.ashx")
                .params("act", "upshopot", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("ot", MyBase64.encode(shopTime), new boolean[0])
                .params("sdktype", MyBase64.encode(sdkType), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //获取菜品信息
    public void getFoodInfo(String s, ResponseListener<T> response) {
        // Dish details by the string id sent as 'fid', unwrapped from LzyExtResponse with getData.
        setResponseListener(response);
        OkGo.<LzyExtResponse<FoodDetailBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "getfoodinfo", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fid", s, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyExtResponse<FoodDetailBean>>(context, 1980, LzyExtResponse.class) {
                })
                .adapt(new ObservableBody<LzyExtResponse<FoodDetailBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyExtResponse<FoodDetailBean>, FoodDetailBean>() {
                    @Override
                    public FoodDetailBean apply(LzyExtResponse<FoodDetailBean> lzyExtResponse) throws Exception {
                        // A null FoodDetailBean would reach the observer as an error, since map
                        // may not emit null.
                        return lzyExtResponse.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //重置员工当前密码
    public void alterPwdRequest(String oldPwd, String newPwd, ResponseListener<T> response) {
        // Both the old and the new password are hashed with MD5Util before sending, so the plain
        // passwords never enter the request.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsEmp.ashx")
                .params("act", "updatecuruserpwd", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("opwd", MD5Util.MD5(oldPwd), new boolean[0])
                .params("npwd", MD5Util.MD5(newPwd), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //回复餐厅信息
    public void replyRestaurantRequest(String content, int plId, int userId, int destClass, int destId, int shopId, ResponseListener<T> response) {
        // Reply to a shop review: only the reply text is Base64-encoded; the review id 'plid',
        // user id, 'destClass', 'destId' and shop id go out as ints.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Comment.ashx")
                .params("act", "answerShopsComment", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("c", MyBase64.encode(content), new boolean[0])
                .params("userid", userId, new boolean[0])
                .params("destId", destId, new boolean[0])
                .params("plid", plId, new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .params("destClass", destClass, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //回复菜品评价
    public void dishesRestaurantRequest(String name, int cid, int userId, int shopId, ResponseListener<T> response) {
        // Reply to a dish review: the name argument is sent Base64-encoded as 'recn', with 'cid',
        // user id and shop id as ints.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/Comment.ashx")
                .params("act", "recom", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("recn", MyBase64.encode(name), new boolean[0])
                .params("userid", userId, new boolean[0])
                .params("cid", cid, new boolean[0])
                .params("shopid", shopId, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    /**
     * 获取菜品列表
     * fattr 菜品属性
     * fn 查询菜品名称，base64 编码
     * ci 当前页码
     * ps 页面大小
     * sc 是否刷新条数
     */
    public void foodOrderListRequest(int foodAttr, String foodName, int pageIndex, int pageSize, int sc, ResponseArrayListener<T> response) {
        // Dish list page: the attribute filter, the Base64-encoded name filter, page index, page
        // size and the caller's sc value go out as given. SumCount is not sent here, only written
        // in the map step.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<FoodOrderListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "getFoodData", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fattr", foodAttr, new boolean[0])
                .params("fn", MyBase64.encode(foodName), new boolean[0])
                .params("ci", pageIndex, new boolean[0])
                .params("ps", pageSize, new boolean[0])
                .params("sc", sc, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<FoodOrderListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<FoodOrderListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<FoodOrderListBean>, List<FoodOrderListBean>>() {
                    @Override
                    public List<FoodOrderListBean> apply(LayArrayResponse<FoodOrderListBean> foodOrderListBeanListLzyObjectResponse) throws Exception {
                        // An empty result is still reported: ObserverResultNumManager is notified
                        // with "0", and SumCount keeps whatever value it held before.
                        if (foodOrderListBeanListLzyObjectResponse.getList() == null) {
                            ObserverResultNumManager.getInstance().notifyObserver("0");
                            return new ArrayList<>();
                        }
                        // A filled page stores the total and broadcasts it as text, e.g. a
                        // sumCount of 42 reaches the result-number observers as "42".
                        SumCount = foodOrderListBeanListLzyObjectResponse.getSumCount();
                        ObserverResultNumManager.getInstance().notifyObserver(String.valueOf(foodOrderListBeanListLzyObjectResponse.getSumCount()));
                        return (List<FoodOrderListBean>) foodOrderListBeanListLzyObjectResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    /**
     * 获取商家菜品属性列表
     * isall 是否返回外卖渠道绑定信息
     */
    public void dishAttributesListRequest(int isAll, ResponseArrayListener<T> response) {
        // Attribute list; isAll is passed straight through as 'isall', and a missing list becomes
        // an empty one.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<FoodAttrListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "getfoodsAttr", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("isall", isAll, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<FoodAttrListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<FoodAttrListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<FoodAttrListBean>, List<FoodAttrListBean>>() {
                    @Override
                    public List<FoodAttrListBean> apply(LayArrayResponse<FoodAttrListBean> foodAttrListBeanLzyObjectResponse) throws Exception {
                        if (foodAttrListBeanLzyObjectResponse.getList() == null) return new ArrayList<>();
                        return (List<FoodAttrListBean>) foodAttrListBeanLzyObjectResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    /**
     * 获取商家菜品类别列表
     */
    public void dishClassRequest(ResponseArrayListener<T> response) {
        // Dish categories; the total is stored only when a list came back, and the server's state
        // message is logged at error level under the DishClasse tag.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<DishClassListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "getfoodsClass", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<DishClassListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<DishClassListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<DishClassListBean>, List<DishClassListBean>>() {
                    @Override
                    public List<DishClassListBean> apply(LayArrayResponse<DishClassListBean> dishClassListBeanLzyObjectResponse) throws Exception {
                        if (dishClassListBeanLzyObjectResponse.getList() == null) return new ArrayList<>();
                        SumCount = dishClassListBeanLzyObjectResponse.getSumCount();
                        Log.e("DishClasse", "apply: " + dishClassListBeanLzyObjectResponse.getStateMsg());
                        return (List<DishClassListBean>) dishClassListBeanLzyObjectResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, SumCount));
    }

    /**
     * 添加菜品分类
     * cn 分类名称，base64 编码
     * isdc 是否传菜
     * mfcount 加菜次数
     * isdz 是否打折
     */
    public void saveFoodClassRequest(String cn, int isdc, int mfcount, ResponseListener<T> response) {
        // New dish category: the name is Base64-encoded, isdc and mfcount come from the caller,
        // and isdz is always sent as 0.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "addfclass", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("cn", MyBase64.encode(cn), new boolean[0])
                .params("isdc", isdc, new boolean[0])
                .params("mfcount", mfcount, new boolean[0])
                .params("isdz", 0, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //编辑菜品信息
    public void saveFoodOrderRequest(String foodInfo, ResponseListener<T> response) {
        // Edits a dish from a single info string, Base64-encoded as 'foodinfo'.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "updatefoodinfo", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("foodinfo", MyBase64.encode(foodInfo), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //删除菜品
    public void delFoodInfoRequest(int fid, ResponseListener<T> response) {
        // Deletes a dish by its int id; the reply wrapper is handed on unchanged.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopsFoods.ashx")
                .params("act", "delfood", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fid", fid, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //外卖菜品列表
    /*
    * fclass 菜品分类
    * sc 刷新参数
    * */
    public void takeOutOrderListRequest(int fclass, int isCom, int isSale, int ci, int ps, int sc, ResponseArrayListener<T> response) {
        // Takeaway dish page filtered by category, recommended and on-sale flags, with the
        // caller's sc value. Like foodOrderListRequest, it writes SumCount and notifies
        // ObserverResultNumManager, sending "0" when the list is null.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<TakeOutListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopWaiMai.ashx")
                .params("act", "getwmFoods", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fclass", fclass, new boolean[0])
                .params("isCom", isCom, new boolean[0])
                .params("isSale", isSale, new boolean[0])
                .params("ci", ci, new boolean[0])
                .params("ps", ps, new boolean[0])
                .params("sc", sc, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<TakeOutListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<TakeOutListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<TakeOutListBean>, List<TakeOutListBean>>() {
                    @Override
                    public List<TakeOutListBean> apply(LayArrayResponse<TakeOutListBean> layArrayResponse) throws Exception {
                        if (layArrayResponse.getList() == null) {
                            ObserverResultNumManager.getInstance().notifyObserver("0");
                            return new ArrayList<>();
                        }
                        SumCount = layArrayResponse.getSumCount();
                        ObserverResultNumManager.getInstance().notifyObserver(String.valueOf(layArrayResponse.getSumCount()));
                        return (List<TakeOutListBean>) layArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, responseArrayListener, SumCount));
    }

    //菜品推荐
    public void foodRecommendRequest(String fid, int dtype, ResponseListener<T> response) {
        // Sets the recommend flag of a takeaway dish by string id; dtype is passed through as an
        // int.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopWaiMai.ashx")
                .params("act", "setfoodsComm", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fid", fid, new boolean[0])
                .params("dtype", dtype, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //设置菜品售卖状态
    public void foodSaleRequest(String fid, int dtype, ResponseListener<T> response) {
        // Same fields as foodRecommendRequest, with the action setfoodsState.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopWaiMai.ashx")
                .params("act", "setfoodsState", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fid", fid, new boolean[0])
                .params("dtype", dtype, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //外卖菜品详情
    public void takeOutOrderDetail(int fid, ResponseListener<T> response) {
        // Takeaway dish detail by int id, narrowed to TakeOutOrderBean with getExtObj.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<TakeOutOrderBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopWaiMai.ashx")
                .params("act", "getfoodsDetail", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fid", fid, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<TakeOutOrderBean>>(context, 0, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<TakeOutOrderBean>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<TakeOutOrderBean>, TakeOutOrderBean>() {
                    @Override
                    public TakeOutOrderBean apply(LzyObjectResponse<TakeOutOrderBean> takeOutOrderBeanLzyObjectResponse) throws Exception {
                        return takeOutOrderBeanLzyObjectResponse.getExtObj();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //保存外卖菜品信息
    public void sqveOrderInfoRequest(String fid, String fprice, String fDesc, ResponseListener<T> response) {
        // Saves the price and description of a takeaway dish; only the description is
        // Base64-encoded, and the price string goes out as typed.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/ShopWaiMai.ashx")
                .params("act", "updatefoodsinfo", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fid", fid, new boolean[0])
                .params("fprice", fprice, new boolean[0])
                .params("fdesc", MyBase64.encode(fDesc), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> shopInfoBeanLzyObjectResponse) throws Exception {
                        return shopInfoBeanLzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }


    //帮助列表
    public void helpListRequest(ResponseArrayListener<T> response) {
        // Help articles from the client-help endpoint, with a ci of 425 fixed here and an empty
        // list substituted when none is returned.
        setResponseArrayListener(response);
        OkGo.<LayArrayResponse<HelpListBean>>post("http://www.diner-api.example/API/ClientHelp.ashx")
                .params("act", "getlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("ci", 425, new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<HelpListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<HelpListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<HelpListBean>, List<HelpListBean>>() {
                    @Override
                    public List<HelpListBean> apply(LayArrayResponse<HelpListBean> helpListBeanLayArrayResponse) throws Exception {
                        if (helpListBeanLayArrayResponse.getList() == null) {
                            return new ArrayList<>();
                        }
                        return (List<HelpListBean>) helpListBeanLayArrayResponse.getList();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, responseArrayListener, SumCount));
    }

    //请求对话框
    private void initDialog(Context context) {
        // The wait dialog is built once per helper through DialogMaker with an empty text and two
        // empty callbacks, so button clicks and cancellation trigger nothing extra here; the two
        // trailing true flags are passed to DialogMaker unchanged.
        dialog = DialogMaker.showCommenWaitDialog(context, "", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int which, Object data) {
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object data) {
            }
        }, true, true);
    }

    //美团外卖分类码
    public void mtClassListRequest(ResponseListener<T> response) {
        setResponseListener(response);
        // Category list for the action getmtfoodcatlist, returned as a raw string inside an OkGo
        // Response, with the request run on the IO pool.
        OkGo.<String>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "getmtfoodcatlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //  获取美团某个分类码下的菜品列表
    public void mtFoodListRequest(String catCode, ResponseListener<T> response) {
        // Dishes under one category code, Base64-encoded as 'cn'. The map keeps the whole
        // LayArrayResponse, which goes to the single-result listener with a null dialog rather
        // than through the array-listener path the other list calls use.
        setResponseListener(response);
        OkGo.<LayArrayResponse<MtFoodListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "getmtfoodlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("cn", MyBase64.encode(catCode), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<MtFoodListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<MtFoodListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<MtFoodListBean>, LayArrayResponse<MtFoodListBean>>() {
                    @Override
                    public LayArrayResponse<MtFoodListBean> apply(LayArrayResponse<MtFoodListBean> mtFoodListBeanLayArrayResponse) throws Exception {
                        return mtFoodListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }

    //  埃利美分类码
    public void elmClassListRequest(ResponseListener<T> response) {
        setResponseListener(response);
        // Category list for the action getelmfoodcatlist, returned as a raw string and fetched on
        // the IO pool.
        OkGo.<String>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "getelmfoodcatlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));

    }

    //  获取埃利美某个分类码下的菜品列表
    public void elmFoodListRequest(long cid, ResponseListener<T> response) {
        // The long category id becomes decimal text and is then Base64-encoded, e.g. 15 goes out
        // as MyBase64.encode("15"). The whole LayArrayResponse reaches the single-result listener
        // without a dialog.
        setResponseListener(response);
        OkGo.<LayArrayResponse<ElmFoodListBean>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "getelmfoodlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("cid", MyBase64.encode(String.valueOf(cid)), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LayArrayResponse<ElmFoodListBean>>(context, 1, LayArrayResponse.class) {
                })
                .adapt(new ObservableBody<LayArrayResponse<ElmFoodListBean>>())
                .doOnSubscribe(new HttpConsumer<>())
                .map(new Function<LayArrayResponse<ElmFoodListBean>, LayArrayResponse<ElmFoodListBean>>() {
                    @Override
                    public LayArrayResponse<ElmFoodListBean> apply(LayArrayResponse<ElmFoodListBean> elmFoodListBeanLayArrayResponse) throws Exception {
                        return elmFoodListBeanLayArrayResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, null));
    }

    //  获取百度的菜品列表
    public void bdFoodListRequest(ResponseListener<T> response) {
        setResponseListener(response);
        // Dish list for the action getbdfoodlist, with no filters and a raw string reply.
        OkGo.<String>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "getbdfoodlist", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //  美团外卖调整菜品售卖状态
    public void upMtStateRequest(String sellState, String shopCode64, String foodCode64, ResponseListener<T> response) {
        // Sell state, shop code and food code each pass through MyBase64.encode here exactly as
        // they are received, whatever their parameter names say about their form.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "upsellstate", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fcode", MyBase64.encode(foodCode64), new boolean[0])
                .params("scode", MyBase64.encode(shopCode64), new boolean[0])
                .params("sellstate", MyBase64.encode(sellState), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //  百度菜品上架
    public void bdOnLineRequest(String fid, ResponseListener<T> response) {
        // Puts one dish on line by its code, Base64-encoded as 'fcode'.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "bdonline", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fcode", MyBase64.encode(fid), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //  百度菜品下架
    public void bdOffLineRequest(String fid, ResponseListener<T> response) {
        // Counterpart of bdOnLineRequest, with the action bdoffline and the same single
        // Base64-encoded code.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "bdoffline", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fcode", MyBase64.encode(fid), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //  埃利美根据门店上架菜品
    public void elmOnLineRequest(String fid, String sid, ResponseListener<T> response) {
        // Puts a dish on line for one store; both the food code and the store code are
        // Base64-encoded.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "elmonline", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fcode", MyBase64.encode(fid), new boolean[0])
                .params("scode", MyBase64.encode(sid), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }

    //  埃利美根据门店下架菜品
    public void elmOffLineRequest(String fid, String sid, ResponseListener<T> response) {
        // Same fields as elmOnLineRequest, with the action elmoffline.
        setResponseListener(response);
        OkGo.<LzyObjectResponse<LzyObjectResponse>>post("http://www.diner-api.example/API/ShopClient/V3.0/SDKFood.ashx")
                .params("act", "elmoffline", new boolean[0])
                .params("k", AppUtil.getLoginKey(), new boolean[0])
                .params("fcode", MyBase64.encode(fid), new boolean[0])
                .params("scode", MyBase64.encode(sid), new boolean[0])
                .params("lun", MyBase64.encode(HttpUtils.getLoginName()), new boolean[0])
                .params("lpwd", HttpUtils.getLoginPwd(), new boolean[0])
                .params("client", SysUtils.getClient(), new boolean[0])
                .converter(new JsonConvert<LzyObjectResponse<LzyObjectResponse>>(context, 2, LzyObjectResponse.class) {
                })
                .adapt(new ObservableBody<LzyObjectResponse<LzyObjectResponse>>())
                .doOnSubscribe(new HttpConsumer<T>(dialog))
                .map(new Function<LzyObjectResponse<LzyObjectResponse>, LzyObjectResponse>() {
                    @Override
                    public LzyObjectResponse apply(LzyObjectResponse<LzyObjectResponse> lzyObjectResponse) throws Exception {
                        return lzyObjectResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(context, response, dialog));
    }


}

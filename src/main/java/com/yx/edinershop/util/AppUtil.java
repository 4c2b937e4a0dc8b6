/*
 * Static helpers shared across the app. They read the logged-in user's saved profile through
 * PreferencesHelper to work out user type, shop id and processing target, format and check prices,
 * dates and shop hours, and wrap small system tasks such as dialing, density conversion, network
 * and service checks, the update flow and the Bluetooth services. getShopId and
 * startBlueConnectService build on getDealObj and getShopType, and all of them read the same
 * "USER_INFO" object, so they reflect whichever profile was saved last. The class keeps no state
 * of its own. The network and dip2px helpers go through ShopApplication.getInstance(), so the
 * application object must exist before they are called.
 */
package com.yx.edinershop.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.yx.edinershop.R;
import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.getui.BluetoothConnectService;
import com.yx.edinershop.getui.BluetoothSocketRepeatConnectService;
import com.yx.edinershop.http.util.SysUtils;
import com.yx.edinershop.ui.bean.DishClassListBean;
import com.yx.edinershop.ui.bean.LoginInfoBean;
import com.yx.edinershop.ui.bean.ShopHourListBean;
import com.yx.edinershop.ui.listenner.IOnNextPage;
import com.yx.edinershop.updateNew.NotificationInfo;
import com.yx.edinershop.updateNew.UpdateInfo;
import com.yx.edinershop.updateNew.UpdateManager;
import com.yx.edinershop.util.xmltojsonlib.XmlToJson;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * App工具类
 *
 */

public class AppUtil {

    /**
     * Opens the dialer with "tel:" plus the number already filled in. NEW_TASK lets a non-Activity
     * context start it. If CALL_PHONE has not been granted, the method returns quietly and nothing
     * is started.
     */
    public static void callPhone(Context context, String telPhone){
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + telPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
    }
    /**
     * Reports which reflected type can be created directly. For a ParameterizedType it returns the
     * first type argument that is a plain Class, but gives null if a type variable or wildcard
     * comes first. For example, Map<String, T> gives String.class, Map<T, String> gives null, and
     * List<List<String>> falls through the loop and gives null.
     */
    public static Type instanceActualTypeArguments(Type o) throws Exception {
        Type actualTypeArguments = null;
        if (o instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) o;
            Type[] arguments = p.getActualTypeArguments();
            // A type argument that is itself parameterized matches no branch, so the loop skips it
            // and moves on to the next argument.
            for (Type type : arguments) {
                if (type instanceof TypeVariable) {
                    Log.e("TypeArguments", "无法实例化 " + type);
                    return actualTypeArguments;
                } else if (type instanceof WildcardType) {
                    Log.e("TypeArguments", "通配符表达式-无法实例化 " + type);
                    return actualTypeArguments;
                } else if (type instanceof Class) {
                    Log.e("TypeArguments", "可以直接实例化对象 " + type);
                    return type;
                }
            }
        } else if (o instanceof GenericArrayType) {
            Log.e("TypeArguments",
                    "泛型类型是参数化类型数组或类型变量数组 " + o);

            // Arrays are unwrapped one level and handled through recursion, so List<String>[]
            // gives String.class, while an array of a type variable such as T[] gives null.
            Type genericComponentType = ((GenericArrayType) o).getGenericComponentType();
            if (genericComponentType instanceof TypeVariable) {
                Log.e("TypeArguments",
                        "泛型类型是参数化类型数组或类型变量数组 ，无法实例化" + o);
                return actualTypeArguments;
            }
            return instanceActualTypeArguments(genericComponentType);
        } else if (o instanceof TypeVariable) {
            Log.e("TypeArguments",
                    "该类型是类型变量" + o);
            // A bare type variable is handed back as it is, not as null, which sets it apart from
            // the wildcard and plain-Class cases below.
            return o;
        } else if (o instanceof WildcardType) {
            Log.e("TypeArguments", "该类型是通配符表达式" + o);
            return actualTypeArguments;
        } else if (o instanceof Class) {
            Log.e("TypeArguments", "该类型不是泛型类型" + o);
            return actualTypeArguments;
        } else {
            // Any Type implementation other than these five kinds throws a bare Exception.
            throw new Exception();
        }

        return actualTypeArguments;
    }

    /**
     * 判断软件是否第一次被打开
     *
     * @return
     */
    public static boolean isFirst() {

        // Returns the stored "FIRST_INTO" flag unchanged; the method itself never writes it.
        if (!PreferencesHelper.getBooleanData("FIRST_INTO")) {
            return false;
        }

        return true;
    }

    /**
     * Returns 0 when no profile is saved. It returns 2 when the user type is 1 or the stored
     * "REFRESH_OBJECT" is 2, and 1 otherwise. For example, a type-2 user with REFRESH_OBJECT 1
     * gets 1.
     */
    public static int getDealObj() {
        int dealObj = 0;
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if (infoBean != null) {
            if (infoBean.getUserType() == 1
                    || PreferencesHelper.getIntData("REFRESH_OBJECT") == 2) {
                dealObj = 2;
            } else {
                dealObj = 1;
            }
        }
        return dealObj;
    }

    public static String getLoginKey() {
        return PreferencesHelper.getStringData("LOGIN_KEY");
    }

    public static String roundOffPrice(double priceDouble) {
        // Going through String.valueOf makes the BigDecimal start from the double's shortest
        // decimal text, not its exact binary value. So 2.675 rounds half-up to "2.68", where new
        // BigDecimal(2.675) would give 2.67. The result always has two decimals, e.g. 3.0 becomes
        // "3.00".
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(priceDouble));
        BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return setScale.toString();
    }
    /**
     * 获取年份
      */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取两日期之间间隔天数
     * @param startDate
     * @param endDate
     * @return
     */
    public static long getBetweenDay(String startDate, String endDate) {
        // Milliseconds in one day, used as the divisor below.
        long nd = 1000 * 24 * 60 * 60;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long day = 0;
        try {
            Date startTime = format.parse(startDate);
            Date endTime = format.parse(endDate);
            // An end date before the start date gives -1. A parse failure falls through and gives
            // 0, the same as two equal dates.
            if (endTime.getTime() < startTime.getTime()){
                return -1;
            }
            // Dividing as a double and rounding means a 23- or 25-hour span across a
            // daylight-saving change still counts as one day.
            day = Math.round((endTime.getTime() - startTime.getTime()) / (double) nd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }


    /**
     * 检测时间格式是否合法
     * @param activity
     * @param shopHourListBeen
     * @return
     */
    public static String getTimes( Activity activity,List<ShopHourListBean> shopHourListBeen ) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shopHourListBeen.size(); i++) {
            ShopHourListBean shopHourListBean = shopHourListBeen.get(i);

            if (TextUtils.isEmpty(shopHourListBean.getBegin()) || TextUtils
                    .isEmpty(shopHourListBean.getEnd())){
                SysUtils.showToast(activity, SysUtils.getStringFromRes(activity, R.string.main_str206));
                return "";
            }

            String beginTime = shopHourListBean.getBegin();
            String endTime = shopHourListBean.getEnd();
            // Accepts only two-digit 24-hour times from 00:00 to 23:59. An entry like "8:00" is
            // rejected.
            if (!beginTime.matches("([0-1][0-9]|2[0-3]):[0-5][0-9]")|| !endTime.matches("([0-1][0-9]|2[0-3]):[0-5][0-9]")) {
                SysUtils.showToast(activity, SysUtils.getStringFromRes(activity, R.string.main_str207));
                return "时间格式[hh:mm]输入有误";
            }
            beginTime = beginTime.replace(":", "");
            endTime = endTime.replace(":", "");
            try {
                int begin = Integer.parseInt(beginTime);
                int end = Integer.parseInt(endTime);
                if (end > 2400) {
                    return "时间不得大于24:00";
                }
                // Once the colon is removed, the times compare as HHMM integers, e.g. "09:30"
                // becomes 930 against 1800. A begin equal to its end passes.
                if (begin > end) {
                    return "开始时间大于结束时间";
                }
            }catch (Exception e){
                return "请确定时间格式为hh:mm";
            }
            sb.append(shopHourListBean.getBegin());
            sb.append("|");
            sb.append(shopHourListBean.getEnd());
            sb.append(",");
        }
        // An empty input list leaves the builder empty, so this message is returned.
        if ("".equals(sb.toString())) {
            return "时间格式不能为空";
        }

        // Removes the trailing comma that the loop adds after every pair.
        return sb.toString().substring(0, sb.length() - 1);
    }


    /**
     * 给每一个EditText添加TextWatcher
     * @param et
     * @param position
     * @param key
     */
    public static void putItemWatch(final DishClassListBean dishClassListBean, EditText et, final int position, final String key) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(editable)){
                    Map<Integer, Object> num = new HashMap<>();
                    num.put(position, editable.toString());
                    if (key.equals("name")) {
                        dishClassListBean.setClassNameData(num);
                    }else {
                        dishClassListBean.setClassNumData(num);
                    }
                }
            }
        });
    }

    /**
     * 移除重复item
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public static int dp2px(Context context, float dp) {
        // Converts dp to pixels with the context's display metrics; the cast truncates the
        // fraction.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取当前店铺的ID
     * @return
     */
    public static int getShopId() {
        int destId = 0;
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        int userType = infoBean != null ? infoBean.getUserType() : 0;
        if (userType == 2) {
            if (getDealObj() == 1) {
                return destId;
            } else {
                destId = PreferencesHelper.getIntData("MS_SHOP_ID");
            }
        }else {
            if (infoBean != null) {
                destId = infoBean.getDestId();
            }
        }

        return destId;
    }

    /**
     * Copies the characters into the builder. At each full-width "）" at index 5 or later, it
     * inserts a newline at builder position i-2, then strips every run of spaces. For example,
     * "ab（cd）" has "）" at index 5, so "\n" goes in at position 3, giving "ab（\ncd）". Earlier
     * inserted newlines shift the builder, so later insert points land one character earlier for
     * each newline before them.
     */
    public static String insertString(String s) {
        char[] chars = s.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i] );
            if (String.valueOf(chars[i]).equals("）")&&!((i-2)<=2)&&!(i==0)) {
                sb.insert(i-2, "\n");
            }
        }

        return sb.toString().replaceAll(" +","");
    }


    /**
     * xml 转 json
     */
    public static String xml2JSON(String xml) {
        // Any conversion failure is printed and turned into an empty string, so callers cannot
        // tell bad XML from empty output.
        try {
            JSONObject jsonObject = new XmlToJson.Builder(xml).build().toJson();
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取当前版本号
     */
    public static void setVersion(Activity activity, TextView version) {
        // Sets the view to the version-label resource followed by versionName. If the package
        // lookup fails, the view text is left unchanged.
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            version.setText(MessageFormat.format("{0}{1}", activity.getResources().getString(R.string.mine_current_version), versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the profile's user type, or 0 when no profile is saved.
     */
    public static int getShopType(){
        LoginInfoBean infoBean = PreferencesHelper.getObject("USER_INFO", LoginInfoBean.class);
        if(infoBean!=null){
            return infoBean.getUserType();
        }
        return 0;
    }


    /**
     * @param context 上下文
     * @param urlTitle 更新内容
     * @param versionName 版本名
     * @param isForce 是否强更
     * @param url 下载地址
     * @param page 更新apk插件回调
     */
    public static void updateApk(Context context, String urlTitle, String versionName, boolean isForce, String url, IOnNextPage page) {
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.versionName = versionName;
        updateInfo.versionCode = 10;
        updateInfo.isForce = isForce;
        updateInfo.size = 150 * 1000;
        updateInfo.updateContent = urlTitle;
        if(isForce){
            updateInfo.isIgnorable = false;
        }

        // 自定义Notification数据
        NotificationInfo notificationInfo = new NotificationInfo(R.mipmap.ic_launcher, R.mipmap.ic_launcher, "餐厅宝版本更新",
                "正在下载中", "餐厅宝更新内容");

        UpdateManager updateManager = new UpdateManager(context, url,
                "餐厅宝", true, updateInfo, notificationInfo, page);
        updateManager.init();
    }

    /**
     * 判断是不是商家端
     * 不是则启动蓝牙连接服务
     */
    public static void startBlueConnectService(Context context){
        int shopType = getShopType();
        if(!(shopType==2)){
            Intent serviceIntent = new Intent(context,
                    BluetoothConnectService.class);
            serviceIntent.putExtra("connect",
                    "connect");
            context.startService(serviceIntent);
            context.startService(new Intent(context,BluetoothSocketRepeatConnectService.class));
        }
    }

    /**
     * 判断服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (TextUtils.isEmpty(className))
            return false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>)
                ((activityManager != null) ? activityManager.getRunningServices(30) : null);
        if (serviceList != null
                && serviceList.size() > 0) {
            boolean isServiceFound = false;
            for (int i = 0; i < serviceList.size(); i++) {
                if (className
                        .equals((serviceList.get(i)).service.getClassName())) {
                    isServiceFound = true;
                    break;
                }
            }
            return isServiceFound;
        }
        return false;

    }

    /**
     * 判断网络状态
     * @return true 表示网络正常，其他为网异常
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private static android.net.NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) ShopApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    /**
     * 屏幕适配
     * @param pxValue
     * @return
     */
    public static int dip2px(int pxValue) {
        final float scale = ShopApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

    /**
     * Today's date as "yyyy-MM-dd" in the device's default time zone, with no time part.
     */
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }
}

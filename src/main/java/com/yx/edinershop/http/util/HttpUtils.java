/*
 * Static helpers around HTTP and formatting. execute performs one blocking GET or POST with the
 * Apache client and returns the response entity only on status 200, otherwise null; getLength and
 * getStream read that entity and accept null. The image URL builders and the login getters read
 * stored preferences on every call, so a changed ImageCatchPath applies at once. Bitmap2Base64 and
 * the date helpers do not touch the network.
 */
package com.yx.edinershop.http.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.yx.edinershop.util.PreferencesHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

/**
 * description：http 工具类
 * <br>
 */
@SuppressWarnings("deprecation")
public class HttpUtils {

    /**
     * execute switches on these two values; for any other value no request object is built.
     */
    public final static int METHOD_GET = 0x1;
    public final static int METHOD_POST = 0x2;

    /**
     * 发送http请求
     *
     * @param url
     * @param params
     * @param method
     * @return
     */
    public static HttpEntity execute(String url, List<NameValuePair> params, int method)
            throws IOException {
        // Stays null unless the status is 200, or when the connection times out.
        HttpEntity entity = null;
        try {
            // A new client is made for each call, and only the connection timeout, 50000 ms, is
            // set.
            HttpClient client = new DefaultHttpClient();
            client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
            HttpUriRequest request = null;
            switch (method) {
                case METHOD_GET:

                    // 拼接URL
                    StringBuilder sb = new StringBuilder(url);
                    // Names and values are URL-encoded as UTF-8 and appended, e.g. [a=1, b=2] gives
                    // url?a=1&b=2.
                    if (params != null && !params.isEmpty()) {
                        sb.append('?');
                        for (NameValuePair param : params) {
                            sb.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8")).append('&');
                        }
                        // Drops the '&' left after the last pair.
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    // GET对象
                    request = new HttpGet(sb.toString());
                    break;

                case METHOD_POST:

                    // Post对象
                    request = new HttpPost(url);
                    // A null or empty list sends a POST with no body. The form entity is built
                    // without naming a charset, unlike the GET branch, which encodes as UTF-8.
                    if (params != null && !params.isEmpty()) {
                        // 设置POST参数
                        UrlEncodedFormEntity entitys = new UrlEncodedFormEntity(
                                params);
                        ((HttpPost) request).setEntity(entitys);
                    }
                    break;
                default:
                    break;
            }

            // 设定请求头部的Range
            if (request != null) {
                // The same header is set for GET and POST alike.
                request.setHeader("Range", "bytes=");
            }

            // 执行请求
            HttpResponse response = null;
            // Any IOException other than ConnectTimeoutException propagates to the caller; a
            // connect timeout is swallowed and the method returns null.
            response = client.execute(request);

            // 请求成功
            if (response.getStatusLine().getStatusCode() == 200) {
                // Only an exact 200 yields an entity; for example, a 206 or a 404 response returns
                // null.
                entity = response.getEntity();
            }

        } catch (ConnectTimeoutException e) {// 请求超时异常
        }

        // A null return covers both a non-200 status and a timeout, so callers cannot tell them
        // apart.
        return entity;
    }

    /**
     * 获取内容长度
     *
     * @param entity
     * @return
     */
    public static long getLength(HttpEntity entity) {
        // Returns 0 for a null entity; the library reports a negative length when the server sends
        // none.
        return entity != null ? entity.getContentLength() : 0;
    }

    /**
     * 获取文件流
     *
     * @param entity
     * @return
     * @throws IllegalStateException
     * @throws IOException
     */
    public static InputStream getStream(HttpEntity entity)
            throws IllegalStateException, IOException {
        // A null entity gives a null stream rather than an exception.
        return entity != null ? entity.getContent() : null;
    }

    /**
     * 获取服务端员工头像路径 OPIC/User/
     *
     * @param userId
     * @param headName
     * @return
     */
    public static String getEmployeeHeadUrl(String userId, String headName) {
        // For example, with stored prefix P, userId "7" and headName "a.jpg", this gives P +
        // "OPIC/User/7/Head/a.jpg@!100-100".
        return PreferencesHelper.getStringData("ImageCatchPath") + "OPIC/User/" + userId + "/Head/" + headName + "@!100-100";
    }

    /**
     * 获取服务端店铺图片路径 OPIC/Shop/
     *
     * @param shopId
     * @param aboutName
     * @return
     */
    public static String getShopHeadUrl(String shopId, String aboutName) {
        return PreferencesHelper.getStringData("ImageCatchPath") + "OPIC/Shop/" + shopId + "/About/" + aboutName + "@!100-100";
    }

    /**
     * 获取服务端子店铺图片路径 OPIC/MShop/
     *
     * @param shopId
     * @param aboutName
     * @return
     */
    public static String getChildShopHeadUrl(String shopId, String aboutName) {
        return PreferencesHelper.getStringData("ImageCatchPath") + "OPIC/MShop/" + shopId + "/About/" + aboutName + "@!100-100";
    }

    /**
     * 获取服务端菜品图片路径 OPIC/Shop/.../Food/
     *
     * @param shopId
     * @param foodType
     * @param foodId
     * @return
     */
    public static String getFoodHeadUrl(String shopId, String foodType, String foodId) {
        // foodId comes before foodType in the path, the reverse of the parameter order.
        return PreferencesHelper.getStringData("ImageCatchPath") + "OPIC/Shop/" + shopId + "/Food/" + foodId + "/" + foodType + "@!100-100";
    }


    /**
     * 获取ShopTemp/路径
     *
     * @param headUrl
     * @return
     */
    public static String getTempUrl(String headUrl) {

        // Unlike the builders above, no suffix is appended after the name.
        return PreferencesHelper.getStringData("ImageCatchPath") + "ShopTemp/" + headUrl;
    }


    public static String getLoginName(){
        return  PreferencesHelper.getStringData("USER_NAME");
    }

    /** The password's MD5, which LoginActivity stores in place of the password. */
    public static String getLoginPwd(){
        return  PreferencesHelper.getStringData("USER_PWD");
    }

    /**
     * Compresses as JPEG at quality 100 and encodes with Base64.DEFAULT, which inserts line breaks
     * into long output; any exception, including a null bitmap, yields "".
     */
    public static String Bitmap2Base64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Adds distanceDay to today's day of month and lets the lenient Calendar roll into other
     * months, so +1 on Jan 31 gives the first of February and -7 gives a week ago, as yyyy-MM-dd.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // The format and parse round trip truncates the time to midnight; the returned string
            // matches a direct format of the shifted date.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    public static String getOldDatePoint(int distanceDay) {
        // Same shift as getOldDate, printed with dots, e.g. 2020.03.05.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    public static String getOldWekeDate(int distanceDay) {
        // Same shift, printed as month and day only, with no year.
        SimpleDateFormat dft = new SimpleDateFormat("MM.dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    /**
     * Today's date as yyyy-MM-dd; the parse step only drops the time of day.
     */
    public static String getNowDate() {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date endDate = new Date();
        try {
            endDate = dft.parse(dft.format(endDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    /**
     * Today's date in the dotted form used by getOldDatePoint.
     */
    public static String getNowDatePoint() {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        Date endDate = new Date();
        try {
            endDate = dft.parse(dft.format(endDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    /**
     * Today's date and time to the minute; seconds are dropped by the format.
     */
    public static String getNowDateAll() {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = new Date();
        try {
            endDate = dft.parse(dft.format(endDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    /**
     * Today as month and day only, the same form as getOldWekeDate.
     */
    public static String getNowWeekDate() {
        SimpleDateFormat dft = new SimpleDateFormat("MM.dd");
        Date endDate = new Date();
        try {
            endDate = dft.parse(dft.format(endDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

}

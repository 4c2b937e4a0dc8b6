/*
 * Turns failures from the HTTP layer into user feedback. Server errors travel as ApiException,
 * built either from a numeric result code mapped to a fixed message or from a server code string
 * plus a message, as JsonConvert builds them. handError is the entry point: it logs the message
 * and picks a toast by exception type. For timeouts, connection failures and NetworkException it
 * also records a number in ShopApplication.interfaceErrorTag. For an ApiException it hands the
 * code to codeHandle, which may clear stored data and open LoginActivity.
 */
package com.yx.edinershop.http.expexction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.yx.edinershop.ShopApplication;
import com.yx.edinershop.ui.activity.LoginActivity;
import com.yx.edinershop.util.PreferencesHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ApiException extends RuntimeException{

    /**
     * Server state code as text; it stays null when the exception is built from an int result
     * code, which is why codeHandle checks for null.
     */
    private String apiCode;//错误码

    private String getApiCode() {
        return apiCode;
    }

    private void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    /**
     * The message comes from getApiExceptionMessage, so 100 and 101 get their own texts and any
     * other code gets the unknown-error text; apiCode is left null.
     */
    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    private ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String apiCode, String detailMessage) {
        super(detailMessage);
        setApiCode(apiCode);
    }


    //对服务器返回的code进行统一管理
    private static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }


    //服务返回的错误码
    private static final int USER_NOT_EXIST = 100;
    private static final int WRONG_PASSWORD = 101;


    //根据异常进行分类处理
    private static void showToast(Context context) {
        if (context != null) {
            Toast toast = Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Same centred short toast as the one-argument overload, but with the caller's text; a null
     * context shows nothing.
     */
    private static void showToast(Context context, String ex) {
        if (context != null) {
            Toast toast = Toast.makeText(context, ex, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void handError(final Context context, Throwable e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            Log.e("onError", e.getMessage());
        }
        if (e instanceof SocketTimeoutException) {
            showToast(context, "网络连接超时，请检查网络后重新连接");
            ShopApplication.interfaceErrorTag = 1;
        } else if (e instanceof ConnectException){
            showToast(context, "服务器连接异常");
            ShopApplication.interfaceErrorTag = 2;
        } else if (e instanceof NetworkException) {
            showToast(context);
            ShopApplication.interfaceErrorTag = 3;
        } else if (e instanceof ApiException) {
            // An ApiException whose message is the no-permission text, with or without the final
            // full stop, ends here with no toast and no codeHandle call.
            if ("没有操作权限".equals(e.getMessage())){
                return;
            }else if ("没有操作权限。".equals(e.getMessage())){
                return;
            }else {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    showToast(context, "" + e.getMessage());
                }
                // Runs even when the message is empty, so codes 252, 253 and 255 still reach the
                // login redirect.
                codeHandle(context, ((ApiException) e).getApiCode(), e.getMessage());
            }
        } else if (e instanceof ServerException) {
            // ServerException gets the generic network-interrupted toast and leaves
            // interfaceErrorTag unchanged.
            showToast(context);
        }else {
            // Any other throwable is only logged, with no toast.
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e("handError", "handError: "+e.getMessage() );
            }
        }
    }


    private static void codeHandle(Context context, String code, String msg) {
        // 仅由结果码构造的异常没有错误码
        if (code == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if the code is not a decimal integer. For
        // 252, 253 or 255 the message is toasted and stored preferences are cleared before
        // LoginActivity is started.
        if (Integer.parseInt(code) == 253 || Integer.parseInt(code) == 252|| Integer.parseInt(code) == 255) {
            showToast(context, msg);
            //清楚信息
            PreferencesHelper.clearData();
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}

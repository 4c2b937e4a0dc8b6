/*
 * Requests the phone, location, camera, storage and SMS permission groups through AndPermission
 * and turns the outcome into a call on the PermissionCallback given at construction. request()
 * starts the prompt and registers this object as the callback, and the library then invokes yes or
 * no, matched by request code 110.
 */
package com.yx.edinershop.util;

import android.content.Context;
import android.util.Log;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class PermissionRequest {

    private Context mContext;
    private PermissionCallback mCallback;

    public PermissionRequest(Context context, PermissionCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void request() {
        AndPermission.with(mContext)
                .requestCode(110)
                .permission(Permission.PHONE,
                        Permission.LOCATION,
                        Permission.CAMERA,
                        Permission.STORAGE,
                        Permission.SMS)
                .callback(this)
                .start();
    }

    @PermissionYes(110)
    public void yes(List<String> params) {
        for (int i = 0; i < params.size(); i++) {
            Log.e("", "yes: " + params.get(i));
        }
        mCallback.onSuccessful();
    }

    @PermissionNo(110)
    public void no(List<String> params) {
        System.out.println(params.toString());
        mCallback.onFailure();
    }

    public interface PermissionCallback {
        void onSuccessful();

        void onFailure();
    }
}

// Stand-in for the Aliyun push SDK's CommonCallback: told how a push service call went.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);
}

/*
 * Download lifecycle callbacks: start, progress as total and current, finished file path and
 * failure.
 */
package com.yx.edinershop.updateNew;

public interface DownLoadCallBack {
    void onStart();

    void onLoading(long total, long current);

    void onComplete(String path);

    void onFail(Exception e);
}

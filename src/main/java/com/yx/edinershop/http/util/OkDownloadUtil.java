/*
 * Downloads a file with one shared OkHttpClient. download enqueues the request and returns at
 * once. The body is written to external storage under saveDir, named after the text after the
 * url's last "/". The listener gets percentage progress, then success or failure, on okhttp's
 * callback thread, so UI work there must be posted to the main thread. A non-success status, a
 * network error or a write error each end in onDownloadFailed.
 */
package com.yx.edinershop.http.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * File download over okhttp3. The file is saved under external storage + saveDir with the last
 * segment of the url as its name; the listener is called on okhttp's worker thread.
 */
public class OkDownloadUtil {

    private static OkDownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private OkDownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Synchronized so that two threads calling at once cannot create two clients.
     */
    public static synchronized OkDownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new OkDownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     下载地址
     * @param saveDir 储存下载文件的目录（外部存储下）
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(com.lzy.okgo.request.base.Request.serverUrl(url)).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For a non-success status, no directory or file is created, and the response is
                // closed before failure is reported.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // For ".../apk/shop.apk" the name is "shop.apk"; a url with no "/" gives
                // lastIndexOf −1, so the whole url becomes the name.
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                byte[] buf = new byte[2048];
                InputStream is = response.body().byteStream();
                // contentLength is −1 when the server sends no length; the total > 0 check then
                // skips progress. Otherwise 512 of 2048 bytes gives 512*100/2048 = 25. The product
                // is a long, so large files do not overflow.
                long total = response.body().contentLength();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    // The file is closed before success is reported, so it is complete when the
                    // listener sees it. Clearing fos keeps the catch from closing it a second
                    // time.
                    fos.close();
                    fos = null;
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // A partial file would count as already downloaded next time.
                    closeQuietly(fos);
                    file.delete();
                    listener.onDownloadFailed();
                } finally {
                    // Closing in finally releases the response on both the success and the failure
                    // path.
                    response.close();
                }
            }
        });
    }

    /**
     * A close error is only printed, since the caller has already been told the download failed.
     */
    private static void closeQuietly(FileOutputStream fos) {
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度（百分比）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}

/*
 * Drives an app update from prompt to install. init passes this object to DefaultUpdatePrompter to
 * ask the user, and update creates the target folder and starts download on a new thread. That
 * thread's callback reports progress through notifyProgress and calls install once the file is
 * written. The notification manager and builder are created by the first notifyProgress call and
 * then reused, so every later call redraws the same notification under NOTIFY_ID. All callbacks
 * run on the download thread, not the main thread.
 */
package com.yx.edinershop.updateNew;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.yx.edinershop.ui.listenner.IOnNextPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：DefaultUpdatePrompter asks the user; on confirm the apk at url is downloaded to
 * edinerShop/apk on external storage, with its progress in a notification when isNotify, and then
 * handed to the installer.
 */
public class UpdateManager implements IUpdateAgent {

    /**
     * A fixed id, so every progress update replaces the same notification and onComplete can
     * cancel it.
     */
    private static final int NOTIFY_ID = 1001;
    /**
     * Used both when the channel is created on API 26 and up and for the builder; the two must
     * match.
     */
    private static final String CHANNEL_ID = "update";

    private Context mContext;
    private String mUrl;
    private String mAppName;
    private boolean isNotify;
    private UpdateInfo mUpdateInfo;
    private NotificationInfo mNotificationInfo;
    private IOnNextPage mIOnNextPage;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    public UpdateManager(Context context, String url, String appName, boolean isNotify,
                         UpdateInfo updateInfo, NotificationInfo notificationInfo, IOnNextPage page) {
        this.mContext = context;
        this.mUrl = url;
        this.mAppName = appName;
        this.isNotify = isNotify;
        this.mUpdateInfo = updateInfo;
        this.mNotificationInfo = notificationInfo;
        this.mIOnNextPage = page;
    }

    public void init() {
        new DefaultUpdatePrompter(mContext, this, mIOnNextPage).prompt(mUpdateInfo);
    }

    @Override
    public void update() {
        // The apk goes to a fixed folder on external storage; mkdirs creates any missing parents,
        // and a file of the same name from an earlier download is overwritten.
        File dir = new File(Environment.getExternalStorageDirectory(), "edinerShop/apk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        download(new File(dir, mAppName + ".apk"), new DownLoadCallBack() {
            @Override
            public void onStart() {
                // Shows the notification at 0%. When isNotify is set, this first call also creates
                // mNotificationManager, which onComplete later uses to cancel it.
                notifyProgress(mNotificationInfo.contentText, 0);
            }

            @Override
            public void onLoading(long total, long current) {
                // Percentage from bytes: 512,000 of 2,048,000 gives 25.
                notifyProgress(mNotificationInfo.contentText, (int) (current * 100 / total));
            }

            @Override
            public void onComplete(String path) {
                // With isNotify off no notification was ever created, so there is nothing to
                // cancel.
                if (isNotify) {
                    mNotificationManager.cancel(NOTIFY_ID);
                }
                install(new File(path));
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                // -1 removes the progress bar and leaves the failure text in a notification the
                // user can dismiss.
                notifyProgress("下载失败", -1);
            }
        });
    }

    /**
     * Nothing is stored for an ignored version: the next check prompts again.
     */
    @Override
    public void ignore() {
    }

    private void download(final File file, final DownLoadCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
                FileOutputStream fos = null;
                Response response = null;
                try {
                    // execute blocks until the reply arrives, which is why the download runs on
                    // its own thread.
                    response = new OkHttpClient().newCall(new Request.Builder().url(com.lzy.okgo.request.base.Request.serverUrl(mUrl)).build()).execute();
                    // A non-2xx reply becomes an exception, so the catch deletes the file and
                    // reports the failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; the size from
                    // UpdateInfo is then used as the total.
                    long total = response.body().contentLength();
                    if (total <= 0) {
                        total = mUpdateInfo.size;
                    }
                    InputStream is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[4096];
                    long current = 0;
                    int lastPercent = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // The notification is only redrawn when the percentage changes.
                        int percent = total > 0 ? (int) (current * 100 / total) : lastPercent;
                        // Once more bytes arrive than total, progress stops being reported, so no
                        // value above 100 is shown. If total is still 0, percent stays at
                        // lastPercent and no progress is sent.
                        if (percent != lastPercent && current <= total) {
                            lastPercent = percent;
                            callBack.onLoading(total, current);
                        }
                    }
                    // Closed before onComplete so the installer reads a fully written file, and
                    // set to null so finally does not close it a second time.
                    fos.close();
                    fos = null;
                    callBack.onComplete(file.getAbsolutePath());
                } catch (Exception e) {
                    // Removes the partial file so a broken apk is not left behind.
                    file.delete();
                    callBack.onFail(e);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Closing the response releases the connection on success and on failure
                    // alike.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        }).start();
    }

    /**
     * @param progress 0..100, or -1 for no progress bar
     */
    private void notifyProgress(String text, int progress) {
        if (!isNotify) {
            return;
        }
        // Built once on the first call; later calls only change the text and the progress.
        if (mBuilder == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel is required from API 26; low importance keeps the notification silent.
                mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        mNotificationInfo.contentTitle, NotificationManager.IMPORTANCE_LOW));
            }
            // setOnlyAlertOnce stops each progress redraw from alerting again.
            mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(mNotificationInfo.smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), mNotificationInfo.largeIcon))
                    .setContentTitle(mNotificationInfo.contentTitle)
                    .setTicker(mNotificationInfo.ticker)
                    .setOnlyAlertOnce(true);
        }
        mBuilder.setContentText(text);
        if (progress >= 0) {
            // Ongoing while downloading, so the user cannot swipe the notification away.
            mBuilder.setProgress(100, progress, false).setOngoing(true);
        } else {
            mBuilder.setProgress(0, 0, false).setOngoing(false);
        }
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed to start an activity from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API 24 the file is passed through the FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws.
            uri = FileProvider.getUriForFile(mContext, "com.yx.edinershop.app.pro.fileprovider", file);
            // Lets the installer read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}

/*
 * An IntentService that, for each intent with a "path" extra, resolves a file of that name under
 * edinerShop/music on external storage. It rejects names that resolve outside that folder and
 * shows a toast when the file already exists. Otherwise it downloads from the shop voice host
 * through OkDownloadUtil and plays the file with PlayerUtils on success. The path field is shared
 * between onHandleIntent and the later callbacks, and the Handler built in onCreate carries
 * worker-thread messages to the thread that created the service.
 */
package com.yx.edinershop.http.util;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.yx.edinershop.util.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;

public class MusicDownloadService extends IntentService {

    /**
     * Only FILE_EXISTS (toast) and DOWNLOAD_FINISHED (playback) have an effect in the handler; the
     * other two codes are accepted and ignored.
     */
    private final static int MSG_WHAT_FILE_EXISTS = 0;

    private final static int MSG_WHAT_DOWNLOAD_STARTED = 1;

    private final static int MSG_WHAT_DOWNLOAD_FINISHED = 2;

    private final static int MSG_WHAT_DOWNLOAD_FAILED = 3;

    private Handler handler;

    private String path;


    //必须要写一个默认构造函数，否则没法运行。
    public MusicDownloadService() {
        super("workThread");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("info", "Service.onCreate");
        // Created in onCreate, so it binds to that thread's looper; toasts and playback requested
        // from the worker thread run there.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_WHAT_FILE_EXISTS:
                        Toast.makeText(MusicDownloadService.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
                        break;
                    case MSG_WHAT_DOWNLOAD_STARTED:
                        break;
                    case MSG_WHAT_DOWNLOAD_FINISHED:
                        new PlayerUtils(MusicDownloadService.this).play(path);
                        break;
                    case MSG_WHAT_DOWNLOAD_FAILED:
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage after this
                // callback.
                return false;
            }
        });
    }


    private void sendMessage(int what, Object obj) {
        // The message is bound to handler when obtained, so sendToTarget queues it there.
        Message msg = Message.obtain(handler, what, obj);
        msg.sendToTarget();
    }

    private File buildMusicPath(String fileName) {
        // The folder is created on demand; whether mkdirs succeeded is not checked.
        File folder = new File(Environment.getExternalStorageDirectory() + "/edinerShop/music");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder, fileName);
        // A name such as "../x" resolves outside the folder and returns null, which onHandleIntent
        // reports as MSG_WHAT_DOWNLOAD_FAILED.
        if (!isInsideFolder(folder, file)) {
            return null;
        }
        return file;
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator keeps a sibling such as "music2" from passing as a prefix
            // match for "music".
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be canonicalised counts as outside the folder.
            return false;
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, one intent at a time; the next intent
        // overwrites path, and the download callbacks read the field when they fire.
        path= intent.getStringExtra("path");
        String StrUrl="http://cdn.voicehost.example/APPVoice/Shop/"+path;
        File file = buildMusicPath(path);
        if (file == null) {
            sendMessage(MSG_WHAT_DOWNLOAD_FAILED, null);
            return;
        }
        if (file.exists()) {
            sendMessage(MSG_WHAT_FILE_EXISTS, "文件已存在." + file.getAbsolutePath());
            return;
        }
        // Only the folder is passed; the name of the saved file is decided inside OkDownloadUtil.
        download(StrUrl, "/edinerShop/music");
    }


    /**
     * Blocking alternative: fetches with HttpUtils.execute, saves the stream through StreamUtils
     * with the handler, and reports the stages as messages; each caught exception type ends in
     * MSG_WHAT_DOWNLOAD_FAILED.
     */
    private void download1(String strUrl, File file){

        try {
            Log.i("info", "开始下载."+ strUrl);

            // 请求服务器
            HttpEntity entity = HttpUtils.execute(strUrl, null, HttpUtils.METHOD_GET);

            // 已经开始下载

            sendMessage(MSG_WHAT_DOWNLOAD_STARTED, null);

            // 保存到文件
            StreamUtils.save(HttpUtils.getStream(entity), file, handler);

            // 下载完成
            sendMessage(MSG_WHAT_DOWNLOAD_FINISHED, null);
            Log.i("info", "下载完成."+ strUrl);

        } catch (ClientProtocolException e) {
            e.printStackTrace();

            sendMessage(MSG_WHAT_DOWNLOAD_FAILED, null);

        } catch (IllegalStateException e) {
            e.printStackTrace();

            sendMessage(MSG_WHAT_DOWNLOAD_FAILED, null);

        } catch (FileNotFoundException e){
            e.printStackTrace();

            sendMessage(MSG_WHAT_DOWNLOAD_FAILED, null);

        } catch (IOException e) {
            e.printStackTrace();

            sendMessage(MSG_WHAT_DOWNLOAD_FAILED, null);

        }
    }

    private void download(final String strUrl, final String localPath){
        // On success it plays the file named by the path field; a failure is only logged and sends
        // no handler message.
        OkDownloadUtil.get().download(strUrl, localPath, new OkDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                Log.e("dawn", "onDownloadSuccess: 下载完成" );
                new PlayerUtils(MusicDownloadService.this).play(path);
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("dawn", "onDownloading: "+progress );
            }

            @Override
            public void onDownloadFailed() {
                Log.e("dawn", "onDownloadFailed: 下载失败" );
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("info", "Service.onDestroy");
    }

}

package com.yx.edinershop.http.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.yx.edinershop.util.PreferencesHelper;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * description：音频播放器
 * <br>
 */
public class PlayerUtils {
    /**
     * Both fields are static, so each new PlayerUtils replaces the player and context shared by
     * every caller.
     */
    private static MediaPlayer player;
    private static Context context;
    public PlayerUtils(Context mcontext){
       player=new MediaPlayer();
       context=mcontext;
    }

    public static  MediaPlayer getPlayerinstance(){
        if (player == null) {
            player=new MediaPlayer();
        }
        return player;
    }

    /**
     * Same containment rule as in MusicDownloadService: null for names outside the music folder or
     * when canonical paths cannot be resolved.
     */
    private static File buildMusicPath(String fileName) {
        String path=Environment.getExternalStorageDirectory() + "/edinerShop/music";
        File file = new File(path, fileName);
        try {
            String base = new File(path).getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Records the play time in APP_VOICE_END_TIME whether playback started, failed or a download
     * was queued; only a name outside the folder returns early without recording.
     */
    public void play(String path){
        if (player == null){
            player=new MediaPlayer();
        }
        File file = buildMusicPath(path);
        if (file == null) {
            return;
        }
        if(file.exists()){
            try {
                player.setAudioStreamType(AudioManager.STREAM_RING);
                // From API 24 the file is passed through the FileProvider; the authority must
                // match the one the app declares.
                if(Build.VERSION.SDK_INT>=24){
                    Uri fileUri = FileProvider.getUriForFile(context, "com.yx.edinershop.app.pro.fileprovider", file);
                    player.setDataSource(context, fileUri);
                }else{
                    Uri fileUri = Uri.fromFile(file);
                    player.setDataSource(context, fileUri);
                }
                player.prepare();
                player.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // A missing file starts the download service, which calls play again once the download
            // succeeds.
            final Intent intent = new Intent(context, MusicDownloadService.class);
            intent.putExtra("path",path);
            context.startService(intent);
        }
        //保存最后播放时间
        PreferencesHelper.setInfo("APP_VOICE_END_TIME",new Date().getTime());
    }
}

/*
 * Wraps one lazily created MediaPlayer that plays audio from a URL, a local path or an asset
 * descriptor, and mirrors its state to a PlaybackControl callback. Each mediaPlay call creates the
 * player if needed, then stops and resets it and attaches completion and prepared listeners. It
 * then sets the data source and prepares asynchronously, and playback begins only in the prepared
 * callback. pause, playOrPause and stop act on the same player and notify the same callback. stop
 * also releases the player, so the next mediaPlay builds a new one.
 */
package com.tellatec.videobusiness.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

import app.core.AppHolder;
import app.download.DownloadMusicUtils;
import app.webview.RefererHeaders;

public class MediaPlayUtil implements Serializable {



    /**
     * Callback for the current playback; each play call replaces it, so events go to whoever
     * started the latest sound.
     */
    private PlaybackControl mediaPlayStatus;

    //媒体播放器实例
    public MediaPlayer mediaPlayer;
    /**
     * 是否播放中
     */
    public boolean isPlay() {
        // Returns false when no player exists, as before the first play or after stop.
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }


    /**
     * 播放（不循环）
     */
    public void mediaPlay(String path, PlaybackControl mediaPlayStatus) {
        mediaPlay(path, false, mediaPlayStatus);
    }


    public void pause() {
        if(null != mediaPlayer){
            mediaPlayer.pause();
            if(null != mediaPlayStatus){
                mediaPlayStatus.pause();
            }
        }
    }

    public void playOrPause(){
        if (null != mediaPlayer) {
            // Toggles on the player's live state and tells the callback before the player itself
            // changes.
            if (mediaPlayer.isPlaying()) {
                if (null != mediaPlayStatus) {
                    mediaPlayStatus.pause();
                }
                mediaPlayer.pause();
            } else {
                if (null != mediaPlayStatus) {
                    mediaPlayStatus.start();
                }
                mediaPlayer.start();
            }
        }
    }

    public void stop() {
        if(null != mediaPlayStatus){
            mediaPlayStatus.pause();
        }
        if (null != mediaPlayer) {
            // stop, reset and release free the native player; nulling the field makes the next
            // mediaPlay create a fresh one.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * mediaPlay:媒体播放
     *
     * @param isLoop
     *            是否循环
     */
    public void mediaPlay(String path, boolean isLoop, PlaybackControl mediaPlayStatus) {
        // A null or empty path is ignored, and any current playback goes on untouched.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // The music stream type is set only when a new player is created.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        play(path, isLoop, mediaPlayStatus);
    }

    /**
     * mediaPlay:媒体播放
     *
     * @param isLoop
     *            是否循环
     */
    public void mediaPlay(AssetFileDescriptor afd, boolean isLoop, PlaybackControl mediaPlayStatus) {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        play(afd, isLoop, mediaPlayStatus);
    }


    private void play(AssetFileDescriptor afd, boolean isLoop, PlaybackControl mediaPlayStatus) {
        this.mediaPlayStatus = mediaPlayStatus;
        // Stopping and resetting first returns a reused player to its idle state, so a new data
        // source can be set.
        mediaPlayer.stop();
        mediaPlayer.reset();
        if(null != this.mediaPlayStatus){
            // The listener reads the field when completion happens, so a later setMediaPlayStatus
            // redirects completion events.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (null != this.mediaPlayStatus) {
                    this.mediaPlayStatus.complete();
                }
            });
        }
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Playback starts in this callback because the player may only start once preparation has
        // finished; looping is applied right after start.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if(null != MediaPlayUtil.this.mediaPlayStatus){
                    MediaPlayUtil.this.mediaPlayStatus.start();
                }
                // stop may null the field while preparation is still pending, so the callback
                // checks it before starting.
                if (null != mediaPlayer) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(isLoop);
                }
            }
        });
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 优先播放本地文件，否则播放网络地址
     */
    private void play(String path, boolean isLoop, PlaybackControl mediaPlayStatus) {
        this.mediaPlayStatus = mediaPlayStatus;
        mediaPlayer.stop();
        mediaPlayer.reset();
        if(null != this.mediaPlayStatus){
            mediaPlayer.setOnCompletionListener(mp -> {
                if (null != this.mediaPlayStatus) {
                    this.mediaPlayStatus.complete();
                }
            });
        }
        //判断本地文件是否存在
        try {
            // A copy already on the device is played first. Otherwise the remote address is used
            // and also queued for download, so a later play can find it locally.
            String localPath = DownloadMusicUtils.INSTANCE.findLocalFile(path);
            if (TextUtils.isEmpty(localPath)) {
                //没有再去使用服务器地址
                Map<String, String> headers = RefererHeaders.getRefererHeaders(path);
                // When the referer helper returns headers, they are passed with the URI; with
                // none, the plain path is used.
                if (headers.isEmpty()) {
                    mediaPlayer.setDataSource(path);
                } else {
                    mediaPlayer.setDataSource(AppHolder.getInstance().app, Uri.parse(path), headers);
                }

                //添加到下载列表
                DownloadMusicUtils.INSTANCE.download(path);
            } else {
                mediaPlayer.setDataSource(localPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if(null != MediaPlayUtil.this.mediaPlayStatus){
                    MediaPlayUtil.this.mediaPlayStatus.start();
                }
                if (null != mediaPlayer) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(isLoop);
                }
            }
        });
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Swaps the callback without touching playback.
     */
    public void setMediaPlayStatus(PlaybackControl control){
        this.mediaPlayStatus = control;
    }

}

/*
 * Plays audio from a path through one MediaPlayer held in static fields. play builds the player on
 * first use or resets the existing one, then starts asynchronous preparation and leaves readiness
 * and completion to the caller's listeners; stop and release discard the player so the next play
 * builds a new one.
 */
package com.dravobex.kaola_exam_android.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.IOException;

public class AudioPlayer {

    private static MediaPlayer player;
    private static boolean paused;

    /**
     * Returns true once preparation has begun, not when sound starts; nothing here calls start.
     */
    public static boolean play(final Context context, String flacPath, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnPreparedListener prepared) {

        if (player == null) {
            player = new MediaPlayer();
            // Attached only when the player is created, so this listener keeps the context of that
            // first call.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    Toast.makeText(context, "视频数据异常", Toast.LENGTH_SHORT).show();
                    player.reset();
                    return false;
                }
            });
        } else {
            // Reset returns the reused player to the idle state that setDataSource requires.
            player.reset();
        }

        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            player.setOnCompletionListener(onCompletionListener);

            // 设置资源
            player.setDataSource(flacPath);
            player.prepareAsync();
            player.setOnPreparedListener(prepared);
            return true;

        } catch (IOException e) {

            Toast.makeText(context, "视频数据异常", Toast.LENGTH_SHORT).show();
            player.reset();
            e.printStackTrace();
            return false;
        }
    }

    public static void stop() {

        if (player != null && player.isPlaying()) {

            player.stop();
            release();
        }
    }

    public static void pause() {

        if (player != null && player.isPlaying()) {

            player.pause();
            paused = true;
        }
    }

    public static void release() {

        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void resume() {

        if (player != null) {
            player.start();
        }
    }
}

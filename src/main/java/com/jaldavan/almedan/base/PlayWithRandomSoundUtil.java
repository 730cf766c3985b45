/*
 * Plays one looping clip (play_with_random) when the user's sound preference allows it.
 * getInstance must run first: it reads the preference into a static flag and replaces the shared
 * static player, and the returned object then starts or stops that player.
 */
package com.jaldavan.almedan.base;

import android.content.Context;
import android.media.MediaPlayer;

import com.jaldavan.almedan.R;

public class PlayWithRandomSoundUtil {

    private static  PlayWithRandomSoundUtil soundUtil;
    private static MediaPlayer mp;
    private static boolean isSoundOn;

    /**
     * Returns a new wrapper on every call, or null when sound is off, so callers must null-check
     * before playing. Any earlier player is released first, so only one looping player is held at
     * a time.
     */
    public static PlayWithRandomSoundUtil getInstance(Context mContext) {

        soundUtil=new PlayWithRandomSoundUtil();

        initSoundCondition(mContext);
        if (!isSoundOn) {
            return null;
        }

        try {
            if (mp != null) {
                mp.release();
                mp = null;
            }
            mp = MediaPlayer.create(mContext, R.raw.play_with_random);
            mp.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return soundUtil;
    }

    public void playNotificationSound() {
        try {
            if (!isSoundOn) {
                return;
            }
            if (mp != null) {
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopNotificationSound() {
        try {

            if (mp != null) {
                if (mp.isPlaying()){
                    mp.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void initSoundCondition(Context mContext) {
        isSoundOn = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE).getBoolean("PLAY_ON_OFF_SOUND_HOLDER", true);
    }


}

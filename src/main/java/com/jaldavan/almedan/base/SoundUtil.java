/*
 * Central sound player for game events, gated by an on/off preference that each entry point reads
 * again before acting. It keeps three pieces of static state: a lazily created singleton, a
 * reusable non-looping notification player, and one shared player for named sounds that each
 * playSoundByName call replaces. playSoundWithOwnPlayer instead hands the caller an independent
 * player. getSound maps each SoundName to its raw resource for both paths.
 */
package com.jaldavan.almedan.base;

import android.content.Context;
import android.media.MediaPlayer;

import com.jaldavan.almedan.R;

public class SoundUtil {

    private static SoundUtil soundUtil;
    private static MediaPlayer mp;
    /**
     * Created by getInstance only while null and then reused; code here only stops and re-prepares
     * it, never releases it.
     */
    private static MediaPlayer notificationMp;
    private static boolean isSoundOn;

    /**
     * Returns null when sound is off, so callers must check before playing. If MediaPlayer.create
     * returns null, setLooping throws and the exception is caught. The field stays null, so play
     * calls do nothing until a later getInstance retries.
     */
    public static SoundUtil getInstance(Context mContext) {

        initSoundCondition(mContext);
        if (!isSoundOn) {
            return null;
        }
        if (soundUtil==null)
        soundUtil=new SoundUtil();

        if (notificationMp==null)
        try {
            notificationMp = MediaPlayer.create(mContext, R.raw.sound2);
            notificationMp.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return soundUtil;
    }

    private static void initSoundCondition(Context mContext) {
        // With a null context the flag keeps its previous value. Before any successful read that
        // is Java's default false, so every entry point returns null.
        if (mContext==null){
            return;
        }
        try {
            isSoundOn = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE).getBoolean("PLAY_ON_OFF_SOUND_HOLDER", true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void playNotificationSound(){
        try {
            if (notificationMp!=null)
            notificationMp.start();
        }catch (Exception e){e.printStackTrace();}

    }

    public  void stopNotificationSound(){
        try {

            if (mp!=null){
                if (mp.isPlaying())
                mp.stop();
            }
            if (notificationMp!=null && notificationMp.isPlaying()){
                notificationMp.stop();
                // MediaPlayer cannot start again from the stopped state, so preparing it here lets
                // a later playNotificationSound replay the clip.
                notificationMp.prepare();
            }
        }catch (Exception e){e.printStackTrace();
        }
    }

    /**
     * Releases the previous shared player before creating the next, so only the latest named sound
     * keeps playing. For example, game_background_normal looped and then times_up ends the
     * background loop. Returns the singleton, or null when sound is off.
     */
    public static SoundUtil playSoundByName(Context mContext, SoundName soundName, boolean isLooping) {
        initSoundCondition(mContext);
        if (!isSoundOn) {
            return null;
        }
        if (soundUtil==null)
            soundUtil=new SoundUtil();

        try {
            if (mp!=null)
                mp.release();
            mp = MediaPlayer.create(mContext, getSound(soundName));
            mp.setLooping(isLooping);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return soundUtil;
    }

    /**
     * Returns a fresh player that the caller owns and must stop and release; it never touches the
     * shared player, so it can overlap with playSoundByName. Returns null when sound is off or
     * when creation fails.
     */
    public static MediaPlayer playSoundWithOwnPlayer(Context mContext, SoundName soundName, boolean isLooping) {
        initSoundCondition(mContext);
        if (!isSoundOn) {
            return null;
        }
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MediaPlayer.create(mContext, getSound(soundName));
            mediaPlayer.setLooping(isLooping);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer ;
    }
    /**
     * default_sound has no case of its own and falls to the default branch, giving the same clip
     * as the notification player.
     */
    private static int getSound(SoundName sound) {
        int res;
        switch (sound) {
            case times_up:
                res = R.raw.times_up;
                break;
            case loading_game:
                res = R.raw.load_gme_sound;
                break;
            case answer_question_correct_first_player:
                res = R.raw.answer_question_correct_first_player;
                break;
            case answer_question_correct_other_player:
                res = R.raw.answer_question_correct_other_player;
                break;
            case answer_question_wrong_first_player:
                res = R.raw.answer_question_wrong_first_player;
                break;
            case answer_question_wrong_other_player:
                res = R.raw.answer_question_wrong_other_player;
                break;
            case start_game_transition:
                res = R.raw.start_game_transition;
                break;
            case receive_invitation:
                res = R.raw.receive_invitation;
                break;
            case final_page_result_lose:
                res = R.raw.final_page_result_lose;
                break;
            case final_page_result_win:
                res = R.raw.final_page_result_win;
                break;
            case game_background_normal:
                res = R.raw.normal;
                break;
            case game_background_stress:
                res = R.raw.game_background_stress;
                break;
            case final_page_count_points:
                res = R.raw.final_page_count_points;
                break;
            case final_page_single_coin:
                res = R.raw.final_page_single_coin;
                break;
            case final_page_exit:
                res = R.raw.final_page_exit;
                break;
            case switch_sound:
                res = R.raw.switch_sound;
                break;
            default:
                res = R.raw.sound2;
        }
        return res;
    }

    public enum SoundName {
         answer_question_correct_first_player,
         answer_question_correct_other_player,
         answer_question_wrong_first_player,
         answer_question_wrong_other_player,
         final_page_count_points,
         final_page_exit,
         final_page_result_lose,
         final_page_result_win,
         final_page_single_coin,
         game_background_normal,
         game_background_stress,
         loading_game,
         receive_invitation,
         start_game_transition,
         times_up,
         default_sound,
        switch_sound
    }


}

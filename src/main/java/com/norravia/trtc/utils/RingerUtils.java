/*
 * Plays the call sounds: a looping ringtone that starRingtone starts and stopRingtone ends, and a
 * one-shot tone from startDi that releases itself when done. The players and the flag are static,
 * so the whole process shares them.
 */
package com.norravia.trtc.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.norravia.trtc.R;

public class RingerUtils {

    private static MediaPlayer playerRingtone;
    private static MediaPlayer playerDi;
    private static boolean isPlaying;

    public static void starRingtone(Context context) {
        // isPlaying blocks a second ringtone until stopRingtone clears it. It is set only after
        // start succeeds, so a failed create leaves it false.
        if (isPlaying)
            return;

        try {
            playerRingtone = MediaPlayer.create(context, R.raw.rtc_call_voice);
            playerRingtone.setLooping(true);
            playerRingtone.start();
            isPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startDi(Context context) {
        try {
            // A previous tone is released before a new one is created, so repeated calls restart
            // the tone instead of overlapping.
            if (playerDi != null) {
                playerDi.release();
                playerDi = null;
            }
            playerDi = MediaPlayer.create(context, R.raw.rtc_di_voice);
            playerDi.start();
            playerDi.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (EmptyUtils.isEmpty(playerDi))
                        return;

                    mp.stop();
                    mp.release();
                    // The field is cleared only if no newer startDi call has replaced it.
                    if (playerDi == mp)
                        playerDi = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void stopRingtone() {
        // The flag is reset even when no player exists, so the next starRingtone can begin.
        isPlaying = false;
        if (EmptyUtils.isEmpty(playerRingtone))
            return;

        playerRingtone.stop();
        playerRingtone.release();
        playerRingtone = null;
    }


}

/*
 * Starts a vibration that repeats until stopped, and stops it again, both through the system
 * vibrator service.
 */
package com.norravia.trtc.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    public static void vibrate(Context context) {
        long[] pattern = {1000, 200, 1000, 200};   // 停止 开启 停止 开启
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // Repeat index 0 loops the whole pattern until virateCancle is called.
            vibrator.vibrate(pattern, 0);
        }
    }

    public static void virateCancle(Context context){
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}

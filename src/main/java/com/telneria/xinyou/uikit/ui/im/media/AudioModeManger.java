/*
 * Switches audio output between loudspeaker and earpiece during playback based on the proximity
 * sensor. register fetches the audio, sensor and power services, creates a proximity screen-off
 * wake lock and starts listening to the proximity sensor; unregister removes the listener and
 * releases the lock. While setPlaying(true) is in effect, a far reading selects the speaker and
 * releases the lock, a near reading selects the earpiece and acquires the lock, and the optional
 * OnSpeakerListener hears each switch. When not playing, readings only release the lock.
 */
package com.telneria.xinyou.uikit.ui.im.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;

public class AudioModeManger {

    private Sensor mProximiny;
    private AudioManager audioManager;
    private SensorManager sensorManager;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private boolean isPlaying;
    /**
     * Music volume saved before the earpiece path raised it to maximum; -1 means nothing is saved.
     */
    private int mMusicVolume = -1;

    public void setOnSpeakerListener(OnSpeakerListener mOnSpeakerListener) {
        // A null argument is ignored, so an existing listener cannot be cleared through this
        // setter.
        if (mOnSpeakerListener != null) {
            this.mOnSpeakerListener = mOnSpeakerListener;
        }
    }

    public interface OnSpeakerListener {
        void onSpeakerChanged(boolean isSpeaker);
    }

    private OnSpeakerListener mOnSpeakerListener;

    /**
     * Held weakly so this manager does not keep the Context alive; register reads it directly, so
     * it must be called while the Context is still reachable.
     */
    private final WeakReference<Context> mContext;

    public AudioModeManger(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    Context getContext() {
        return mContext.get();
    }

    private SensorEventListener mDistanceSensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings at or above the sensor's maximum range count as far, and any lower reading
            // counts as near.
            float distance = event.values[0];
            float maximumRange = mProximiny.getMaximumRange();
            if (isPlaying) {
                if (distance >= maximumRange) {
                    setSpeakerPhoneOn(true);
                    releaseWakeLock();
                    LogUtils.e("切换为扬声器模式");
                    if (mOnSpeakerListener != null) {
                        mOnSpeakerListener.onSpeakerChanged(true);
                    }
                } else {
                    setSpeakerPhoneOn(false);
                    LogUtils.e("切换为听筒模式");
                    acquireWakeLock();
                    if (mOnSpeakerListener != null) {
                        mOnSpeakerListener.onSpeakerChanged(false);
                    }
                }
            }else {
                releaseWakeLock();
            }
        }
    };

    @SuppressLint("Wakelock")
    private void acquireWakeLock() {
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    @SuppressLint("Wakelock")
    private void releaseWakeLock() {
        if (wakeLock != null) {
            // With reference counting off, one release drops the lock no matter how many near
            // readings called acquire.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
        }
    }

    public void register() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // This lock type turns the screen off while it is held and the proximity sensor reports
        // near.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
        if (sensorManager != null && mDistanceSensorListener!=null) {
            mProximiny = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(mDistanceSensorListener, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    public void unregister() {
        if (sensorManager != null && mDistanceSensorListener != null) {
            sensorManager.unregisterListener(mDistanceSensorListener);
        }
        releaseWakeLock();
    }

    private void setSpeakerPhoneOn(boolean isSpeakerPhoneOn) {
        if (isSpeakerPhoneOn) {
            audioManager.setSpeakerphoneOn(true);
            // Speaker path: normal mode, with the music volume restored to its value from before
            // the earpiece path.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // A saved volume is restored, e.g. 7 saved before the earpiece raised it to maximum
            // gives 7 again; with nothing saved, the current volume is written back unchanged, and
            // the saved value is then cleared.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mMusicVolume >= 0 ? mMusicVolume : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
            mMusicVolume = -1;
        } else {
            audioManager.setSpeakerphoneOn(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // Saving only when nothing is saved keeps the user's original volume across
                // repeated near readings, which would otherwise save the raised maximum.
                if (mMusicVolume < 0) {
                    mMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            } else {
                // Before Lollipop the in-call mode and the voice-call stream are used, and no
                // music volume is saved.
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        }
    }

    /**
     * Must be true for sensor readings to switch output; while false, the next reading only
     * releases the wake lock.
     */
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}

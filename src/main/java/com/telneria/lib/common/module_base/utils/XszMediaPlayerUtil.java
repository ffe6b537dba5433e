/*
 * Keeps a sound on/off flag in the default MMKV store. When the flag is on, it plays the system's
 * default notification sound through one shared instance.
 */
package com.telneria.lib.common.module_base.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.telneria.lib.network.xxp.config.ContextConfig;
import com.tencent.mmkv.MMKV;

/**
 * The app's sound: played by start() while the user leaves it switched on in the settings.
 */
public class XszMediaPlayerUtil {
    private static final String KEY_PLAYER_STATE = "KEY_XSZ_PLAYER_STATE";
    private static final XszMediaPlayerUtil INSTANCE = new XszMediaPlayerUtil();

    public static XszMediaPlayerUtil getInstance() {
        return INSTANCE;
    }

    public boolean getPlayerState(boolean defaultState) {
        return MMKV.defaultMMKV().decodeBool(KEY_PLAYER_STATE, defaultState);
    }

    public void setPlayerState(boolean state) {
        MMKV.defaultMMKV().encode(KEY_PLAYER_STATE, state);
    }

    public void start() {
        // With no stored flag the default true applies, so sound plays until setPlayerState(false)
        // is called.
        if (!getPlayerState(true)) {
            return;
        }
        Ringtone ringtone = RingtoneManager.getRingtone(ContextConfig.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone can return null, and then nothing is played.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}

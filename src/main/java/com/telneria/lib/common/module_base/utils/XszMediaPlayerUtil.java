package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.media.AudioManager;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * The tap sound of the main screen's tabs, on or off by the user's setting (kept in MMKV, on by default).
 */
public class XszMediaPlayerUtil {
    private static final String KEY_PLAYER_STATE = "KEY_XSZ_MEDIA_PLAYER_STATE";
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
        if (!getPlayerState(true)) return;
        AudioManager audio = (AudioManager) BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}

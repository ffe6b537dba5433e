package com.obrenex.slSdk.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.obrenex.slSdk.enmu.SLVoiceEnum;

import java.util.Locale;

/**
 * 文字播报，使用系统 TextToSpeech
 */
public class SlSpeechUtil {
    private static SlSpeechUtil instance;
    private TextToSpeech tts;

    public static synchronized SlSpeechUtil getInstance() {
        if (instance == null) {
            instance = new SlSpeechUtil();
        }
        return instance;
    }

    public void initTTs(Context context) {
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINESE);
                }
            }
        });
    }

    public void speek(Context context, String text) {
        speek(context, SLVoiceEnum.VOICE_TYPE_FEMALE, text);
    }

    /**
     * 男声类型降低音调
     */
    public void speek(Context context, SLVoiceEnum voice, String text) {
        if (tts == null) {
            initTTs(context);
        }
        tts.setPitch(voice == SLVoiceEnum.VOICE_TYPE_MALE || voice == SLVoiceEnum.VOICE_TYPE_DUXY ? 0.8f : 1.0f);
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
    }

    public void pause() {
        if (tts != null) {
            tts.stop();
        }
    }

    public void release() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }
}

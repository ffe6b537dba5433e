/*
 * Speaks text through one shared TextToSpeech engine. The engine starts asynchronously, so speech
 * asked for before onInit is held in pending and replayed in order once initialisation succeeds;
 * on failure the queue is dropped. Each utterance is queued behind the current one rather than
 * interrupting it.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.obrenex.slSdk.enmu.SLVoiceEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文字播报，使用系统 TextToSpeech
 */
public class SlSpeechUtil {
    private static SlSpeechUtil instance;
    private TextToSpeech tts;
    /**
     * Set once onInit has run, whether or not it succeeded; guarded by this object's lock together
     * with pending.
     */
    private boolean initDone;
    /** Texts asked for before the engine was ready, spoken once it is. */
    private final List<Runnable> pending = new ArrayList<>();

    public static synchronized SlSpeechUtil getInstance() {
        if (instance == null) {
            instance = new SlSpeechUtil();
        }
        return instance;
    }

    public void initTTs(Context context) {
        // An existing engine is kept; after release a new one can be created.
        if (tts != null) {
            return;
        }
        initDone = false;
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                synchronized (SlSpeechUtil.this) {
                    initDone = true;
                    if (status == TextToSpeech.SUCCESS && tts != null) {
                        tts.setLanguage(Locale.CHINESE);
                        for (Runnable speak : pending) {
                            speak.run();
                        }
                    }
                    // Cleared on failure too, so texts asked for before a failed init are
                    // discarded.
                    pending.clear();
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
        // Male and DUXY voices speak at pitch 0.8, all others at 1.0.
        float pitch = voice == SLVoiceEnum.VOICE_TYPE_MALE || voice == SLVoiceEnum.VOICE_TYPE_DUXY ? 0.8f : 1.0f;
        synchronized (this) {
            // Checking and queueing under the lock keeps a text from slipping between onInit's
            // replay and its clear.
            if (!initDone) {
                pending.add(() -> doSpeak(pitch, text));
                return;
            }
        }
        doSpeak(pitch, text);
    }

    private void doSpeak(float pitch, String text) {
        tts.setPitch(pitch);
        // The current time in milliseconds serves as the utterance id.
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

/*
 * Speaks text through the Android TextToSpeech engine from one shared instance. init must run
 * before any speak call, because tts and mContext stay null until then. It creates the engine with
 * this object as its init listener and subscribes to Messenger string messages, each of which is
 * queued for speech. onInit then chooses the language.
 */
package com.cytadex.brplay;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.util.LogUtil;

import java.util.Locale;

public class TTSAlarmManager implements TextToSpeech.OnInitListener {
    private volatile static TTSAlarmManager instance;

    public static TTSAlarmManager getInstance() {

        if (instance == null) {
            synchronized (TTSAlarmManager.class) {
                if (instance == null) {
                    instance = new TTSAlarmManager();
                }
            }
        }
        return instance;
    }

    private TextToSpeech tts;

    private Context mContext;

    private String portName;
    private int venderNode;
    private int buadRate;

    /**
     * Set at the end of init, before onInit reports on the engine, so it tells only that init ran.
     */
    private boolean isInited = false;

    public boolean isInited() {
        return isInited;
    }


    public void init(Context context) {
        mContext = context;
        tts = new TextToSpeech(mContext, this);

        Messenger.getDefault().register(this, "TTSAlarmManager_send_tts", String.class, new Consumer<String>() {
            @Override
            public void call(String name) {
                TTSAlarmManager.this.speak(name);
                LogUtil.i("Temp","text to speech "+name);
            }
        });

        isInited = true;
    }


    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINESE);
            // English only when the engine lacks Chinese.
            if (result == TextToSpeech.LANG_MISSING_DATA || result
                    == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setLanguage(Locale.US);
            }
        }
    }

    public void start() {

    }

    public void speak(String text) {
        // QUEUE_ADD plays after any speech already queued; speakFlush instead stops current speech
        // and drops the queue.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    public void speakFlush(String text) {
        tts.stop();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void speak(int resId) {
        String text = mContext.getResources().getString(resId);
        speak(text);
    }

}

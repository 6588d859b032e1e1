package com.cytadex.brplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.cytadex.bus.Messenger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

/**
 * Speech as the app starts it (BRApplication with ttsEnable): text sent on the bus by the alarm
 * and prayer screens is queued on the platform engine, an alarm prompt cuts in at once, and the
 * engine speaks Chinese when it has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class TTSAlarmManagerTest {

    private ShadowTextToSpeech engine() {
        TTSAlarmManager.getInstance().init(RuntimeEnvironment.getApplication());
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // the platform reports the engine ready
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @After
    public void tearDown() {
        Messenger.getDefault().unregister(TTSAlarmManager.getInstance());
    }

    @Test
    public void busTextIsQueuedAndAnAlarmPromptCutsIn() {
        ShadowTextToSpeech engine = engine();

        Messenger.getDefault().send("请到3号柜取书", "TTSAlarmManager_send_tts");
        assertEquals("请到3号柜取书", engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, engine.getQueueMode());

        TTSAlarmManager.getInstance().speakFlush("正在报警，请耐心等待");
        assertEquals(Arrays.asList("请到3号柜取书", "正在报警，请耐心等待"), engine.getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
    }

    @Test
    public void chineseIsSpokenWhenTheEngineHasItElseEnglish() {
        assertEquals(Locale.US, engine().getCurrentLanguage());

        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        assertEquals(Locale.CHINESE, engine().getCurrentLanguage());
    }
}

package com.cytadex.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cytadex.skin.listener.ILoaderListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Without a skin, and after a skin that cannot be loaded, the areas get the app's own resources
 * and the listener hears of the failure on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SkinManagerTest {

    @Test
    public void missingSkinFallsBackToAppResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SkinManager skin = SkinManager.getInstance(context, 7);
        final List<String> events = new ArrayList<>();

        skin.load(context.getCacheDir() + "/rmskin--none.skin", new ILoaderListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailed() {
                events.add(Looper.myLooper() == Looper.getMainLooper() ? "failed on main" : "failed elsewhere");
            }
        });
        for (int i = 0; i < 1500 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("start", "failed on main"), events);
        assertFalse(SkinManager.chkInstance(7));
        int[] isSkin = {1, 0};
        assertEquals(context.getResources().getDrawable(android.R.drawable.btn_default, null).getClass(),
                skin.getDrawable(android.R.drawable.btn_default, isSkin).getClass());
        assertEquals(0, isSkin[0]);
        assertEquals(0xff000000, skin.getColor(android.R.color.black));
    }
}

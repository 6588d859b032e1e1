package com.cytadex.digitalMan2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cytadex.protobuf.MetaWsRes;
import com.cytadex.stand.DmEngine;
import com.google.protobuf.Any;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/**
 * What the remote digital-human tests share: the engine stand-in, the play layout, the area's UIPara as PlayManager
 * fills it, waiting.
 */
final class DmRig {
    private static FileLock engineLock;

    private DmRig() {
    }

    /**
     * The engine app's stand-in on its fixed port 5565. Test classes run side by side in JVMs of their own: each
     * takes the port in turn, holding a lock file until its JVM ends.
     */
    static DmEngine engine() throws IOException {
        if (engineLock == null) {
            engineLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "dm-engine-5565.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        }
        DmEngine engine = new DmEngine(5565, 5566);
        engine.start();
        return engine;
    }

    /** An activity whose content is the play layout (MainActivity's layoutPlay). */
    static RelativeLayout screen(Activity act) {
        RelativeLayout root = new RelativeLayout(act);
        act.setContentView(root);
        return root;
    }

    /** The task payload as PlayManager hands it over (prsArea25), with the activity MainActivity sets. */
    static uiManager.UIPara para(MetaWsRes.MetaWs ws, Activity act) {
        uiManager.UIPara p = new uiManager.UIPara();
        prsArea2527.prsArea25(Any.pack(ws), p, 0, (url, self, local, name) -> { });
        p.act = act;
        p.ctx = act;
        return p;
    }

    static boolean has(DmEngine engine, String key, int value) {
        for (JSONObject m : engine.received) {
            if (m.optInt(key, -1) == value) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until c holds (30 s at most). */
    static void await(BooleanSupplier c) throws InterruptedException {
        await(Duration.ZERO, c);
    }

    /** As await(c), the clock moving on by step each round. */
    static void await(Duration step, BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 600 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(50);
        }
        assertTrue(c.getAsBoolean());
    }
}

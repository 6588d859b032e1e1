package com.cytadex.mobileChassis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.ui.ChassisActivity;
import com.cytadex.widget.dropMenu;

import devices.ChassisDevice;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

/** The chassis console as the test menu opens it (ChassisActivity), on the chassis stand-in's pseudo-terminal and HTTP port. */
@RunWith(RobolectricTestRunner.class)
public class ChassisConsoleTest {
    private ChassisDevice chassis;
    private ActivityController<ChassisActivity> screen;
    private Path link;

    @After
    public void tearDown() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        if (chassis != null) chassis.close();
        if (link != null) Files.deleteIfExists(link);
        Timber.uprootAll();
    }

    @Test
    public void connectsThenDrivesForwardWhileHeldAndStopsOnRelease() throws Exception {
        chassis = new ChassisDevice(0);
        chassis.start();
        // the device's /dev/ttyS9 is the stand-in's pseudo-terminal, linked in the folder standing for its files
        link = Paths.get(System.getenv("STUBS_LOG")).resolveSibling("device/dev/ttyS9");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, Paths.get(chassis.path()));
        screen = Robolectric.buildActivity(ChassisActivity.class).setup();
        ChassisActivity act = screen.get();
        View lay = act.findViewById(R.id.chasslay);
        shadowOf(Looper.getMainLooper()).idle();

        // the port list (ls /dev/ttyS* /dev/ttyU* through su) offers this machine's ports and the device's
        dropMenu port = lay.findViewById(R.id.chassis_port);
        List<String> ports = ReflectionHelpers.getField(port, "datLst");
        assertTrue(ports.toString(), ports.contains("/dev/ttyS9"));
        for (String tty : new File("/dev").list()) {
            if (tty.startsWith("ttyS") || tty.startsWith("ttyU")) assertTrue(tty, ports.contains("/dev/" + tty));
        }
        port.setIndex(ports.indexOf("/dev/ttyS9"));
        lay.findViewById(R.id.btn_port).performClick();

        // the start-up sequence runs one command a reply; the ip reply names the HTTP service
        TextView ip = lay.findViewById(R.id.txt_ipaddr);
        await(() -> ip.getText().toString().contains("127.0.0.1:" + chassis.httpPort()));
        TextView battery = lay.findViewById(R.id.txt_battery);
        await(() -> battery.getText().toString().contains("80"));
        assertEquals(View.VISIBLE, lay.findViewById(R.id.lay_info).getVisibility());

        // press the top of the up/down pad: forward; each reply sends the held move again
        View pad = lay.findViewById(R.id.updown_btn);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 0, 0));
        await(() -> moves("move[400,0]") >= 2);
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 0, 0));
        await(() -> last().equals("move[0,0]"));
        Thread.sleep(300);
        assertEquals("move[0,0]", last());

        // 暂停导航 pauses navigation and then offers 恢复导航
        TextView navPause = lay.findViewById(R.id.btn_navpause);
        navPause.performClick();
        await(() -> last().equals("nav_pause"));
        assertEquals("恢复导航", navPause.getText().toString());

        // the return arrow leaves the console
        act.findViewById(R.id.image_ret).performClick();
        assertTrue(act.isFinishing());
    }

    /** Two strokes drawn on the wall layer export one segment each, none joining the strokes. */
    @Test
    public void twoWallStrokesExportTwoSegments() throws Exception {
        virtualWall wall = new virtualWall(RuntimeEnvironment.getApplication(), 0);
        long t = SystemClock.uptimeMillis();
        for (int y : new int[] {10, 50}) {
            wall.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wall.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            wall.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y, 0));
        }
        JSONArray segs = new JSONObject(wall.getTrace()).getJSONArray("waypoints");
        assertEquals(segs.toString(), 2, segs.length());
        JSONObject second = segs.getJSONObject(1).getJSONObject("pose");
        assertEquals(50, second.getJSONObject("point1").getInt("y"));
        assertEquals(100, second.getJSONObject("point2").getInt("x"));
    }

    /** Far readings on both sides of the half-turn average to the half-turn: the slight move heads the other way. */
    @Test
    public void slightMoveTurnsAwayFromFarReadingsAcrossTheHalfTurn() {
        scanKits.nears.clear();
        scanKits.fars.clear();
        for (int i = 0; i < 81; i++) {
            scanKits.nears.add(new scanKits.nearSta(0.3, 0));
            scanKits.fars.add(new scanKits.farSta(2, 2.9));
            scanKits.fars.add(new scanKits.farSta(2, -2.7));
        }
        assertEquals(0.1, scanKits.getSlightMov(), 1e-9);
    }

    private int moves(String cmd) {
        int n = 0;
        for (String c : chassis.received) {
            if (c.equals(cmd)) n++;
        }
        return n;
    }

    private String last() {
        List<String> r = chassis.received;
        return r.isEmpty() ? "" : r.get(r.size() - 1);
    }

    private static void await(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 600 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(c.getAsBoolean());
    }
}

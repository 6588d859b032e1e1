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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/** The chassis console as the test menu opens it (ChassisActivity), on the chassis stand-in's pseudo-terminal and HTTP port. */
@RunWith(RobolectricTestRunner.class)
public class ChassisConsoleTest {
    private ChassisDevice chassis;
    private ActivityController<ChassisActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        if (chassis != null) chassis.close();
        Timber.uprootAll();
    }

    @Test
    public void connectsThenDrivesForwardWhileHeldAndStopsOnRelease() throws Exception {
        chassis = new ChassisDevice(0);
        chassis.start();
        screen = Robolectric.buildActivity(ChassisActivity.class).setup();
        ChassisActivity act = screen.get();
        View lay = act.findViewById(R.id.chasslay);
        shadowOf(Looper.getMainLooper()).idle();

        // the port list (ls /dev/ttyS* /dev/ttyU* through su) offers the stand-in's pseudo-terminal
        dropMenu port = lay.findViewById(R.id.chassis_port);
        port.setItemsData(new ArrayList<>(Collections.singletonList(chassis.path())));
        port.setIndex(0);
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

        // the return arrow leaves the console
        act.findViewById(R.id.image_ret).performClick();
        assertTrue(act.isFinishing());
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
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(c.getAsBoolean());
    }
}

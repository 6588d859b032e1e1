package com.cytadex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.ui.ChassisActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The port drop-down of the chassis console: filled with the serial ports as baseKits fills it,
 * opened by a tap, a picked row becoming the port the connect button reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class DropMenuTest {
    private ActivityController<ChassisActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void pickedPortReplacesThePreselectedOne() {
        screen = Robolectric.buildActivity(ChassisActivity.class).setup();
        dropMenu port = screen.get().findViewById(R.id.chassis_port);
        port.setItemsData(new ArrayList<>(Arrays.asList("/dev/ttyS1", "/dev/ttyS3", "/dev/ttyUSB0")));
        port.setIndex(1);
        assertEquals("/dev/ttyS3", port.getText());

        port.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = popup.getContentView().findViewById(R.id.listView);
        assertEquals(3, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(2, null, rows);
        assertEquals("/dev/ttyUSB0", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        row.findViewById(R.id.layout_container).performClick();

        assertFalse(popup.isShowing());
        assertEquals("/dev/ttyUSB0", port.getText());
        assertEquals(2, port.getIndex());
        // the next tap opens the list again
        port.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // a touch outside closes it; the next tap opens it again
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        port.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}

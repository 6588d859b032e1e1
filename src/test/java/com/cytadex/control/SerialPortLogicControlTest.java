package com.cytadex.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The serial test page closes every serial device and opens them again, in registration order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class SerialPortLogicControlTest {

    @Test
    public void openAndCloseReachEveryDevice() {
        final List<String> events = new ArrayList<>();
        for (final String device : new String[]{"card", "vocal"}) {
            SerialPortLogicControl.getInstance().addCallbacks(new SerialPortLogicControl.Callback() {
                @Override
                public void open() {
                    events.add(device + " open");
                }

                @Override
                public void close() {
                    events.add(device + " close");
                }
            });
        }

        SerialPortLogicControl.getInstance().close();
        SerialPortLogicControl.getInstance().open();

        assertEquals(List.of("card close", "vocal close", "card open", "vocal open"), events);
    }
}

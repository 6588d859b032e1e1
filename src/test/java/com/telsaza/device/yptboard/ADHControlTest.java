package com.telsaza.device.yptboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.cytadex.bus.Messenger;
import com.cytadex.database.duihuandb.OrderDatabase;
import com.cytadex.database.duihuandb.entity.OrderEntity;
import com.cytadex.middlesp.service.MiddleSPService;
import com.cytadex.special.chaoxing.CXDuiHuanJSInterface;
import com.cytadex.util.GlobalParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * ADH vending: init binds the middlesp service, open opens its port, a vend's result goes to the
 * exchange page's bus token and into the order record; the page's vend from an empty tube fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ADHControlTest {

    @Test
    public void vendsThroughTheMiddlespServiceAndRecordsTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalParam.applicationContext = app;
        MiddleSPService board = new MiddleSPService();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.cytadex.middlesp", "com.cytadex.middlesp.service.MiddleSPService"), board);
        List<String> results = new ArrayList<>();
        Messenger.getDefault().register(this, "CXDuiHuanJSInterface_send_vendoroutresult", String.class, results::add);
        ADHControl adh = ADHControl.getInstance();

        adh.init(app);
        waitFor(() -> ReflectionHelpers.getField(adh, "iMiddleSPInterface") != null);
        adh.open();
        waitFor(() -> board.port != null);
        adh.setMode(true);
        adh.vendorOut(3, "bill-1");
        waitFor(() -> !results.isEmpty());

        assertEquals("/dev/ttyS3", board.port);
        assertEquals(38400, board.baudRate);
        assertTrue(board.mode);
        assertEquals(Collections.singletonList(3), board.vended);
        assertEquals("3:0", results.get(0));
        int status = -1;
        for (OrderEntity order : OrderDatabase.getInstance(app).orderDao().findUnuploadedBefore(Long.MAX_VALUE)) {
            if ("bill-1".equals(order.getBillId())) status = order.getStatus();
        }
        assertEquals(2, status);

        // the exchange page vends from a tube the operator emptied
        board.setStock(4, 0);
        CXDuiHuanJSInterface page = new CXDuiHuanJSInterface(null, null);
        page.initCtrlBoard();
        page.vendOut(4);
        waitFor(() -> results.size() == 2);
        assertEquals("4:3", results.get(1));
        adh.unInit();
        Messenger.getDefault().unregister(this);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

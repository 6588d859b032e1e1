package com.cytadex.database.duihuandb;

import static org.junit.Assert.assertEquals;

import com.cytadex.database.duihuandb.entity.OrderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The exchange-order upload pass (PlayDuiHuan.OrderUploadThread) picks the orders that
 * findUnuploadedBefore returns: not yet uploaded and older than the cutoff, oldest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class OrderDaoTest {

    @Test
    public void unuploadedBeforeCutoff() {
        OrderDao dao = OrderDatabase.getInstance(RuntimeEnvironment.getApplication()).orderDao();
        long now = 1_700_000_000_000L;
        dao.insert(new OrderEntity("late", 1, now - 40_000, 0));
        dao.insert(new OrderEntity("early", 1, now - 90_000, 0));
        dao.insert(new OrderEntity("sent", 1, now - 60_000, 0));
        dao.insert(new OrderEntity("fresh", 1, now - 10_000, 0));
        dao.updateUploadStatus("sent", 1);
        dao.updateStatus("late", 2);

        List<OrderEntity> due = dao.findUnuploadedBefore(now - 30_000);

        assertEquals(2, due.size());
        assertEquals("early", due.get(0).getBillId());
        assertEquals("late", due.get(1).getBillId());
        assertEquals(2, due.get(1).getStatus());
    }
}

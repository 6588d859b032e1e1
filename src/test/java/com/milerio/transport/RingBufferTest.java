package com.milerio.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The transports' receive ring: positions, search and copies across the wrap. */
public class RingBufferTest {

    @Test
    public void keepsOrderAcrossTheWrap() {
        RingBuffer ring = new RingBuffer(8);
        assertEquals(6, ring.PushData(new byte[]{1, 2, 3, 4, 5, 6}, 6));
        assertEquals(4, ring.PopData(null, 4, null));
        // 5 6 | 7 8 9 10: the last three bytes wrap to the start of the array
        assertEquals(4, ring.PushData(new byte[]{7, 8, 9, 10}, 4));
        assertEquals(2, ring.GetFreeSize());
        assertEquals(6, ring.GetLength(-1, -1));

        int pos = ring.SearchByte(-1, (byte) 9);
        assertEquals(2, ring.GetLength(pos, -1));
        assertEquals(4, ring.GetLength(-1, pos));
        assertEquals(-1, ring.SearchByte(ring.GetNewPos(pos, 1), (byte) 9));

        byte[] out = new byte[3];
        ring.GetBufData(ring.GetNewPos(-1, 1), 3, out);
        assertArrayEquals(new byte[]{6, 7, 8}, out);
        // a full ring takes no more
        assertEquals(2, ring.PushData(new byte[]{11, 12, 13}, 3));
    }
}

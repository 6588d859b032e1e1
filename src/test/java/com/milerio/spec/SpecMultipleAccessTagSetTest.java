package com.milerio.spec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.milerio.api.ADReaderInterface;

import org.junit.Test;

/** A multiple-tag access whose second tag inherits the command set of the tag before it. */
public class SpecMultipleAccessTagSetTest {
    private static final byte[] BLOCK = {0x01, 0x02, 0x03, 0x04};

    @Test
    public void aTagInheritingTheCommandSetReadsBackTheSameWrite() {
        SpecWriteSingleBlock write = SpecWriteSingleBlock.Create();
        write.m_reqStartBlock = 3;
        write.m_reqBlocksData.WriteData(BLOCK, 0, BLOCK.length);

        ADReaderInterface api = new ADReaderInterface();
        SpecMultipleAccessTagSet set = api.CreateMultipleAccessTagSet(true, false, false, 0);
        assertEquals(0, set.AddAccessTag(SpecMultipleAccessTag.create()));
        assertEquals(0, api.RDR_AddLastATagAccessCommand(set, write));
        SpecMultipleAccessTag second = SpecMultipleAccessTag.create();
        second.inhertCmdSet = true;
        assertEquals(0, set.AddAccessTag(second));

        assertEquals(0, api.RDR_SeekAccessTag(set, 1));
        Object got = api.RDR_GetTagAccessCommand(set, (byte) 1);
        assertTrue("a " + got.getClass().getName(), got instanceof SpecWriteSingleBlock);
        SpecWriteSingleBlock copy = (SpecWriteSingleBlock) got;
        assertEquals(11, copy.m_AccessCode);
        assertEquals(3, copy.m_reqStartBlock);
        assertNotSame(write.m_reqBlocksData, copy.m_reqBlocksData);
        assertArrayEquals(BLOCK, copy.m_reqBlocksData.GetReadtableBuffer());
    }
}

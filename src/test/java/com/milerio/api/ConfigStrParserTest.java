package com.milerio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The connection strings RDR_Open reads. */
public class ConfigStrParserTest {

    @Test
    public void readsNamedValuesAndRefusesMalformedStrings() {
        ConfigStrParser parser = new ConfigStrParser();
        assertTrue(parser.Parse("RDType=RL8000;CommType=COM;ComPath=/dev/ttyS3;Baund=38400;Frame=8E1;Addr=255"));
        StringBuffer frame = new StringBuffer();
        assertTrue(parser.ParseByName("Frame", frame));
        assertEquals("8E1", frame.toString());
        assertFalse(parser.ParseByName("RemoteIP", new StringBuffer()));
        assertFalse(parser.ParseByName("frame", new StringBuffer()));

        assertFalse(parser.Parse("RDType=RL8000;CommType"));
        assertFalse(parser.Parse(null));
    }
}

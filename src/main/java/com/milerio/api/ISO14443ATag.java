package com.milerio.api;

public class ISO14443ATag {
    public long aip_id = 0;
    public long tag_id = 0;
    public long ant_id = 0;
    /**
     * Stays null unless a report was parsed into this tag.
     */
    public byte[] uid = null;
}

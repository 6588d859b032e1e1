/*
 * Plain holder for one parsed ST ISO 14443-B tag's ids and data.
 */
package com.milerio.api;

public class ISO14443bTagST {
    public long aip_id = 0;
    public long tag_id = 0;
    public long ant_id = 0;

    public byte chip_id = 0;

    public byte [] tagData = null;
}

package com.milerio.l0;

/**
 * An ISO15693 tag type: its block count and size (4 bytes unless a type says otherwise).
 */
public abstract class L0_ISO15693_PICC extends L0_PICC {

    public long GetBlocksCapacity() {
        return 0;
    }

    public long GetBlockSize() {
        return 4;
    }
}

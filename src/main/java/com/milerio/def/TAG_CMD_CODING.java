package com.milerio.def;

/**
 * Tag commands passed to an air-protocol layer's Transceive: the ISO15693 command codes and the
 * NXP ICODE custom command codes, which the reader sends to the tag.
 */
public class TAG_CMD_CODING {
    public static final long ISO15693_ACC_READ_SINGLE_BLK = 0x20;
    public static final long ISO15693_ACC_WRITE_SINGLE_BLK = 0x21;
    public static final long ISO15693_ACC_LOCK_SINGLE_BLK = 0x22;
    public static final long ISO15693_ACC_READ_MULTI_BLKS = 0x23;
    public static final long ISO15693_ACC_WRITE_MULTI_BLKS = 0x24;
    public static final long ISO15693_ACC_WRITE_AFI = 0x27;
    public static final long ISO15693_ACC_LOCK_AFI = 0x28;
    public static final long ISO15693_ACC_WRITE_DSFID = 0x29;
    public static final long ISO15693_ACC_LOCK_DSFID = 0x2A;
    public static final long ISO15693_ACC_GET_SYSINFO = 0x2B;
    public static final long ISO15693_ACC_LOCK_MULTI_BLKS = 0x2C;

    public static final long ICODE_SLI_ACC_ENABLE_EAS = 0xA2;
    public static final long ICODE_SLI_ACC_DISABLE_EAS = 0xA3;
    public static final long ICODE_SLI_ACC_LOCK_EAS = 0xA4;
    public static final long ICODE_SLI_ACC_EAS_DETECT = 0xA5;
    public static final long ICODE_SLIX_ACC_PASSWORDPROTECT = 0xA6;
    public static final long ICODE_SLIX2_ACC_WRITE_EAS_ID = 0xA7;
    public static final long ICODE_SLIX2_ACC_GET_NXP_SYSTEM_INFO = 0xAB;
    public static final long ICODE_SLIX_ACC_GETRANDOM_NUM = 0xB2;
    public static final long ICODE_SLIX_ACC_SETPASSWORD = 0xB3;
    public static final long ICODE_SLIX_ACC_WRITEPASSWORD = 0xB4;
    public static final long ICODE_SLIX_ACC_LOCKPASSWORD = 0xB5;
    public static final long ICODE_SLIX2_ACC_PROTECT_PAGE = 0xB6;
    public static final long ICODE_SLIX2_ACC_LOCK_PAGE_PROTECTION = 0xB7;
    public static final long ICODE_SLIX2_ACC_DESTROY = 0xB9;
    public static final long ICODE_SLIX2_ACC_ENABLE_PRIVACY = 0xBA;
    public static final long ICODE_SLIX2_ACC_ENABLE_64BIT_PWD = 0xBB;
    public static final long ICODE_SLIX2_ACC_READ_SIGNATURE = 0xBD;
    /** get random and set password in one exchange (the reader runs both commands) */
    public static final long ICODE_SLIX_ACC_GETRANDOM_AND_SETPASSWORD = 0x1B3;
}

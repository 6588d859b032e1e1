/*
 * Constants for Ultralight tag access. They cover locking-page type codes, the tag's memory
 * geometry, and the access codes that a SpecTagAccess stores in m_AccessCode to choose an
 * operation.
 */
package com.milerio.def;

public class ULTRALIGHT_CLASSIC
{
	/**
	 * Locking-page type codes run one after another from 0x00 to 0x16. Pages 4 to 15 each have
	 * their own code, pages 16 to 39 share one code per group of four, and the last code is for
	 * the key.
	 */
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_OTP = (byte) 0x00;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_4 = (byte) 0x01;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_5 = (byte) 0x02;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_6 = (byte) 0x03;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_7 = (byte) 0x04;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_8 = (byte) 0x05;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_9 = (byte) 0x06;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_10 = (byte) 0x07;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_11 = (byte) 0x08;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_12 = (byte) 0x09;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_13 = (byte) 0x0a;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_14 = (byte) 0x0b;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_15 = (byte) 0x0c;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_16_19 = (byte) 0x0d;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_20_23 = (byte) 0x0e;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_24_27 = (byte) 0x0f;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_28_31 = (byte) 0x10;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_32_35 = (byte) 0x11;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_36_39 = (byte) 0x12;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_41 = (byte) 0x13;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_42 = (byte) 0x14;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_43 = (byte) 0x15;
	public static final byte MFUL_LOCKING_PAGE_TYPE_PAGE_KEY = (byte) 0x16;
	/**
	 * 32 pages of 4 bytes make 128 bytes, which matches the 128-byte buffers that the
	 * multiple-page read and write specs allocate.
	 */
	public static final int TOTAL_PAGES = 32;
	public static final int PAGE_SIZE = 4;
	public static final int UID_LEN = 7;
	public static final int PASSWORD_LEN = 16;

	/**
	 * These values go into m_AccessCode. For example, the multiple-page read spec uses 2 and the
	 * multiple-page write spec uses 3.
	 */
	public static final long CMD_LOCKPAGE = 0;
	public static final long CMD_LOCKBLOCK = 1;
	public static final long CMD_READMULTIPLEPAGES = 2;
	public static final long CMD_WRITEMULTIPLEPAGES = 3;
	public static final long CMD_AUTHENTICATE = 4;
	public static final long CMD_UPDATEPASSWORD = 5;
	public static final long CMD_UPDATEAUTHCFG = 6;
}

/*
 * Describes a write tag access: memory bank, word pointer, word count and a BufferPack for word
 * data, with access code 11.
 */
package com.milerio.iso18000p3m3.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class ISO18000p3m3_TA_SpecWrite extends SpecTagAccess {
	
	public long m_MemBank;
	public long m_WordPtr;
	public long m_WordCount;
	public BufferPack m_WordData;
	/**
	 * The constructor is package-private, so code outside this package gets instances through
	 * Create; m_MemBank keeps Java's default of 0.
	 */
	ISO18000p3m3_TA_SpecWrite() {
		m_WordPtr = 0;
		m_WordCount = 0;
		m_WordData = new BufferPack(256);
		// Write access code
		m_AccessCode = 11L;
	}
	
	public static ISO18000p3m3_TA_SpecWrite Create() {return new ISO18000p3m3_TA_SpecWrite();}
}

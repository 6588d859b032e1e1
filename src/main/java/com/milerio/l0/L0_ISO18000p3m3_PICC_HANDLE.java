/*
 * Per-tag handle for ISO18000-3 Mode 3 access: a 64-byte uid array with a separate length, an
 * address mode, a password and a boolean that starts false.
 */
package com.milerio.l0;

public class L0_ISO18000p3m3_PICC_HANDLE extends L0_PICC_HANDLE{
	
	public byte m_ulen;
	public byte[] m_uid;
	
	public byte m_AddressMode;
	public int	m_password;
	public boolean m_setPwd;
	
	public L0_ISO18000p3m3_PICC_HANDLE(){
		m_ulen = 0;
		m_uid = new byte[64];
		m_AddressMode = 0;
		m_password = 0;
		m_setPwd = false;
	}

	public static L0_ISO18000p3m3_PICC_HANDLE Create() {
		return new L0_ISO18000p3m3_PICC_HANDLE(); 
	}
}

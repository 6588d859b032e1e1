/*
 * Fixes the air protocol identity for ST ISO14443B as id 6 with its name and description;
 * Inventory is still left to subclasses.
 */
package com.milerio.l0;

public abstract class L0_APL_ISO14443bST extends L0_APL {
	public Object m_reader = null;

	protected long m_id;
	
	protected String m_name;
	
	protected String m_desc;
	
	public L0_APL_ISO14443bST() {
		m_id = 6L;
		m_name = "ST ISO14443B";
		m_desc = "Air protocol for ST ISO14443B";
	}

	@Override
	public long GetId() {return m_id;}

	@Override
	public String GetName() {return m_name;}

	@Override
	public String GetDesc() {return m_desc;}

}

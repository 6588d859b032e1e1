/*
 * Document tag report in which two reports match only when layer, column and this class's own
 * identifier are all equal.
 */
package com.milerio.utility;

public class DocTagReport extends TagDataReport {
	public byte layer= 0;
	public byte column= 0;
	public byte uid_len;
	public byte[] uid = new byte[128];//id
	public byte db_len;
	public byte[] db_data = new byte[128];
	public String m_Identifier;
	@Override
	public boolean IsEqual(TagDataReport tr)
	{
		// A plain TagDataReport argument throws ClassCastException here.
		DocTagReport dtr = (DocTagReport)tr;
		boolean flag = false;
		if((dtr.layer == layer) && (dtr.column == column))
		{
			if (dtr.m_Identifier.equals(m_Identifier))
			{
				flag = true;
			}
		}
		return flag;
	}
}

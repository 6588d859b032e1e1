/*
 * Holds one tag read: type codes, antenna, identifier, signal strength, and raw, block and access
 * data. TDRManager finds duplicates with the two equality checks and refreshes stored reports with
 * SetTagData.
 */
package com.milerio.utility;

import com.milerio.spec.Spec;
import com.milerio.spec.SpecTagAccessSet;
import com.milerio.transport.BufferPack;

public class TagDataReport extends Spec {

	public long m_AIPType = 0;
	public long m_PICCType = 0;
	public long m_AntID = 0;
	public byte m_AntSta = 0;


	public BufferPack m_rawData = new BufferPack(1024);
	public SpecTagAccessSet m_accessSet = new SpecTagAccessSet();
	public BufferPack blkData = new BufferPack(255);//Block Data
	public long numofBlockRead = 0 ;
	public long readCnt = 0 ;

	public String m_Identifier;

	public int m_rssi=0;

	public static TagDataReport create() {
		return new TagDataReport();
	}

	/**
	 * Two null identifiers count as equal, as do equal strings, provided both type codes and the
	 * antenna ID also agree.
	 */
	public boolean IsEqual(TagDataReport tr)
	{//判断aip、piccc、antid，identify是否相等
		if ((tr.m_AIPType == this.m_AIPType)
				&& (tr.m_PICCType == this.m_PICCType)
				&& (tr.m_AntID == this.m_AntID)
				&& (tr.m_Identifier == null ? this.m_Identifier == null : tr.m_Identifier.equals(this.m_Identifier)))
			return true;
		return false;
	}

	public boolean IsIdentifierEqual(TagDataReport tdr){
		boolean bRet = false;
		if (tdr.m_Identifier.equals( this.m_Identifier)) {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Copies only the compared fields and m_rssi; raw, block and access data are left unchanged.
	 */
	public boolean SetTagData(TagDataReport tr)
	{
		this.m_AIPType =  tr.m_AIPType;
		this.m_PICCType =  tr.m_PICCType;
		this.m_AntID =  tr.m_AntID;
		this.m_Identifier=tr.m_Identifier;
		this.m_rssi=tr.m_rssi;
		return true;
	}


}

/*
 * Base for an air protocol that keeps a registry of tag types and looks them up by id, by hard id,
 * or by letting each type test identify data. Subclasses supply the identity getters and
 * Inventory. The encode, transceive and decode hooks return failure codes or null unless
 * overridden. Lookups find nothing until RegisterPicc has added entries.
 */
package com.milerio.l0;

import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagTransc;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;

import java.util.Vector;

public abstract class L0_APL {
	public Object m_reader = null;

	protected Vector<L0_PICC> m_piccList = new Vector<>();
	
	
	public abstract long GetId();
	
	public abstract String GetName(); 
	
	public abstract String GetDesc(); 
	
	/**
	 * Ignores null, and any object whose GetId matches an entry already in the list, so the first
	 * registration for an id wins.
	 */
	public void RegisterPicc(L0_PICC piccObj) {
		if(piccObj == null) return;
		for(int i=0; i<m_piccList.size(); ++i) {
			L0_PICC picc = m_piccList.get(i);
			if(picc!=null && picc.GetId() == piccObj.GetId()) return;
		}
		m_piccList.add(piccObj);
	}
	
	public L0_PICC GetPicc(long id) {
		L0_PICC picc = null;
		// An id of 0 picks the first registered tag type, or null when the list is empty.
		if(id == 0) {
			if(m_piccList.size() > 0)
				picc = m_piccList.get(0);
		}else {
			for(int i=0; i<m_piccList.size(); ++i) {
				L0_PICC pi = m_piccList.get(i);
				if(pi!=null && pi.GetId() == id) {
					picc = pi;
					break;
				}
			}
		}
		return picc;
	}
	
	public L0_PICC GetPiccByHardId(long hardId) {
		L0_PICC picc = null;
		for(int i=0; i<m_piccList.size(); ++i) {
			L0_PICC pi = m_piccList.get(i);
			if(pi!=null && pi.GetHardId() == hardId) {
				picc = pi;
				break;
			}
		}
		return picc;
	}
	
	public void ReleaseRegisPicc() {
		m_piccList.clear();
	}
	
	/**
	 * Asks each registered type in list order, and the first whose Identify accepts the data
	 * decides the result; the id passes through an int cast, and 0 means no type matched.
	 */
	public long IdentifyTag(L0_IdentifyData idData) {
		int id = 0;
		for(int i=0; i<m_piccList.size(); ++i) {
			L0_PICC picc = m_piccList.get(i);
			if(picc!=null && picc.Identify(idData)) {
				id = (int) picc.GetId();
				break;
			}
		}
		return id;
	}

	/**
	 * Default results are -1 for encoding and -7 from both Transceive overloads.
	 */
	public int EncodeInvenParam(SpecAirProtocInvenParam airPiParam, BufferPack buffer) { return -1;}
	
	public abstract int Inventory(byte flag, int scan_time, SpecAirProtocInvenParam airPiParam, SpecInvenParamSet invenParamSet);
	
	public int Transceive(L0_PICC_HANDLE handle, SpecTagTransc cmdTxRxBuf) {return -7;}
	
	public int Transceive(L0_PICC_HANDLE handle, long flags, BufferPack txbuf, BufferPack rxbuf) {return -7;};
	
	
	public TagDataReport DecodeInvenTagReport(int dataType, int tagCount, BufferPack dataBuffer, BufferPack tagRssiBuffer, BufferPack antId) {return null;}
	
	public TagDataReport DecodeInvenTagReport(long antId, long rssi, byte[] dataBuffer, long dataBufLen) { return null;}
	
	public TagDataReport DecodeInvenTagReport(BufferPack dataBuffer, long antId) { return null;}
	
	public long GetHardId() {return 0;};
	
}

package com.milerio.iso14443a.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

//读取Ultralight多个页面
/*Read X pages*/
public class Ultralight_SpecReadMultiplePages extends SpecTagAccess {
	public long m_reqPageStart;   //Read page start   起始页
	public long m_reqPageNum;	  //Page num to read 读取页数量
	public BufferPack m_respPageData;    //Data return	页面数据


	public Ultralight_SpecReadMultiplePages() {
		m_reqPageStart = 0;
		m_reqPageNum = 0;
		// Capacity 128 matches TOTAL_PAGES x PAGE_SIZE, which is 32 pages of 4 bytes.
		m_respPageData = new BufferPack(128);

		m_AccessCode = ULTRALIGHT_CLASSIC.CMD_READMULTIPLEPAGES;
	}

	public static Ultralight_SpecReadMultiplePages Create() {
		return new Ultralight_SpecReadMultiplePages();
	}
};

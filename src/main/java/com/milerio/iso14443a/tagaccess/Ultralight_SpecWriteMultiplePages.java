/*
 * Request for writing consecutive Ultralight pages. The caller fills in the start page, page count
 * and data, and the access code selects the multiple-page write.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

//写入Ultralight多个页面
public class Ultralight_SpecWriteMultiplePages extends SpecTagAccess {
	public long m_reqPageStart;  //写入起始页
	public long m_reqPageNum;//写入页数量
	public BufferPack m_reqPageDataToWrite;   //需要写入的数据


	public Ultralight_SpecWriteMultiplePages() {
		m_reqPageStart = 0;
		m_reqPageNum = 0;
		// 128 bytes matches the tag's 32 pages of 4 bytes.
		m_reqPageDataToWrite = new BufferPack(128);

		m_AccessCode = ULTRALIGHT_CLASSIC.CMD_WRITEMULTIPLEPAGES;

	}

	public static Ultralight_SpecWriteMultiplePages Create() {
		return new Ultralight_SpecWriteMultiplePages();
	}
};

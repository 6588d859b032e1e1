/*
 * Request for writing ISO15693 blocks starting at m_reqStartBlock, using the data in
 * m_reqBlocksData. The access code is 11.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

//ISO15693---- 写入多组指令
public class SpecWriteSingleBlock extends SpecTagAccess{
	public int  m_reqStartBlock;			//写入地址
	public BufferPack m_reqBlocksData; 		//写入数据                   Data

	SpecWriteSingleBlock()
	{
		m_reqStartBlock = 0;
		m_reqBlocksData = new BufferPack(1024);

		m_AccessCode = 11;
	}

	public static SpecWriteSingleBlock Create(){
		return new SpecWriteSingleBlock();
	}

	/**
	 * Only the access and error codes are copied. The start block and the data to write start
	 * empty.
	 */
	@Override
	public SpecTagAccess CreateInstance() {
		SpecTagAccess specTagAccess = Create();

		specTagAccess.m_AccessCode = this.m_AccessCode;
		specTagAccess.m_ErrorCode = this.m_ErrorCode;

		return specTagAccess;
	}
}

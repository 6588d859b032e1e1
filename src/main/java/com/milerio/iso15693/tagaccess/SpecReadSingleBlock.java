/*
 * Request for reading ISO15693 blocks from a start address, with the option to also read block
 * security status. Instances come from Create because the constructor is package-private, and the
 * access code is 10.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

//ISO15693---- 读取连续块地址并支持读取块保护状态  -----读取多组数据
public class SpecReadSingleBlock extends SpecTagAccess {
	public int m_reqStartAddr;             //多组数据的起始位置
	public boolean  m_reqReadSecSta;             //是否读取块安全状态
	public BufferPack m_respBlocksData;            //数据返回

	SpecReadSingleBlock() {
		m_reqStartAddr = 0;
		m_reqReadSecSta = false;
		m_respBlocksData = new BufferPack(1024);
		m_AccessCode = 10;
	}

	public static SpecReadSingleBlock Create() {
		return new SpecReadSingleBlock();
	}

	/**
	 * The copy keeps only the access and error codes. Its request fields and response buffer start
	 * at their defaults.
	 */
	@Override
	public SpecTagAccess CreateInstance() {
		SpecTagAccess specTagAccess = Create();

		specTagAccess.m_AccessCode = this.m_AccessCode;
		specTagAccess.m_ErrorCode = this.m_ErrorCode;

		return specTagAccess;
	}
};

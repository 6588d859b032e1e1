/*
 * Fills the ISO 18000-3 mode 3 slot for the RL8000 driver: GetHardId reports 6, Inventory returns
 * -1 and EncodeInvenParam writes nothing. DecodeInvenTagReport turns a raw record into a report.
 */
package com.milerio.spec.rl8000;

import com.milerio.api.GFunction;
import com.milerio.l0.L0_APL_ISO18000p3m3;
import com.milerio.spec.ISO18000p3m3TagDataReport;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;

public class RL8600_APL_ISO18000p3m3 extends L0_APL_ISO18000p3m3
{
	public static RL8600_APL_ISO18000p3m3 create()
	{
		return new RL8600_APL_ISO18000p3m3();
	}

	@Override
	public long GetHardId()
	{
		return 6L;
	}

	@Override
	public int Inventory(
		byte flags,						
		int AntId,											
		SpecAirProtocInvenParam invenParam,
		SpecInvenParamSet specInvenParamSet)   
	{
		return -1;
	}

	@Override
	public int EncodeInvenParam(
			SpecAirProtocInvenParam prtcInvenParam, // -> in
			BufferPack pramData)  // -> out
	{
		return 0;
	}




    /**
     * 从盘存结果数据 tagData 里面，提取出 UID 及其十六进制字符串
     * @param antId
     * @param piccType
     * @param tagData
     * @param pos
     * @return
     */
	@Override
	public TagDataReport DecodeInvenTagReport(
			long antId, 
			long piccType, 
			byte[] tagData, 
			long pos) 
	{

		// pos is used as the number of leading bytes to reverse in place, while the one-argument
		// encodeHexStr is handed the whole array.
		GFunction.BytesReverse(tagData, (int)pos);
		String FullId = GFunction.encodeHexStr(tagData);
		
		ISO18000p3m3TagDataReport tagDataReport = ISO18000p3m3TagDataReport.create();
		if(tagDataReport != null)
		{
			// The report's AIP type is 5, although GetHardId returns 6.
			tagDataReport.m_AIPType = 5L;
			tagDataReport.m_PICCType = piccType;
			tagDataReport.m_AntID = antId;
			tagDataReport.m_Identifier = FullId;
			// Only the first 8 bytes are kept, whatever pos is; an array shorter than 8 throws
			// IndexOutOfBoundsException.
			tagDataReport.m_tagData.WriteData(tagData, 0, 8);
		}

		return tagDataReport;  
	}
}

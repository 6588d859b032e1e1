/*
 * Wraps payloads in frames of STX 0x05, a two-byte length, the payload and a CRC-16, and extracts
 * such frames from received bytes. recv asks ll_recv for one frame. ll_recv reads from m_if into
 * m_recvedBuffer, and ParseFrame finds the first complete frame whose CRC matches and removes the
 * consumed bytes. The payload goes to m_lastdata, which callers may drain over several recv calls.
 */
package com.milerio.transport;

import android.util.Log;

public class Transport_TCP_LSC100 extends CommTransport {
	/**
	 * Payload of the last frame; bytes a caller had no room for stay here for the next recv.
	 */
	private BufferPack m_lastdata = new BufferPack(1024);
	private BufferPack llSendframe = new BufferPack();

	@Override
	protected int ll_send(byte[] pData, int iIndex, int iLen)
	{
		int iRet = 0;
		llSendframe.flush();
		llSendframe.WriteData((byte)0x05);//STX
		// Length counts everything after STX: the two length bytes, the payload and the two CRC
		// bytes, so a 3-byte payload gives 7 in an 8-byte frame.
		llSendframe.WriteData((short)(iLen + 4));//Len
		llSendframe.WriteData(pData, iIndex, iLen);//data
		char crc = cal_crc16(llSendframe.GetBuffer(),1,llSendframe.getBufferLen()-1);//计算CRC,CRC不包括STX
		llSendframe.WriteData(crc);//CRC
		iRet = m_if.Send(llSendframe.GetBuffer(), 0, llSendframe.getBufferLen());//发送数据
		if(iRet != 0)
			return -2;
		return 0;
	}

	byte[] m_recvbuf = new byte[1024];
	private BufferPack pllRecvFrame = new BufferPack();
	@Override
	protected int ll_recv(BufferPack bp)
	{
		int iRet = 0;
		pllRecvFrame.flush();
		// Reads at most 1024 bytes and no more than m_recvedBuffer can take; when it is full
		// nothing is read, but buffered bytes are still parsed.
		int iFree = m_recvedBuffer.GetFreeSize();
		if (iFree > 0)
			iRet = m_if.Receive(m_bufferForRead,1024<iFree?1024:iFree);//读取数据存放到缓存中,并返回读到的数据长度。
		if(iRet>0)
		{
			m_recvedBuffer.PushData(m_bufferForRead, iRet);
			byte[] data = new byte[m_recvedBuffer.GetLength(-1, -1)];
			m_recvedBuffer.GetBufData(0, m_recvedBuffer.GetLength(-1, -1), data);
			if(iRet > 0)
			{
				StringBuffer sb = new StringBuffer();
				for (int i=0;i<iRet;i++)
					sb.append(String.format("%02x ", m_bufferForRead[i]));
				byte cmd = m_bufferForRead[5];
			}

		}
		else if(iRet < 0 )
		{
			// Read errors return -2 at once; a zero read skips this and still parses buffered
			// bytes.
			return -2;
		}

		if(m_recvedBuffer.GetLength(-1, -1) > 0)
		{
			if(ParseFrame(pllRecvFrame))
			{
				if(pllRecvFrame.GetBuffer() == null)
				{
					return 0;
				}
				// LSC100 frames carry no address byte; byte 2 is the high length byte, so the
				// payload is always copied and the frame length returned.
				bp.WriteData(pllRecvFrame.GetBuffer(),3, pllRecvFrame.getBufferLen()-5);//跳过STX和长度，去掉CRC
				// Payload is the frame minus 5 bytes, so an 8-byte frame gives 3 payload bytes
				// while 8 is returned.
				return pllRecvFrame.getBufferLen();
			}
		}
		return 0;
	}

	/**
	 * Returns the count copied, or -12 when the caller's buffer is short and only dataLen[0] bytes
	 * are copied, or ll_recv's 0 or -2 with dataLen[0] set to 0. E.g. 10 payload bytes with
	 * dataLen[0]=4 return -12, and a later call with room for 8 returns the other 6.
	 */
	@Override
	public int recv(byte[] data, int[] dataLen,int timeout)
	{
		int iRet;
		boolean bTruncated;
		int iLen = m_lastdata.readable_length();
		if(iLen > 0)
		{
			bTruncated = dataLen[0] < iLen;
			iLen = bTruncated ? dataLen[0]:iLen;
			m_lastdata.ReadData(data, iLen);
			iRet = bTruncated ? -12 : iLen;//调用方缓存不足时返回-12
			dataLen[0] = iLen;
		}
		else
		{
			m_lastdata.flush();
			iLen = ll_recv(m_lastdata);//接收一帧
			if(iLen > 0)
			{
				bTruncated = dataLen[0] < m_lastdata.getBufferLen();
				iLen = bTruncated ? dataLen[0]:m_lastdata.getBufferLen();
				m_lastdata.ReadData(data, iLen);
				iRet = bTruncated ? -12 : iLen;
				dataLen[0] = iLen;
			}
			else
			{
				dataLen[0] = 0;
				iRet = iLen;
			}
		}
		return iRet;
	}

	/**
	 * Reflected CRC-16 with polynomial 0x8408, initial value 0xFFFF and no final XOR; a zero
	 * length returns 0.
	 */
	private char cal_crc16(byte[] frame,int start,int len)
	{
		char crc = 0xFFFF;
		char poly=0x8408;
		int index,cbit;

		if(len == 0)
			return 0;

		for(index=0; index<len; index++)
		{
			// Masking keeps a negative byte from setting the high bits.
			crc ^= frame[index+start]&0xFF;
			for(cbit=0; cbit<8; cbit++)
			{
				if((crc&0x0001) != 0)//目的验证CRC校验为奇数还是偶数
					crc = (char) ((crc>>1)^poly);//奇数
				else
					crc = (char) (crc>>1);//偶数
			}
		}
		return crc;
	}

	void Log(String name,byte[] buf,int len)
	{
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<len;i++)
			sb.append(String.format("%02x ", buf[i]));
		Log.i(name, sb.toString());
	}

	/**
	 * Pops everything before the first incomplete candidate, or through the end of the matched
	 * frame, or the whole buffer when neither exists.
	 */
	private boolean ParseFrame(BufferPack bp)
	{
		int pos = -1;
		boolean flag = false;
		int cutInvalidDataPoint = -1;//删除无效数据的点
		Frame_LSC100 frame = new Frame_LSC100();//数据帧
		while(true)
		{
			pos = m_recvedBuffer.SearchByte(pos, (byte)0x05);//在串口数据中按照起始帧STX查找位置
			if(pos==-1)//pos:STX的位置，没找到则退出循环
				break;
			int iBufferLen = m_recvedBuffer.GetLength(pos, -1);//总数据长度=从STX开始到缓存末尾的长度
			if(iBufferLen < 8)//因为帧长度最少长度8个（StX+Len两个字节+PID+Cmd+CRC两个字节）
			{
				if(cutInvalidDataPoint==-1)
					cutInvalidDataPoint = pos;
				break;
			}
			byte[] buf_tmp = new byte[6];//Stx+Len+PID+Cmd以及校验
			m_recvedBuffer.GetBufData(pos, 6, buf_tmp);
			// Length is little-endian: byte 1 is the low byte, made unsigned here, and byte 2 is
			// the high byte.
			int len=buf_tmp[1];
			if(len<0)
				len+=256;
			frame.setSOF(buf_tmp[0]);
			frame.setLen((char) ((char) (buf_tmp[2]<<8)|len));
			frame.setPID(buf_tmp[3]);
			frame.setCommand(buf_tmp[4]);

			// An incomplete frame marks where kept data starts, since its tail may still arrive;
			// scanning then goes on for a later STX.
			if(iBufferLen < frame.getLen()+1)//判断缓存中的数据长度是否小于帧长度+1，LSC100的长度不包含Stx
			{
				if(cutInvalidDataPoint==-1)
					cutInvalidDataPoint = pos;
				pos = m_recvedBuffer.GetNewPos(pos, 1);//GetNewPos:将STX的长度与pos加在一起=1
				continue;
			}
			if(!(frame.getLen()>=7))
			{
				pos = m_recvedBuffer.GetNewPos(pos, 1);
				continue;
			}
			byte[] framebuf = new byte[frame.getLen()+1];
			m_recvedBuffer.GetBufData(pos, frame.getLen()+1, framebuf);//取出数据帧
			// CRC covers len-2 bytes after STX; the stored CRC is the frame's last two bytes, low
			// byte first.
			char crc = cal_crc16(framebuf,1,frame.getLen()-2);//计算CRC
			char frameCrc = (char) (((framebuf[frame.getLen()+1-2]&0xFF) + ((framebuf[frame.getLen()+1-1]<<8)&0xFF00)));
			if(crc!=frameCrc)
			{
				pos = m_recvedBuffer.GetNewPos(pos, 1);
				continue;
			}
			bp.WriteData(framebuf, 0, framebuf.length);//把数据帧写入bp
			// Cutting after the frame also discards any earlier incomplete candidate.
			cutInvalidDataPoint = m_recvedBuffer.GetNewPos(pos, frame.getLen()+1);
			flag = true;
			break;
		}
		if (cutInvalidDataPoint == -1)
			cutInvalidDataPoint = m_recvedBuffer.GetLength(-1,-1);
		else
			cutInvalidDataPoint = m_recvedBuffer.GetLength(-1,cutInvalidDataPoint);
		m_recvedBuffer.PopData(null, cutInvalidDataPoint, null);
		return flag;
	}

}

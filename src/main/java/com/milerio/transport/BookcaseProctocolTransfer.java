/*
 * Frames and unframes reader traffic over a serial port. Outgoing frames are 0xA5, a length byte,
 * the payload and a little-endian CRC-16 over everything after 0xA5. Incoming bytes collect in a
 * ring buffer; ParseFrame looks for a start byte whose length and CRC check out, and ll_recv keeps
 * that frame's payload only when its address byte matches this instance's NAD. recv serves callers
 * from m_lastdata and refills it only once it is drained, so a payload larger than the caller's
 * buffer comes back over several calls. createRs485Node lets several NADs share one port, each
 * node with its own ring buffer.
 */
package com.milerio.transport;

import android.util.Log;

import java.util.Arrays;

public class BookcaseProctocolTransfer extends IF_Transport
{
	protected final static int  INPU_RAW_BUF_SIZE = 1024;
	
	public final static int IOCTRL_PURGECOMM       = 1;  
	public final static int IOCTRL_TERMINATE_WAIT  = 2; 
	public final static int IOCTRL_RESET_WAIT      = 3;  
	
	/**
	 * The smallest frame is 0xA5, length, address, command, status and 2 CRC bytes, which is 7
	 * bytes.
	 */
	public final static int MINI_FRAME_SIZE = 7; 

	/**
	 * Holds the payload of the last accepted frame until recv has handed all of it out.
	 */
	private BufferPack m_lastdata = new BufferPack(INPU_RAW_BUF_SIZE);
	
	protected RingBuffer m_recvedBuffer = null;
	protected byte[] m_bufferForRead = null;	
	
	protected IComm m_if = null;
	
	protected SockaddrAnSer m_remoteAddr = new SockaddrAnSer();

	// Whether the current instance is a RS485 slave node. Its value is true if the connection
	// mode of current instance is RS485.
	private boolean isRS485Node = false;

	/**
	 * Scratch frames reused on every call, so send and receive calls on one instance must not
	 * overlap.
	 */
	private BufferPack llSendframe = new BufferPack();
	private BufferPack pllRecvFrame = new BufferPack();

	public BookcaseProctocolTransfer() {
	}
	
	

	@Override
	public int connectCom(
			String portName, 
			int baudRate, 
			String dataFormat, 
			byte remoteNad)
	{
		m_if = new Transport_SerialPort();
		Transport_SerialPort ts = (Transport_SerialPort)m_if;
		m_remoteAddr.setNad(remoteNad);
		int rst = ts.Connect(portName, baudRate, dataFormat);
		if (rst == 0) {
			// The buffers exist only after a successful connect, so connectCom must succeed before
			// recv or ioctrol are used.
			m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];	
		}
		
		return rst;
	}
	
	/**
	 * Create a child node of current instance.
	 * 
	 * The child node will re-use the COM on top of current instance,
	 * using different NAD of current instance.
	 * 
	 * 
	 * @param remoteNad
	 * @return
	 */
	public BookcaseProctocolTransfer createRs485Node(byte remoteNad) {
		// The node shares m_if with this instance, but its disConnect returns 0 without touching
		// the port, so the port closes only through a non-node instance.
		BookcaseProctocolTransfer node = new BookcaseProctocolTransfer();
		node.m_if = m_if;
		node.m_remoteAddr.setNad(remoteNad);
		node.m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
		node.m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];	
		node.isRS485Node = true;
		return node;
	}
	
	@Override
	public int getCommType()
	{
		return COMMTYPE_COM;
	}
	
	@Override
	public int disConnect() 
	{
		// RS485 node is a virtual transport layer.
		// It doesn't hold any COM resource.
		// So we can simply return success when disconnecting.
		if (isRS485Node) {
			return 0;
		}
		
		if (m_if == null)
		{
			return 0;
		}
		
		// m_if is cleared only when the close succeeds, so a failed close can be tried again.
		int rst = m_if.DisConnect();
		if (rst == 0)
		{
			m_if = null;
		}
		return rst;
	}

	
	// 返回读出的长度；rspBuffer 空间不足时返回 -12
	@Override
	public int recv(byte[] rspBuffer, int[] rspLen, int timeout)
	{
		int ret;
		int len = m_lastdata.readable_length();
		int restLen;
		boolean errlen = false;
		// Leftover payload comes first: at most rspLen[0] bytes are copied, and a short buffer
		// returns -12 with the rest kept for the next call.
		if(len > 0){
			restLen = rspLen[0];
			if (restLen < len)
			{
				len = restLen;
				errlen = true;
			}
			m_lastdata.ReadData(rspBuffer, len);
			ret = len;
			if (errlen == true)
			{
				ret = -12;
			}
			rspLen[0] = len;
		}else{
			m_lastdata.flush();
			int retint = ll_recv(m_lastdata);
			if(retint > 0){
				// ll_recv returns the whole frame length; the payload length is what m_lastdata
				// holds, which is 0 when the frame carried another NAD.
				retint = m_lastdata.getBufferLen();
				restLen = rspLen[0];
				if (restLen < retint)
				{
					retint = restLen;
					errlen = true;
				}
				
				m_lastdata.ReadData(rspBuffer, retint);
				ret = retint;
				if (errlen == true)
				{
					ret = -12;
				}
				rspLen[0] = retint;
			}else{
				rspLen[0] = 0;
				ret = retint;
			}
		}

		return ret;
	}


	@Override
	public int send(byte[] sendData, int sendLen , int timeout)
	{
		return ll_send(sendData, 0, sendLen);
	}	
	
	
	protected int ll_send(byte[] OutData, int OutOff, int OutLen)
	{
		llSendframe.flush();
		llSendframe.WriteData((byte)0xA5);
		// The length byte counts itself, the payload and the 2 CRC bytes; a 4-byte payload gives 7
		// and an 8-byte frame, and the byte cast wraps for payloads over 252 bytes.
		llSendframe.WriteData((byte)(OutLen + 3));
		llSendframe.WriteData(OutData, OutOff, OutLen);
		// The CRC covers the length byte and payload, skipping 0xA5, and WriteData(char) appends
		// it low byte first.
		char crc = cal_crc16(llSendframe.GetBuffer(), 1, llSendframe.getBufferLen()-1);
		llSendframe.WriteData(crc);

		int rst = m_if.Send(llSendframe.GetBuffer(), 0, llSendframe.getBufferLen());

		if (rst != 0){
			return -2;
		}
		return 0;
	}

	protected int  ll_recv(BufferPack OutData)
	{
        pllRecvFrame.flush();		

		//获取接收缓存区自由空间
		int freeSize = m_recvedBuffer.GetFreeSize();
		// A full ring buffer returns 0 without reading the port or parsing.
		if(freeSize <= 0)
		{   
			return 0;   
		} 	

		int realLen = 0;		

		//读取数据
		int numberOfBytesToRead = freeSize;
		// At most 1024 bytes are read per call, and never more than the ring buffer has free.
		if (numberOfBytesToRead > INPU_RAW_BUF_SIZE)
		{
			numberOfBytesToRead = INPU_RAW_BUF_SIZE;
		}	

		realLen = m_if.Receive(m_bufferForRead, numberOfBytesToRead);	

		if(realLen > 0)
		{
			m_recvedBuffer.PushData(m_bufferForRead, realLen);

			byte temp[] = new byte[m_recvedBuffer.GetLength(-1, -1)];
			m_recvedBuffer.GetBufData(0, m_recvedBuffer.GetLength(-1, -1), temp);
		}
		else if(realLen < 0)
		{
			return -2;
		}
		
		if(m_recvedBuffer.GetLength(-1, -1) > 0){
			// Returns 0 until a complete frame with a valid CRC is buffered.
			boolean frame = ParseFrame(pllRecvFrame);
			if (frame == false || pllRecvFrame.GetBuffer() == null)
			{
				return  0;
			}
		}else
		{
			return  0;
		}
		
		// A NAD of -1 (0xFF) accepts every address. The payload skips 0xA5, length and address and
		// drops the CRC, so a 9-byte frame yields 4 bytes beginning with command and status.
		if (m_remoteAddr.getNad() == pllRecvFrame.GetBuffer()[2] || m_remoteAddr.getNad() == -1){
			OutData.WriteData(pllRecvFrame.GetBuffer(), 3, pllRecvFrame.getBufferLen() - 5);
		}

		return  pllRecvFrame.getBufferLen();
	}

	/**
	 * Logs bytes as two-digit hex, each followed by a space, so {0x0A, 0xFF} becomes "0A FF "; a
	 * null array logs nothing.
	 */
	void logOut(String dag, byte[] temp){
		StringBuffer s = new StringBuffer();
		if(temp != null){
			for(int i = 0; i < temp.length ; i++){
				s.append(String.format("%02X ", temp[i]));
			}		
			Log.d(dag, s.toString());
		}
	}
	
	
	// CRC-16 (reflected polynomial 0x8408, initial value 0xFFFF)
	private char cal_crc16(byte data[], int startOffset, int datalen)
	{
		// Zero length returns 0, not the 0xFFFF start value.
		if(datalen == 0)
			return 0;

		int crc = 0xFFFF;

		for(int len = 0; len < datalen; len++)
		{
			crc ^= data[len + startOffset] & 0xFF;
			for(int bit = 0; bit < 8; bit++)
			{
				if((crc & 1) != 0)
				{
					crc = (crc >> 1) ^ 0x8408;
				}
				else
				{
					crc >>= 1;
				}
			}
		}
		
		return (char)crc;
	}
	
	@Override
	public void ioctrol(int cmd) {
		// Only PURGECOMM is acted on, and any other code is ignored; m_lastdata is untouched, so
		// payload not yet handed out survives a purge.
		if(cmd == IOCTRL_PURGECOMM){
			m_if.ResetInputStream();
			m_recvedBuffer.Init();
			Arrays.fill(m_bufferForRead, (byte)0);
		}	
	}

	private boolean ParseFrame(BufferPack OutData)
	{
		char crc = 0;

		int discardPos = -1; 

		int  nSearchStart = -1;
		int  nPackStartPos = 0;
		int  nPackRealLen = 0;

		//接收数据中查找包头
		boolean rtn = false;
		byte[] ptBufData;

		Frame_Bookcase pframe_in = new Frame_Bookcase();

		while(true)
		{
			//包头
			nPackStartPos = m_recvedBuffer.SearchByte(nSearchStart, (byte)0xA5);
			rtn = false;
			if(nPackStartPos == -1)
			{
				break;
			}
			//包头搜索的开始位置跳过包头
			nSearchStart = nPackStartPos;

			//获取当前缓存中数据长度
			nPackRealLen = m_recvedBuffer.GetLength(nPackStartPos, -1);	
			// Fewer than 7 bytes from this start byte cannot be judged yet, so the position is
			// kept and the search stops.
			if(nPackRealLen >=  MINI_FRAME_SIZE)
			{
				//读包头结构
				ptBufData = new byte[5];

				m_recvedBuffer.GetBufData(nPackStartPos, 5, ptBufData);

				pframe_in.setSOF(ptBufData[0]);
				pframe_in.setLen(ptBufData[1]);
				pframe_in.setAddr(ptBufData[2]);
				pframe_in.setCommand(ptBufData[3]);
				pframe_in.setStatus(ptBufData[4]);

			}
			else
			{
				//包头判断
				if(discardPos == -1)
				{
					discardPos = nSearchStart;
				}
				break;
			}
			//检验数据长度区
			if(nPackRealLen < (pframe_in.getLen() + 1))
			{
				if(discardPos == -1)
				{
					discardPos = nSearchStart;
				}

				//本包开始+1，继续下一个包头搜索
				nSearchStart = m_recvedBuffer.GetNewPos(nSearchStart, 1);
				continue;
			}
			//检验数据长度区
			if(pframe_in.getLen() < 6)
			{
				//本包开始+1，继续下一个包头搜索
				nSearchStart = m_recvedBuffer.GetNewPos(nSearchStart, 1);
				continue;
			}

			byte[] ptBufData2 = new byte[pframe_in.getLen() + 1];
			m_recvedBuffer.GetBufData(nPackStartPos, pframe_in.getLen() + 1, ptBufData2);

			//数据区假定成功，验证本包CRC
			crc = cal_crc16(ptBufData2, 1, pframe_in.getLen() - 2);

			// The stored CRC is little-endian in the frame's last two bytes, the same layout
			// ll_send writes.
			char uacrc = (char) (((int)(ptBufData2[(pframe_in.getLen() + 1) - 2]) & 0x00ff) | ((ptBufData2[(pframe_in.getLen() + 1) - 1] << 8) & 0xff00));
			if(crc == uacrc)
			{
				OutData.WriteData(ptBufData2, 0, ptBufData2.length);
				rtn = true;
				// After a good frame the discard point moves just past it, so the frame leaves the
				// ring buffer.
				discardPos = m_recvedBuffer.GetNewPos(nPackStartPos, pframe_in.getLen() + 1);
				//找到一包数据，退出循环
				break;
			}
			else
			{
				//本包开始+1，继续下一个包头搜索
				nSearchStart = m_recvedBuffer.GetNewPos(nSearchStart, 1);
				continue;
			}
		}

		// 数据中无包或有不完整包时，不处理数据
		int popLen = 0;
		// With no kept position every buffered byte is dropped; otherwise only the bytes before
		// discardPos go, so a partly received frame stays for the next call.
		if(discardPos == -1)
		{
			popLen = m_recvedBuffer.GetLength(-1, -1);
		}
		else
		{
			popLen = m_recvedBuffer.GetLength(-1, discardPos);
		}

		m_recvedBuffer.PopData(null, popLen, null);

		return rtn;
	}



}

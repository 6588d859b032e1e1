/*
 * A fixed-capacity byte buffer with separate write and read cursors. Each WriteData appends at the
 * write cursor and returns false, writing nothing, when the value would pass capacity. Reads
 * consume from the read cursor. Multi-byte values are little-endian, and int and long both write 4
 * bytes. flush rewinds both cursors for reuse, and GetBuffer copies everything written regardless
 * of how much has been read.
 */
package com.milerio.transport;

import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT32;
import com.milerio.basetype.UINT8;

import java.nio.ByteBuffer;

public class BufferPack
{
	private int m_writePos = 0;
	private int m_readPos = 0;

	/**
	 * Relative put calls move the ByteBuffer's position in step with m_writePos, while reads use
	 * absolute get(index), so reading never moves where the next write lands.
	 */
	ByteBuffer byBuffer = null;

	public BufferPack()
	{
		int size = 1024 * 50;
		byBuffer = ByteBuffer.allocate(size);
	}


	public BufferPack(int initsize)
	{
		// A size of zero or less falls back to the 51200-byte default.
		if(initsize > 0){
			byBuffer = ByteBuffer.allocate(initsize);
		}else{
			byBuffer = ByteBuffer.allocate(1024 * 50);
		}
	}

	public boolean WriteData(
			byte oneByte)
	{
		if(m_writePos + 1  > byBuffer.capacity())
		{
			return false;
		}

		byBuffer.put(oneByte);

		++m_writePos;

		return true;
	}

	public boolean WriteData(
			short	oneInt)
	{
		if(m_writePos + 2  > byBuffer.capacity())
		{
			return false;
		}

		oneInt &= 0xFFFF;
		// Low byte first, so 0x1234 is stored as 34 12.
		byte data = (byte)(oneInt & 0xFF);
		byBuffer.put(data);

		data = (byte)((oneInt >> 8) & 0xFF);
		byBuffer.put(data);

		m_writePos += 2;

		return true;
	}

	public boolean WriteData(
			byte[] oneBuffer,
			int iPos,
			int iLen)
	{
		// A zero or negative length is a successful no-op.
		if(iLen <= 0)
		{
			return true;
		}

		if(m_writePos + iLen > byBuffer.capacity())
		{
			return false;
		}

		// A null source writes iLen zero bytes.
		if(oneBuffer == null)
		{
			oneBuffer = new byte[iLen];
			for(int i = 0; i < iLen; i++)
			{
				oneBuffer[i] = 0;
			}
			iPos = 0;
		}

		byBuffer.put(oneBuffer, iPos, iLen);

		m_writePos += iLen;

		return true;
	}

	public boolean WriteData(
			char oneInt)
	{
		if(m_writePos + 2  > byBuffer.capacity())
		{
			return false;
		}

		oneInt &= 0xFFFF;
		byte data = (byte)(oneInt & 0xFF);
		byBuffer.put(data);
		m_writePos++;

		data = (byte)((oneInt >> 8) & 0xFF);
		byBuffer.put(data);
		m_writePos++;

		return true;
	}
	
	public boolean WriteData(
			int oneInt)
	{
		// Written low byte first, e.g. -2 is stored as FE FF FF FF.
		long realInt = oneInt & 0x00000000FFFFFFFFL;
		
		if(m_writePos + 4  > byBuffer.capacity())
		{
			return false;
		}

		byte data = (byte)(realInt & 0xFF);
		byBuffer.put(data);

		data = (byte)((realInt >> 8) & 0xFF);
		byBuffer.put(data);

		data = (byte)((realInt >> 16) & 0xFF);
		byBuffer.put(data);

		data = (byte)((realInt >> 24) & 0xFF);
		byBuffer.put(data);

		m_writePos += 4;

		return true;
	}


	public boolean WriteData(
			long oneInt)
	{
		// Only the low 32 bits are kept, so 0x100000002L is written as 02 00 00 00.
		long realInt = oneInt & 0x00000000FFFFFFFFL;

		if(m_writePos + 4  > byBuffer.capacity())
		{
			return false;
		}

		byte data = (byte)(realInt & 0xFF);
		byBuffer.put(data);

		data = (byte)((realInt >> 8) & 0xFF);
		byBuffer.put(data);

		data = (byte)((realInt >> 16) & 0xFF);
		byBuffer.put(data);

		data = (byte)((realInt >> 24) & 0xFF);
		byBuffer.put(data);

		m_writePos += 4;

		return true;
	}

	public boolean WriteData(
			BufferPack  oneBuffer)
	{
		// Copies everything written to the other buffer from offset 0, ignoring its read cursor.
		return WriteData( oneBuffer.GetBuffer(), 0, oneBuffer.getBufferLen());
	}

	public int	ReadData(
			UINT8 oneUint)
	{
		// Single-value reads do not check against m_writePos, only the ByteBuffer's capacity,
		// which throws IndexOutOfBoundsException past the end.
		byte data = byBuffer.get(m_readPos);
		m_readPos++;

		oneUint.setValue(data);

		return 1;
	}

	public  byte	ReadData()
	{
		byte data = byBuffer.get(m_readPos);
		m_readPos++;

		return data;
	}

	public int	ReadData(
			UINT16 oneUint)
	{
		int int8 = (int)byBuffer.get(m_readPos) & 0x000000FF;

		int int16 = (int)byBuffer.get(m_readPos + 1) & 0x000000FF;

		char oneInt = (char)int8 ;
		oneInt |=(char)(int16 << 8);

		m_readPos +=2;
		oneUint.setValue(oneInt);

		return 2;
	}

	public int	ReadData(UINT32 oneUInt)
	{
		long oneInt = (long)byBuffer.get(m_readPos) & 0x00000000000000FF;
		oneInt |= ((long)byBuffer.get(m_readPos + 1) & 0x00000000000000FF) << 8;
		oneInt |= ((long)byBuffer.get(m_readPos + 2) & 0x00000000000000FF) << 16;
		oneInt |= ((long)byBuffer.get(m_readPos + 3) & 0x00000000000000FF) << 24;

		m_readPos += 4;

		oneUInt.setValue(oneInt);

		return 4;
	}

	public int	ReadData(
			byte[]  oneBuffer,
			int     buffLen)
	{
		int lRead  = m_readPos;
		int lWrite = m_writePos;

		int dataAvail =  lWrite - lRead;
		// Clamps to the readable count and returns what was consumed; a null destination just
		// advances the cursor.
		if (dataAvail < buffLen)
		{
			buffLen = dataAvail;
		}

		for (int i = 0; i < buffLen; i++)
		{
			if(oneBuffer != null)
			{
				oneBuffer[i] = byBuffer.get(m_readPos);
			}
			
			m_readPos++;
		}

		return buffLen;
	}

	public int	readable_length()
	{
		int _wpos =  m_writePos;
        int _rpos =  m_readPos;
        if (_rpos < _wpos && _rpos >= 0)
        {
            return _wpos - _rpos;
        }
        else
        {
            return  0;
        }
	}
	
	
	public void flush()
	{
		// clear resets the position without zeroing the bytes.
		byBuffer.clear();
		m_writePos = 0;
		m_readPos = 0;
	}
	
	public byte[] GetBuffer()
	{
		byte[] pBuffer = new byte[m_writePos];
		
		for(int i = 0; i < m_writePos; i++)
		{
			pBuffer[i] = byBuffer.get(i);
		}

		return pBuffer;
	}
	
	/**
	 * 获取readpos至最新存入的数据
	 * 不移动读位置
	 * @return
	 */
	public byte[] GetReadtableBuffer()
	{
		int readtableSize = readable_length();
		
		if(readtableSize <= 0){
			return new byte[0];
		}
		
		byte[] pBuffer = new byte[readtableSize];
		
		for(int i = 0; i < readtableSize; i++)
		{
			pBuffer[i] = byBuffer.get(m_readPos + i);
		}

		return pBuffer;
	}
	
	public int getBufferLen(){
		// Counts every byte written since the last flush, including bytes already read.
		return m_writePos;
	}
}

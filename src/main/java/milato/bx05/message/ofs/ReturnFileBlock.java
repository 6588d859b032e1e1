package milato.bx05.message.ofs;

import milato.bx05.message.Response;

/**
 * Reply to ofs.ReadFileBlock: the block and whether it is the last.
 */
public class ReturnFileBlock extends Response {

	public static final String ID = "ofs.ReturnFileBlock";

	protected int blockOffset;
	protected byte lastBlockFlag;
	protected byte[] data = new byte[0];

	public ReturnFileBlock() {
		super(0xA1, 0x8B);
	}

	public int getBlockOffset() {
		return blockOffset;
	}

	public void setBlockOffset(int blockOffset) {
		this.blockOffset = blockOffset;
	}

	public byte getLastBlockFlag() {
		return lastBlockFlag;
	}

	public void setLastBlockFlag(byte lastBlockFlag) {
		this.lastBlockFlag = lastBlockFlag;
	}

	public int getDataLen() {
		return data.length;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}

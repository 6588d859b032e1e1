package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * One block of the announced file, at fileOffset; lastBlockFlag 1 on the last. tail true addresses
 * the program files (group A1), false the others (A2).
 */
public class WriteFileBlock extends Request {

	public static final String ID = "ofs.WriteFileBlock";

	protected String fileName = "";
	protected int lastBlockFlag;
	protected int fileOffset;
	protected byte[] data = new byte[0];

	public WriteFileBlock(boolean tail) {
		setCmdGroup(tail ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x03);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getLastBlockFlag() {
		return lastBlockFlag;
	}

	public void setLastBlockFlag(int lastBlockFlag) {
		this.lastBlockFlag = lastBlockFlag;
	}

	public int getFileOffset() {
		return fileOffset;
	}

	public void setFileOffset(int fileOffset) {
		this.fileOffset = fileOffset;
	}

	@Override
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

package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Asks for the block of the file from blockOffset on; the reply is ofs.ReturnFileBlock. tail true
 * addresses the program files (group A1), false the others (A2).
 */
public class ReadFileBlock extends Request {

	public static final String ID = "ofs.ReadFileBlock";

	protected String fileName = "";
	protected int blockOffset;

	public ReadFileBlock(boolean tail) {
		setCmdGroup(tail ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x0B);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getBlockOffset() {
		return blockOffset;
	}

	public void setBlockOffset(int blockOffset) {
		this.blockOffset = blockOffset;
	}
}

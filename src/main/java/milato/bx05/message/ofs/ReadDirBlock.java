package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Asks for the entries from dirOffset on; the reply is ofs.ReturnDirBlock.
 */
public class ReadDirBlock extends Request {

	public static final String ID = "ofs.ReadDirBlock";

	protected int dirOffset;

	public ReadDirBlock() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x05);
	}

	public int getDirOffset() {
		return dirOffset;
	}

	public void setDirOffset(int dirOffset) {
		this.dirOffset = dirOffset;
	}
}

package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Opens the file list of one type (0xFF all) to be read dirSize entries a block; the reply is
 * ofs.ReturnDirSize.
 */
public class StartReadDir extends Request {

	public static final String ID = "ofs.StartReadDir";

	protected byte fileType;
	protected int dirSize;

	public StartReadDir() {
		setCmdGroup((byte) 0xA1);
		setCmd((byte) 0x04);
	}

	public byte getFileType() {
		return fileType;
	}

	public void setFileType(byte fileType) {
		this.fileType = fileType;
	}

	public int getDirSize() {
		return dirSize;
	}

	public void setDirSize(int dirSize) {
		this.dirSize = dirSize;
	}
}

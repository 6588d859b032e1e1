package milato.bx05.message.ofs;

import milato.bx05.message.Response;

/**
 * Reply to ofs.StartReadFile: the file size.
 */
public class ReturnFileInfo extends Response {

	public static final String ID = "ofs.ReturnFileInfo";

	protected int fileSize;

	public ReturnFileInfo() {
		super(0xA1, 0x8A);
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
}

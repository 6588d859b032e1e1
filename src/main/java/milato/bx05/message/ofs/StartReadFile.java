package milato.bx05.message.ofs;

import milato.bx05.message.Request;

/**
 * Opens a file for reading; the reply is ofs.ReturnFileInfo. tail true addresses the program files
 * (group A1), false the others (A2).
 */
public class StartReadFile extends Request {

	public static final String ID = "ofs.StartReadFile";

	protected String fileName = "";

	public StartReadFile(boolean tail) {
		setCmdGroup(tail ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x0A);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}

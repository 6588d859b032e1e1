package milato.bx06.message.ofs;

import milato.bx06.message.Request;

/**
 * Opens a file for reading; the reply is ofs.ReturnFileInfo. zone true addresses the program files
 * (group A1), false the others (A2).
 */
public class StartReadFile extends Request {

	public static final String ID = "ofs.StartReadFile";

	protected String fileName = "";

	public StartReadFile(boolean zone) {
		setCmdGroup(zone ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x0A);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}

package milato.bx06.message.ofs;

import java.util.ArrayList;

import milato.bx06.message.Request;

/**
 * Deletes the named files. zone true addresses the program files (group A1), false the others
 * (A2).
 */
public class FileDelete extends Request {

	public static final String ID = "ofs.FileDelete";

	protected ArrayList<String> fileNames = new ArrayList<String>();

	public FileDelete(boolean zone) {
		setCmdGroup(zone ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x06);
	}

	public int getFileNum() {
		return fileNames.size();
	}

	public ArrayList<String> getFileNames() {
		return fileNames;
	}
}

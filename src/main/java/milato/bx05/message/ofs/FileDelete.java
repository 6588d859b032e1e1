package milato.bx05.message.ofs;

import java.util.ArrayList;

import milato.bx05.message.Request;

/**
 * Deletes the named files. tail true addresses the program files (group A1), false the others
 * (A2).
 */
public class FileDelete extends Request {

	public static final String ID = "ofs.FileDelete";

	protected ArrayList<String> fileNames = new ArrayList<String>();

	public FileDelete(boolean tail) {
		setCmdGroup(tail ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x06);
	}

	public int getFileNum() {
		return fileNames.size();
	}

	public ArrayList<String> getFileNames() {
		return fileNames;
	}
}

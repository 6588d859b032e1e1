package milato.bx05.message.ofs;

import milato.bx05.message.Request;
import milato.bx05.message.common.FileType;

/**
 * Announces a file: name, type, length, overwrite (1) and its CRC. tail true addresses the program
 * files (group A1), false the others (A2).
 */
public class StartWriteFile extends Request {

	public static final String ID = "ofs.StartWriteFile";

	protected String fileName = "";
	protected FileType fileType = FileType.PROGRAM;
	protected int fileLen;
	protected int overwrite;
	protected byte[] crc = new byte[4];

	public StartWriteFile(boolean tail) {
		setCmdGroup(tail ? (byte) 0xA1 : (byte) 0xA2);
		setCmd((byte) 0x02);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	public int getFileLen() {
		return fileLen;
	}

	public void setFileLen(int fileLen) {
		this.fileLen = fileLen;
	}

	public int getOverwrite() {
		return overwrite;
	}

	public void setOverwrite(int overwrite) {
		this.overwrite = overwrite;
	}

	public byte[] getCrc() {
		return crc;
	}

	public void setCrc(byte[] crc) {
		this.crc = crc;
	}
}

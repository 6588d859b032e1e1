package milato.bx06.message.file;

import milato.bx06.message.common.FileType;

/**
 * The data file of a program (the pictures its pages show): file type, name, data length, the data
 * and a CRC16 of what precedes it.
 */
public class ProgramDataFile {

	public static final String ID = "file.ProgramDataFile";

	/**
	 * Bytes before the data: file type 1, name 4, data length 4.
	 */
	public static final int HEAD_SIZE = 9;

	protected FileType fileType = FileType.PROGRAM_DATA;
	protected String fileName;
	protected byte[] data = new byte[0];
	protected byte[] crc = new byte[2];

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getDataLen() {
		return data.length;
	}
}

package milato.bx05.message.file;

import java.util.ArrayList;

import milato.bx05.message.common.FileType;

/**
 * The start-up logo file: its areas, like a program's, and a CRC in the last 4 bytes.
 */
public class LogoFile {

	public static final String ID = "file.LogoFile";

	protected FileType fileType = FileType.LOG_FILE;
	protected String fileName;
	protected ArrayList<AreaInfo> areas = new ArrayList<AreaInfo>();
	protected byte[] crc = new byte[4];

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public ArrayList<AreaInfo> getAreas() {
		return areas;
	}

	public int getAreaNum() {
		return areas.size();
	}
}

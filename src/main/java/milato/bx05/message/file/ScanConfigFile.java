package milato.bx05.message.file;

import milato.bx05.message.common.FileType;

/**
 * The scan configuration file S000: how the controller drives the panels (defaults of a common
 * module), CRC16 at the end.
 */
public class ScanConfigFile {

	public static final String ID = "file.ScanConfigFile";

	protected FileType fileType = FileType.SCAN_CONFIG;
	protected int fileVersion;
	protected int moudleWidth = 16;
	protected int rowsPerData = 16;
	protected int rgbMux = 8;
	protected int foldNum = 1;
	protected int oe;
	protected int da;
	protected byte[] crc16 = new byte[2];
}

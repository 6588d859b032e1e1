package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ScanConfigFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * The scan configuration file S000, written with default scan parameters (as the BX-5
 * ScanConfigBxFile).
 */
public final class ScanConfigBxFile implements BxFile {

	@Override
	public String getFileName() {
		return "S000";
	}

	@Override
	public FileType getFileType() {
		return FileType.SCAN_CONFIG;
	}

	@Override
	public Binary generate() throws Bx6GException {
		try {
			byte[] data = DataExFactory.serialize("BXG6FAU", "file.ScanConfigFile", new ScanConfigFile());
			// the last 2 bytes carry the CRC16 of the preceding data
			byte[] crc = CRC.crc16(ByteUtils.copy(data, 0, data.length - 2));
			data[data.length - 2] = crc[0];
			data[data.length - 1] = crc[1];
			return new Binary(getFileName(), getFileType(), data, crc);
		} catch (Exception e) {
			throw new Bx6GException(getFileName() + " serialize failed", e);
		}
	}
}

/*
 * Produces the scan configuration file under the fixed name S000. It serializes a freshly
 * constructed ScanConfigFile and overwrites its last two bytes with the CRC16 of the bytes before
 * them.
 */
package milato.bx05.file;

import milato.bx05.Bx5GException;
import milato.bx05.message.CRC;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ScanConfigFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

final class ScanConfigBxFile implements BxFile {

	@Override
	public FileType getFileType() {
		return FileType.SCAN_CONFIG;
	}

	@Override
	public Binary generate() throws Bx5GException {
		ScanConfigFile s = new ScanConfigFile();
		byte[] data;
		try {
			String key = "BXG5FAU";
			String ctype = "file.ScanConfigFile";
			// Unlike program files, no screen message constants are passed to the serializer.
			data = DataExFactory.serialize(key, ctype, s);

			// the last 2 bytes carry the CRC16 of the preceding data
			byte[] crc = CRC.crc16(ByteUtils.copy(data, 0, data.length - 2));
			// crc[0] goes to the second-to-last byte and crc[1] to the last; for 20 bytes, the CRC
			// of bytes 0–17 fills bytes 18 and 19.
			data[data.length - 2] = crc[0];
			data[data.length - 1] = crc[1];

			return new Binary(getFileName(), getFileType(), data, crc);
		} catch (Exception e) {
			throw new Bx5GException(getFileName() + " serialize failed", e);
		}
	}

	@Override
	public String getFileName() {
		return "S000";
	}

}

/*
 * Serializes controller settings into a fixed-name CONTROL_CONFIG file image and stamps it with a
 * CRC16. generate serializes this object, computes the CRC over all but the last two bytes and
 * writes the CRC into those two bytes, then wraps the result for BxFileWriter.
 */
package milato.bx05.file;

import milato.bx05.Bx5GException;
import milato.bx05.message.CRC;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ControllerConfigFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class ControllerConfigBxFile extends ControllerConfigFile implements BxFile {

	@Override
	public String getFileName() {
		return "C000";
	}

	@Override
	public Binary generate() throws Bx5GException {
		byte[] full;
		byte[] uiFullCrc;
		try {
			full = DataExFactory.serialize("BXG5FAU", "file.ControllerConfigFile", this);
			// The serialized layout must reserve its last two bytes for this checksum, which is
			// why they are excluded from the CRC and overwritten below.
			uiFullCrc = CRC
					.crc16(ByteUtils.copy(
							full,
							0,
							full.length - 2));
			full[full.length - 2] = uiFullCrc[0];
			full[full.length - 1] = uiFullCrc[1];

			return new BxFile.Binary(this.getFileName(), FileType.CONTROL_CONFIG, full, uiFullCrc);
		} catch (Exception ex) {
			throw new Bx5GException(
					new StringBuilder(String.valueOf(this.getFileName()))
							.append(" serialize failed").toString(), ex);
		}
	}

}

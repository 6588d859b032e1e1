/*
 * Serializes the controller configuration as file "C000" and stamps a CRC16 into its final two
 * bytes.
 */
package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.file.ControllerConfigFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class ControllerConfigBxFile 
	extends ControllerConfigFile implements BxFile{
	
	@Override
	public String getFileName() {
		return "C000";
	}
	
	@Override
	public Binary generate() throws Bx6GException {
		try {
			byte[] full = DataExFactory.serialize("BXG6FAU", "file.ControllerConfigFile", this);
			
			// The checksum covers everything except the two trailing CRC bytes, which are then
			// overwritten with the result.
			byte[] crc = CRC.crc16(ByteUtils.copy(full, 0,full.length - 2));
			
			full[full.length - 2] = crc[0];
			full[full.length - 1] = crc[1];
			
			return new Binary(getFileName(), getFileType(), full, crc);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Bx6GException(getFileName() + " serialize failed",  e);
		}
	}
}

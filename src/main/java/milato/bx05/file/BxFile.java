/*
 * Describes a file that can be produced as bytes: generate returns a Binary bundling the full file
 * name, its FileType, the whole content and a separate CRC byte array.
 */
package milato.bx05.file;

import milato.bx05.Bx5GException;
import milato.bx05.message.common.FileType;

public interface BxFile {
	
	public String getFileName();
	
	public FileType getFileType();
	
	public Binary generate() throws Bx5GException;
	
	public class Binary{
		public final String fileName;
		public final FileType fileType;
		public final byte[] full;
		public final byte[] crc;
		public Binary(String fullFileName,FileType fileType,
				byte[] fullBinary, byte[] crcBinary){
			this.fileName = fullFileName;
			this.fileType = fileType;
			this.full = fullBinary;
			this.crc  = crcBinary;
		}
	}
}

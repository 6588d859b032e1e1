/*
 * Defines the contract for objects that produce a named, typed binary through generate(), which
 * may throw Bx6GException. Binary is a holder for the file name, type, full bytes, crc bytes and
 * an optional linked Binary in pair. The four-argument constructor leaves pair null.
 */
package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.common.FileType;

public interface BxFile {
	
	public String getFileName();
	
	public FileType getFileType();
	
	public Binary generate() throws Bx6GException;
	
	public static class Binary {
		public final String fileName;
		public final FileType fileType;
		public final byte[] full;
		public final byte[] crc;
		public final Binary pair;
		
		public Binary(String fileName, FileType fileType, byte[] full, byte[] crc) {
			this.fileName = fileName;
			this.fileType = fileType;
			this.full = full;
			this.crc = crc;
			this.pair = null;
		}

		public Binary(String fileName, FileType fileType, byte[] full, byte[] crc, Binary pair) {
			this.fileName = fileName;
			this.fileType = fileType;
			this.full = full;
			this.crc = crc;
			this.pair = pair;
		}
		
		@Override
		public String toString() {
			return String.format("%s(%s), dataLen:%s", 
					this.fileName, this.fileType, this.full.length);
		}
	}

}

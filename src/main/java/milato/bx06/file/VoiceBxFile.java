package milato.bx06.file;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;

/**
 * A text the controller speaks: the charset code, the text in that charset, a CRC16.
 */
public final class VoiceBxFile implements BxFile {

	/**
	 * Charsets of spoken text; the code is the data mode the controller reads.
	 */
	public enum CharsetType {
		GB2312(0, "GB2312"),
		GBK(1, "GBK"),
		BIG5(2, "BIG5"),
		UNICODE(3, "UTF-8");

		public final int value;
		private final String charset;

		CharsetType(int value, String charset) {
			this.value = value;
			this.charset = charset;
		}
	}

	private final String fileName;
	private final String content;
	private final CharsetType charset;

	public VoiceBxFile(String fileName, String content, CharsetType charset) {
		this.fileName = fileName;
		this.content = content;
		this.charset = charset;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public FileType getFileType() {
		return FileType.VOICE;
	}

	@Override
	public Binary generate() throws Bx6GException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(charset.value);
			out.write(content.getBytes(Charset.forName(charset.charset)));
			byte[] crc = CRC.crc16(out.toByteArray());
			out.write(crc);
			return new Binary(fileName, getFileType(), out.toByteArray(), crc);
		} catch (Exception e) {
			throw new Bx6GException(fileName + " encode failed", e);
		}
	}
}

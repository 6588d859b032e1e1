package milato.bx06.file;

import java.io.ByteArrayOutputStream;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ProgramDataFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * Collects the pictures and fonts that areas write for a program. Offsets count from the start of
 * the file, so the first data byte of a data file sits at its head size; a file made with start 0
 * is bare data (the data of a dynamic area update).
 */
public final class ProgramDataBxFile implements BxFile {
	private final String fileName;
	private final Bx6GScreenProfile screenProfile;
	private final int start;
	private final ByteArrayOutputStream data;

	public ProgramDataBxFile(String fileName, Bx6GScreenProfile screenProfile) {
		this(fileName, screenProfile, ProgramDataFile.HEAD_SIZE);
	}

	public ProgramDataBxFile(String fileName, Bx6GScreenProfile screenProfile, int start) {
		this.fileName = fileName;
		this.screenProfile = screenProfile;
		this.start = start;
		this.data = new ByteArrayOutputStream();
	}

	public void add(byte[] bytes) {
		data.write(bytes, 0, bytes.length);
	}

	/**
	 * Offset the next added bytes will have.
	 */
	public int getCurrentOffset() {
		return start + data.size();
	}

	/**
	 * The whole file: head, data and CRC, or the bare data for start 0.
	 */
	public byte[] getFull() throws Bx6GException {
		if (start == 0) {
			return data.toByteArray();
		}
		ProgramDataFile pdf = new ProgramDataFile();
		pdf.setFileName(fileName);
		pdf.setData(data.toByteArray());
		try {
			byte[] full = DataExFactory.serialize("BXG6FAU", ProgramDataFile.ID, pdf,
					screenProfile.createMessageContext());
			byte[] crc = CRC.crc16(ByteUtils.copy(full, 0, full.length - 2));
			System.arraycopy(crc, 0, full, full.length - 2, 2);
			return full;
		} catch (Exception e) {
			throw new Bx6GException(fileName + " serialize failed", e);
		}
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public FileType getFileType() {
		return FileType.PROGRAM_DATA;
	}

	@Override
	public Binary generate() throws Bx6GException {
		byte[] full = getFull();
		return new Binary(fileName, getFileType(), full, ByteUtils.copy(full, full.length - 2, 2));
	}
}

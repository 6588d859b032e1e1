/*
 * Builds the logo program file "A001" from text caption areas. Each area renders its data against
 * a program-data file named from the logo name. The collected area infos are then serialized, and
 * a CRC16 is stamped near the end. generate can be called repeatedly and rebuilds everything each
 * time.
 */
package milato.bx06.file;

import java.util.ArrayList;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.BxArea;
import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.AreaInfo;
import milato.bx06.message.file.LogoFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class LogoBxFile implements BxFile{
	private int timeSpan;
	private Bx6GScreenProfile screenProfile;
	private final ArrayList<TextCaptionBxArea> areas;
	
	public LogoBxFile(Bx6GScreenProfile screenProfile) {
		this.screenProfile = screenProfile;
		this.areas = new ArrayList<TextCaptionBxArea>();
	}
	
	public int getTimeSpan() {
		return timeSpan;
	}

	public void setTimeSpan(int timeSpan) {
		this.timeSpan = timeSpan;
	}

	public int getAreaCount() {
		return areas.size();
	}

	public void addArea(TextCaptionBxArea area) {
		this.areas.add(area);
	}
	
	@Override
	public String getFileName() {
		return "A001";
	}

	@Override
	public FileType getFileType() {
		return FileType.PROGRAM;
	}	

	@Override
	public Binary generate() throws Bx6GException {
		LogoFile lf = new LogoFile();
		lf.setFileName(getFileName());
		
		// Replacing "A" with "D" in "A001" gives "D001". Areas receive this file while they
		// generate their area data.
		ProgramDataBxFile pdb = new ProgramDataBxFile(getFileName().replace("A", "D"),
				screenProfile);
		for (BxArea area : areas) {
			AreaInfo ai = new AreaInfo();
			ai.setData(area.generate(pdb));
			
			lf.getAreas().add(ai);
		}
		
		try {
			byte[] full = DataExFactory.serialize("BXG6FAU", "file.LogoFile", lf);
			
			// The last four bytes are left out of the checksum; the CRC is copied in starting four
			// bytes from the end, filling as many of those bytes as crc holds.
			byte[] crc = CRC.crc16(ByteUtils.copy(full, 0,full.length - 4));
			
			System.arraycopy(crc, 0, full, full.length - 4, crc.length);
			
			return new Binary(getFileName(), getFileType(), full, crc);
		} catch (Exception e) {
			throw new Bx6GException(getFileName() + " serialize failed",  e);
		}
	}
}

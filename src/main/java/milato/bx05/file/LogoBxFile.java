/*
 * Builds a LOG_FILE image under a fixed name from a list of text caption areas and stamps it with
 * a CRC16. generate turns each area into an AreaInfo in insertion order, serializes the whole
 * LogoFile and places the CRC near the end of the image. BxFileWriter.writeLogo and writeLogoAsync
 * send the result.
 */
package milato.bx05.file;

import java.util.ArrayList;

import milato.bx05.Bx5GException;
import milato.bx05.area.BxArea;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.CRC;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.AreaInfo;
import milato.bx05.message.file.LogoFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class LogoBxFile implements BxFile {
	private int timeSpan;
	private final ArrayList<TextCaptionBxArea> areas;
	
	public LogoBxFile(){
		this.areas=new ArrayList<TextCaptionBxArea>();
	}
	
	public int getTimeSpan() {
		return timeSpan;
	}
	
	public void setTimeSpan(int timeSpan) {
		this.timeSpan = timeSpan;
	}
	
	public int getAreaCount(){
		return this.areas.size();
	}
	
	public void addArea(TextCaptionBxArea area){
		this.areas.add(area);
	}

	@Override
	public FileType getFileType() {
		return FileType.LOG_FILE;
	}

	@Override
	public Binary generate() throws Bx5GException {
		LogoFile lf=new LogoFile();
		lf.setFileName(this.getFileName());
		for(BxArea a:this.areas){
			AreaInfo ai = new AreaInfo();
			// Each area generates its own bytes outside the try below, so a Bx5GException from an
			// area propagates unwrapped.
			ai.setData(a.generate());
			
			lf.getAreas().add(ai);
		}
		
		byte[] full;
		byte[] crc;
		try {
			full = DataExFactory.serialize("BXG5FAU", "file.LogoFile", lf);
			// The checksum covers all but the last four bytes and is copied in starting four bytes
			// from the end, for crc.length bytes.
			crc = CRC.crc16(ByteUtils.copy(full, 0, full.length
					- 4));
			System.arraycopy(crc, 0, full, full.length - 4,
					crc.length);

			return new BxFile.Binary(this.getFileName(), this.getFileType(),
					full, crc);
		} catch (Exception ex) {
			throw new Bx5GException(
					new StringBuilder(String.valueOf(this.getFileName()))
							.append(" serialize failed").toString(), ex);
		}
	}

	@Override
	public String getFileName() {
		return "A001";
	}
}

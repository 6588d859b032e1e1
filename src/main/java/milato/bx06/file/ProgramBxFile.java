package milato.bx06.file;

import java.util.ArrayList;
import java.util.Calendar;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.BxArea;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.AreaInfo;
import milato.bx06.message.file.ProgramFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * A program: its areas, rendered into a program file and the data file the areas' pictures go to
 * (P001 goes with D001).
 */
public final class ProgramBxFile implements BxFile {
	private final String programName;
	private final Bx6GScreenProfile screenProfile;
	private final ArrayList<BxArea> areas;

	public ProgramBxFile(String programName, Bx6GScreenProfile screenProfile) {
		if (!programName.matches("P\\d{3}")) {
			throw new IllegalArgumentException("节目名称格式错误，格式须为 PXXX，其中 XXX 为三位数字。");
		}
		this.programName = programName;
		this.screenProfile = screenProfile;
		this.areas = new ArrayList<BxArea>();
	}

	public void addArea(BxArea area) {
		areas.add(area);
	}

	@Override
	public String getFileName() {
		return programName;
	}

	@Override
	public FileType getFileType() {
		return FileType.PROGRAM;
	}

	/**
	 * The program plays every day from today to 2099-12-31; its data file is the pair.
	 */
	@Override
	public Binary generate() throws Bx6GException {
		ProgramDataBxFile pd = new ProgramDataBxFile(FileType.PROGRAM_DATA.prefix + programName.substring(1),
				screenProfile);
		ProgramFile pf = new ProgramFile();
		pf.setProgramName(programName);
		pf.setEndYear(2099);
		pf.setEndMonth(12);
		pf.setEndDay(31);
		for (BxArea area : areas) {
			AreaInfo ai = new AreaInfo();
			ai.setData(area.generate(pd));
			pf.getAreas().add(ai);
		}
		try {
			byte[] full = DataExFactory.serialize("BXG6FAU", ProgramFile.ID, pf, screenProfile.createMessageContext());
			// The CRC16 of all but the trailing 4 bytes goes to the start of that tail.
			byte[] crc = CRC.crc16(ByteUtils.copy(full, 0, full.length - 4));
			System.arraycopy(crc, 0, full, full.length - 4, crc.length);
			return new Binary(programName, getFileType(), full, crc, pd.generate());
		} catch (Bx6GException e) {
			throw e;
		} catch (Exception e) {
			throw new Bx6GException(programName + " serialize failed", e);
		}
	}
}

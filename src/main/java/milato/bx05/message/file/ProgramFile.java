package milato.bx05.message.file;

import java.util.ArrayList;

import milato.bx05.message.common.FileType;

/**
 * Program file: name, priority, play count or time span, weekdays and dates it plays on, play
 * periods, the screen frame, the areas; a CRC32 in the last 4 bytes.
 */
public class ProgramFile {

	public static final String ID = "file.ProgramFile";

	protected FileType fileType = FileType.PROGRAM;
	protected String programName = "P000";
	protected byte programPriority;
	protected int programPlayTimes = 1;
	protected int programTimeSpan;
	protected byte programWeek = (byte) 0xFF;
	protected int startYear;
	protected int startMonth;
	protected int startDay;
	protected int endYear;
	protected int endMonth;
	protected int endDay;
	protected ArrayList<PlayPeriodSetting> playPeriodSettings = new ArrayList<PlayPeriodSetting>();
	protected ScreenFrame screenFrame = new ScreenFrame();
	protected int proTFlag;
	protected byte[] proTData = new byte[0];
	protected ArrayList<AreaInfo> areas = new ArrayList<AreaInfo>();
	protected byte[] crc32 = new byte[4];

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public byte getProgramPriority() {
		return programPriority;
	}

	public void setProgramPriority(byte programPriority) {
		this.programPriority = programPriority;
	}

	public int getProgramPlayTimes() {
		return programPlayTimes;
	}

	public void setProgramPlayTimes(int programPlayTimes) {
		this.programPlayTimes = programPlayTimes;
	}

	public int getProgramTimeSpan() {
		return programTimeSpan;
	}

	public void setProgramTimeSpan(int programTimeSpan) {
		this.programTimeSpan = programTimeSpan;
	}

	public byte getProgramWeek() {
		return programWeek;
	}

	public void setProgramWeek(byte programWeek) {
		this.programWeek = programWeek;
	}

	public int getStartYear() {
		return startYear;
	}

	public void setStartYear(int startYear) {
		this.startYear = startYear;
	}

	public int getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(int startMonth) {
		this.startMonth = startMonth;
	}

	public int getStartDay() {
		return startDay;
	}

	public void setStartDay(int startDay) {
		this.startDay = startDay;
	}

	public int getEndYear() {
		return endYear;
	}

	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}

	public int getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(int endMonth) {
		this.endMonth = endMonth;
	}

	public int getEndDay() {
		return endDay;
	}

	public void setEndDay(int endDay) {
		this.endDay = endDay;
	}

	public ArrayList<PlayPeriodSetting> getPlayPeriodSettings() {
		return playPeriodSettings;
	}

	public void setPlayPeriodSettings(ArrayList<PlayPeriodSetting> playPeriodSettings) {
		this.playPeriodSettings = playPeriodSettings;
	}

	public ScreenFrame getScreenFrame() {
		return screenFrame;
	}

	public void setScreenFrame(ScreenFrame screenFrame) {
		this.screenFrame = screenFrame;
	}

	public int getProTFlag() {
		return proTFlag;
	}

	public void setProTFlag(int proTFlag) {
		this.proTFlag = proTFlag;
	}

	public byte[] getProTData() {
		return proTData;
	}

	public void setProTData(byte[] proTData) {
		this.proTData = proTData;
	}

	public ArrayList<AreaInfo> getAreas() {
		return areas;
	}

	public int getPlayPeriodGrpNum() {
		return playPeriodSettings.size();
	}

	public int getProTDataLen() {
		return proTData.length;
	}

	public int getAreaNum() {
		return areas.size();
	}
}

package milato.bx05.message.file;

import java.util.ArrayList;

import milato.bx05.message.common.FileType;

/**
 * Prayer time alarms: the alarm mode and its two parameters (length and interval), the prayer
 * times that sound it; CRC16 at the end.
 */
public class PrayerTimeConfigFile {

	public static final String ID = "file.PrayerTimeConfigFile";

	protected FileType fileType = FileType.PRAYER_TIME_CONFIG;
	protected String fileName;
	protected int fileVersion;
	protected int alarmMode;
	protected int alarmParam1;
	protected int alarmParam2;
	protected ArrayList<Integer> prayerAlarms = new ArrayList<Integer>();
	protected byte[] crc = new byte[2];

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileVersion(int fileVersion) {
		this.fileVersion = fileVersion;
	}

	public void setAlarmMode(int alarmMode) {
		this.alarmMode = alarmMode;
	}

	public void setAlarmParam1(int alarmParam1) {
		this.alarmParam1 = alarmParam1;
	}

	public void setAlarmParam2(int alarmParam2) {
		this.alarmParam2 = alarmParam2;
	}

	public ArrayList<Integer> getPrayerAlarms() {
		return prayerAlarms;
	}

	public int getPrayerAlarmNum() {
		return prayerAlarms.size();
	}
}

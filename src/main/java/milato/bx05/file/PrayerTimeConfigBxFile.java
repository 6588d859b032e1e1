/*
 * Holds prayer-time alarm settings and serializes them into a PRAYER_TIME_CONFIG file image with a
 * CRC16 in its last two bytes. The setters store values that generate copies into a
 * PrayerTimeConfigFile: time length and interval become alarm parameters 1 and 2, and each
 * selected alarm time contributes its uiIndex. The file name is derived from fileNo, so the number
 * must be set before generate or getFileName is called.
 */
package milato.bx05.file;

import java.util.Set;
import java.util.TreeSet;

import milato.bx05.Bx5GException;
import milato.bx05.area.PrayerBxArea;
import milato.bx05.message.CRC;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.PrayerTimeConfigFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public class PrayerTimeConfigBxFile implements BxFile {
	private int fileNo;
	private int fileVersion;
	private int alarmMode;
	private int timeLength;
	private int timeInterval;
	/**
	 * Kept in a TreeSet, so adding the same time twice has no effect and the alarm indexes are
	 * emitted in the set's sorted order rather than insertion order.
	 */
	private Set<PrayerBxArea.TimeType> alarmTimes;
	
	
	public PrayerTimeConfigBxFile(){
		// Defaults used when the setters are never called; they become alarm parameters 1 and 2 in
		// generate.
		this.timeLength=600;
		this.timeInterval=50;
		
		this.alarmTimes=new TreeSet<PrayerBxArea.TimeType>();
	}
	
	public int getFileNo() {
		return fileNo;
	}

	public void setFileNo(int fileNo) {
		this.fileNo = fileNo;
	}

	public int getFileVersion() {
		return fileVersion;
	}

	public void setFileVersion(int fileVersion) {
		this.fileVersion = fileVersion;
	}

	public int getAlarmMode() {
		return alarmMode;
	}

	public void setAlarmMode(int alarmMode) {
		// Clamped to the range 0 to 1, so 5 is stored as 1 and -3 as 0.
		this.alarmMode=Math.max(0, Math.min(1, alarmMode));
	}
	
	public int getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(int timeLength) {
		this.timeLength = timeLength;
	}

	public int getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * Adds all eight time types; any already present are kept once by the set.
	 */
	public void addAllAlarmTimes(){
		this.alarmTimes.add(PrayerBxArea.TimeType.SUBUH);
		this.alarmTimes.add(PrayerBxArea.TimeType.SUNRISE);
		this.alarmTimes.add(PrayerBxArea.TimeType.DHUHA);
		this.alarmTimes.add(PrayerBxArea.TimeType.DZUHUR);
		this.alarmTimes.add(PrayerBxArea.TimeType.ASHAR);
		this.alarmTimes.add(PrayerBxArea.TimeType.MAGHRIB);
		this.alarmTimes.add(PrayerBxArea.TimeType.ISYA);
		this.alarmTimes.add(PrayerBxArea.TimeType.MIDNIGHT);
	}
	
	public void clearAlarmTimes(){
		this.alarmTimes.clear();
	}
	
	public void addAlarmTime(PrayerBxArea.TimeType tt){
		this.alarmTimes.add(tt);
	}
	
	@Override
	public String getFileName() {
		// The name changes with fileNo, so the same instance produces a different file name after
		// setFileNo.
		return FileType.PRAYER_TIME_CONFIG.create(this.fileNo);
	}

	@Override
	public FileType getFileType() {
		return FileType.PRAYER_TIME_CONFIG;
	}

	@Override
	public Binary generate() throws Bx5GException {
		PrayerTimeConfigFile ptc=new PrayerTimeConfigFile();
		ptc.setFileName(this.getFileName());
		ptc.setFileVersion(this.getFileVersion());
		ptc.setAlarmMode(this.getAlarmMode());
		ptc.setAlarmParam1(this.getTimeLength());
		ptc.setAlarmParam2(this.getTimeInterval());
		for(PrayerBxArea.TimeType tt:this.alarmTimes)
			ptc.getPrayerAlarms().add(tt.uiIndex);
		
		
		byte[] full;
		byte[] crc;
		try {
			full = DataExFactory.serialize("BXG5FAU", "file.PrayerTimeConfigFile", ptc);
			// As in the controller config file, the CRC covers all but the last two bytes and
			// replaces them, so the serialized layout must reserve those two bytes.
			crc = CRC.crc16(ByteUtils.copy(full, 0, full.length
					- 2));
			full[full.length - 2] = crc[0];
			full[full.length - 1] = crc[1];

			return new BxFile.Binary(this.getFileName(), this.getFileType(),
					full, crc);
		} catch (Exception ex) {
			throw new Bx5GException(
					new StringBuilder(String.valueOf(this.getFileName()))
							.append(" serialize failed").toString(), ex);
		}
	}

	
	

}

/*
 * Holds a timer unit's settings: colour, display mode, target count, timer format, display lengths
 * for hours down to milliseconds, start mode and font data. Setters store values as given, with no
 * range checks. The target count starts at 60, the timer format at -1, the font as a new FontData,
 * and the other numbers at 0.
 */
package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

/**
 * 定时器.
 */
public class TimerUnit extends AbstractUnit {
	
	/**
	 * 属性ID.
	 */
	public static final String ID = "unit.TimerUnit";
	
	public TimerUnit() {
		// The type is always TIMER; unlike CommonUnit there is no type argument.
		super(UnitType.TIMER);
	}

	/**
	 * 字体颜色.
	 */
	private int unitColor;
	
	/**
	 * 显示模式.
	 */
	private byte unitMode;
	
	/**
	 * 目标计数.
	 */
	private int destCounter = 60;

	/**
	 * 计时格式.
	 */
	private byte timerFormat = -1;
	
	/**
	 * 小时显示长度.
	 */
	private int hourLen;
	
	/**
	 * 分钟显示长度.
	 */
	private int minuteLen;
	
	/**
	 * 秒显示长度.
	 */
	private int secondLen;
	
	/**
	 * 毫秒显示长度.
	 */
	private int milliSecondLen;
	
	/**
	 * 开始模式.
	 */
	private byte startMode;
	
	/**
	 * 字体数据.
	 */
	private FontData fontData = new FontData();


	public int getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(int unitColor) {
		this.unitColor = unitColor;
	}
	
	public byte getUnitMode() {
		return unitMode;
	}

	public void setUnitMode(byte unitMode) {
		this.unitMode = unitMode;
	}

	public int getDestCounter() {
		return destCounter;
	}

	public void setDestCounter(int destCounter) {
		this.destCounter = destCounter;
	}

	public byte getTimerFormat() {
		return timerFormat;
	}

	public void setTimerFormat(byte timerFormat) {
		this.timerFormat = timerFormat;
	}

	public int getHourLen() {
		return hourLen;
	}

	public void setHourLen(int hourLen) {
		this.hourLen = hourLen;
	}

	public int getMinuteLen() {
		return minuteLen;
	}

	public void setMinuteLen(int minuteLen) {
		this.minuteLen = minuteLen;
	}

	public int getSecondLen() {
		return secondLen;
	}

	public void setSecondLen(int secondLen) {
		this.secondLen = secondLen;
	}

	public int getMilliSecondLen() {
		return milliSecondLen;
	}

	public void setMilliSecondLen(int milliSecondLen) {
		this.milliSecondLen = milliSecondLen;
	}

	public byte getStartMode() {
		return startMode;
	}

	public void setStartMode(byte startMode) {
		this.startMode = startMode;
	}

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}

	public byte[] getReserved1() {
		// Returns a new array of 16 zero bytes on each call; nothing is stored, so the reserved
		// block never carries data.
		return new byte[16];
	}

}

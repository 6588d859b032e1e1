/*
 * Holds the settings of a timer display unit as mutable fields. These cover colour, mode, a target
 * count, a format byte, lengths for hours, minutes, seconds and milliseconds, a start mode, and a
 * data offset and length. The unit type is always TIMER, and a 16-byte reserved block is built on
 * demand.
 */
package milato.bx06.message.area.unit;

import milato.bx06.message.common.UnitType;

public class TimerUnit extends AbstractUnit{
	
	public static final String ID="unit.TimerUnit";
	
	protected int unitColor=0;
	protected byte unitMode;
	/**
	 * New timers start with a target count of 60 and a format byte of 0xFF, which getTimerFormat
	 * returns as -1 because Java bytes are signed.
	 */
	protected int destCounter=60;
	protected byte timerFormat=(byte)0xFF;
	protected int hourLen;
	protected int minuteLen;
	protected int secondLen;
	protected int milliSecondLen;
	protected byte startMode;
	protected int dataOffset;
	protected int dataLen;
	
	
	/**
	 * 获取TimerUnit的实例
	 */
	public TimerUnit() {
		// The type is fixed to TIMER; no constructor accepts another type.
		super(UnitType.TIMER);
	}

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

	public int getDataOffset() {
		return dataOffset;
	}

	public void setDataOffset(int dataOffset) {
		this.dataOffset = dataOffset;
	}

	public int getDataLen() {
		return dataLen;
	}

	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}


	/**
	 * Returns a new all-zero 16-byte array on each call, so writes into it are not kept.
	 */
	public byte[] getReserved1() {
		return new byte[16];
	}


}

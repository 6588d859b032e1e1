package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.TimerUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

/**
 * Clock unit: a timer counting down from (or up to) counter seconds.
 */
public class TimerBxUnit extends AbstractBxUnit {

	/**
	 * D counts down, U counts up.
	 */
	public enum TimerBxUnitMode {
		D,
		U
	}

	/**
	 * Which fields the timer shows and how many digits each has (0 hides a field).
	 */
	public static class TimerBxUnitFormat {
		public int hourLen = 2;
		public int minuteLen = 2;
		public int secondLen = 2;
		public int milliSecondLen = 0;
	}

	private int counter;
	private TimerBxUnitMode mode = TimerBxUnitMode.D;
	private TimerBxUnitFormat format = new TimerBxUnitFormat();

	public TimerBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public TimerBxUnit(TimerUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
		this.counter = unit.getDestCounter();
		this.mode = unit.getUnitMode() == 0 ? TimerBxUnitMode.D : TimerBxUnitMode.U;
		this.format.hourLen = unit.getHourLen();
		this.format.minuteLen = unit.getMinuteLen();
		this.format.secondLen = unit.getSecondLen();
		this.format.milliSecondLen = unit.getMilliSecondLen();
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public void setMode(TimerBxUnitMode mode) {
		this.mode = mode;
	}

	public void setFormat(TimerBxUnitFormat format) {
		this.format = format;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.TIMER;
	}

	@Override
	protected String[] getTexts() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":" };
	}

	@Override
	public byte[] generate() {
		TimerUnit unit = new TimerUnit();
		unit.setX(getX());
		unit.setY(getY());
		unit.setUnitColor(getProfile().encodeColor(getUnitColor()));
		unit.setUnitMode((byte) mode.ordinal());
		unit.setDestCounter(counter);
		unit.setHourLen(format.hourLen);
		unit.setMinuteLen(format.minuteLen);
		unit.setSecondLen(format.secondLen);
		unit.setMilliSecondLen(format.milliSecondLen);
		unit.setFontData(WordBinary.encode(getTexts(), getFont(), getProfile().isReverseFontData()));
		return serialize(TimerUnit.ID, unit);
	}
}

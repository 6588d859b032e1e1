package milato.bx05.area.unit;

import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CounterUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

/**
 * Clock unit: the days, hours, minutes and seconds left until a date (or passed since it).
 */
public class CounterBxUnit extends AbstractBxUnit {
	private final Calendar target = Calendar.getInstance();

	public CounterBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public CounterBxUnit(CounterUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
		target.set(unit.getTargetYear(), unit.getTargetMonth() - 1, unit.getTargetDay(), unit.getTargetHour(),
				unit.getTargetMinute(), unit.getTargetSecond());
	}

	public void setTarget(Calendar date) {
		target.setTimeInMillis(date.getTimeInMillis());
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.COUNTER;
	}

	@Override
	protected String[] getTexts() {
		return DIGITS;
	}

	@Override
	public byte[] generate() {
		CounterUnit unit = new CounterUnit();
		unit.setX(getX());
		unit.setY(getY());
		unit.setUnitColor(getProfile().encodeColor(getUnitColor()));
		unit.setTargetYear(target.get(Calendar.YEAR));
		unit.setTargetMonth(target.get(Calendar.MONTH) + 1);
		unit.setTargetDay(target.get(Calendar.DAY_OF_MONTH));
		unit.setTargetHour(target.get(Calendar.HOUR_OF_DAY));
		unit.setTargetMinute(target.get(Calendar.MINUTE));
		unit.setTargetSecond(target.get(Calendar.SECOND));
		unit.setFontData(WordBinary.encode(getTexts(), getFont(), getProfile().isReverseFontData()));
		return serialize(CounterUnit.ID, unit);
	}
}

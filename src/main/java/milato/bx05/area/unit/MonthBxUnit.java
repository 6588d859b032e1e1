package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;

/**
 * Clock unit: the month.
 */
public class MonthBxUnit extends AbstractBxUnit {

	public MonthBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public MonthBxUnit(CommonUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.MONTH;
	}

	@Override
	protected String[] getTexts() {
		return DIGITS;
	}
}

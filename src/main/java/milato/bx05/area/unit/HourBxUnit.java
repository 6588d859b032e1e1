package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;

/**
 * Clock unit: the hour.
 */
public class HourBxUnit extends AbstractBxUnit {

	public HourBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public HourBxUnit(CommonUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.HOUR;
	}

	@Override
	protected String[] getTexts() {
		return DIGITS;
	}
}

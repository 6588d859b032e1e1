package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;

/**
 * Clock unit: AM or PM.
 */
public class AmPmBxUnit extends AbstractBxUnit {

	public AmPmBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public AmPmBxUnit(CommonUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.AMPM;
	}

	@Override
	protected String[] getTexts() {
		return new String[] { "AM", "PM" };
	}
}

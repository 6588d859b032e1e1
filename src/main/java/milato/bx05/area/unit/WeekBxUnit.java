package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;

/**
 * Clock unit: the day of the week, Monday first.
 */
public class WeekBxUnit extends AbstractBxUnit {

	public WeekBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public WeekBxUnit(CommonUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.WEEK;
	}

	@Override
	protected String[] getTexts() {
		return new String[] { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };
	}
}

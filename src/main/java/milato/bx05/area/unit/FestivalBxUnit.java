package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;

/**
 * Clock unit: today's festival, picked by the controller from these names.
 */
public class FestivalBxUnit extends AbstractBxUnit {

	public FestivalBxUnit(int x, int y, Bx5GScreenProfile profile) {
		super(x, y, profile);
	}

	public FestivalBxUnit(CommonUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getUnitColor(), profile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.FESTIVAL;
	}

	@Override
	protected String[] getTexts() {
		return new String[] { "元旦", "春节", "元宵节", "清明节", "劳动节", "端午节", "中秋节", "国庆节" };
	}
}

package milato.bx06.message.area.unit;

import milato.bx06.message.common.UnitType;

/**
 * Common head of a clock unit layout: the unit type, then x and y (2 bytes each) inside the area.
 */
public abstract class AbstractUnit {

	protected UnitType unitType;
	protected int x;
	protected int y;

	public AbstractUnit(UnitType unitType) {
		this.unitType = unitType;
	}

	public UnitType getUnitType() {
		return unitType;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}

package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;

/**
 * Common head of a clock unit layout: x and y inside the area, then the unit type.
 */
public abstract class AbstractUnit {

	protected int x;
	protected int y;
	protected UnitType unitType;

	public AbstractUnit(UnitType unitType) {
		this.unitType = unitType;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public UnitType getUnitType() {
		return unitType;
	}
}

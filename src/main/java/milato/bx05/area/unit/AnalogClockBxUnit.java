package milato.bx05.area.unit;

import java.awt.Color;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.AnalogClockUnit;
import milato.bx05.message.common.UnitType;

/**
 * Clock unit: a dial with hour and minute hands, drawn by the controller.
 */
public class AnalogClockBxUnit extends AbstractBxUnit {
	private Color minuteColor = Color.green;
	private int radius;

	public AnalogClockBxUnit(int x, int y, int radius, Bx5GScreenProfile profile) {
		super(x, y, profile);
		this.radius = radius;
	}

	public AnalogClockBxUnit(AnalogClockUnit unit, Bx5GScreenProfile profile) {
		super(unit, unit.getHourColor(), profile);
		this.minuteColor = profile.decodeColor(unit.getMinuteColor());
		this.radius = unit.getRadius();
	}

	public void setMinuteColor(Color minuteColor) {
		this.minuteColor = minuteColor;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.ANALOG;
	}

	@Override
	protected String[] getTexts() {
		return new String[0];
	}

	@Override
	public byte[] generate() {
		AnalogClockUnit unit = new AnalogClockUnit();
		unit.setX(getX());
		unit.setY(getY());
		unit.setHourColor(getProfile().encodeColor(getUnitColor()));
		unit.setMinuteColor(getProfile().encodeColor(minuteColor));
		unit.setRadius(radius);
		return serialize(AnalogClockUnit.ID, unit);
	}
}

package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;

/**
 * Analog clock: the colours of the hour and minute hands, the hand widths and lengths and the
 * dial.
 */
public class AnalogClockUnit extends AbstractUnit {

	public static final String ID = "unit.AnalogClockUnit";

	protected int hourColor;
	protected int minuteColor;
	protected int hourWidth = 3;
	protected int minuteWidth = 2;
	protected int secondWidth = 1;
	protected int radius;
	protected byte dialStyle;
	protected byte[] reserved = new byte[6];

	public AnalogClockUnit() {
		super(UnitType.ANALOG);
	}

	public int getHourColor() {
		return hourColor;
	}

	public void setHourColor(int hourColor) {
		this.hourColor = hourColor;
	}

	public int getMinuteColor() {
		return minuteColor;
	}

	public void setMinuteColor(int minuteColor) {
		this.minuteColor = minuteColor;
	}

	public int getHourWidth() {
		return hourWidth;
	}

	public void setHourWidth(int hourWidth) {
		this.hourWidth = hourWidth;
	}

	public int getMinuteWidth() {
		return minuteWidth;
	}

	public void setMinuteWidth(int minuteWidth) {
		this.minuteWidth = minuteWidth;
	}

	public int getSecondWidth() {
		return secondWidth;
	}

	public void setSecondWidth(int secondWidth) {
		this.secondWidth = secondWidth;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public byte getDialStyle() {
		return dialStyle;
	}

	public void setDialStyle(byte dialStyle) {
		this.dialStyle = dialStyle;
	}
}

package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

/**
 * Count-down (or up) to a date and time, drawn with the glyphs of fontData.
 */
public class CounterUnit extends AbstractUnit {

	public static final String ID = "unit.CounterUnit";

	protected int unitColor;
	protected byte unitMode;
	protected int targetYear;
	protected int targetMonth;
	protected int targetDay;
	protected int targetHour;
	protected int targetMinute;
	protected int targetSecond;
	protected FontData fontData = new FontData();

	public CounterUnit() {
		super(UnitType.COUNTER);
	}

	public int getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(int unitColor) {
		this.unitColor = unitColor;
	}

	public byte getUnitMode() {
		return unitMode;
	}

	public void setUnitMode(byte unitMode) {
		this.unitMode = unitMode;
	}

	public int getTargetYear() {
		return targetYear;
	}

	public void setTargetYear(int targetYear) {
		this.targetYear = targetYear;
	}

	public int getTargetMonth() {
		return targetMonth;
	}

	public void setTargetMonth(int targetMonth) {
		this.targetMonth = targetMonth;
	}

	public int getTargetDay() {
		return targetDay;
	}

	public void setTargetDay(int targetDay) {
		this.targetDay = targetDay;
	}

	public int getTargetHour() {
		return targetHour;
	}

	public void setTargetHour(int targetHour) {
		this.targetHour = targetHour;
	}

	public int getTargetMinute() {
		return targetMinute;
	}

	public void setTargetMinute(int targetMinute) {
		this.targetMinute = targetMinute;
	}

	public int getTargetSecond() {
		return targetSecond;
	}

	public void setTargetSecond(int targetSecond) {
		this.targetSecond = targetSecond;
	}

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}
}

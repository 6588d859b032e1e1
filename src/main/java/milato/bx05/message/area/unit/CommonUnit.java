/*
 * Holds a clock unit's colour, display mode and font data; the colour starts at 1, the mode at 0
 * and the font as a new FontData.
 */
package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

/**
 * 动态文本，年，月日，星期，时分秒，12小时，毫秒，农历月日，天干地支.
 */
public class CommonUnit extends AbstractUnit {
	
	/**
	 * 属性ID.
	 */
	public static final String ID = "unit.CommonUnit";
	
	public CommonUnit() {
		// Without an argument the unit is typed YEAR; other kinds pass their own UnitType.
		this(UnitType.YEAR);
	}
	
	public CommonUnit(UnitType type) {
		super(type);
	}

	/**
	 * 字体颜色.
	 */
	private int unitColor = 0x01;
	
	/**
	 * 显示模式.
	 */
	private byte unitMode;
	
	/**
	 * 字体数据.
	 */
	private FontData fontData = new FontData();
	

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

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}

}

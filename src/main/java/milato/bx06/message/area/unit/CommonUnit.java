/*
 * Holds one display unit's colour, mode, data offset and data length as plain mutable fields, and
 * passes the unit type up to AbstractUnit when it is constructed.
 */
package milato.bx06.message.area.unit;

import milato.bx06.message.common.UnitType;

public class CommonUnit extends AbstractUnit{

	public static final String ID="unit.CommonUnit";
	
	/**
	 * Colour code stays 0 unless setUnitColor is called.
	 */
	protected int unitColor=0;
	protected byte unitMode;
	protected int dataOffset;
	protected int dataLen;
	
	/**
	 * 获取 CommonUnit 的实例.<br>
	 * 等同于 <code>CommonUnit(UnitType.YEAR)</code>
	 */
	public CommonUnit(){
		// A unit built without arguments therefore gets the YEAR type.
		this(UnitType.YEAR);
	}
	
	/**
	 * 获取 CommonUnit 的实例
	 * @param type
	 */
	public CommonUnit(UnitType type) {
		super(type);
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

	public int getDataOffset() {
		return dataOffset;
	}

	public void setDataOffset(int dataOffset) {
		this.dataOffset = dataOffset;
	}

	public int getDataLen() {
		return dataLen;
	}

	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}

}

/*
 * Holds the settings of a sensor display area as mutable fields with getter and setter pairs, and
 * none of the setters check ranges or values. The area type is fixed as SENSOR. The threshold
 * count is worked out from the threshold list instead of being stored. A 10-byte reserved block is
 * built on demand. The nested Threshold pairs a polarity byte and a value with two colour codes
 * that default to 2 and 0.
 */
package milato.bx06.message.area;

import java.util.ArrayList;

import milato.bx06.message.common.AreaType;
import milato.bx06.message.file.ScreenFrame;

public class SensorArea extends AbstractArea{
	
	/**
	 * Constant string key for this class; nothing in this class reads it.
	 */
	public static final String ID="area.SensorArea";
	
	
	/**
	 * Starts as a fresh ScreenFrame, so getFrameSetting is non-null on a new instance;
	 * setFrameSetting can replace it with any reference, including null.
	 */
	protected ScreenFrame frameSetting=new ScreenFrame();
	protected byte backgroundFlag;
	protected byte sensorMode;
	protected int transparency;
	protected int areaEquals;
	protected int areaRelatedModbusParaLoc;
	protected int areaRelatedModbusSlaveId;
	protected byte sensorType;
	protected byte sensorUnit;
	protected byte sensorUnitFlag;
	protected byte numberMode;
	protected byte numberInt;
	protected byte numberFloat;
	protected byte correctionPolar;
	protected int correction;
	/**
	 * Starts empty, so getThresholdNum returns 0 until thresholds are added.
	 */
	protected ArrayList<Threshold> thresholds=new ArrayList<Threshold>();
	protected byte staticTextOption;
	protected int dataOffset;
	protected int dataLen;


	/**
	 * 获取AreaType.
	 * @return AreaType
	 */
	@Override
	public AreaType getAreaType() {
		// Fixed whatever the field values are, so every SensorArea reports SENSOR.
		return AreaType.SENSOR;
	}
	
	
	public ScreenFrame getFrameSetting() {
		return frameSetting;
	}


	public void setFrameSetting(ScreenFrame frameSetting) {
		this.frameSetting = frameSetting;
	}



	public byte getBackgroundFlag() {
		return backgroundFlag;
	}


	public void setBackgroundFlag(byte backgroundFlag) {
		this.backgroundFlag = backgroundFlag;
	}


	public byte getSensorMode() {
		return sensorMode;
	}


	public void setSensorMode(byte sensorMode) {
		this.sensorMode = sensorMode;
	}


	public int getTransparency() {
		return transparency;
	}


	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}


	public int getAreaEquals() {
		return areaEquals;
	}


	public void setAreaEquals(int areaEquals) {
		this.areaEquals = areaEquals;
	}


	public int getAreaRelatedModbusParaLoc() {
		return areaRelatedModbusParaLoc;
	}


	public void setAreaRelatedModbusParaLoc(int areaRelatedModbusParaLoc) {
		this.areaRelatedModbusParaLoc = areaRelatedModbusParaLoc;
	}


	public int getAreaRelatedModbusSlaveId() {
		return areaRelatedModbusSlaveId;
	}


	public void setAreaRelatedModbusSlaveId(int areaRelatedModbusSlaveId) {
		this.areaRelatedModbusSlaveId = areaRelatedModbusSlaveId;
	}


	public byte getSensorType() {
		return sensorType;
	}


	public void setSensorType(byte sensorType) {
		this.sensorType = sensorType;
	}


	public byte getSensorUnit() {
		return sensorUnit;
	}


	public void setSensorUnit(byte sensorUnit) {
		this.sensorUnit = sensorUnit;
	}


	public byte getSensorUnitFlag() {
		return sensorUnitFlag;
	}


	public void setSensorUnitFlag(byte sensorUnitFlag) {
		this.sensorUnitFlag = sensorUnitFlag;
	}


	public byte getNumberMode() {
		return numberMode;
	}


	public void setNumberMode(byte numberMode) {
		this.numberMode = numberMode;
	}


	public byte getNumberInt() {
		return numberInt;
	}


	public void setNumberInt(byte numberInt) {
		this.numberInt = numberInt;
	}


	public byte getNumberFloat() {
		return numberFloat;
	}


	public void setNumberFloat(byte numberFloat) {
		this.numberFloat = numberFloat;
	}


	public byte getCorrectionPolar() {
		return correctionPolar;
	}


	public void setCorrectionPolar(byte correctionPolar) {
		this.correctionPolar = correctionPolar;
	}


	public int getCorrection() {
		return correction;
	}


	public void setCorrection(int correction) {
		this.correction = correction;
	}


	/**
	 * Computed from the list on each call, so the count always matches the contents; adding three
	 * entries through getThresholds().add(...) makes this return 3.
	 */
	public int getThresholdNum() {
		return this.thresholds.size();
	}
	
	
	/**
	 * Returns the stored list itself, so a caller's changes to it alter this area's thresholds and
	 * count.
	 */
	public ArrayList<Threshold> getThresholds() {
		return thresholds;
	}


	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setThresholds(ArrayList<Threshold> thresholds) {
		this.thresholds = thresholds;
	}


	public byte getStaticTextOption() {
		return staticTextOption;
	}


	public void setStaticTextOption(byte staticTextOption) {
		this.staticTextOption = staticTextOption;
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


	/**
	 * Allocates a new all-zero 10-byte array on each call, so writing into the result has no
	 * effect on later calls.
	 */
	public byte[] getReserved0() {
		return new byte[10];
	}


	public static class Threshold{
		protected byte polar;
		protected int value;
		/**
		 * These defaults hold for the no-argument and two-argument constructors; only the
		 * four-argument constructor overrides both.
		 */
		protected int color=2;
		protected int errColor=0;
		public Threshold(){}
		public Threshold(byte polar,int value){
			this.polar=polar;
			this.value=value;
		}
		public Threshold(byte polar,int value,int color,int errColor){
			this.polar=polar;
			this.value=value;
			this.color=color;
			this.errColor=errColor;
		}
		
		public byte getPolar() {
			return polar;
		}
		public void setPolar(byte polar) {
			this.polar = polar;
		}
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
		public int getColor() {
			return color;
		}
		public void setColor(int color) {
			this.color = color;
		}
		public int getErrColor() {
			return errColor;
		}
		public void setErrColor(int errColor) {
			this.errColor = errColor;
		}
		
	}

}

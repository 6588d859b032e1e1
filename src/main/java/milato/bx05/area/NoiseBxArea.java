/*
 * Configures a noise sensor area and converts it to and from the NoiseArea message. It follows the
 * same pattern as the humidity area but adds a selectable sensor type and a four-way display mode.
 * The second constructor turns the message's mode byte into a DisplayType. generate() turns it
 * back, encodes colours and glyph font data, and serializes the result.
 */
package milato.bx05.area;

import java.awt.Color;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.NoiseArea;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;

/**
 * 噪音區域.
 * 
 *
 */
public final class NoiseBxArea extends BxArea {
	
	/**
	 * Sensor type byte values; the first constructor defaults to SENSOR_JX_HS (0), and
	 * setSensorType passes any other byte through unchecked.
	 */
	public static final byte SENSOR_JX_HS = 0;
	public static final byte SENSOR_HZ_IH = 1;
	
    /**
     * Declared in the order of mode bytes 0 to 3 as used by the constructor and generate().
     */
    public enum DisplayType {

        FLOAT_UNIT,	//浮點數，帶單位
        INT_UNIT,	//整數，帶單位
        FLOAT_ONLY,	//浮點數，沒有單位
        INT_ONLY	//整數，沒有單位
    }	

	private byte sensorType;
	private String staticText;

	private DisplayType displayType;
	private PolarType correctionPolar;

	private Color color;
	private Color oocColor;

	private byte correction;
	private byte thresh;

	public NoiseBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile) {
		super(x, y, width, height, profile);

		sensorType = SENSOR_JX_HS;
		displayType = DisplayType.FLOAT_UNIT;

		correctionPolar = PolarType.P;

		color = Color.white;
		oocColor = Color.red;
	}

	public NoiseBxArea(NoiseArea area, Bx5GScreenProfile profile) {
		super(area.getX(), area.getY(), area.getWidth(), area.getHeight(), profile);
		setAreaFrame(area.getFrameSetting());

		sensorType = area.getSensorType();

		// Mode bytes 0 to 3 map one-to-one; any other value falls back to INT_ONLY, so a decoded
		// mode 7 is written back by generate() as 3.
		switch (area.getNoiseMode()) {

		case 0:
			displayType = DisplayType.FLOAT_UNIT;
			break;

		case 1:
			displayType = DisplayType.INT_UNIT;
			break;

		case 2:
			displayType = DisplayType.FLOAT_ONLY;
			break;

		case 3:
			displayType = DisplayType.INT_ONLY;
			break;

		default:
			displayType = DisplayType.INT_ONLY;
			break;
		}

		// Only 0 decodes as P; generate() writes P as 0 and N as 1.
		correctionPolar = area.getCorrectionPolar() == 0 ? PolarType.P : PolarType.N;

		correction = area.getCorrection();
		thresh = area.getThresh();

		color = getScreenProfile().decodeColor(area.getColor());
		oocColor = getScreenProfile().decodeColor(area.getErrColor());
	}

	public byte getSensorType() {
		return sensorType;
	}

	public void setSensorType(byte sensorType) {
		this.sensorType = sensorType;
	}

	public DisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayType displayType) {
		this.displayType = displayType;
	}

	public PolarType getCorrectionPolar() {
		return correctionPolar;
	}

	public void setCorrectionPolar(PolarType correctionPolar) {
		this.correctionPolar = correctionPolar;
	}

	public byte getCorrection() {
		return correction;
	}

	public void setCorrection(byte correction) {
		this.correction = correction;
	}

	public byte getThresh() {
		return thresh;
	}

	public void setThresh(byte thresh) {
		this.thresh = thresh;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getOocColor() {
		return oocColor;
	}

	public void setOocColor(Color oocColor) {
		this.oocColor = oocColor;
	}

	public String getStaticText() {
		return staticText;
	}

	public void setStaticText(String staticText) {
		this.staticText = staticText;
	}

	public String toString() {
		return String.format("噪音 (%s, %s, %s, %s) %s",
				getX(), getY(), getWidth(), getHeight(),
				staticText == null ? "" : staticText);
	}

	public byte[] generate() throws Bx5GException {

		try {

			NoiseArea ha = new NoiseArea();
			ha.setX(getX());
			ha.setY(getY());
			ha.setWidth(getWidth());
			ha.setHeight(getHeight());
			ha.setFrameSetting(getFrameSetting());

			ha.setSensorType(sensorType);
			// A null displayType makes this switch throw NullPointerException, which the catch
			// below wraps in Bx5GException.
			switch (displayType) {

			case FLOAT_UNIT:
				ha.setNoiseMode((byte) 0);
				break;

			case INT_UNIT:
				ha.setNoiseMode((byte) 1);
				break;

			case FLOAT_ONLY:
				ha.setNoiseMode((byte) 2);
				break;

			case INT_ONLY:
				ha.setNoiseMode((byte) 3);
				break;
			}
			ha.setCorrectionPolar(correctionPolar == PolarType.P ? 0 : (byte) 1);
			ha.setCorrection(correction);
			ha.setThresh(thresh);
			ha.setColor(getScreenProfile().encodeColor(color));
			ha.setErrColor(getScreenProfile().encodeColor(oocColor));
			// Flag is 1 whenever staticText is non-null, including an empty string.
			ha.setStaticTextOption(staticText != null ? (byte) 1 : 0);

			// Thirteen glyph entries are encoded: the digits, the decimal point, the dB unit, and
			// the static text, or a single space when it is null, keeping the entry count fixed.
			String[] words = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "dB",
					staticText == null ? " " : staticText };
			ha.setFontData(WordBinary.encode(words, getFont(), getScreenProfile().isReverseFontData()));

			return DataExFactory.serialize(
					"BXG5FAU", 
					"area.NoiseArea",
					ha, 
					getScreenProfile().createMessageConst());

		} catch (Exception e) {
			throw new Bx5GException("NoiseArea serialize failed", e);
		}

	}

}

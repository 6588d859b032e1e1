/*
 * Configures a humidity sensor area and converts it to and from the HumidityArea message. Settings
 * are plain fields read only by generate(). generate() maps the boolean and the enum to byte
 * flags, encodes colours through the screen profile, renders the glyphs the display needs into
 * font data, and serializes the result. The second constructor does the reverse mapping from a
 * decoded message.
 */
package milato.bx05.area;

import java.awt.Color;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.HumidityArea;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;

/**
 * 濕度區域.
 * 
 *
 */
public final class HumidityBxArea extends BxArea {

	private String staticText;

	private boolean fractionalPart;
	private PolarType correctionPolar;

	private Color color;
	private Color oocColor;

	/**
	 * Both are passed through to the message as raw bytes; the first constructor leaves both at 0.
	 */
	private byte correction;
	private byte thresh;

	public HumidityBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile) {
		super(x, y, width, height, profile);

		fractionalPart = false;

		correctionPolar = PolarType.P;

		color = Color.white;
		oocColor = Color.red;
	}

	public HumidityBxArea(HumidityArea area, Bx5GScreenProfile profile) {
		super(area.getX(), area.getY(), area.getWidth(), area.getHeight(), profile);
		setAreaFrame(area.getFrameSetting());

		// Mode 1 means the fractional part is shown; any other value decodes as false and is
		// written back as 0.
		fractionalPart = area.getHumidityMode() == 1;

		// Only 0 maps to P; any other byte becomes N, which generate() writes as 1, so a stored 2
		// comes back as 1.
		correctionPolar = area.getCorrectionPolar() == 0 ? PolarType.P : PolarType.N;

		correction = area.getCorrection();
		thresh = area.getThresh();

		color = getScreenProfile().decodeColor(area.getColor());
		oocColor = getScreenProfile().decodeColor(area.getErrColor());
	}

	public boolean isFractionalPart() {
		return fractionalPart;
	}

	public void setFractionalPart(boolean fractionalPart) {
		this.fractionalPart = fractionalPart;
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
		return String.format("湿度 (%s, %s, %s, %s) %s", getX(), getY(), getWidth(), getHeight(),
				staticText == null ? "" : staticText);
	}

	public byte[] generate() throws Bx5GException {

		try {

			HumidityArea ha = new HumidityArea();
			ha.setX(getX());
			ha.setY(getY());
			ha.setWidth(getWidth());
			ha.setHeight(getHeight());
			ha.setFrameSetting(getFrameSetting());

			// Sensor type is always written as 1 for this area.
			ha.setSensorType((byte) 1);
			ha.setHumidityMode(fractionalPart ? (byte) 1 : 0);
			ha.setCorrectionPolar(correctionPolar == PolarType.P ? 0 : (byte) 1);
			ha.setCorrection(correction);
			ha.setThresh(thresh);
			ha.setColor(getScreenProfile().encodeColor(color));
			ha.setErrColor(getScreenProfile().encodeColor(oocColor));
			// The static-text flag is 1 exactly when staticText is non-null, even for an empty
			// string.
			ha.setStaticTextOption(staticText != null ? (byte) 1 : 0);

			// Font data always covers 13 entries: ten digits, the decimal point, the unit text and
			// the static text, with a single space used when staticText is null so the list length
			// stays fixed.
			String[] words = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "%RH",
					staticText == null ? " " : staticText };
			ha.setFontData(WordBinary.encode(words, getFont(), getScreenProfile().isReverseFontData()));

			return DataExFactory.serialize(
					"BXG5FAU", 
					"area.HumidityArea", 
					ha,
					getScreenProfile().createMessageConst());

		} catch (Exception e) {
			throw new Bx5GException("HumidityArea serialize failed", e);
		}

	}

}

package milato.bx05.message.area;

import milato.bx05.message.common.AreaType;
import milato.bx05.message.file.FontData;

/**
 * Noise sensor area: the sensor, correction (polar 0 adds, 1 subtracts), alarm threshold and
 * colours, the glyphs of digits and signs.
 */
public class NoiseArea extends AbstractArea {

	public static final String ID = "area.NoiseArea";

	protected AreaFrame frameSetting = new AreaFrame();
	protected byte sensorType;
	protected byte correctionPolar;
	protected byte correction;
	protected byte thresh;
	protected int color;
	protected int errColor;
	protected byte staticTextOption;
	protected FontData fontData = new FontData();
	protected byte noiseMode;

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public byte getSensorType() {
		return sensorType;
	}

	public void setSensorType(byte sensorType) {
		this.sensorType = sensorType;
	}

	public byte getCorrectionPolar() {
		return correctionPolar;
	}

	public void setCorrectionPolar(byte correctionPolar) {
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

	public byte getStaticTextOption() {
		return staticTextOption;
	}

	public void setStaticTextOption(byte staticTextOption) {
		this.staticTextOption = staticTextOption;
	}

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}

	public byte getNoiseMode() {
		return noiseMode;
	}

	public void setNoiseMode(byte noiseMode) {
		this.noiseMode = noiseMode;
	}

	@Override
	public AreaType getAreaType() {
		return AreaType.NOISE;
	}
}

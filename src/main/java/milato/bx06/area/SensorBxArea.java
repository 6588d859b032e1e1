/*
 * Describes a sensor display area and turns it into one serialized SensorArea message. It holds
 * the display settings: static text, number format, correction, alarm thresholds, transparency and
 * the background flag. Subclasses supply the sensor type, mode, unit and font data through
 * abstract hooks. generate copies every setting into a SensorArea and appends the font bytes to
 * the program data file, recording where they start and how long they are. It then serializes the
 * message with the screen profile's message context.
 */
package milato.bx06.area;

import java.awt.Color;
import java.util.ArrayList;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.SensorArea;
import milato.bx06.message.file.FontData;

import uia.message.DataExFactory;

public abstract class SensorBxArea extends BxArea {

    /**
     * Both constructors use -1 as the default for numberInt and numberFloat; the setters accept
     * any byte, so -1 can also be set again explicitly.
     */
    public static final byte NUMBER_NOLIMIT = -1;

    /**
     * generate writes P as 0 and N as 1; the message-based constructor maps 0 to P and any other
     * value to N.
     */
    public enum PolarType {
        P, N
    }

    public enum AlarmType {
        UCL, // 上限报警
        LCL; // 下限报警
    }

    // 静态文本
    private String staticText;

    // 修正值正负：0正，1负
    private PolarType correctionPolar;

    // 单位是否生效
    private boolean sensorUnitFlag;

    // 是否有小数点
    private boolean fractionalPart;

    // 整数位数
    private byte numberInt;

    // 小数位数
    private byte numberFloat;

    // 修正值
    private int correction;

    /**
     * Holds thresholds whose colours are already encoded by the screen profile; the list is handed
     * to the message unchanged.
     */
    private ArrayList<SensorArea.Threshold> thresholds;

    private int transparency;

    private boolean backgroundFlag;

    public boolean isBackgroundFlag() {
        return backgroundFlag;
    }

    public void setBackgroundFlag(boolean backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public int getTransparency() {
        return transparency;
    }

    /**
     * Clamps the value to 0..100, so setTransparency(150) stores 100 and setTransparency(-5)
     * stores 0; the values 101 and 102 can only come from the constructors or the two background
     * methods.
     */
    public void setTransparency(int transparency) {
        transparency = Math.min(100, transparency);
        transparency = Math.max(0, transparency);
        this.transparency = transparency;
    }

    /**
     * Writes 101 directly instead of calling the setter, so the value outside 0..100 survives.
     */
    public void overlayWithBackground() {
        setBackgroundFlag(true);
        this.transparency = 101;
    }

    public void maskByBackground() {
        setBackgroundFlag(true);
        this.transparency = 102;
    }

    /**
     * These three hooks are called only in generate, and their bytes go into the message as they
     * are.
     */
    protected abstract byte getSensorType();

    protected abstract byte getSensorMode();

    protected abstract byte getSensorUnit();

    public boolean isSensorUnitFlag() {
        return sensorUnitFlag;
    }

    public void setSensorUnitFlag(boolean sensorUnitFlag) {
        this.sensorUnitFlag = sensorUnitFlag;
    }

    public boolean isFractionalPart() {
        return fractionalPart;
    }

    public void setFractionalPart(boolean fractionalPart) {
        this.fractionalPart = fractionalPart;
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

    public PolarType getCorrectionPolar() {
        return correctionPolar;
    }

    public void setCorrectionPolar(PolarType correctionPolar) {
        this.correctionPolar = correctionPolar;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(int correction) {
        this.correction = correction;
    }

    public String getStaticText() {
        return staticText;
    }

    public void setStaticText(String staticText) {
        this.staticText = staticText;
    }

    /**
     * Starts with positive correction, unit shown, no digit limits, no thresholds and transparency
     * 101; backgroundFlag, fractionalPart and staticText keep their false or null defaults.
     */
    public SensorBxArea(int x, int y, int width, int height, Bx6GScreenProfile sp) {
        super(x, y, width, height, sp);
        correctionPolar = PolarType.P;
        sensorUnitFlag = true;
        numberInt = NUMBER_NOLIMIT;
        numberFloat = NUMBER_NOLIMIT;
        thresholds = new ArrayList<SensorArea.Threshold>();
        transparency = 101;
    }

    /**
     * Copies only the geometry, frame, correction sign and correction value from the message.
     * Unlike the other constructor, sensorUnitFlag keeps its false default, and staticText and the
     * thresholds start empty.
     */
    public SensorBxArea(SensorArea area, Bx6GScreenProfile sp) {
        super(area.getX(), area.getY(), area.getWidth(), area.getHeight(), sp);
        setAreaFrame(area.getFrameSetting());
        correctionPolar = area.getCorrectionPolar() == 0 ? PolarType.P
                : PolarType.N;
        correction = area.getCorrection();
        numberInt = NUMBER_NOLIMIT;
        numberFloat = NUMBER_NOLIMIT;
        thresholds = new ArrayList<SensorArea.Threshold>();
        transparency = 101;
    }

    /**
     * UCL is stored as polarity 1 and LCL as 0. Colours are encoded with the current screen
     * profile at call time. Duplicate thresholds are simply appended.
     */
    public void addThreshold(AlarmType type, int threshold, Color FColor,
            Color EColor) {
        SensorArea.Threshold value = new SensorArea.Threshold();
        value.setPolar((byte) (type == AlarmType.UCL ? 1 : 0));
        value.setValue(threshold);
        value.setColor(getScreenProfile().encodeColor(FColor));
        value.setErrColor(getScreenProfile().encodeColor(EColor));
        thresholds.add(value);
    }

    public void clearThresholds() {
        thresholds.clear();
    }

    @Override
    public byte[] generate(ProgramDataBxFile pd) throws Bx6GException {
        // Adds a default upper limit at 0 (green normally, red on alarm). The threshold stays in
        // the list, so a second generate call does not add another.
        if (thresholds.size() == 0) {
            addThreshold(AlarmType.UCL, 0, Color.green, Color.red);
        }
        try {
            SensorArea area = new SensorArea();
            area.setX(getX());
            area.setY(getY());
            area.setWidth(getWidth());
            area.setHeight(getHeight());
            area.setFrameSetting(getFrameSetting());

            area.setTransparency(transparency);
            area.setBackgroundFlag((byte) (backgroundFlag ? 1 : 0));

            area.setSensorMode(getSensorMode());
            area.setSensorType(getSensorType());
            area.setSensorUnit(getSensorUnit());
            area.setSensorUnitFlag((byte) (sensorUnitFlag ? 1 : 0));
            area.setNumberMode((byte) (fractionalPart ? 1 : 0));
            area.setNumberInt(getNumberInt());
            area.setNumberFloat(getNumberFloat());

            area.setCorrectionPolar(
                    correctionPolar == PolarType.P ? (byte) 0 : (byte) 1);
            area.setCorrection(correction);

            area.setThresholds(thresholds);

            // Writes only a flag for whether static text is set; the text itself is not placed in
            // the message here.
            area.setStaticTextOption((byte) (staticText == null ? 0 : 1));
            byte[] dd = getFontData().getFull();
            // Reads the offset before pd.add, so it points at the first byte of this font data;
            // reversing these two steps would record the end of the data instead.
            area.setDataOffset(pd.getCurrentOffset());
            area.setDataLen(dd.length);
            pd.add(dd);

            return DataExFactory.serialize("BXG6FAU", "area.SensorArea", area,
                    getScreenProfile().createMessageContext());
        } catch (Exception e) {
            throw new Bx6GException("SensorBxArea serialize failed", e);
        }
    }

    @Override
    public String toString() {
        // A null static text is shown as an empty string.
        return String.format("传感器 (%s, %s, %s, %s) %s", getX(), getY(), getWidth(),
                getHeight(), staticText == null ? "" : staticText);
    }

    protected abstract FontData getFontData();

}

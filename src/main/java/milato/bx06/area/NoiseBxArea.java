/*
 * A noise sensor area that gives SensorBxArea its sensor type, mode 2, unit 0 and a glyph set of
 * digits, a decimal point and "dB". It also previews a fixed sample reading.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.file.FontData;
import milato.bx06.utils.WordBinary;

public class NoiseBxArea extends SensorBxArea {
    /**
     * Sensor type codes; AWA5636_3 is the default set in the constructor.
     */
    public static final byte SENSOR_AWA5636_3 = 0;
    public static final byte SENSOR_AZ8921 = 2;
    public static final byte SENSOR_HS5633T = 1;
    private byte sensorType;

    public NoiseBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);

        this.sensorType = SENSOR_AWA5636_3;
    }

    /**
     * Any byte is accepted, not only the three constants.
     */
    public void setSensorType(byte sensorType) {
        this.sensorType = sensorType;
    }

    protected byte getSensorType() {
        return this.sensorType;
    }

    @Override
    protected FontData getFontData() {
        String staticText = getStaticText();
        // Thirteen strings are encoded: the ten digits, the point, "dB", and the static text, or a
        // single space when that is null.
        return WordBinary.encode(
                new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "dB", 
                        (staticText==null)? " ":staticText},
                getFont(),
                getScreenProfile().isReverseFontData());
    }

    public void preview(Graphics2D graphics) {
        // The border width is added to both x and y only when the frame is displayed. For example,
        // x 5 and y 3 with a 2-pixel frame start the text at x 7, with the baseline at 5 plus the
        // ascent.
        int offset = (this.getFrameSetting().getDisplayFlag() == 0)?0:this.getFrameSetting().getUnitWidth();

        // The font is set first, so the ascent comes from getFont(), the font the preview text is
        // drawn with.
        graphics.setFont(getFont());
        FontMetrics fontMetrics = graphics.getFontMetrics();
        graphics.setColor(Color.red);
        graphics.drawString(
                "66 dB",
                getX()+offset,
                getY()+offset+fontMetrics.getAscent());

        // The base preview runs last, so its drawing lands over the sample text.
        super.preview(graphics);
    }

    @Override
    protected byte getSensorMode() {
        return 2;
    }

    @Override
    protected byte getSensorUnit() {
        return 0;
    }
}

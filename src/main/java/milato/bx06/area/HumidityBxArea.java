/*
 * A humidity sensor area that gives SensorBxArea its sensor type, mode 1, unit 0 and the set of
 * glyphs to encode. It also draws a fixed sample reading for preview.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.file.FontData;
import milato.bx06.utils.WordBinary;

public class HumidityBxArea extends SensorBxArea {
    /**
     * Sensor type codes; the constructor picks SENSOR_SHT11.
     */
    public static byte SENSOR_DHT21 = 1;
    public static byte SENSOR_RSBYHM = 2;
    public static byte SENSOR_SHT11 = 0;

    private byte sensorType;

    public HumidityBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);

        this.sensorType = SENSOR_SHT11;
    }

    protected byte getSensorType() {
        return this.sensorType;
    }

    public void setSensorType(byte sensorType) {
        this.sensorType = sensorType;
    }

    protected FontData getFontData() {
        String staticText = getStaticText();
        // Encodes the ten digits, the decimal point, "%RH" and the static text as glyphs. A null
        // static text becomes a single space, so the array always holds 13 entries.
        return WordBinary.encode(
                new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "%RH", 
                        (staticText == null)? " ":staticText},
                getFont(),
                getScreenProfile().isReverseFontData());
    }

    @Override
    public void preview(Graphics2D graphics) {
        // Shifts the sample text inside the frame only when the frame is shown.
        int offset = (this.getFrameSetting().getDisplayFlag() == 0)?0:this.getFrameSetting().getUnitWidth();

        // The font is set first, so the ascent comes from getFont(), the font the text is drawn
        // with.
        graphics.setFont(getFont());
        FontMetrics fontMetrics = graphics.getFontMetrics();
        graphics.setColor(Color.red);
        // The baseline sits one ascent below the inner top edge, so the tops of the glyphs line up
        // with the inner corner.
        graphics.drawString(
                "0 %RH",
                getX()+offset,
                getY()+offset+fontMetrics.getAscent());

        super.preview(graphics);
    }

    @Override
    protected byte getSensorMode() {
        return 1;
    }

    @Override
    protected byte getSensorUnit() {
        return 0;
    }
}

/*
 * A time-clock area that shows a festival unit over a black background. apply draws a black image
 * the size of the inside of the frame, encodes it for the screen's color, matrix and gamma, and
 * appends the bytes to the program data. It then points the message at those bytes and adds one
 * festival unit built with the area's font and unit color.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.FestivalBxUnit;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.utils.ImageBinary;

public class FestivalBxArea extends AbstractTimeClockBxArea {
    private Color unitColor;

    public FestivalBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);

        // Defaults to red.
        this.unitColor = Color.red;
    }

    public Color getUnitColor() {
        return this.unitColor;
    }

    public void setUnitColor(Color unitColor) {
        this.unitColor = unitColor;
    }

    @Override
    protected void apply(TimeClockArea area, ProgramDataBxFile programDataBxFile) {
        BufferedImage bufferedImage = createBackgroundPic();

        Graphics2D graphics = bufferedImage.createGraphics();
        graphics.setColor(Color.black);
        graphics.fillRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
        graphics.dispose();

        // actually, we shall put background picture to program data info ...
        byte[] data = ImageBinary.encode(
                bufferedImage,
                ((area.getFrameSetting().getDisplayFlag() == 0)?0:area.getFrameSetting().getUnitWidth())+area.getX(),
                getScreenProfile().getColorType(),
                getScreenProfile().getMatrixType(),
                getScreenProfile().getGamma());
        // The offset is read before add, so it points at the start of these bytes. The encoder
        // above is given the inner left edge: area x plus the border width when the frame shows,
        // so x 10 with a 2-pixel frame gives 12.
        area.setDataOffset(programDataBxFile.getCurrentOffset());
        area.setDataLen(data.length);        
        programDataBxFile.add(data);

        // add festival unit
        FestivalBxUnit festivalUnit = new FestivalBxUnit(0, 0, getScreenProfile());
        festivalUnit.setFont(getFont());
        festivalUnit.setUnitColor(this.unitColor);
        // The unit is generated only after the image bytes have been appended, and its message is
        // added to the area's unit list.
        area.getUnits().add(festivalUnit.generate(programDataBxFile));
    }

    @Override
    public void preview(Graphics2D graphics) {
        // Moves the black fill inside the frame, matching the inner image that createBackgroundPic
        // sizes.
        int offset = (this.getFrameSetting().getDisplayFlag() == 0)?0:this.getFrameSetting().getUnitWidth();

        BufferedImage bufferedImage = createBackgroundPic();
        graphics.setColor(Color.black);
        graphics.fillRect(
                getX()+offset, getY()+offset,
                bufferedImage.getWidth(), bufferedImage.getHeight());

        FestivalBxUnit festivalUnit = new FestivalBxUnit(0, 0, getScreenProfile());
        festivalUnit.setFont(getFont());
        festivalUnit.setUnitColor(this.unitColor);
        festivalUnit.preview(graphics, getX(), getY());

        // Called last so the base drawing goes on top of the black box and the unit.
        super.preview(graphics);
    }
}

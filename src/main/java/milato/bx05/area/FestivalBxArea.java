/*
 * Builds a festival display area: apply() paints a black background image, encodes it at the
 * area's horizontal position, and adds a single festival unit drawn with the area font and a
 * configurable colour that defaults to white.
 */
package milato.bx05.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.FestivalBxUnit;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.utils.ImageBinary;

/**
 * 節日區域.
 * 
 *
 */
public class FestivalBxArea extends AbstractTimeClockBxArea {

	private Color unitColor;

	public FestivalBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile) {
		super(x, y, width, height, profile);
		this.unitColor = Color.white;
	}

	public Color getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}

	@Override
	protected void apply(TimeClockArea ca) {

		// BackgroundPic
		BufferedImage bi = createBackgroundPic();
		Graphics2D g = bi.createGraphics();
		g.setColor(Color.black);
		g.fillRect(0, 0, bi.getWidth(), bi.getHeight());
		g.dispose();

		// When the frame flag is non-zero, the background is encoded shifted by the frame unit
		// width; for example, x 16 with unit width 2 encodes at 18.
		int offset = ca.getFrameSetting().getFlag() == 0 ? 0 : ca.getFrameSetting().getUnitWidth();
		
		ca.setBackgroundPic(
			ImageBinary.encode(bi, ca.getX() + offset, 
						getScreenProfile().getColorType(), getScreenProfile().getMatrixType()));

		// Festival
		FestivalBxUnit unit = new FestivalBxUnit(0, 0, getScreenProfile());
		unit.setFont(getFont());
		unit.setUnitColor(unitColor);
		ca.getUnits().add(unit.generate());
	}

}

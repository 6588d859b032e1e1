package milato.bx05.area;

import java.awt.image.BufferedImage;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.TimeClockArea;

import uia.message.DataExFactory;

/**
 * A clock area whose background and units a subclass fills in (as the BX-6
 * AbstractTimeClockBxArea).
 */
public abstract class AbstractTimeClockBxArea extends BxArea {

	public AbstractTimeClockBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	@Override
	public byte[] generate() throws Bx5GException {
		try {
			TimeClockArea area = new TimeClockArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());
			apply(area);
			return DataExFactory.serialize("BXG5FAU", TimeClockArea.ID, area, getScreenProfile().createMessageConst());
		} catch (Exception e) {
			throw new Bx5GException("TimeClockArea serialize failed", e);
		}
	}

	/**
	 * A black picture of the area inside its frame.
	 */
	protected BufferedImage createBackgroundPic() {
		int border = getFrameWidth();
		return new BufferedImage(getWidth() - border * 2, getHeight() - border * 2, BufferedImage.TYPE_INT_RGB);
	}

	protected abstract void apply(TimeClockArea area);
}

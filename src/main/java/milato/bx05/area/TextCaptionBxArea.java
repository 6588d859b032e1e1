package milato.bx05.area;

import java.awt.Graphics2D;
import java.util.ArrayList;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.page.BxPage;
import milato.bx05.message.area.TextCaptionArea;

import uia.message.DataExFactory;

/**
 * 图文区域: pages of text or pictures shown one after another.
 */
public class TextCaptionBxArea extends BxArea {
	private final ArrayList<BxPage> pages = new ArrayList<BxPage>();

	public TextCaptionBxArea(int x, int y, int width, int height, Bx5GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	/**
	 * The area of a program read back: its place and frame; its pages stay on the controller.
	 */
	public TextCaptionBxArea(TextCaptionArea area, Bx5GScreenProfile profile) {
		super(area.getX(), area.getY(), area.getWidth(), area.getHeight(), profile);
		setAreaFrame(area.getFrameSetting());
	}

	public void addPage(BxPage page) {
		pages.add(page);
	}

	@Override
	public void preview(Graphics2D graphics) {
		if (!pages.isEmpty()) {
			pages.get(0).preview(this, graphics);
		}
		super.preview(graphics);
	}

	@Override
	public byte[] generate() throws Bx5GException {
		try {
			TextCaptionArea area = new TextCaptionArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());
			for (BxPage page : pages) {
				page.accept(area, getScreenProfile());
			}
			return DataExFactory.serialize("BXG5FAU", TextCaptionArea.ID, area, getScreenProfile().createMessageConst());
		} catch (Exception e) {
			throw new Bx5GException("TextCaptionArea serialize failed", e);
		}
	}
}

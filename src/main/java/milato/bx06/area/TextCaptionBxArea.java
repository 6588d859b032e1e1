package milato.bx06.area;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.page.BxPage;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TextCaptionArea;

import uia.message.DataExFactory;

/**
 * 图文区域: pages of text or pictures shown one after another.
 */
public final class TextCaptionBxArea extends AbstractTextCaptionBxArea {

	public TextCaptionBxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
	}

	@Override
	public byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException {
		try {
			TextCaptionArea area = new TextCaptionArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());
			for (BxPage page : this.pages) {
				page.accept(area, this.getScreenProfile(), programDataBxFile);
			}
			return DataExFactory.serialize("BXG6FAU", TextCaptionArea.ID, area);
		} catch (Exception e) {
			throw new Bx6GException("TextCaptionArea serialize failed", e);
		}
	}
}

package milato.bx06.area.page;

import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.DisplayStyleFactory;
import milato.bx06.utils.DisplayStyleFactory.DisplayStyle;

/**
 * A page of a text caption area; accept renders it into the area's pages and the program data.
 */
public abstract class BxPage {
	private DisplayStyle displayStyle = DisplayStyleFactory.getStyle(1);

	public DisplayStyle getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(DisplayStyle displayStyle) {
		this.displayStyle = displayStyle;
	}

	/**
	 * 0 for text pages, 1 for pictures.
	 */
	protected abstract byte getPageStyle();

	public abstract void accept(AbstractTextCaptionArea area, Bx6GScreenProfile sp, ProgramDataBxFile pd);

	public abstract void preview(AbstractTextCaptionBxArea area, Graphics2D g2d);

	/**
	 * A page entry in this page's style whose valid length is the width inside the area's frame.
	 */
	protected AreaPage createAreaPage(AbstractTextCaptionArea area) {
		AreaPage page = new AreaPage();
		page.setPageStyle(getPageStyle());
		page.setDisplayStyle(displayStyle.value);
		page.setValidLen(area.getWidth() - 2 * area.getFrameSetting().getUnitWidth());
		return page;
	}
}

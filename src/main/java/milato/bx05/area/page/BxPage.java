package milato.bx05.area.page;

import java.awt.Graphics2D;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx06.utils.DisplayStyleFactory;
import milato.bx06.utils.DisplayStyleFactory.DisplayStyle;

/**
 * A page of a text caption area; accept renders it into the area's pages. Display styles are those
 * of the BX-6 DisplayStyleFactory, which BX-5 controllers share.
 */
public abstract class BxPage {
	private DisplayStyle displayStyle = DisplayStyleFactory.getStyle(1);

	public DisplayStyle getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(DisplayStyle displayStyle) {
		this.displayStyle = displayStyle;
	}

	protected abstract byte getPageStyle();

	public abstract void accept(TextCaptionArea area, Bx5GScreenProfile profile);

	/**
	 * Draws the page into a preview of the area; pages without a preview draw nothing.
	 */
	public void preview(TextCaptionBxArea area, Graphics2D d) {
	}

	/**
	 * A page entry in this page's style whose valid length is the width inside the area's frame.
	 */
	protected AreaPage createAreaPage(TextCaptionArea area) {
		AreaPage page = new AreaPage();
		page.setPageStyle(getPageStyle());
		page.setDisplayStyle(displayStyle.value);
		page.setValidLen(area.getWidth() - 2 * area.getFrameSetting().getUnitWidth());
		return page;
	}
}

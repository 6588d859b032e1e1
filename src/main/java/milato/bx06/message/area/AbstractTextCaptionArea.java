package milato.bx06.message.area;

import java.util.ArrayList;

import milato.bx06.message.file.ScreenFrame;

/**
 * An area that shows pages one after another: the area head, its frame, the page count and the
 * pages (layouts in bx06_fau.xml).
 */
public abstract class AbstractTextCaptionArea extends AbstractArea {

	protected ScreenFrame frameSetting = new ScreenFrame();

	protected ArrayList<AreaPage> pages = new ArrayList<AreaPage>();

	public ScreenFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(ScreenFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public int getPageNum() {
		return pages.size();
	}

	public ArrayList<AreaPage> getPages() {
		return pages;
	}
}

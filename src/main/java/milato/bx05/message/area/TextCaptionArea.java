/*
 * Describes a text caption area with the same layout as the neon area: an AreaFrame and an
 * AreaPage list, sized as 11 fixed bytes plus the frame and the pages.
 */
package milato.bx05.message.area;

import java.util.ArrayList;

import milato.bx05.message.common.AreaType;

/**
 * TextCaptionArea class.
 *
 */
public class TextCaptionArea extends AbstractArea {

	public final static String ID = "area.TextCaptionArea";
	public TextCaptionArea(){
		super();
		frameSetting = new AreaFrame();
		pages = new ArrayList<AreaPage>();
	}
	@Override
	public AreaType getAreaType() {
		return AreaType.TEXT_CAPTION;
	}

	private AreaFrame frameSetting;
	public AreaFrame getFrameSetting() {
		return frameSetting;
	}
	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}
	
	private ArrayList<AreaPage> pages;
	public int getPageNum() {
		return pages.size();
	}
	public ArrayList<AreaPage> getPages() {
		return pages;
	}
	public void setPages(ArrayList<AreaPage> pages) {
		this.pages = pages;
	}

	public int size() {
		//				9(左上右下，areaMode，pageCount)+frameSetting的尺寸+1(帧保留字节)+1(帧保留字节)
		int tmp = 9 + frameSetting.size() + 2;
		for (AreaPage p : pages){
			tmp += p.size();
		}
		// For example, a frame with a non-zero flag and its 64 default unit bytes counts 71, so
		// with no pages the total is 82.
		return tmp;
	}
	
}

/*
 * Describes a font area as a 4-byte frame setting plus a list of FontAreaPage entries, each
 * holding display options, a library name and character bytes. The page count is the list size.
 * size adds a 15-byte fixed part to the size of each page, and a page's size is its character
 * bytes plus 22.
 */
package milato.bx05.message.area;

import java.util.ArrayList;
import java.util.List;

import milato.bx05.message.common.AreaType;

public class FontArea extends AbstractArea {
	public final static String ID = "area.FontArea";
	private byte[] frameSetting;
	public FontArea(){
		super();
		frameSetting = new byte[4];
		pages  = new ArrayList<FontAreaPage>();
	}
	@Override
	public AreaType getAreaType() {
		return AreaType.FONT;
	}

	public byte[] getFrameSetting() {
		return frameSetting;
	}


	public void setFrameSetting(byte[] frameSetting) {
		this.frameSetting = frameSetting;
	}

	/**
	 * setPages stores the list as given; a null list makes getPageNum and size throw
	 * NullPointerException.
	 */
	private List<FontAreaPage> pages;

	public int getPageNum(){
		return pages.size();
	}

	public List<FontAreaPage> getPages() {
		return pages;
	}

	public void setPages(List<FontAreaPage> pages) {
		this.pages = pages;
	}

	public int size() {
		//				12(左上右下，行间距，列间距，areaMode，pageCount)+1(字符换行宽度)+1(帧保留字节)+1(字符换行方式)
		int tmp = 12 + 1 + 1 + 1;
		for (FontAreaPage p : pages){
			tmp += p.size();
		}
		// For example, two pages with 10 character bytes each give 15 + 2 × 32 = 79.
		return tmp;
	}

	/**
	 * FontAreaPage class.
	 */
	public static class FontAreaPage {
		private String library;

		public String getLibrary() {
			return library;
		}

		public void setLibrary(String library) {
			this.library = library;
		}

		private byte code;
		private byte color;
		private byte verticalSpacing;
		private byte style;
		private byte displayMode;
		private byte clearMode;
		private byte speed;
		private int stayTime;
		private int repeatTime;
		private byte[] reserved;

		private byte[] charData;

		public byte getCode() {
			return code;
		}

		public void setCode(byte code) {
			this.code = code;
		}

		public byte getColor() {
			return color;
		}

		public void setColor(byte color) {
			this.color = color;
		}


		/**
		 * In newMap background plate mode, it represent the character show length
		 *  In non-newMap background plate mode, it's invalid.
		 * @return
		 */
		public byte getVerticalSpacing() {
			return verticalSpacing;
		}

		public void setVerticalSpacing(byte verticalSpacing) {
			this.verticalSpacing = verticalSpacing;
		}

		public byte getStyle() {
			return style;
		}

		public void setStyle(byte style) {
			this.style = style;
		}

		public byte getDisplayMode() {
			return displayMode;
		}

		public void setDisplayMode(byte displayMode) {
			this.displayMode = displayMode;
		}

		public byte getClearMode() {
			return clearMode;
		}

		public void setClearMode(byte clearMode) {
			this.clearMode = clearMode;
		}

		public byte getSpeed() {
			return speed;
		}

		public void setSpeed(byte speed) {
			this.speed = speed;
		}

		public int getStayTime() {
			return stayTime;
		}

		public void setStayTime(int stayTime) {
			this.stayTime = stayTime;
		}

		public int getRepeatTime() {
			return repeatTime;
		}

		public void setRepeatTime(int repeatTime) {
			this.repeatTime = repeatTime;
		}


		public byte[] getCharData() {
			return charData;
		}

		public void setCharData(byte[] charData) {
			this.charData = charData;
		}

		/**
		 * There is no setter for reserved, so changes go through the returned 6-byte array itself.
		 */
		public byte[] getReserved() {
			return reserved;
		}


		public FontAreaPage(){
			this.library = "O000";
			reserved = new byte[6];
			charData = new byte[0];
		}

		/**
		 * Length of charData, which the constructor starts empty and setCharData replaces; a null
		 * array makes this and size throw.
		 */
		public int getCharLen() {
			return charData.length;
		}


		public int size() {
			// Character bytes plus 22 fixed bytes, so 10 character bytes give 32; the last term
			// equals the length of the constructor's reserved array.
			return charData.length + 5 + 3 + 4 + 4 + 6;
		}

	}
}

/*
 * Holds the settings of a prayer time area: an AreaFrame, display and color values, font offsets
 * and PrayerFont bitmaps, a list of prayer times, alignment and an embedded TimeClockArea, each
 * created empty by the constructor. Counts come from list sizes rather than stored fields. The
 * reserved getters return new zeroed 4-byte arrays on each call.
 */
package milato.bx05.message.area;

import java.util.ArrayList;
import java.util.List;

import milato.bx05.message.common.AreaType;

public class PrayerArea extends AbstractArea {
	public final static String ID = "area.PrayerArea";

	@Override
	public AreaType getAreaType() {
		return AreaType.PRAYER;
	}

	private AreaFrame frameSetting;
	private int displayMode;
	private int speed;
	private int stayTime;
	private int playMode;
	private int fontTimeColor;
	private int fontPrayerTimeColor;
	private int fontLibSize;
	/**
	 * getFontNum counts this list, not fonts, and nothing here keeps the two lists the same
	 * length.
	 */
	private List<Integer> fontOffsets;
	private List<PrayerFont> fonts;
	private int timePageFlag;
	/**
	 * getPrayerTimeNum reports this list's size; setPrayerTimes stores the caller's list by
	 * reference.
	 */
	private List<Integer> prayerTimes;
	private int alignX;
	private int alignY;
	/**
	 * Created with the area, so getTimeClockArea is non-null unless setTimeClockArea is given
	 * null.
	 */
	private TimeClockArea timeClockArea;

	public PrayerArea(){
		super();
		frameSetting = new AreaFrame();
		fontOffsets = new ArrayList<Integer>();
		fonts = new ArrayList<PrayerFont>();
		prayerTimes = new ArrayList<Integer>();
		timeClockArea = new TimeClockArea();
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getStayTime() {
		return stayTime;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public int getPlayMode() {
		return playMode;
	}

	public void setPlayMode(int playMode) {
		this.playMode = playMode;
	}

	public int getFontTimeColor() {
		return fontTimeColor;
	}

	public void setFontTimeColor(int fontTimeColor) {
		this.fontTimeColor = fontTimeColor;
	}

	public int getFontPrayerTimeColor() {
		return fontPrayerTimeColor;
	}

	public void setFontPrayerTimeColor(int fontPrayerTimeColor) {
		this.fontPrayerTimeColor = fontPrayerTimeColor;
	}

	public int getFontLibSize() {
		return fontLibSize;
	}

	public void setFontLibSize(int fontLibSize) {
		this.fontLibSize = fontLibSize;
	}

	public int getFontNum() {
		return fontOffsets.size();
	}

	public List<Integer> getFontOffsets() {
		return fontOffsets;
	}

	public void setFontOffsets(List<Integer> fontOffsets) {
		this.fontOffsets = fontOffsets;
	}

	public List<PrayerFont> getFonts() {
		return fonts;
	}

	public void setFonts(List<PrayerFont> fonts) {
		this.fonts = fonts;
	}

	public int getTimePageFlag() {
		return timePageFlag;
	}

	public void setTimePageFlag(int timePageFlag) {
		this.timePageFlag = timePageFlag;
	}

	public int getPrayerTimeNum() {
		return prayerTimes.size();
	}

	public int getAlignX() {
		return alignX;
	}

	public void setAlignX(int alignX) {
		this.alignX = alignX;
	}

	public int getAlignY() {
		return alignY;
	}

	public void setAlignY(int alignY) {
		this.alignY = alignY;
	}

	public List<Integer> getPrayerTimes() {
		return prayerTimes;
	}

	public void setPrayerTimes(List<Integer> prayerTimes) {
		this.prayerTimes = prayerTimes;
	}


	public TimeClockArea getTimeClockArea() {
		return timeClockArea;
	}

	public void setTimeClockArea(TimeClockArea timeClockArea) {
		this.timeClockArea = timeClockArea;
	}

	/**
	 * A new array is returned on every call, so writes by a caller are never kept.
	 */
	public byte[] getReserved1() {
		return new byte[4];
	}

	public byte[] getReserved2() {
		return new byte[4];
	}


	public byte[] getReserved3() {
		return new byte[4];
	}

	/**
	 * Font dimensions plus bitmap bytes; only the three-argument constructor sizes data from the
	 * dimensions.
	 */
	public static class PrayerFont {
		private int byteWidth;
		private int pixWidth;
		private int pixHeight;
		public int getByteWidth() {
			return byteWidth;
		}
		public void setByteWidth(int byteWidth) {
			this.byteWidth = byteWidth;
		}
		public int getPixWidth() {
			return pixWidth;
		}
		public void setPixWidth(int pixWidth) {
			this.pixWidth = pixWidth;
		}
		public int getPixHeight() {
			return pixHeight;
		}
		public void setPixHeight(int pixHeight) {
			this.pixHeight = pixHeight;
		}
		private byte[] data;

		/**
		 * The dimensions stay 0 and data is empty.
		 */
		public PrayerFont(){
			data = new byte[0];
		}

		public PrayerFont(int byteWidth, int pixWidth, int pixHeight) {
			this.byteWidth = byteWidth;
			this.pixWidth = pixWidth;
			this.pixHeight = pixHeight;
			// data gets byteWidth × pixHeight zero bytes, for example 2 × 16 = 32; pixWidth plays
			// no part, and a negative product throws NegativeArraySizeException.
			data = new byte[byteWidth * pixHeight];
		}
		public PrayerFont(int byteWidth, int pixWidth, int pixHeight,byte[] data) {
			this.byteWidth = byteWidth;
			this.pixWidth = pixWidth;
			this.pixHeight = pixHeight;
			// The array is stored as given, with no check against byteWidth × pixHeight.
			this.data = data;
		}

		public byte[] getData() {
			return data;
		}
		public void setData(byte[] data) {
			this.data = data;
		}
	}
}

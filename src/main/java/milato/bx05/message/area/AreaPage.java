package milato.bx05.message.area;

/**
 * One page of a text caption area: its style and speed, the width of the picture that is shown
 * (validLen), the picture data.
 */
public class AreaPage {

	public static final String ID = "area.AreaPage";

	protected byte pageStyle;
	protected int displayStyle;
	protected int displaySpeed = 1;
	protected int stayTime = 30;
	protected int validLen;
	protected byte[] pageData = new byte[0];

	public void setPageStyle(byte pageStyle) {
		this.pageStyle = pageStyle;
	}

	public int getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(int displayStyle) {
		this.displayStyle = displayStyle;
	}

	public int getDisplaySpeed() {
		return displaySpeed;
	}

	public void setDisplaySpeed(int displaySpeed) {
		this.displaySpeed = displaySpeed;
	}

	public int getStayTime() {
		return stayTime;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public int getValidLen() {
		return validLen;
	}

	public void setValidLen(int validLen) {
		this.validLen = validLen;
	}

	public byte[] getPageData() {
		return pageData;
	}

	public void setPageData(byte[] pageData) {
		this.pageData = pageData;
	}

	public int getPageDataLen() {
		return pageData.length;
	}

	/**
	 * Bytes of the layout: style 1, display style 1, speed 1, stay time 2, valid length 2, data length 4,
	 * the data.
	 */
	public int size() {
		return 11 + pageData.length;
	}
}

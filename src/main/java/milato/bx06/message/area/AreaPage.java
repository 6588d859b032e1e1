package milato.bx06.message.area;

/**
 * One page of a text caption area. Its picture lies in the program data file at dataOffset,
 * dataLen bytes; validLen is the width of the picture that is shown.
 */
public class AreaPage {

	public static final String ID = "area.AreaPage";

	protected byte pageStyle;
	protected int displayStyle;
	protected int displaySpeed = 1;
	protected int stayTime = 30;
	protected int validLen;
	protected int dataOffset;
	protected int dataLen;

	public void setPageStyle(byte pageStyle) {
		this.pageStyle = pageStyle;
	}

	public int getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(int displayStyle) {
		this.displayStyle = displayStyle;
	}

	public int getValidLen() {
		return validLen;
	}

	public void setValidLen(int validLen) {
		this.validLen = validLen;
	}

	public int getDataOffset() {
		return dataOffset;
	}

	public void setDataOffset(int dataOffset) {
		this.dataOffset = dataOffset;
	}

	public int getDataLen() {
		return dataLen;
	}

	public void setDataLen(int dataLen) {
		this.dataLen = dataLen;
	}

	/**
	 * Bytes of the layout: style 1, display style 1, speed 1, stay time 2, valid length 2, data
	 * offset 4, data length 4.
	 */
	public int size() {
		return 15;
	}
}

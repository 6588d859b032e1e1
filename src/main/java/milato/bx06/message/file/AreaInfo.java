package milato.bx06.message.file;

/**
 * One area of a program file: the length of the area's layout, then the layout itself.
 */
public class AreaInfo {

	protected byte[] data = new byte[0];

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getDataLen() {
		return data.length;
	}

	/**
	 * x, y, width and height follow the area type byte of the layout, 2 bytes each, low byte first.
	 */
	public int getX() {
		return word(1);
	}

	public int getY() {
		return word(3);
	}

	public int getWidth() {
		return word(5);
	}

	public int getHeight() {
		return word(7);
	}

	private int word(int at) {
		return (data[at] & 0xff) | ((data[at + 1] & 0xff) << 8);
	}

	public int size() {
		return 4 + data.length;
	}
}

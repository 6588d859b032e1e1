package milato.bx05.message.file;

import milato.bx05.message.common.AreaType;

/**
 * One area of a program or logo file: the length of the area's layout, then the layout.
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
	 * The area's kind, from the first byte of its layout.
	 */
	public AreaType getType() {
		return AreaType.typeOf(data[0]);
	}
}

package milato.bx05.message.file;

/**
 * Glyphs an area or unit draws with: the length, then the glyph table WordBinary makes.
 */
public class FontData {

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
}

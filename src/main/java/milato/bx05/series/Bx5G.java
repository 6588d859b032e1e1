package milato.bx05.series;

import milato.bx05.message.Bx05MessageHeader;

/**
 * A BX-5 series controller card: its device type goes into every request header.
 */
public class Bx5G {

	private final byte[] deviceType;

	public Bx5G() {
		this(new byte[] { 0x51, 0x00 });
	}

	public Bx5G(byte[] deviceType) {
		this.deviceType = deviceType;
	}

	public void apply(Bx05MessageHeader header) {
		header.setDeviceType(deviceType.clone());
	}

	/**
	 * Whether font glyph bytes are stored bit-reversed on this card.
	 */
	public boolean isReverseFontData() {
		return false;
	}

	@Override
	public String toString() {
		return "BX-5";
	}
}

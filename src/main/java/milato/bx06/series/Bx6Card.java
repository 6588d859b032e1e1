package milato.bx06.series;

import milato.bx06.message.Bx06MessageHeader;

/**
 * A controller card of the BX-6 series: its device type goes into every request header.
 */
public abstract class Bx6Card {

	private final String name;

	private final byte[] deviceType;

	protected Bx6Card(String name, byte[] deviceType) {
		this.name = name;
		this.deviceType = deviceType;
	}

	public void apply(Bx06MessageHeader header) {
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
		return name;
	}
}

package milato.bx05.message.common;

/**
 * Physical link a frame travels on (header byte 8).
 */
public enum PhyType {
	TCP((byte) 0x00),
	RS232((byte) 0x01);

	public final byte value;

	PhyType(byte value) {
		this.value = value;
	}

	public static PhyType typeOf(byte value) {
		for (PhyType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

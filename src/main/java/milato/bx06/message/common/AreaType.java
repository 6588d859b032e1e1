package milato.bx06.message.common;

/**
 * Kind of a program area (first byte of its layout).
 */
public enum AreaType {
	TEXT_CAPTION((byte) 0x00),
	SENSOR((byte) 0x01),
	TIME_CLOCK((byte) 0x02),
	DYNAMIC((byte) 0x03),
	BACKGROUND((byte) 0x04),
	GRADIENT_BACKGROUND((byte) 0x05);

	public final byte value;

	AreaType(byte value) {
		this.value = value;
	}

	public static AreaType typeOf(byte value) {
		for (AreaType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

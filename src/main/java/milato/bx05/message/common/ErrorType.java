package milato.bx05.message.common;

/**
 * Error of a reply; the last four are set locally when no usable reply came.
 */
public enum ErrorType {
	NO((byte) 0x00),
	FILE_NOT_FOUND((byte) 0x01),
	MEMORY_FULL((byte) 0x02),
	UNSUPPORTED((byte) 0x03),
	UNKNOWN((byte) 0x0F),
	TIMEOUT((byte) 0xF0),
	CONN_BROKEN((byte) 0xF1),
	DATA_DECODE((byte) 0xF2),
	SCREEN_NOCONFIG((byte) 0xF3);

	public final byte value;

	ErrorType(byte value) {
		this.value = value;
	}

	/**
	 * A code not listed here gives UNKNOWN.
	 */
	public static ErrorType typeOf(byte value) {
		for (ErrorType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return UNKNOWN;
	}
}

package milato.bx05.message.common;

/**
 * Encryption of the body (header byte 14).
 */
public enum EncryptionType {
	NO((byte) 0x00);

	public final byte value;

	EncryptionType(byte value) {
		this.value = value;
	}

	public static EncryptionType typeOf(byte value) {
		for (EncryptionType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

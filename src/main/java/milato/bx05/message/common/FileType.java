package milato.bx05.message.common;

/**
 * Kind of a controller file; a file name is the kind's letter and three digits, e.g. "P000".
 */
public enum FileType {
	PROGRAM((byte) 0x00, "P"),
	CONTROL_CONFIG((byte) 0x02, "C"),
	SCAN_CONFIG((byte) 0x03, "S"),
	LOG_FILE((byte) 0x04, "L"),
	PRAYER_TIME_CONFIG((byte) 0x06, "T");

	public final byte value;

	public final String prefix;

	FileType(byte value, String prefix) {
		this.value = value;
		this.prefix = prefix;
	}

	/**
	 * File name of the given number: PROGRAM.create(3) gives "P003".
	 */
	public String create(int index) {
		return String.format("%s%03d", prefix, index);
	}

	/**
	 * Whether name is this kind's letter and three digits.
	 */
	public boolean validate(String name) {
		return name != null && name.matches(prefix + "\\d{3}");
	}

	public static FileType typeOf(byte value) {
		for (FileType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

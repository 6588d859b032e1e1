package milato.bx06.message.common;

/**
 * Kind of a controller file; a file name is the kind's letter and three digits, e.g. "P000".
 */
public enum FileType {
	PROGRAM((byte) 0x00, "P"),
	PROGRAM_DATA((byte) 0x01, "D"),
	CONTROL_CONFIG((byte) 0x02, "C"),
	SCAN_CONFIG((byte) 0x03, "S"),
	LOG_FILE((byte) 0x04, "L"),
	VOICE((byte) 0x05, "V");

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

	public static FileType typeOf(byte value) {
		for (FileType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

package milato.bx06.message.common;

/**
 * Kind of a clock area unit.
 */
public enum UnitType {
	YEAR((byte) 0x00),
	TIMER((byte) 0x01),
	FESTIVAL((byte) 0x02);

	public final byte value;

	UnitType(byte value) {
		this.value = value;
	}

	public static UnitType typeOf(byte value) {
		for (UnitType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}

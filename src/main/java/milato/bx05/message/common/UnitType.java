package milato.bx05.message.common;

import java.util.Map;

import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.area.unit.AbstractUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * Kind of a clock unit (byte 4 of its layout) and the layout that reads it. The codes follow the
 * unit sizes TimeClockArea.UnitsFx reads: units with glyphs have a 4-byte glyph length after
 * COLOR_BYTES + 7 bytes (timer COLOR_BYTES + 19, counter COLOR_BYTES + 33), the analog clock is
 * 2 * COLOR_BYTES + 17 bytes long.
 */
public enum UnitType {
	YEAR((byte) 0, "unit.CommonUnit"),
	MONTH((byte) 1, "unit.CommonUnit"),
	SECOND((byte) 2, "unit.CommonUnit"),
	FESTIVAL((byte) 3, "unit.CommonUnit"),
	WEEK((byte) 4, "unit.CommonUnit"),
	HOUR((byte) 5, "unit.CommonUnit"),
	AMPM((byte) 6, "unit.CommonUnit"),
	MINUTE((byte) 7, "unit.CommonUnit"),
	ANALOG((byte) 8, "unit.AnalogClockUnit"),
	TIMER((byte) 9, "unit.TimerUnit"),
	DAY((byte) 10, "unit.CommonUnit"),
	COUNTER((byte) 11, "unit.CounterUnit");

	public final byte value;

	private final String layout;

	UnitType(byte value, String layout) {
		this.value = value;
		this.layout = layout;
	}

	/**
	 * Reads a unit as TimeClockArea stores it. Its colour width (COLOR_BYTES, 1 or 2) is the one
	 * with which the record's length adds up.
	 */
	public AbstractUnit deserialize(byte[] data) throws BlockCodecException {
		int colorBytes = 1;
		for (int c = 1; c <= 2; c++) {
			if (recordLength(data, c) == data.length) {
				colorBytes = c;
			}
		}
		Map<String, Object> context = Bx05MessageEnv.createInitialValues(colorBytes, 0);
		return (AbstractUnit) DataExFactory.deserialize("BXG5FAU", layout, data, context);
	}

	private int recordLength(byte[] data, int c) {
		if (this == ANALOG) {
			return 2 * c + 17;
		}
		int head = c + (this == TIMER ? 19 : this == COUNTER ? 33 : 7);
		if (data.length < head + 4) {
			return -1;
		}
		int len = (data[head] & 0xff) | (data[head + 1] & 0xff) << 8 | (data[head + 2] & 0xff) << 16
				| (data[head + 3] & 0xff) << 24;
		return head + 4 + len;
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

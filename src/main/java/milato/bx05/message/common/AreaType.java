package milato.bx05.message.common;

import java.util.Map;

import milato.bx05.message.area.AbstractArea;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * Kind of a program area (first byte of its layout) and the layout that reads it.
 */
public enum AreaType {
	TEXT_CAPTION((byte) 0x00, "area.TextCaptionArea"),
	TIME_CLOCK((byte) 0x02, "area.TimeClockArea"),
	DYNAMIC((byte) 0x03, "area.TextCaptionArea"),
	FONT((byte) 0x05, "area.FontArea"),
	NEON((byte) 0x06, "area.NeonArea"),
	PRAYER((byte) 0x07, "area.PrayerArea"),
	TEMPERATURE((byte) 0x08, "area.TemperatureArea"),
	HUMIDITY((byte) 0x09, "area.HumidityArea"),
	NOISE((byte) 0x0A, "area.NoiseArea");

	public final byte value;

	private final String layout;

	AreaType(byte value, String layout) {
		this.value = value;
		this.layout = layout;
	}

	/**
	 * Reads an area of this kind; context holds the screen's COLOR_BYTES and UNIT_DATA_FACTOR.
	 */
	public AbstractArea deserialize(byte[] data, Map<String, Object> context) throws BlockCodecException {
		return (AbstractArea) DataExFactory.deserialize("BXG5FAU", layout, data, context);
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

package milato.bx05.utils;

import java.awt.Color;

/**
 * Colour values of full-colour screens: RGB565, red 15-11, green 10-5, blue 4-0.
 */
public final class ColorType565 {

	private ColorType565() {
	}

	public static int encode(Color c) {
		return ((c.getRed() & 0xF8) << 8) | ((c.getGreen() & 0xFC) << 3) | ((c.getBlue() & 0xF8) >> 3);
	}

	public static Color decode(int value) {
		return new Color(((value >> 11) & 0x1F) << 3, ((value >> 5) & 0x3F) << 2, (value & 0x1F) << 3);
	}
}

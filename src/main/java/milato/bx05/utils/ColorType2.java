package milato.bx05.utils;

import java.awt.Color;

/**
 * Colour values of double-colour screens: bit 0 red, bit 1 green (both give yellow).
 */
public final class ColorType2 {

	private ColorType2() {
	}

	public static int encode(Color c) {
		return (c.getRed() >= 127 ? 1 : 0) | (c.getGreen() >= 127 ? 2 : 0);
	}

	public static Color decode(int value) {
		return new Color((value & 1) != 0 ? 255 : 0, (value & 2) != 0 ? 255 : 0, 0);
	}
}

package milato.bx05.utils;

import java.awt.Color;

/**
 * Colour values of single-colour screens: 1 lit, 0 dark.
 */
public final class ColorType1 {

	private ColorType1() {
	}

	public static int encode(Color c) {
		return (c.getRed() >= 127 || c.getGreen() >= 127 || c.getBlue() >= 127) ? 1 : 0;
	}

	public static Color decode(int value) {
		return (value & 1) != 0 ? Color.red : Color.black;
	}
}

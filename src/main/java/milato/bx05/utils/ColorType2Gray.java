package milato.bx05.utils;

import java.awt.Color;

/**
 * Colour values of grey-scale full-colour screens: 16 bits, blue 15-11, green 10-5, red 4-0 (the
 * order ImageBinary packs gray pixels in).
 */
public final class ColorType2Gray {

	private ColorType2Gray() {
	}

	public static int encode(Color c) {
		return ((c.getBlue() & 0xF8) << 8) | ((c.getGreen() & 0xFC) << 3) | ((c.getRed() & 0xF8) >> 3);
	}

	public static Color decode(int value) {
		return new Color((value & 0x1F) << 3, ((value >> 5) & 0x3F) << 2, ((value >> 11) & 0x1F) << 3);
	}
}

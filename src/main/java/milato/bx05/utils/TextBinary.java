package milato.bx05.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * Renders text into page images of width x height, lines as high as the font (the BX-6
 * TextBinary does the drawing).
 */
public class TextBinary {

	public enum Alignment {
		NEAR,
		CENTER,
		FAR
	}

	private final milato.bx06.utils.TextBinary binary;

	public TextBinary(int width, int height) {
		this.binary = new milato.bx06.utils.TextBinary(width, height);
	}

	public void setFont(Font font) {
		binary.setFont(font);
	}

	public void setForeground(Color foreground) {
		binary.setForeground(foreground);
	}

	public void setBackground(Color background) {
		binary.setBackground(background);
	}

	public static String[] splitBreak(String text) {
		return milato.bx06.utils.TextBinary.splitBreak(text);
	}

	public BufferedImage blank() {
		return binary.blank();
	}

	public List<BufferedImage> paging(String text, Alignment horizontal, Alignment vertical) {
		return binary.paging(text, map(horizontal), map(vertical), 0);
	}

	public List<BufferedImage> linePaging(String text, Alignment vertical) {
		return binary.linePaging(text, map(vertical));
	}

	public List<BufferedImage> horizontalMoving(String text, Alignment vertical) {
		return binary.horizontalMoving(text, map(vertical));
	}

	public List<BufferedImage> verticalMoving(String text, Alignment horizontal) {
		return binary.verticalMoving(text, map(horizontal), 0);
	}

	private static milato.bx06.utils.TextBinary.Alignment map(Alignment a) {
		return milato.bx06.utils.TextBinary.Alignment.values()[a.ordinal()];
	}
}

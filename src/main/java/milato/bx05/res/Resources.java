package milato.bx05.res;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The built-in screen frame patterns, one 32-pixel strip per index and colour type: dashes of
 * index % 8 + 1 pixels, index / 8 + 1 pixels high.
 */
public final class Resources {

	private Resources() {
	}

	public static BufferedImage singleColor(int index) {
		return frame(index, Color.red, Color.red);
	}

	public static BufferedImage doubleColor(int index) {
		return frame(index, Color.red, Color.green);
	}

	public static BufferedImage fullColor(int index) {
		return frame(index, Color.red, new Color(0, 0, 255));
	}

	private static BufferedImage frame(int index, Color first, Color second) {
		int dash = index % 8 + 1;
		BufferedImage image = new BufferedImage(32, index / 8 + 1, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		for (int x = 0; x < 32; x += dash) {
			g.setColor((x / dash) % 2 == 0 ? first : second);
			g.fillRect(x, 0, dash, image.getHeight());
		}
		g.dispose();
		return image;
	}
}

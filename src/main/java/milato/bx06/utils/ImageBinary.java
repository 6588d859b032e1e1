package milato.bx06.utils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.bx06.Bx6GScreenProfile.ScreenColorType;
import milato.bx06.Bx6GScreenProfile.ScreenMatrixType;

/**
 * Turns page images into the pixel data of a screen's colour type (the BX-5 ImageBinary packers,
 * with the BX-6 3-byte colour matrix added).
 */
public class ImageBinary {

	/**
	 * Width of the content: the right edge of the rightmost column holding a pixel other than c,
	 * or 0 when the whole image is c.
	 */
	public static int validLen(BufferedImage bi, Color c) {
		for (int w = bi.getWidth(); w > 0; w--) {
			for (int h = 0; h < bi.getHeight(); h++) {
				Color at = new Color(bi.getRGB(w - 1, h));
				if (at.getRed() != c.getRed() || at.getGreen() != c.getGreen() || at.getBlue() != c.getBlue()) {
					return w;
				}
			}
		}
		return 0;
	}

	/**
	 * Single and double colour honour offset (the area's x, which places the picture inside its
	 * first byte); full colour emits 2 or 3 bytes a pixel at the image's own size.
	 */
	public static byte[] encode(BufferedImage bi, int offset, ScreenColorType colorType,
			ScreenMatrixType matrixType, float gamma) {
		switch (colorType) {
		case SINGLE:
			return encodePlanes(bi, offset, false);
		case DOUBLE:
			return encodePlanes(bi, offset, true);
		default:
			return encodeColor(bi, matrixType == ScreenMatrixType.COLOR2BYTE ? 2 : 3, gamma);
		}
	}

	/**
	 * One bit a pixel, leftmost pixel in bit 7, rows padded to whole bytes. A bit is set where the
	 * plane's channel is below 127; the single-colour plane sets it where red and green both are.
	 * Double colour interleaves the red and the green byte of every 8 pixels.
	 */
	private static byte[] encodePlanes(BufferedImage bi, int offset, boolean twoPlanes) {
		offset = offset % 8;
		BufferedImage bi2 = new BufferedImage((int) (Math.ceil((bi.getWidth() + offset) / 8.00) * 8), bi.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi2.createGraphics();
		g.drawImage(bi, offset, 0, null);
		g.dispose();
		int rowBytes = bi2.getWidth() / 8;
		byte[] out = new byte[rowBytes * bi2.getHeight() * (twoPlanes ? 2 : 1)];
		int k = 0;
		for (int h = 0; h < bi2.getHeight(); h++) {
			for (int w = 0; w < bi2.getWidth(); w += 8) {
				int red = 0;
				int green = 0;
				for (int i = 0; i < 8; i++) {
					int rgb = bi2.getRGB(w + i, h);
					int r = (rgb & 0xFF0000) >> 16;
					int gr = (rgb & 0xFF00) >> 8;
					if (twoPlanes) {
						red |= (r >= 127 ? 0 : 1) << (7 - i);
						green |= (gr >= 127 ? 0 : 1) << (7 - i);
					} else {
						red |= (((gr >= 127 ? 1 : 0) | (r >= 127 ? 1 : 0)) ^ 1) << (7 - i);
					}
				}
				out[k++] = (byte) red;
				if (twoPlanes) {
					out[k++] = (byte) green;
				}
			}
		}
		return out;
	}

	/**
	 * Row-major pixels: RGB565 low byte first, or red, green and blue bytes.
	 */
	private static byte[] encodeColor(BufferedImage bi, int bytes, float gamma) {
		byte[] out = new byte[bi.getWidth() * bi.getHeight() * bytes];
		int k = 0;
		for (int h = 0; h < bi.getHeight(); h++) {
			for (int w = 0; w < bi.getWidth(); w++) {
				Color c = new Color(bi.getRGB(w, h));
				int r = gamma(c.getRed(), gamma);
				int g = gamma(c.getGreen(), gamma);
				int b = gamma(c.getBlue(), gamma);
				if (bytes == 2) {
					int pix = ((r & 0xF8) << 8) | ((g & 0xFC) << 3) | ((b & 0xF8) >> 3);
					out[k++] = (byte) pix;
					out[k++] = (byte) (pix >> 8);
				} else {
					out[k++] = (byte) r;
					out[k++] = (byte) g;
					out[k++] = (byte) b;
				}
			}
		}
		return out;
	}

	private static int gamma(int v, float gamma) {
		return gamma == 1.0f ? v : (int) Math.round(255 * Math.pow(v / 255.0, gamma));
	}
}

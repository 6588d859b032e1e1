package milato.bx06;

import java.awt.Color;
import java.util.Map;

import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.series.Bx6Card;

/**
 * Size and colour format of a BX-6 screen, as its controller reports them on ping.
 */
public final class Bx6GScreenProfile {
	private final int width;
	private final int height;
	private final Bx6Card bx6Card;
	private final ScreenColorType colorType;
	private final ScreenMatrixType matrixType;
	/**
	 * Full-colour pixel values are raised to this power before they are encoded; 1 keeps them.
	 */
	private final float gamma = 1.0f;

	public Bx6GScreenProfile(int width, int height, Bx6Card bx6Card, ScreenColorType colorType,
			ScreenMatrixType matrixType) {
		this.width = width;
		this.height = height;
		this.bx6Card = bx6Card;
		this.colorType = colorType;
		this.matrixType = matrixType;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ScreenColorType getColorType() {
		return colorType;
	}

	public ScreenMatrixType getMatrixType() {
		return matrixType;
	}

	public float getGamma() {
		return gamma;
	}

	public boolean isReverseFontData() {
		return bx6Card.isReverseFontData();
	}

	/**
	 * Bytes of one colour value, and the unit data factor: the bytes of a w x h picture are
	 * w * h * factor / 32.
	 */
	public Map<String, Object> createMessageContext() {
		if (colorType == ScreenColorType.COLOR) {
			int bytes = matrixType == ScreenMatrixType.COLOR2BYTE ? 2 : 3;
			return Bx06MessageEnv.createMessageContext(bytes, bytes * 32);
		}
		return Bx06MessageEnv.createMessageContext(1, colorType == ScreenColorType.SINGLE ? 4 : 8);
	}

	/**
	 * Colour value as areas store it: 1 bit on single-colour screens, red bit 0 and green bit 1 on
	 * double-colour ones, RGB565 or 0xRRGGBB on full-colour ones.
	 */
	public int encodeColor(Color color) {
		switch (colorType) {
		case SINGLE:
			return (color.getRed() >= 127 || color.getGreen() >= 127) ? 1 : 0;
		case DOUBLE:
			return (color.getRed() >= 127 ? 1 : 0) | (color.getGreen() >= 127 ? 2 : 0);
		default:
			if (matrixType == ScreenMatrixType.COLOR2BYTE) {
				return ((color.getRed() & 0xF8) << 8) | ((color.getGreen() & 0xFC) << 3) | ((color.getBlue() & 0xF8) >> 3);
			}
			return (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
		}
	}

	@Override
	public String toString() {
		return String.format("%s %s(%s,%s) - matrix:%s", bx6Card, colorType, width, height, matrixType);
	}

	public enum ScreenColorType {
		SINGLE(0x01, "单基色"),
		DOUBLE(0x03, "双基色"),
		COLOR(0xFF, "全彩");

		public final int value;
		private final String desc;

		ScreenColorType(int value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		/**
		 * An unknown code counts as a full-colour screen.
		 */
		public static ScreenColorType typeOf(int value) {
			for (ScreenColorType t : values()) {
				if (t.value == value) {
					return t;
				}
			}
			return COLOR;
		}

		@Override
		public String toString() {
			return desc;
		}
	}

	/**
	 * Pixel layout: full-colour screens take 2 (RGB565) or 3 bytes a pixel; single and double
	 * colour screens take bit planes, red before green.
	 */
	public enum ScreenMatrixType {
		COLOR2BYTE,
		COLOR3BYTE,
		RGB
	}
}

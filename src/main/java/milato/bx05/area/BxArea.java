package milato.bx05.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.AreaFrame;

/**
 * A rectangle of the screen that shows one kind of content.
 */
public abstract class BxArea {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final Bx5GScreenProfile screenProfile;
	private AreaFrame frameSetting;
	private Font font;

	public BxArea(int x, int y, int width, int height, Bx5GScreenProfile screenProfile) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.screenProfile = screenProfile;
		this.frameSetting = new AreaFrame();
		this.frameSetting.setFlag((byte) 0);
		this.font = new Font("宋体", Font.PLAIN, 12);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Bx5GScreenProfile getScreenProfile() {
		return screenProfile;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setAreaFrame(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	/**
	 * Width of the area's frame; 0 without one.
	 */
	public int getFrameWidth() {
		return frameSetting.getFlag() == 0 ? 0 : frameSetting.getUnitWidth();
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Whether the area lies on a screen of the given size inside a screen frame frameWidth wide.
	 */
	public boolean validate(int screenWidth, int screenHeight, int frameWidth) {
		return width > 0 && height > 0 && x >= frameWidth && y >= frameWidth
				&& x + width <= screenWidth - frameWidth && y + height <= screenHeight - frameWidth;
	}

	/**
	 * Draws the area's frame, when it has one.
	 */
	public void preview(Graphics2D graphics) {
		graphics.setColor(Color.red);
		for (int i = 0; i < getFrameWidth(); i++) {
			graphics.drawRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i);
		}
	}

	/**
	 * The area's layout.
	 */
	public abstract byte[] generate() throws Bx5GException;
}

package milato.bx06.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.file.ScreenFrame;

/**
 * A rectangle of the screen that shows one kind of content.
 */
public abstract class BxArea {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final Bx6GScreenProfile screenProfile;
	private ScreenFrame frameSetting;
	private Font font;

	public BxArea(int x, int y, int width, int height, Bx6GScreenProfile screenProfile) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.screenProfile = screenProfile;
		this.frameSetting = new ScreenFrame();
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

	public Bx6GScreenProfile getScreenProfile() {
		return screenProfile;
	}

	public ScreenFrame getFrameSetting() {
		return frameSetting;
	}

	public void setAreaFrame(ScreenFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	/**
	 * Font of the digits and words that clock and sensor areas draw.
	 */
	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Draws the area's frame, when it has one, unitWidth pixels wide.
	 */
	public void preview(Graphics2D graphics) {
		if (frameSetting.getDisplayFlag() == 0) {
			return;
		}
		graphics.setColor(Color.red);
		for (int i = 0; i < frameSetting.getUnitWidth(); i++) {
			graphics.drawRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i);
		}
	}

	/**
	 * The area's layout; pictures and fonts go to programDataBxFile.
	 */
	public abstract byte[] generate(ProgramDataBxFile programDataBxFile) throws Bx6GException;
}

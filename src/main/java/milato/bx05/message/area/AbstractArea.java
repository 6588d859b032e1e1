package milato.bx05.message.area;

import milato.bx05.message.common.AreaType;

/**
 * Common head of every area layout: the area type, then x, y, width and height (2 bytes each).
 */
public abstract class AbstractArea {

	protected int x;
	protected int y;
	protected int width;
	protected int height;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public abstract AreaType getAreaType();
}

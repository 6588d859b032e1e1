package milato.bx06.message.area;

import milato.bx06.message.common.AreaType;

/**
 * 渐变背景区域: background pages that blend into each other, transparency 0-100.
 */
public class GradientBackgroundArea extends AbstractTextCaptionArea {

	public static final String ID = "area.GradientBackgroundArea";

	protected int transparency;

	@Override
	public AreaType getAreaType() {
		return AreaType.GRADIENT_BACKGROUND;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}
}

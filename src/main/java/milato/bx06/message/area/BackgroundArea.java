package milato.bx06.message.area;

import milato.bx06.message.common.AreaType;

/**
 * 背景区域: pages shown behind the other areas, transparency 0-100.
 */
public class BackgroundArea extends AbstractTextCaptionArea {

	public static final String ID = "area.BackgroundArea";

	protected int transparency;

	@Override
	public AreaType getAreaType() {
		return AreaType.BACKGROUND;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}
}

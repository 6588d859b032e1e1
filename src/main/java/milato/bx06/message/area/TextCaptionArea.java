package milato.bx06.message.area;

import milato.bx06.message.common.AreaType;

/**
 * 图文区域.
 */
public class TextCaptionArea extends AbstractTextCaptionArea {

	public static final String ID = "area.TextCaptionArea";

	@Override
	public AreaType getAreaType() {
		return AreaType.TEXT_CAPTION;
	}
}

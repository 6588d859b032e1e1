package milato.bx06.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The page display styles of BX-6 controllers. A style's flags tell how TextBxPage cuts its text
 * into pages: horizontalMoving a strip cut every screen width, verticalMoving lines stacked and cut
 * every screen height, horizontal one line of whole characters per page, none of them wrapped
 * lines per page. Style 38 also writes its pages in reverse order.
 */
public final class DisplayStyleFactory {

	public static final class DisplayStyle {
		public final int value;
		public final String name;
		public final boolean horizontalMoving;
		public final boolean verticalMoving;
		public final boolean horizontal;

		DisplayStyle(int value, String name, boolean horizontalMoving, boolean verticalMoving, boolean horizontal) {
			this.value = value;
			this.name = name;
			this.horizontalMoving = horizontalMoving;
			this.verticalMoving = verticalMoving;
			this.horizontal = horizontal;
		}

		@Override
		public String toString() {
			return value + " " + name;
		}
	}

	private static final List<DisplayStyle> STYLES;

	static {
		List<DisplayStyle> l = new ArrayList<DisplayStyle>();
		l.add(new DisplayStyle(1, "静止显示", false, false, false));
		l.add(new DisplayStyle(2, "快速打出", false, false, false));
		l.add(new DisplayStyle(3, "向左移动", true, false, false));
		l.add(new DisplayStyle(4, "向右移动", true, false, false));
		l.add(new DisplayStyle(5, "向上移动", false, true, false));
		l.add(new DisplayStyle(6, "向下移动", false, true, false));
		l.add(new DisplayStyle(37, "连续左移", false, false, true));
		l.add(new DisplayStyle(38, "连续右移", false, false, true));
		STYLES = Collections.unmodifiableList(l);
	}

	private DisplayStyleFactory() {
	}

	/**
	 * Every style, in the order of their values.
	 */
	public static Collection<DisplayStyle> getStyles() {
		return STYLES;
	}

	/**
	 * The style of the given value, or null for a value no style has.
	 */
	public static DisplayStyle getStyle(int value) {
		for (DisplayStyle s : STYLES) {
			if (s.value == value) {
				return s;
			}
		}
		return null;
	}
}

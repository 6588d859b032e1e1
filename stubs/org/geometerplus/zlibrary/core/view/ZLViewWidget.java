// Stand-in for the e-book reader library's view widget interface (the Android widget implements it).
package org.geometerplus.zlibrary.core.view;

public interface ZLViewWidget {
	/** Forgets the drawn page, so the next draw lays it out again. */
	void reset();

	void repaint();
}

// Stand-in for the e-book reader library's book text view, with its colour styles.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.text.view.ZLTextView;

public final class FBView extends ZLTextView {
	private String myColorStyle = "color_cfcfcf";

	FBView(FBReaderApp reader) {
		super(reader);
		setBackgroundColor(0xFFCFCFCF);
	}

	public synchronized String getColorStyle() {
		return myColorStyle;
	}

	/**
	 * A style is named "…_RRGGBB" after its background colour; the text turns white on a dark
	 * background and black on a light one. A name without a colour changes nothing.
	 */
	public synchronized void setColorStyle(String style) {
		final int rgb;
		try {
			rgb = Integer.parseInt(style.substring(style.lastIndexOf('_') + 1), 16);
		} catch (RuntimeException e) {
			return;
		}
		myColorStyle = style;
		setBackgroundColor(0xFF000000 | rgb);
		final int luminance = (299 * (rgb >> 16 & 0xFF) + 587 * (rgb >> 8 & 0xFF) + 114 * (rgb & 0xFF)) / 1000;
		setTextColor(luminance < 128 ? 0xFFFFFFFF : 0xFF000000);
	}
}

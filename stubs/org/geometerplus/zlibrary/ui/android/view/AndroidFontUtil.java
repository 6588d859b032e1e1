// Stand-in for the e-book reader library's font helper: text widths measured with the default typeface, cached.
package org.geometerplus.zlibrary.ui.android.view;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.geometerplus.zlibrary.text.view.ZLTextView;

import java.util.HashMap;

public final class AndroidFontUtil {
	private static final Paint ourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final HashMap<String, Float> ourWidths = new HashMap<>();

	/** Lays text out with the widths the widget draws with. */
	static final ZLTextView.Measurer MEASURER = new ZLTextView.Measurer() {
		public float getWidth(String text, int fontSize) {
			return measure(text, fontSize);
		}
	};

	private AndroidFontUtil() {
	}

	static Typeface typeface() {
		return Typeface.DEFAULT;
	}

	static synchronized float measure(String text, int fontSize) {
		final String key = fontSize + ":" + text;
		Float width = ourWidths.get(key);
		if (width == null) {
			ourPaint.setTypeface(typeface());
			ourPaint.setTextSize(fontSize);
			width = ourPaint.measureText(text);
			ourWidths.put(key, width);
		}
		return width;
	}

	/** Forgets every measured width. */
	public static synchronized void clearFontCache() {
		ourWidths.clear();
	}
}

// Stand-in for the e-book reader library's intent constants.
package org.geometerplus.android.fbreader.api;

public abstract class FBReaderIntents {
	/** The package that hosts the reader; the app sets its own. */
	public static String DEFAULT_PACKAGE = "org.geometerplus.zlibrary.ui.android";
}

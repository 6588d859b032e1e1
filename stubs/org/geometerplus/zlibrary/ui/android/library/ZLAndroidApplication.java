// Stand-in for the e-book reader library's Android application part.
package org.geometerplus.zlibrary.ui.android.library;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class ZLAndroidApplication {
	private ZLAndroidApplication() {
	}

	/** True when the reader was initialised in this process (FBReaderApplication.init made it). */
	public static boolean init() {
		return ZLApplication.Instance() != null;
	}
}

package org.geometerplus.android.fbreader;

import android.app.Application;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public final class FBReaderApplication {
	private FBReaderApplication() {
	}

	/**
	 * Makes the process's reader once. BRApplication calls it when epub is enabled; the reader's
	 * windows (BookFallFragment, epubPlay) then find it through FBReaderApp.Instance().
	 */
	public static synchronized void init(Application application) {
		if (!(FBReaderApp.Instance() instanceof FBReaderApp)) {
			new FBReaderApp();
		}
	}
}

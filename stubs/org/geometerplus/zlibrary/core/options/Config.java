// Stand-in for the e-book reader library's configuration store (options are kept in memory here).
package org.geometerplus.zlibrary.core.options;

public final class Config {
	private static final Config ourInstance = new Config();

	public static Config Instance() {
		return ourInstance;
	}

	private Config() {
	}

	/** The in-memory store is always connected: the runnable runs at once. */
	public void runOnConnect(Runnable runnable) {
		runnable.run();
	}
}

// Stand-in for the e-book reader library's application core (org.geometerplus.zlibrary.core.application).
package org.geometerplus.zlibrary.core.application;

import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;

import java.util.HashMap;

/**
 * One reader application per process: the last one built is {@link #Instance()}. It holds the
 * current view, the window that shows it and the actions that taps and menus run by id.
 */
public abstract class ZLApplication {
	private static volatile ZLApplication ourInstance;

	public static ZLApplication Instance() {
		return ourInstance;
	}

	private volatile ZLApplicationWindow myWindow;
	private volatile ZLView myView;
	private final HashMap<String, ZLAction> myIdToActionMap = new HashMap<>();

	protected ZLApplication() {
		ourInstance = this;
	}

	protected final void setView(ZLView view) {
		if (view != null) {
			myView = view;
			repaintWidget();
		}
	}

	public final ZLView getCurrentView() {
		return myView;
	}

	/** The last window set wins: its widget draws the current view. */
	public final void setWindow(ZLApplicationWindow window) {
		myWindow = window;
	}

	public void initWindow() {
		repaintWidget();
	}

	public final ZLViewWidget getViewWidget() {
		final ZLApplicationWindow window = myWindow;
		return window != null ? window.getViewWidget() : null;
	}

	/** Drops the widget's drawn page and draws the current one again. */
	public final void repaintWidget() {
		final ZLViewWidget widget = getViewWidget();
		if (widget != null) {
			widget.reset();
			widget.repaint();
		}
	}

	/** The window's executor, or one that runs both parts at once when there is no window. */
	public final SynchronousExecutor createExecutor(String key) {
		final ZLApplicationWindow window = myWindow;
		if (window != null) {
			return window.createExecutor(key);
		}
		return new SynchronousExecutor() {
			public void execute(Runnable action, Runnable uiPostAction) {
				action.run();
				if (uiPostAction != null) {
					uiPostAction.run();
				}
			}

			public void executeAux(String key, Runnable action) {
				action.run();
			}
		};
	}

	public final void addAction(String actionId, ZLAction action) {
		synchronized (myIdToActionMap) {
			myIdToActionMap.put(actionId, action);
		}
	}

	/** Runs the action registered under the id; an unknown id does nothing. */
	public final void runAction(String actionId, Object... params) {
		final ZLAction action;
		synchronized (myIdToActionMap) {
			action = myIdToActionMap.get(actionId);
		}
		if (action != null) {
			action.run(params);
		}
	}

	public interface SynchronousExecutor {
		/** Runs action (off the UI thread where the window has one), then uiPostAction on the UI thread. */
		void execute(Runnable action, Runnable uiPostAction);

		void executeAux(String key, Runnable action);
	}

	public static abstract class ZLAction {
		protected abstract void run(Object... params);
	}
}

// Stand-in for the e-book reader library's page-turn action (the tap zones and menus run it by id).
package org.geometerplus.fbreader.fbreader;

import android.app.Activity;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;

public class TurnPageAction extends ZLApplication.ZLAction {
	private final FBReaderApp Reader;
	private final boolean myForward;

	public TurnPageAction(Activity baseActivity, ZLApplicationWindow bookFallView, FBReaderApp fbreader, boolean forward) {
		Reader = fbreader;
		myForward = forward;
	}

	@Override
	protected void run(Object... params) {
		Reader.getTextView().turnPage(myForward);
		Reader.repaintWidget();
	}
}

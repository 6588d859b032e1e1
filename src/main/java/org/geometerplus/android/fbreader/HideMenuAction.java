/*
 * Action whose run ignores its parameters and calls BaseFragment.hideMenu(); the constructor only
 * forwards the activity, fragment and app to FBAndroidAction.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;

import com.cytadex.ui.BookFallFragment;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class HideMenuAction extends FBAndroidAction{

	public HideMenuAction(Activity baseActivity, BookFallFragment bookFallView, FBReaderApp fbreader) {
		super(baseActivity, bookFallView, fbreader);
	}

	@Override
	protected void run(Object... params) {
        BaseFragment.hideMenu();
	}

}

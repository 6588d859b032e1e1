package org.geometerplus.android.fbreader;

import android.app.Activity;

import com.cytadex.ui.BookFallFragment;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ShowMenuAction extends FBAndroidAction{

	public ShowMenuAction(Activity baseActivity, BookFallFragment bookFallView, FBReaderApp fbreader) {
		super(baseActivity, bookFallView, fbreader);
	}

	@Override
	protected void run(Object... params) {
        BaseFragment.showMenu();
	}

}

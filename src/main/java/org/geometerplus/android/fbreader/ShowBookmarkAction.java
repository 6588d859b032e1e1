/*
 * Action that takes a Bookmark as its first parameter and passes it to BaseFragment.showMarker;
 * the constructor only forwards its arguments to FBAndroidAction.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;

import com.cytadex.ui.BookFallFragment;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

class ShowBookmarkAction extends FBAndroidAction {
	ShowBookmarkAction(Activity baseActivity, BookFallFragment bookFallView, FBReaderApp fbreader) {
		super(baseActivity, bookFallView, fbreader);
	}

	@Override
	protected void run(Object ... params) {
		// Callers must pass a Bookmark first: no argument throws ArrayIndexOutOfBoundsException
		// and another type throws ClassCastException.
		final Bookmark b = (Bookmark)params[0];

		BaseFragment.showMarker(b);
	}
}

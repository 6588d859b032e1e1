package org.geometerplus.android.fbreader;

import android.app.Activity;

import com.cytadex.ui.BookFallFragment;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

abstract class FBAndroidAction extends ZLApplication.ZLAction {
	protected final Activity BaseActivity;
	protected final BookFallFragment BaseFragment;
	protected final FBReaderApp Reader;

	FBAndroidAction(Activity baseActivity, BookFallFragment bookFallView, FBReaderApp fbreader) {
		BaseActivity = baseActivity;
		BaseFragment = bookFallView;
		Reader = fbreader;
	}
}

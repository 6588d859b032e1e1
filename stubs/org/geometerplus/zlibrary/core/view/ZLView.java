// Stand-in for the e-book reader library's view base class.
package org.geometerplus.zlibrary.core.view;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public abstract class ZLView implements ZLViewEnums {
	public final ZLApplication Application;
	private volatile Animation myAnimation = Animation.slide;

	protected ZLView(ZLApplication application) {
		Application = application;
	}

	/** How the widget turns a page. */
	public Animation getAnimationType() {
		return myAnimation;
	}

	public void setAnimationType(Animation animation) {
		if (animation != null) {
			myAnimation = animation;
		}
	}
}

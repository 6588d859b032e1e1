// Stand-in for the e-book reader library's view enums.
package org.geometerplus.zlibrary.core.view;

public interface ZLViewEnums {
	enum Animation {
		none, curl, slide, slideOldStyle, shift
	}
}

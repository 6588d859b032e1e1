// Stand-in for the e-book reader library's word element: one CJK character or one run of other non-space characters.
package org.geometerplus.zlibrary.text.view;

public final class ZLTextWord extends ZLTextElement {
	public final String Data;

	public ZLTextWord(String data) {
		Data = data;
	}

	@Override
	public String toString() {
		return Data;
	}
}

// Stand-in for the e-book reader library's text element (a word, a space or a paragraph's first-line indent).
package org.geometerplus.zlibrary.text.view;

public abstract class ZLTextElement {
	/** Opens every paragraph: the first-line indent. */
	public static final ZLTextElement Indent = new ZLTextElement() {};
	/** A run of white space between two words. */
	public static final ZLTextElement HSpace = new ZLTextElement() {};
}

// Stand-in for the e-book reader library's text model: the paragraphs of a book in reading order.
package org.geometerplus.zlibrary.text.model;

import java.util.ArrayList;
import java.util.BitSet;

public final class ZLTextModel {
	private final ArrayList<String> myParagraphs = new ArrayList<>();
	private final BitSet mySectionEnds = new BitSet();

	public void addParagraph(String text) {
		myParagraphs.add(text);
	}

	/** Marks the last paragraph added as the end of a section (one spine document). */
	public void endSection() {
		if (!myParagraphs.isEmpty()) {
			mySectionEnds.set(myParagraphs.size() - 1);
		}
	}

	public int getParagraphsNumber() {
		return myParagraphs.size();
	}

	public String getParagraphText(int index) {
		return myParagraphs.get(index);
	}

	public boolean isEndOfSection(int index) {
		return mySectionEnds.get(index);
	}
}

// Stand-in for the e-book reader library's word cursor: a paragraph and an element index in it.
package org.geometerplus.zlibrary.text.view;

public final class ZLTextWordCursor {
	private ZLTextParagraphCursor myParagraphCursor;
	private int myElementIndex;

	public ZLTextWordCursor(ZLTextParagraphCursor paragraphCursor, int elementIndex) {
		myParagraphCursor = paragraphCursor;
		myElementIndex = elementIndex;
	}

	public ZLTextParagraphCursor getParagraphCursor() {
		return myParagraphCursor;
	}

	public int getParagraphIndex() {
		return myParagraphCursor.Index;
	}

	public int getElementIndex() {
		return myElementIndex;
	}

	/** The element under the cursor; null at the end of the paragraph. */
	public ZLTextElement getElement() {
		return myParagraphCursor.getElement(myElementIndex);
	}

	public boolean isEndOfParagraph() {
		return myElementIndex >= myParagraphCursor.getParagraphLength();
	}

	public void nextWord() {
		if (!isEndOfParagraph()) {
			myElementIndex++;
		}
	}

	/** Moves to the start of the next paragraph; on the last paragraph the cursor does not move. */
	public void nextParagraph() {
		if (!myParagraphCursor.isLast()) {
			myParagraphCursor = new ZLTextParagraphCursor(myParagraphCursor.Model, myParagraphCursor.Index + 1);
			myElementIndex = 0;
		}
	}
}

// Stand-in for the e-book reader library's paragraph cursor: a paragraph split into elements.
package org.geometerplus.zlibrary.text.view;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

import java.lang.Character.UnicodeBlock;
import java.lang.Character.UnicodeScript;
import java.util.ArrayList;

public final class ZLTextParagraphCursor {
	public final ZLTextModel Model;
	public final int Index;
	private final ZLTextElement[] myElements;

	public ZLTextParagraphCursor(ZLTextModel model, int index) {
		Model = model;
		Index = index;
		myElements = split(model.getParagraphText(index));
	}

	/** Indent, then words; white space between two words is one HSpace. */
	static ZLTextElement[] split(String text) {
		final ArrayList<ZLTextElement> elements = new ArrayList<>();
		elements.add(ZLTextElement.Indent);
		final int length = text.length();
		int i = 0;
		while (i < length) {
			final int cp = text.codePointAt(i);
			final int next = i + Character.charCount(cp);
			if (Character.isWhitespace(cp) || cp == 0xA0) {
				if (elements.get(elements.size() - 1) != ZLTextElement.HSpace) {
					elements.add(ZLTextElement.HSpace);
				}
				i = next;
			} else if (isWide(cp)) {
				elements.add(new ZLTextWord(text.substring(i, next)));
				i = next;
			} else {
				int end = next;
				while (end < length) {
					final int c = text.codePointAt(end);
					if (Character.isWhitespace(c) || c == 0xA0 || isWide(c)) {
						break;
					}
					end += Character.charCount(c);
				}
				elements.add(new ZLTextWord(text.substring(i, end)));
				i = end;
			}
		}
		if (elements.size() > 1 && elements.get(elements.size() - 1) == ZLTextElement.HSpace) {
			elements.remove(elements.size() - 1);
		}
		return elements.toArray(new ZLTextElement[0]);
	}

	/** CJK characters, their punctuation and full-width forms: each one is a word of its own. */
	public static boolean isWide(int cp) {
		final UnicodeBlock block = UnicodeBlock.of(cp);
		if (block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return cp < 0xFF61 || cp > 0xFFDC;
		}
		if (Character.isIdeographic(cp)) {
			return true;
		}
		final UnicodeScript script = UnicodeScript.of(cp);
		return script == UnicodeScript.HIRAGANA || script == UnicodeScript.KATAKANA || script == UnicodeScript.HANGUL;
	}

	public int getParagraphLength() {
		return myElements.length;
	}

	public ZLTextElement getElement(int index) {
		return index >= 0 && index < myElements.length ? myElements[index] : null;
	}

	public boolean isLast() {
		return Index + 1 >= Model.getParagraphsNumber();
	}

	/** True for the last paragraph of a section (a spine document). */
	public boolean isEndOfSection() {
		return Model.isEndOfSection(Index);
	}
}

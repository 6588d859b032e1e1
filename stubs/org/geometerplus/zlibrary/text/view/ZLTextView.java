// Stand-in for the e-book reader library's text view: the model cut into pages for the widget's size and font.
package org.geometerplus.zlibrary.text.view;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lines are filled word by word up to the width less the margins, a paragraph's first line after
 * the first-line indent; a page holds as many lines as its height takes, and a section (spine
 * document) starts a new page. The layout is made again when the size, the font size, the indent
 * or the measurer changes, keeping the page that holds the current start.
 */
public abstract class ZLTextView extends ZLView {
	public static final int MARGIN = 16;

	/** Width of a text in pixels at a font size; the Android widget measures with its Paint. */
	public interface Measurer {
		float getWidth(String text, int fontSize);
	}

	/** Estimate used until a widget gives its own: wide (CJK) characters are square. */
	public static final Measurer ESTIMATE = new Measurer() {
		public float getWidth(String text, int fontSize) {
			float width = 0;
			for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
				final int cp = text.codePointAt(i);
				width += ZLTextParagraphCursor.isWide(cp) ? fontSize : Character.isWhitespace(cp) ? fontSize / 3f : fontSize * 0.55f;
			}
			return width;
		}
	};

	/** Elements [Start, End) of a paragraph on one line; X holds each element's left edge, by element index. */
	public static final class Line {
		public final ZLTextParagraphCursor Paragraph;
		public final int Start;
		public final int End;
		public final float[] X;

		Line(ZLTextParagraphCursor paragraph, int start, int end, float[] x) {
			Paragraph = paragraph;
			Start = start;
			End = end;
			X = x;
		}
	}

	public static final class PagePosition {
		/** 1 for the first page. */
		public final int Current;
		public final int Total;

		PagePosition(int current, int total) {
			Current = current;
			Total = total;
		}
	}

	private ZLTextModel myModel;
	private int myWidth = 800;
	private int myHeight = 1000;
	private int myFontSize = 24;
	private int myFirstLineIndent = 0;
	private Measurer myMeasurer = ESTIMATE;
	private int myBackgroundColor = 0xFFFFFFFF;
	private int myTextColor = 0xFF000000;
	private int myDrawFrom;
	private int myDrawTo;
	private ZLTextRegion.Soul myOutline;

	private ArrayList<ArrayList<Line>> myPages;
	private int myCurrentPage;
	private int myStartParagraph;
	private int myStartElement;

	protected ZLTextView(ZLApplication application) {
		super(application);
	}

	public synchronized void setModel(ZLTextModel model) {
		myModel = model;
		myPages = null;
		myCurrentPage = 0;
		myStartParagraph = 0;
		myStartElement = 0;
		myDrawFrom = myDrawTo = 0;
		myOutline = null;
	}

	public synchronized ZLTextModel getModel() {
		return myModel;
	}

	/** The widget's size in pixels. */
	public synchronized void setSize(int width, int height) {
		if (width > 0 && height > 0 && (width != myWidth || height != myHeight)) {
			myWidth = width;
			myHeight = height;
			relayout();
		}
	}

	public synchronized void setMeasurer(Measurer measurer) {
		if (measurer != null && measurer != myMeasurer) {
			myMeasurer = measurer;
			relayout();
		}
	}

	public synchronized int getFontSize() {
		return myFontSize;
	}

	public synchronized void setFontSize(int size) {
		if (size > 0 && size != myFontSize) {
			myFontSize = size;
			relayout();
		}
	}

	public synchronized int getFirstLineIndent() {
		return myFirstLineIndent;
	}

	public synchronized void setFirstLineIndent(int indent) {
		if (indent >= 0 && indent != myFirstLineIndent) {
			myFirstLineIndent = indent;
			relayout();
		}
	}

	public synchronized int getLineHeight() {
		return myFontSize * 3 / 2;
	}

	public synchronized int getBackgroundColor() {
		return myBackgroundColor;
	}

	public synchronized void setBackgroundColor(int color) {
		myBackgroundColor = color;
	}

	public synchronized int getTextColor() {
		return myTextColor;
	}

	public synchronized void setTextColor(int color) {
		myTextColor = color;
	}

	/** Highlights paragraphs [fromParagraph, toParagraph); (0, 0) clears the highlight. */
	public synchronized void setDraw(int fromParagraph, int toParagraph) {
		myDrawFrom = fromParagraph;
		myDrawTo = toParagraph;
	}

	public synchronized boolean isHighlighted(int paragraphIndex) {
		return paragraphIndex >= myDrawFrom && paragraphIndex < myDrawTo;
	}

	/** Outlines the elements of the region; null removes the outline. */
	public synchronized void outlineRegion(ZLTextRegion.Soul soul) {
		myOutline = soul;
	}

	public synchronized ZLTextRegion.Soul getOutlinedRegion() {
		return myOutline;
	}

	/** The lines of the current page; empty without a model. */
	public synchronized List<Line> getPageLines() {
		if (myModel == null) {
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(pages().get(myCurrentPage));
	}

	/** A new cursor at the first element of the current page; null without text. */
	public synchronized ZLTextWordCursor getStartCursor() {
		final List<Line> lines = getPageLines();
		if (lines.isEmpty()) {
			return null;
		}
		final Line first = lines.get(0);
		return new ZLTextWordCursor(first.Paragraph, first.Start);
	}

	/** A new cursor just after the last element of the current page. */
	public synchronized ZLTextWordCursor getEndCursor() {
		final List<Line> lines = getPageLines();
		if (lines.isEmpty()) {
			return null;
		}
		final Line last = lines.get(lines.size() - 1);
		return new ZLTextWordCursor(last.Paragraph, last.End);
	}

	public synchronized PagePosition pagePosition() {
		if (myModel == null) {
			return new PagePosition(0, 0);
		}
		return new PagePosition(myCurrentPage + 1, pages().size());
	}

	/** Next page when forward, else the previous one; nothing at either end. */
	public synchronized void turnPage(boolean forward) {
		if (myModel != null) {
			setCurrentPage(myCurrentPage + (forward ? 1 : -1));
		}
	}

	/** Page numbers start at 1; a number past either end goes to that end. */
	public synchronized void gotoPage(int page) {
		if (myModel != null) {
			setCurrentPage(page - 1);
		}
	}

	/** Goes to the page that holds the element. */
	public synchronized void gotoPosition(int paragraphIndex, int elementIndex) {
		if (myModel != null) {
			myStartParagraph = paragraphIndex;
			myStartElement = elementIndex;
			myCurrentPage = findPage(pages(), paragraphIndex, elementIndex);
		}
	}

	private void setCurrentPage(int index) {
		final ArrayList<ArrayList<Line>> pages = pages();
		myCurrentPage = Math.max(0, Math.min(index, pages.size() - 1));
		final List<Line> lines = pages.get(myCurrentPage);
		if (!lines.isEmpty()) {
			myStartParagraph = lines.get(0).Paragraph.Index;
			myStartElement = lines.get(0).Start;
		}
	}

	private void relayout() {
		myPages = null;
	}

	private ArrayList<ArrayList<Line>> pages() {
		if (myPages == null) {
			myPages = layout();
			myCurrentPage = findPage(myPages, myStartParagraph, myStartElement);
		}
		return myPages;
	}

	private static int findPage(List<ArrayList<Line>> pages, int paragraphIndex, int elementIndex) {
		int found = 0;
		for (int i = 1; i < pages.size(); i++) {
			final List<Line> lines = pages.get(i);
			if (lines.isEmpty()) {
				continue;
			}
			final Line first = lines.get(0);
			if (first.Paragraph.Index > paragraphIndex
					|| (first.Paragraph.Index == paragraphIndex && first.Start > elementIndex)) {
				break;
			}
			found = i;
		}
		return found;
	}

	private ArrayList<ArrayList<Line>> layout() {
		final ArrayList<ArrayList<Line>> pages = new ArrayList<>();
		ArrayList<Line> page = new ArrayList<>();
		final int linesPerPage = Math.max(1, (myHeight - 2 * MARGIN) / getLineHeight());
		final float maxWidth = Math.max(1, myWidth - 2 * MARGIN);
		final float space = myMeasurer.getWidth(" ", myFontSize);
		final int count = myModel.getParagraphsNumber();
		for (int p = 0; p < count; p++) {
			if (p > 0 && myModel.isEndOfSection(p - 1) && !page.isEmpty()) {
				pages.add(page);
				page = new ArrayList<>();
			}
			final ZLTextParagraphCursor paragraph = new ZLTextParagraphCursor(myModel, p);
			final int length = paragraph.getParagraphLength();
			final float[] x = new float[length];
			int start = 0;
			float position = 0;
			boolean hasWord = false;
			for (int i = 0; i < length; i++) {
				final ZLTextElement element = paragraph.getElement(i);
				if (element == ZLTextElement.Indent) {
					position = Math.min(myFirstLineIndent, maxWidth / 2);
				} else if (element == ZLTextElement.HSpace) {
					x[i] = position;
					if (hasWord) {
						position += space;
					}
				} else {
					final float width = myMeasurer.getWidth(element.toString(), myFontSize);
					if (hasWord && position + width > maxWidth) {
						page = addLine(pages, page, linesPerPage, new Line(paragraph, start, i, x));
						start = i;
						position = 0;
					}
					x[i] = position;
					position += width;
					hasWord = true;
				}
			}
			page = addLine(pages, page, linesPerPage, new Line(paragraph, start, length, x));
		}
		if (!page.isEmpty() || pages.isEmpty()) {
			pages.add(page);
		}
		return pages;
	}

	private static ArrayList<Line> addLine(ArrayList<ArrayList<Line>> pages, ArrayList<Line> page, int linesPerPage, Line line) {
		if (page.size() >= linesPerPage) {
			pages.add(page);
			page = new ArrayList<>();
		}
		page.add(line);
		return page;
	}
}

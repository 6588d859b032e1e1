package org.geometerplus.fbreader.fbreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.view.ZLTextElement;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWord;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The reader stand-in as BookFallFragment and epubPlay drive it: a book looked up by file, opened
 * through the window's executor, read page by page with word cursors, turned, sent to a page or
 * a contents entry, and highlighted by paragraph.
 */
public class FBReaderAppTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private int repaints;

	/** A window whose executor runs at once, as the tree's windows do on their UI thread. */
	private final ZLApplicationWindow window = new ZLApplicationWindow() {
		public void setWindowTitle(String title) { }
		public void showErrorMessage(String key) { }
		public void showErrorMessage(String key, String parameter) { }
		public ZLApplication.SynchronousExecutor createExecutor(String key) {
			return new ZLApplication.SynchronousExecutor() {
				public void execute(Runnable action, Runnable uiPostAction) {
					action.run();
					uiPostAction.run();
				}
				public void executeAux(String key, Runnable action) {
					action.run();
				}
			};
		}
		public void processException(Exception e) { }
		public void refresh() { }
		public ZLViewWidget getViewWidget() {
			return new ZLViewWidget() {
				public void reset() { }
				public void repaint() {
					repaints++;
				}
			};
		}
		public void close() { }
		public int getBatteryLevel() { return 0; }
	};

	private File epub(String name, boolean nav) throws Exception {
		return TestEpub.write(folder.newFile(name), nav);
	}

	private FBReaderApp open(File file) {
		final FBReaderApp app = new FBReaderApp();
		app.setWindow(window);
		app.initWindow();
		final Book book = app.Collection.getBookByFile(file.getAbsolutePath());
		final boolean[] posted = {false};
		app.openBook(book, null, () -> posted[0] = true, null);
		assertTrue(posted[0]);
		return app;
	}

	/** The words of the page, as epubPlay gathers them (a space between paragraphs here). */
	private static String pageText(ZLTextView view) {
		final StringBuilder text = new StringBuilder();
		final ZLTextWordCursor cursor = view.getStartCursor();
		final ZLTextWordCursor end = view.getEndCursor();
		while (compare(cursor, end) < 0) {
			if (cursor.isEndOfParagraph()) {
				cursor.nextParagraph();
				text.append('|');
			} else {
				if (cursor.getElement() instanceof ZLTextWord) {
					text.append(cursor.getElement());
				}
				cursor.nextWord();
			}
		}
		return text.toString();
	}

	private static int compare(ZLTextWordCursor a, ZLTextWordCursor b) {
		final int byParagraph = Integer.compare(a.getParagraphIndex(), b.getParagraphIndex());
		return byParagraph != 0 ? byParagraph : Integer.compare(a.getElementIndex(), b.getElementIndex());
	}

	@Test
	public void opensEpubWithTitleFirstPageAndContents() throws Exception {
		final File file = epub("book.epub", true);
		final FBReaderApp app = open(file);
		assertSame(app, ZLApplication.Instance());
		assertSame(app.BookTextView, app.getCurrentView());
		assertTrue(repaints > 0);

		final Book book = app.Collection.getBookByFile(file.getAbsolutePath());
		assertEquals("测试之书", book.getTitle());
		assertEquals("Ann", book.authors().get(0).DisplayName);
		assertEquals("Bo", book.authors().get(1).DisplayName);

		final FBView view = app.getTextView();
		assertEquals(1, view.pagePosition().Current);
		final ZLTextWordCursor start = view.getStartCursor();
		assertEquals(0, start.getParagraphIndex());
		assertSame(ZLTextElement.Indent, start.getElement());
		assertTrue(pageText(view).startsWith("第一章开始|Thequickbrownfox"));

		final List<TOCTree> toc = app.Model.TOCTree.subtrees();
		assertEquals(2, toc.size());
		assertEquals("第一章", toc.get(0).getText());
		assertEquals(0, toc.get(0).getReference());
		assertEquals("Chapter Two", toc.get(1).getText());
		assertEquals(21, toc.get(1).getReference());
		assertEquals("Section", toc.get(1).subtrees().get(0).getText());
		assertEquals(22, toc.get(1).subtrees().get(0).getReference());
		assertSame(toc.get(0), app.getCurrentTOCElement());

		app.openBookTo(toc.get(1));
		assertEquals(21, view.getStartCursor().getParagraphIndex());
		assertTrue(pageText(view).startsWith("ChapterTwo|Secondsection."));
		assertSame(toc.get(1), app.getCurrentTOCElement());
	}

	@Test
	public void pagesFollowSizeAndFontAndTurn() throws Exception {
		final FBReaderApp app = open(epub("book.epub", true));
		final FBView view = app.getTextView();
		view.setSize(400, 300);
		final int pages = view.pagePosition().Total;
		assertTrue(pages > 4);

		// Each page starts where the previous one ends; a section starts a new page.
		ZLTextWordCursor end = view.getEndCursor();
		for (int page = 2; page <= pages; page++) {
			view.turnPage(true);
			assertEquals(page, view.pagePosition().Current);
			final ZLTextWordCursor start = view.getStartCursor();
			if (end.isEndOfParagraph()) {
				assertEquals(end.getParagraphIndex() + 1, start.getParagraphIndex());
				assertEquals(0, start.getElementIndex());
			} else {
				assertEquals(0, compare(start, end));
			}
			end = view.getEndCursor();
		}
		view.turnPage(true);
		assertEquals(pages, view.pagePosition().Current);
		assertEquals(app.Model.TextModel.getParagraphsNumber() - 1, end.getParagraphIndex());
		assertTrue(end.isEndOfParagraph());
		end.nextParagraph();
		assertEquals(app.Model.TextModel.getParagraphsNumber() - 1, end.getParagraphIndex());

		view.gotoPage(3);
		assertEquals(3, view.pagePosition().Current);
		view.turnPage(false);
		assertEquals(2, view.pagePosition().Current);
		view.gotoPage(0);
		assertEquals(1, view.pagePosition().Current);
		view.turnPage(false);
		assertEquals(1, view.pagePosition().Current);

		// A bigger font gives more pages and keeps the page that holds the current start.
		view.gotoPage(4);
		final int paragraph = view.getStartCursor().getParagraphIndex();
		view.setFontSize(48);
		assertTrue(view.pagePosition().Total > pages);
		final ZLTextWordCursor start = view.getStartCursor();
		final ZLTextWordCursor pageEnd = view.getEndCursor();
		assertTrue(start.getParagraphIndex() <= paragraph && paragraph <= pageEnd.getParagraphIndex());

		final int current = view.pagePosition().Current;
		new TurnPageAction(null, window, app, true).run();
		assertEquals(current + 1, view.pagePosition().Current);
	}

	@Test
	public void highlightsParagraphRange() throws Exception {
		final FBView view = open(epub("book.epub", true)).getTextView();
		view.setDraw(1, 3);
		assertFalse(view.isHighlighted(0));
		assertTrue(view.isHighlighted(1));
		assertTrue(view.isHighlighted(2));
		assertFalse(view.isHighlighted(3));
		view.setDraw(0, 0);
		assertFalse(view.isHighlighted(0));
		assertFalse(view.isHighlighted(1));
	}

	@Test
	public void readsNcxContentsAndRefusesOtherFiles() throws Exception {
		final FBReaderApp app = open(epub("two.epub", false));
		final List<TOCTree> toc = app.Model.TOCTree.subtrees();
		assertEquals(2, toc.size());
		assertEquals("第一章", toc.get(0).getText());
		assertEquals(21, toc.get(1).getReference());
		assertEquals(22, toc.get(1).subtrees().get(0).getReference());

		final File text = folder.newFile("plain.epub");
		java.nio.file.Files.write(text.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
		assertNull(app.Collection.getBookByFile(text.getAbsolutePath()));
		assertNull(app.Collection.getBookByFile(new File(folder.getRoot(), "missing.epub").getAbsolutePath()));
		assertNotNull(app.Collection.getBookByFile(new File(folder.getRoot(), "two.epub").getAbsolutePath()));
	}
}

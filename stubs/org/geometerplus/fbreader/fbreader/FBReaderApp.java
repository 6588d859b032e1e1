// Stand-in for the e-book reader library's reader application: opens books into its one text view.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookCollection;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.formats.EpubReader;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;

public final class FBReaderApp extends ZLApplication {
	/** Takes a book that this reader cannot show. */
	public interface ExternalFileOpener {
		void openFile(Book book, Bookmark bookmark);
	}

	/** Told when a book cannot be opened. */
	public interface Notifier {
		void onBookOpenFailed(Book book);
	}

	public final FBView BookTextView;
	public final BookCollection Collection = new BookCollection();
	public volatile BookModel Model;
	private volatile ExternalFileOpener myExternalFileOpener;

	public FBReaderApp() {
		BookTextView = new FBView(this);
		setView(BookTextView);
	}

	public FBView getTextView() {
		return BookTextView;
	}

	public void setExternalFileOpener(ExternalFileOpener opener) {
		myExternalFileOpener = opener;
	}

	/**
	 * Reads the book through the window's executor (off the UI thread), then on the UI thread
	 * shows it from its start or from the bookmark, repaints and runs postAction. A book that
	 * cannot be read goes to the external opener and the notifier; postAction does not run.
	 */
	public void openBook(final Book book, final Bookmark bookmark, final Runnable postAction, final Notifier notifier) {
		if (book == null) {
			return;
		}
		final BookModel[] model = new BookModel[1];
		createExecutor("loadingBook").execute(new Runnable() {
			public void run() {
				try {
					model[0] = EpubReader.readModel(book);
				} catch (Exception e) {
					model[0] = null;
				}
			}
		}, new Runnable() {
			public void run() {
				if (model[0] == null) {
					final ExternalFileOpener opener = myExternalFileOpener;
					if (opener != null) {
						opener.openFile(book, bookmark);
					}
					if (notifier != null) {
						notifier.onBookOpenFailed(book);
					}
					return;
				}
				Model = model[0];
				BookTextView.setModel(model[0].TextModel);
				if (bookmark != null) {
					BookTextView.gotoPosition(bookmark.ParagraphIndex, bookmark.ElementIndex);
				}
				repaintWidget();
				if (postAction != null) {
					postAction.run();
				}
			}
		});
	}

	/** Goes to the page where the contents entry starts. */
	public void openBookTo(TOCTree tree) {
		if (tree != null && tree.getReference() >= 0) {
			BookTextView.gotoPosition(tree.getReference(), 0);
			repaintWidget();
		}
	}

	/** The deepest contents entry that starts on or before the current page. */
	public TOCTree getCurrentTOCElement() {
		final BookModel model = Model;
		final ZLTextWordCursor start = BookTextView.getStartCursor();
		if (model == null || start == null) {
			return null;
		}
		return findTOC(model.TOCTree, start.getParagraphIndex(), null);
	}

	private static TOCTree findTOC(TOCTree tree, int paragraphIndex, TOCTree found) {
		for (TOCTree subtree : tree.subtrees()) {
			if (subtree.getReference() > paragraphIndex) {
				break;
			}
			if (subtree.getReference() >= 0) {
				found = subtree;
			}
			found = findTOC(subtree, paragraphIndex, found);
		}
		return found;
	}
}

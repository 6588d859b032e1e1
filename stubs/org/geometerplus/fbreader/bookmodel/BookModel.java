// Stand-in for the e-book reader library's book model: an opened book's text and contents.
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class BookModel {
	public final Book Book;
	public final ZLTextModel TextModel = new ZLTextModel();
	public final TOCTree TOCTree = new TOCTree();

	public BookModel(Book book) {
		Book = book;
	}
}

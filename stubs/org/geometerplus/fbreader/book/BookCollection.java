// Stand-in for the e-book reader library's book collection: books looked up by file, read once per file version.
package org.geometerplus.fbreader.book;

import org.geometerplus.fbreader.formats.EpubReader;

import java.io.File;
import java.util.HashMap;

public final class BookCollection {
	private final HashMap<String, Book> myBooks = new HashMap<>();

	/** The book in the EPUB file; null when the file is missing or not a readable EPUB. Safe on any thread. */
	public synchronized Book getBookByFile(String path) {
		if (path == null) {
			return null;
		}
		final File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		final String key = file.getAbsolutePath();
		Book book = myBooks.get(key);
		if (book != null && book.myModified == file.lastModified()) {
			return book;
		}
		try {
			book = EpubReader.readMetaInfo(file);
		} catch (Exception e) {
			book = null;
		}
		if (book != null) {
			myBooks.put(key, book);
		} else {
			myBooks.remove(key);
		}
		return book;
	}
}

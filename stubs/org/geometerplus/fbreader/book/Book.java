// Stand-in for the e-book reader library's book: a file with the title and authors its metadata gives.
package org.geometerplus.fbreader.book;

import java.util.Collections;
import java.util.List;

public final class Book {
	private final String myPath;
	private final String myTitle;
	private final List<Author> myAuthors;
	final long myModified;

	public Book(String path, String title, List<Author> authors, long modified) {
		myPath = path;
		myTitle = title;
		myAuthors = Collections.unmodifiableList(authors);
		myModified = modified;
	}

	public String getPath() {
		return myPath;
	}

	public String getTitle() {
		return myTitle;
	}

	public List<Author> authors() {
		return myAuthors;
	}
}

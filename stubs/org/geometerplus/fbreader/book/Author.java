// Stand-in for the e-book reader library's book author.
package org.geometerplus.fbreader.book;

public final class Author {
	public final String DisplayName;

	public Author(String displayName) {
		DisplayName = displayName;
	}
}

// Stand-in for the e-book reader library's table of contents tree.
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TOCTree {
	public final TOCTree Parent;
	private final ArrayList<TOCTree> mySubtrees = new ArrayList<>();
	private String myText = "";
	private int myReference = -1;

	public TOCTree() {
		this(null);
	}

	public TOCTree(TOCTree parent) {
		Parent = parent;
		if (parent != null) {
			parent.mySubtrees.add(this);
		}
	}

	public List<TOCTree> subtrees() {
		return Collections.unmodifiableList(mySubtrees);
	}

	public String getText() {
		return myText;
	}

	public void setText(String text) {
		myText = text;
	}

	/** The paragraph the entry points at; -1 when its target is not in the book. */
	public int getReference() {
		return myReference;
	}

	public void setReference(int paragraphIndex) {
		myReference = paragraphIndex;
	}
}

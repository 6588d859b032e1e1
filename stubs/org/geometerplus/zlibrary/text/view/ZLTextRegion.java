// Stand-in for the e-book reader library's text region; a Soul is the run of elements a region covers.
package org.geometerplus.zlibrary.text.view;

public final class ZLTextRegion {
	private ZLTextRegion() {
	}

	public static class Soul {
		public final int ParagraphIndex;
		public final int StartElementIndex;
		public final int EndElementIndex;

		/** Elements [start, end) of the paragraph. */
		public Soul(int paragraphIndex, int startElementIndex, int endElementIndex) {
			ParagraphIndex = paragraphIndex;
			StartElementIndex = startElementIndex;
			EndElementIndex = endElementIndex;
		}
	}
}

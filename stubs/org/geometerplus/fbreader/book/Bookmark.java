// Stand-in for the e-book reader library's bookmark: a position in a book's text.
package org.geometerplus.fbreader.book;

import android.os.Parcel;
import android.os.Parcelable;

public final class Bookmark implements Parcelable {
	public final int ParagraphIndex;
	public final int ElementIndex;

	public Bookmark(int paragraphIndex, int elementIndex) {
		ParagraphIndex = paragraphIndex;
		ElementIndex = elementIndex;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ParagraphIndex);
		dest.writeInt(ElementIndex);
	}

	public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
		@Override
		public Bookmark createFromParcel(Parcel source) {
			return new Bookmark(source.readInt(), source.readInt());
		}

		@Override
		public Bookmark[] newArray(int size) {
			return new Bookmark[size];
		}
	};
}

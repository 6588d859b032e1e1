// Stand-in for the e-book reader library's helper: the reader's settings, contents and page state for a window.
package com.fbreader.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.geometerplus.fbreader.book.BookCollection;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextElement;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWord;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;

/**
 * Works on the process's reader (FBReaderApp.Instance()); changes to the view are repainted at
 * once. Cursors are new copies, free to walk.
 */
public class FBReaderHelper {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mOnBound;

    public FBReaderHelper(Activity activity) {
    }

    private static FBReaderApp reader() {
        return (FBReaderApp) ZLApplication.Instance();
    }

    private static FBView view() {
        return reader().getTextView();
    }

    /** The reader lives in this process: onBound runs on the main thread after the work already queued there. */
    public void bindToService(Runnable onBound) {
        unBind();
        mOnBound = onBound;
        mHandler.post(onBound);
    }

    /** onBound no longer runs if it has not yet. */
    public void unBind() {
        if (mOnBound != null) {
            mHandler.removeCallbacks(mOnBound);
            mOnBound = null;
        }
    }

    public BookCollection getCollection() {
        return reader().Collection;
    }

    public int getFontSize() {
        return view().getFontSize();
    }

    public void setFontSize(int size) {
        view().setFontSize(size);
        reader().repaintWidget();
    }

    public void setTextFirstLineIndent(int indent) {
        view().setFirstLineIndent(indent);
        reader().repaintWidget();
    }

    public String getColorStyle() {
        return view().getColorStyle();
    }

    public void setColorStyle(String style) {
        view().setColorStyle(style);
        reader().repaintWidget();
    }

    public void setFontColor(int color) {
        view().setTextColor(color);
        reader().repaintWidget();
    }

    public void setSlideAnim(ZLViewEnums.Animation animation) {
        view().setAnimationType(animation);
    }

    /** The open book's contents; an empty root before a book is open. */
    public TOCTree getBookTOCTree() {
        final BookModel model = reader().Model;
        return model != null ? model.TOCTree : new TOCTree();
    }

    public TOCTree getCurTOCTree() {
        return reader().getCurrentTOCElement();
    }

    public void openBookTo(TOCTree tree) {
        reader().openBookTo(tree);
    }

    public ZLTextWordCursor getStartCursor() {
        return view().getStartCursor();
    }

    public ZLTextWordCursor getEndCursor() {
        return view().getEndCursor();
    }

    public int getCurPageWordCount() {
        int count = 0;
        for (ZLTextView.Line line : view().getPageLines()) {
            for (int i = line.Start; i < line.End; i++) {
                final ZLTextElement element = line.Paragraph.getElement(i);
                if (element instanceof ZLTextWord) {
                    count++;
                }
            }
        }
        return count;
    }

    public int getBookTotalPage() {
        return view().pagePosition().Total;
    }

    public int getBookCurPage() {
        return view().pagePosition().Current;
    }
}

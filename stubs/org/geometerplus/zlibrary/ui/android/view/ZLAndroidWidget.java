// Stand-in for the e-book reader library's Android widget: draws the current text view's page (colours,
// highlighted paragraphs, outlined region), turns pages on taps and swipes, and reports touches.
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.view.ZLTextElement;
import org.geometerplus.zlibrary.text.view.ZLTextRegion;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWord;

/**
 * A tap on the left third runs "previousPage", on the right third "nextPage", in between
 * "SHOW_MENU"; a horizontal swipe of an eighth of the width turns the page its way. Each touch
 * down, up and cancel is reported to the tpCb (touchMode 1 for a swipe, else 0).
 */
public class ZLAndroidWidget extends View implements ZLViewWidget {
	public interface tpCb {
		void cb(int act, int touchMode);
	}

	private static final int HIGHLIGHT_COLOR = 0x66FFC107;
	private static final int OUTLINE_COLOR = 0xFF2196F3;

	private final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private tpCb myTpCb;
	private float myDownX;
	private float myDownY;
	private int myDrawnPage;
	private Object myDrawnModel;

	public ZLAndroidWidget(Context context) {
		super(context);
	}

	public ZLAndroidWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTpCb(tpCb cb) {
		myTpCb = cb;
	}

	private static ZLTextView getTextView() {
		final ZLApplication application = ZLApplication.Instance();
		final ZLView view = application != null ? application.getCurrentView() : null;
		return view instanceof ZLTextView ? (ZLTextView) view : null;
	}

	/** The view is cut into pages for the widget of the window set last. */
	private void sizeView(ZLTextView view, int width, int height) {
		if (view != null && ZLApplication.Instance().getViewWidget() == this) {
			view.setMeasurer(AndroidFontUtil.MEASURER);
			view.setSize(width, height);
		}
	}

	@Override
	public void reset() {
		postInvalidate();
	}

	@Override
	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		sizeView(getTextView(), w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final ZLTextView view = getTextView();
		if (view == null) {
			return;
		}
		sizeView(view, getWidth(), getHeight());
		canvas.drawColor(view.getBackgroundColor());
		final int fontSize = view.getFontSize();
		final int lineHeight = view.getLineHeight();
		final ZLTextRegion.Soul outline = view.getOutlinedRegion();
		myPaint.setTypeface(AndroidFontUtil.typeface());
		myPaint.setTextSize(fontSize);
		float top = ZLTextView.MARGIN;
		for (ZLTextView.Line line : view.getPageLines()) {
			final int paragraph = line.Paragraph.Index;
			if (view.isHighlighted(paragraph)) {
				myPaint.setStyle(Paint.Style.FILL);
				myPaint.setColor(HIGHLIGHT_COLOR);
				canvas.drawRect(ZLTextView.MARGIN / 2f, top, getWidth() - ZLTextView.MARGIN / 2f, top + lineHeight, myPaint);
			}
			myPaint.setStyle(Paint.Style.FILL);
			myPaint.setColor(view.getTextColor());
			final float baseline = top + (lineHeight + fontSize) / 2f - fontSize * 0.15f;
			for (int i = line.Start; i < line.End; i++) {
				final ZLTextElement element = line.Paragraph.getElement(i);
				if (element instanceof ZLTextWord) {
					canvas.drawText(element.toString(), ZLTextView.MARGIN + line.X[i], baseline, myPaint);
				}
			}
			if (outline != null && outline.ParagraphIndex == paragraph
					&& outline.StartElementIndex < line.End && outline.EndElementIndex > line.Start) {
				final int from = Math.max(outline.StartElementIndex, line.Start);
				final int to = Math.min(outline.EndElementIndex, line.End) - 1;
				final ZLTextElement last = line.Paragraph.getElement(to);
				final float right = line.X[to] + (last instanceof ZLTextWord ? AndroidFontUtil.measure(last.toString(), fontSize) : 0);
				myPaint.setStyle(Paint.Style.STROKE);
				myPaint.setColor(OUTLINE_COLOR);
				canvas.drawRect(ZLTextView.MARGIN + line.X[from], top, ZLTextView.MARGIN + right, top + lineHeight, myPaint);
			}
			top += lineHeight;
		}
		final int page = view.pagePosition().Current;
		if (myDrawnModel == view.getModel() && Math.abs(page - myDrawnPage) == 1) {
			animateTurn(view.getAnimationType(), page > myDrawnPage);
		}
		myDrawnModel = view.getModel();
		myDrawnPage = page;
	}

	/** The new page comes in from the side it was turned from. */
	private void animateTurn(ZLViewEnums.Animation animation, boolean forward) {
		final int width = getWidth();
		animate().cancel();
		switch (animation) {
			case curl:
				setPivotX(forward ? width : 0);
				setScaleX(0f);
				animate().scaleX(1f).setDuration(300).start();
				break;
			case slideOldStyle:
				setTranslationX(forward ? width / 3f : -width / 3f);
				setAlpha(0f);
				animate().translationX(0).alpha(1f).setDuration(300).start();
				break;
			case slide:
			case shift:
				setTranslationX(forward ? width : -width);
				animate().translationX(0).setDuration(300).start();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		int touchMode = 0;
		if (action == MotionEvent.ACTION_DOWN) {
			myDownX = event.getX();
			myDownY = event.getY();
		} else if (action == MotionEvent.ACTION_UP) {
			final float dx = event.getX() - myDownX;
			final String actionId;
			if (Math.abs(dx) > getWidth() / 8f && Math.abs(dx) > Math.abs(event.getY() - myDownY)) {
				touchMode = 1;
				actionId = dx < 0 ? "nextPage" : "previousPage";
			} else if (event.getX() < getWidth() / 3f) {
				actionId = "previousPage";
			} else if (event.getX() > getWidth() * 2 / 3f) {
				actionId = "nextPage";
			} else {
				actionId = "SHOW_MENU";
			}
			final ZLApplication application = ZLApplication.Instance();
			if (application != null) {
				application.runAction(actionId);
			}
		}
		if (myTpCb != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL)) {
			myTpCb.cb(action, touchMode);
		}
		return true;
	}
}

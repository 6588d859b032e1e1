/*
 * Compound view that shows the selected string and, when tapped, opens a popup list below itself
 * holding the strings given to setItemsData. Picking a non-empty entry writes it into the text
 * view, reports the text and its index to the registered locCb, and closes the popup. popWin
 * doubles as the open or closed state: a click toggles on it, and both closing paths set it back
 * to null. The selection is tracked only by text, so index lookups return the first equal string.
 */
package com.cytadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytadex.brplay.R;

import java.util.ArrayList;

public class dropMenu extends LinearLayout {

	/**
	 * Receives the chosen text and the index found by getIndex, i.e. the first position holding an
	 * equal string.
	 */
	public interface locCb {
		public void cb( String txt, int idx);
	}

	private locCb cb = null;
	public void setCb(locCb iCb) {
		this.cb = iCb;
	}

	private TextView selText = null;
	private PopupWindow popWin = null;
	private ArrayList<String>  datLst = new ArrayList<String>();
	

	/**
	 * The other constructors chain here, so inflation runs once per instance.
	 */
	public dropMenu(Context context, AttributeSet attrs, int defStyle) {
		super( context, attrs, defStyle);
		initView();
	}

	public dropMenu( Context context) {
		this( context, null);
	}

	public dropMenu( Context context, AttributeSet attrs) {
		this( context, attrs, 0);
	}

	public void initView () {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view makes cView this widget itself, which is where selText is found.
		View cView = inflater.inflate( R.layout.menu_list_view, this, true);
		selText = (TextView) cView.findViewById( R.id.text);

		this.setOnClickListener( new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popWin == null) {
					showPopWindow();
				} else {
					closePopWindow();
				}
			}

		});
	}

	// 获取选中条目
	public String getText () {
		// Returns null rather than throwing if the text cannot be read.
		try {
			return selText.getText().toString();
		} catch ( Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setIndex( int idx) {
		try {
			// An index out of range is ignored and the current text stays.
			if( idx < 0 || idx >= datLst.size()) { return; }
			selText.setText( datLst.get( idx));
		} catch ( Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear search. No match returns 0, the same as the first item, and duplicates resolve to the
	 * first, e.g. "a" in [a, b, a] gives 0.
	 */
	public int getIndex () {
		try {
			String cText = selText.getText().toString();
			for ( int i=0; i < datLst.size(); i++) {
				if ( cText.equals( datLst.get( i))) {
					return i;
				}
			}
		} catch ( Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void setText( String txt) {
		try {
			selText.setText( txt);
		} catch ( Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike setIndex there is no range check; a bad index only prints the exception and leaves
	 * the text unchanged.
	 */
	public void setText( int idx) {
		try {
			selText.setText( datLst.get( idx).toString());
		} catch ( Exception e) {
			e.printStackTrace();
		}
	}

	private void showPopWindow () {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate( R.layout.menu_list_popup, null, false);
		ListView listView = contentView.findViewById( R.id.listView);
		DropDownAdapter cAdt = new DropDownAdapter( getContext(), datLst);
		listView.setAdapter( cAdt);

		// Matches the text view's width once it is laid out; before layout the width is 0, so the
		// popup wraps its content.
		if( this.selText != null && this.selText.getWidth() != 0  ){
			popWin = new PopupWindow( contentView, this.selText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		else {
			popWin = new PopupWindow( contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		popWin.setBackgroundDrawable( this.getResources().getDrawable( R.drawable.bg_null));
		popWin.setOutsideTouchable( true);
		// Focusable, a touch outside the list only closes it, so a tap on this widget closes the
		// open list rather than reopening it.
		popWin.setFocusable( true);
		// A dismissal by an outside touch or by back also clears popWin, so the next click reopens
		// the list.
		popWin.setOnDismissListener( new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				popWin = null;
			}
		});
		popWin.showAsDropDown( this);
	}

	private void closePopWindow () {
		// dismiss also runs the dismiss listener, which clears popWin as well.
		popWin.dismiss();
		popWin = null;
	}

	public void setItemsData( ArrayList<String> iLst) {
		// The list is kept by reference and shows its first entry; an empty list makes get(0)
		// throw IndexOutOfBoundsException.
		this.datLst = iLst;
		selText.setText( iLst.get( 0).toString());
	}

	/**
	 * getItem returns null, so rows are resolved only by position.
	 */
	class DropDownAdapter extends BaseAdapter {
		ArrayList<String>  mData  = null;
		Context            mContext = null;
		LayoutInflater     inflater = null;

		public DropDownAdapter( Context c, ArrayList<String> data) {
			mContext = c;
			mData    = data;
			inflater = LayoutInflater.from( mContext);
		}

		public int getCount() {
			return mData.size();
		}

		public Object getItem( int position) {
			return null;
		}

		public long getItemId( int position) {
			return position;
		}

		public View getView( final int position, View convertView, ViewGroup parent) {
			ListItemView  lView = null;
			// A new row is inflated only when none is recycled; the tag keeps its looked-up views
			// for reuse.
			if (convertView == null) {
				convertView = inflater.inflate( R.layout.menu_list_item, null);
				lView = new ListItemView();
				lView.tv     = convertView.findViewById( R.id.tv);
				lView.layout = convertView.findViewById( R.id.layout_container);
				convertView.setTag( lView);

			} else {
				lView = (ListItemView) convertView.getTag();
			}

			lView.tv.setText( mData.get( position).toString());
			final String  text = mData.get( position).toString();
			// The listener is set again on every call so it captures this position's text rather
			// than a recycled row's.
			lView.layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Empty entries change neither the selection nor the callback, but the popup
					// still closes.
					if ( text != null && text.length() > 0) {
						selText.setText( text);
						// getIndex runs after setText, so it reports the index of the text just
						// chosen.
						if( cb != null ) cb.cb( text, getIndex());
					}

					closePopWindow();

				}
			});
			int flag = 0;
			if (text != null && text.length() > 0) {
				flag = 0;
			} else {
				flag = 1;
			}

			return convertView;
		}


	}

	private class ListItemView {
		TextView     tv;
		LinearLayout layout;
	}
}

/*
 * Builds a popup menu of icon-and-caption items laid out in a table, and reports taps to one
 * listener. The setters only store options, and show reads them all when it builds the view, so a
 * change made after a show takes effect at the next show. show inflates a fresh table on each call
 * and replaces mPopupWindow, which isShowing and hide then act on. With hide-on-select set, a tap
 * dismisses the popup before the listener is called.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A menu of icons with captions, shown as a popup from its anchor view. The items are laid out in
 * rows, as many to a row as the current orientation's setting says.
 */
public class CustomMenu {

	/** Told of the item that was tapped. */
	public interface OnMenuItemSelectedListener {
		void MenuItemSelectedEvent(CustomMenuItem selection);
	}

	private final Context mContext;
	private final OnMenuItemSelectedListener mListener;
	private final LayoutInflater mLayoutInflater;
	/**
	 * The list given to setMenuItems is kept itself, not copied, so later edits to it show up at
	 * the next show.
	 */
	private ArrayList<CustomMenuItem> mMenuItems = new ArrayList<CustomMenuItem>();
	private PopupWindow mPopupWindow;
	private boolean mHideOnSelect = true;
	private int mItemsPerLinePortrait = 3;
	private int mItemsPerLineLandscape = 6;
	/**
	 * In show, any value other than landscape counts as portrait.
	 */
	private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
	private Typeface mFont;

	public CustomMenu(Context context, OnMenuItemSelectedListener listener,
			LayoutInflater layoutInflater) {
		mContext = context;
		mListener = listener;
		mLayoutInflater = layoutInflater;
	}

	public void setMenuItems(ArrayList<CustomMenuItem> items) {
		mMenuItems = items;
	}

	public void setHideOnSelect(boolean hideOnSelect) {
		mHideOnSelect = hideOnSelect;
	}

	public void setItemsPerLineInPortraitOrientation(int itemsPerLine) {
		mItemsPerLinePortrait = itemsPerLine;
	}

	public void setItemsPerLineInLandscapeOrientation(int itemsPerLine) {
		mItemsPerLineLandscape = itemsPerLine;
	}

	public void setFont(Typeface font) {
		mFont = font;
	}

	public void setScreenOrientation(int orientation) {
		mOrientation = orientation;
	}

	public boolean isShowing() {
		return mPopupWindow != null && mPopupWindow.isShowing();
	}

	/** Builds the rows of items and shows them as a popup below the anchor. */
	public void show(View anchor) {
		TableLayout table = (TableLayout) mLayoutInflater.inflate(
				R.layout.custom_menu, null).findViewById(R.id.custom_menu_table);
		// The per-row count must be above zero: with zero, i % itemsPerLine throws
		// ArithmeticException as soon as there is one item.
		int itemsPerLine = mOrientation == Configuration.ORIENTATION_LANDSCAPE ? mItemsPerLineLandscape
				: mItemsPerLinePortrait;
		TableRow row = null;
		for (int i = 0; i < mMenuItems.size(); i++) {
			// A new row starts at i = 0 and at every multiple of itemsPerLine, so row is set
			// before its first use; 7 items at 3 per line give rows of 3, 3 and 1.
			if (i % itemsPerLine == 0) {
				row = new TableRow(mContext);
				table.addView(row);
			}
			final CustomMenuItem item = mMenuItems.get(i);
			// Inflating against row with attachToRoot false gives the item the row's layout params
			// without adding it yet; the addView below adds it.
			View itemView = mLayoutInflater.inflate(R.layout.custom_menu_item,
					row, false);
			((ImageView) itemView.findViewById(R.id.custom_menu_item_icon))
					.setImageResource(item.getImageResourceId());
			TextView caption = (TextView) itemView
					.findViewById(R.id.custom_menu_item_caption);
			caption.setText(item.getCaption());
			if (mFont != null) {
				caption.setTypeface(mFont);
			}
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissing first means the listener sees isShowing() as false.
					if (mHideOnSelect) {
						hide();
					}
					mListener.MenuItemSelectedEvent(item);
				}
			});
			row.addView(itemView);
		}
		// Each call makes a new popup, and hide and isShowing then refer only to this latest one.
		mPopupWindow = new PopupWindow(table,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.showAsDropDown(anchor);
	}

	public void hide() {
		// Before the first show there is nothing to dismiss.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}
}

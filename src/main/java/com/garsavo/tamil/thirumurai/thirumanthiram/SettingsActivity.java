/*
 * Lets the user choose a font size, which is stored as a string under "font_size" in the default
 * shared preferences. Tapping the option text reads the saved value and builds a popup list from
 * two parallel string-array resources. CustomAdapter hands each entry to getRowView, which draws
 * the row with its text scaled by the size and its radio checked if it matches the saved value.
 * Picking a row or its radio commits that value and dismisses the popup. ispopUpShowing tracks
 * whether the popup is visible so that Back closes it first.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;
import java.util.Vector;

public class SettingsActivity extends Activity {
	View popupView;
	ListView fontSizeListView;
	PopupWindow popup;
	/**
	 * Set true only after showAtLocation succeeds and cleared by every dismiss path; onKeyDown
	 * reads it to decide whether Back closes the popup or goes to the activity.
	 */
	boolean ispopUpShowing = false;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	/**
	 * Reloaded from preferences on every tap before the list is built, so getRowView checks the
	 * row for the value saved last.
	 */
	int currentFontSize;

	private class FontSize {
		public int value;
		public String label;

		FontSize(int value, String label) {
			this.value = value;
			this.label = label;
		}

		@Override
		public String toString() {
			return this.value + " " + this.label;
		}

	}

	Vector<FontSize> fontData;

	class CustomAdapter extends ArrayAdapter<FontSize> {

		public CustomAdapter(Context context, int textViewResourceId,
				List<FontSize> paramList) {
			super(context, textViewResourceId, paramList);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Ignores convertView and inflates a fresh row through getRowView each time; that row
			// is null if inflation failed.
			FontSize fontSize = getItem(position);
			return SettingsActivity.this.getRowView(fontSize.label,
					fontSize.value, parent);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_view);
		this.sp = PreferenceManager.getDefaultSharedPreferences(this);
		// A single editor is shared by all row listeners, and each choice is committed at once.
		this.editor = this.sp.edit();
		TextView tv = (TextView) findViewById(R.id.font_size_opt_tv);
		tv.setTypeface(TsciiTypeface.getTypeface(SettingsActivity.this));
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Falls back to size 1 when nothing has been saved yet.
				currentFontSize = Integer.parseInt(sp.getString("font_size",
						"1"));
				showPopupMenu();
			}
		});
	}

	private void showPopupMenu() {

		LayoutInflater inflater = null;

		try {
			inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);

			popupView = inflater.inflate(R.layout.font_popup_view, null, false);
			fontSizeListView = (ListView) popupView
					.findViewById(R.id.font_size_list);

			TextView tvHeader = (TextView) popupView
					.findViewById(R.id.txt_Popup_header);
			tvHeader.setTypeface(TsciiTypeface.getTypeface(this));

			Button btnCancel = (Button) popupView
					.findViewById(R.id.btnpopup_ancel);
			btnCancel.setTypeface(TsciiTypeface.getTypeface(this));
			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SettingsActivity.this.popup.dismiss();
					ispopUpShowing = false;
				}
			});

			// The label and value arrays are parallel: fontLabel[i] pairs with fontValue[i]. The
			// loop runs over the label count, so the value array needs at least that many entries,
			// and a non-integer value throws into the catch below.
			String[] fontLabel = getResources().getStringArray(
					R.array.font_size_label_array);
			String[] fontValue = getResources().getStringArray(
					R.array.font_size_value_array);

			fontData = new Vector<FontSize>();
			for (int i = 0; i < fontLabel.length; i++) {
				FontSize fontSize = new FontSize(
						Integer.parseInt(fontValue[i]), fontLabel[i]);
				fontData.add(fontSize);
			}

			CustomAdapter customAdapter = new CustomAdapter(
					SettingsActivity.this,
					R.layout.custom_list_pref_row,
					fontData);
			fontSizeListView.setAdapter(customAdapter);
			fontSizeListView.setScrollingCacheEnabled(true);
			int widthInPx = 0;
			int hightInPx = 0;
			final Resources r = getResources();
			// Landscape swaps the box to 375 wide by 230 tall in dp, against 230 by 375 in
			// portrait. applyDimension scales dp by screen density, so a density of 2.0 gives 750
			// by 460 px.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				

				widthInPx = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 375, r.getDisplayMetrics());
				hightInPx = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 230, r.getDisplayMetrics());

			} else {
				widthInPx = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 230, r.getDisplayMetrics());
				hightInPx = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 375, r.getDisplayMetrics());

			}
			MessageBox("widthInPx:" + widthInPx + "\n" + "hightInPx:"
					+ hightInPx);
			// The last argument makes the popup focusable, so it receives key events while it is
			// shown.
			popup = new PopupWindow(popupView, widthInPx, hightInPx, true);
			popup.setOutsideTouchable(false);
			popup.setBackgroundDrawable(getWallpaper());
			// The popup takes focus and closes itself on Back, so its own dismiss clears the flag too.
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					ispopUpShowing = false;
				}
			});
			// With Gravity.CENTER and zero offsets the popup is centred in the window, and the
			// text view only supplies the window token.
			popup.showAtLocation((View) findViewById(R.id.font_size_opt_tv),
					Gravity.CENTER, 0, 0);
			ispopUpShowing = true;
		} catch (Exception ee) {
			MessageBox(ee.toString());
		}
	}

	private View getRowView(String fontLable, int fontValue, ViewGroup parent) {

		LayoutInflater inflater = null;
		try {
			inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			final View customView = inflater.inflate(
					R.layout.custom_list_pref_row, parent, false);
			TextView textView = (TextView) customView
					.findViewById(R.id.custom_list_view_row_text_view);
			textView.setText(fontLable);
			textView.setTypeface(TsciiTypeface.getTypeface(this));
			// Preview text grows with the value: size 1 is drawn at 12sp.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11 + fontValue);
			final RadioButton radioButton = (RadioButton) customView
					.findViewById(R.id.custom_list_view_row_radio_button);
			// The font value is stored as the id and as the tag; the listeners read the tag back
			// and save its string form.
			radioButton.setId(fontValue);
			radioButton.setTag(fontValue);
			customView.setTag(fontValue);
			customView.setClickable(true);
			// The row is checked before its listener is attached, so pre-selecting the current
			// size does not save or dismiss.
			if (fontValue == currentFontSize) {
				radioButton.setChecked(true);
			}
			radioButton
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							editor.putString("font_size", buttonView.getTag()
									.toString());
							editor.commit();
							popup.dismiss();
							ispopUpShowing = false;
						}
					});
			// Tapping anywhere on the row saves the same value as the radio does.
			customView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					editor.putString("font_size", v.getTag().toString());
					editor.commit();
					popup.dismiss();
					ispopUpShowing = false;
				}
			});
			return customView;
		} catch (Exception ee) {
			MessageBox(ee.toString());
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MessageBox(ispopUpShowing + "");
		// While the popup shows, Back only closes it and the event is consumed; otherwise the
		// default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (ispopUpShowing)) {
			popup.dismiss();
			ispopUpShowing = false;
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onDestroy() {
		// popup stays null until the first tap; dismissing it here keeps the window from outliving
		// the activity.
		if (popup != null) {
			popup.dismiss();
		}
		super.onDestroy();
	}

	public void MessageBox(String message) {
	}
}

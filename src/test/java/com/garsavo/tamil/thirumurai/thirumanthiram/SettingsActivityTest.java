/*
 * Drives the settings screen's font-size popup under Robolectric and checks the saved preference
 * and how the song screen responds to it. The first test opens a song screen before changing the
 * size. It then pauses and resumes that screen to check that it finishes and starts again with the
 * new size. The second covers the ways to close the popup: its cancel button, Back sent to the
 * activity and Back sent to the popup's own window, followed by Back finishing the screen. Each
 * popup is fetched as the application's latest popup window after a tap on the font-size option.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Choosing the font size, and the song screen taking it up. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * The app's default preference store, where the settings screen saves the size under
	 * font_size.
	 */
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void pickingASizeSavesItAndAnOpenSongScreenRestartsWithIt() {
		Intent song = new Intent(RuntimeEnvironment.getApplication(), SongsActivity.class).putExtra("mainId", 5L)
				.putExtra("subId", 54L).putExtra("sub_category", "Section 54").putExtra("main_category", "Third Tantiram");
		// Set up before the change, so it holds the old size when it comes back.
		ActivityController<SongsActivity> reading = Robolectric.buildActivity(SongsActivity.class, song).setup();
		// With 3 saved, the row at position 1 is expected to be the only one checked.
		preferences.edit().putString("font_size", "3").commit();

		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		PopupWindow popup = openPopup(settings);
		ListView list = popup.getContentView().findViewById(R.id.font_size_list);
		ListAdapter rows = list.getAdapter();
		String[] labels = settings.getResources().getStringArray(R.array.font_size_label_array);
		String[] values = settings.getResources().getStringArray(R.array.font_size_value_array);
		// One row per label, in label order.
		assertEquals(labels.length, rows.getCount());
		for (int i = 0; i < labels.length; i++) {
			View row = rows.getView(i, null, list);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.custom_list_view_row_text_view)).getText().toString());
			// Each row's radio button takes its size as its id.
			assertEquals(i == 1, ((RadioButton) row.findViewById(Integer.parseInt(values[i]))).isChecked());
		}
		// Tapping the row at position 2 is expected to save 5 and close the popup.
		rows.getView(2, null, list).performClick();
		assertEquals("5", preferences.getString("font_size", null));
		assertFalse(popup.isShowing());

		// Resuming the older screen after the change is expected to finish it and start a new song
		// screen.
		SongsActivity stale = reading.pause().resume().get();
		assertTrue(stale.isFinishing());
		Intent restarted = shadowOf(stale).getNextStartedActivity();
		SongsActivity songs = Robolectric.buildActivity(SongsActivity.class, restarted).setup().get();
		// With 5 saved, song text is expected at 16sp, converted to pixels with the test display's
		// metrics.
		float sixteenSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, songs.getResources().getDisplayMetrics());
		assertEquals(sixteenSp, ((TextView) songs.findViewById(R.id.txtsong)).getTextSize(), 0.01f);
	}

	@Test
	public void cancelAndBackCloseThePopupAndBackThenLeaves() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		PopupWindow popup = openPopup(settings);
		popup.getContentView().findViewById(R.id.btnpopup_ancel).performClick();
		assertFalse(popup.isShowing());

		popup = openPopup(settings);
		// onKeyDown returns true for Back while the popup shows: it closes the popup, keeps the
		// screen open and saves nothing.
		assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(popup.isShowing());
		assertFalse(settings.isFinishing());
		assertNull(preferences.getString("font_size", null));

		// The popup takes focus, so on a device it gets Back first and closes itself.
		View popupWindow = openPopup(settings).getContentView().getRootView();
		// Runs queued main-thread work so the popup's window is attached before keys reach it.
		shadowOf(Looper.getMainLooper()).idle();
		popupWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		popupWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		// With no popup left, a full Back press finishes the screen.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.isFinishing());
	}

	private static PopupWindow openPopup(SettingsActivity settings) {
		// Tapping the font size option opens the popup.
		settings.findViewById(R.id.font_size_opt_tv).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}
}

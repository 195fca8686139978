/*
 * Opens the song screen under Robolectric with the ids, names and song index it reads from its
 * Intent, and checks the text shown and the screens it starts. Each move is checked through the
 * Intent recorded as started. That Intent is opened again as a new song screen to follow a path
 * across songs and sub-chapters. Sub-chapter 54 of chapter 5 holds two songs, so swipes cross a
 * sub-chapter bound in a step or two. Chapter 11 with sub-chapter 231 is the last, and chapter 1
 * with sub-chapter 1 the first; moves past them start nothing.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading a song, moving between songs, and the song menu. */
@RunWith(RobolectricTestRunner.class)
public class SongsActivityTest {

	@Test
	public void showsTheSongItsMeaningsAndTheSavedTextSize() {
		SongsActivity songs = open(new Intent().putExtra("mainId", 5L).putExtra("subId", 54L)
				.putExtra("sub_category", "Section 54").putExtra("main_category", "Third Tantiram").putExtra("song_index", 0));
		assertEquals("Third Tantiram", text(songs, R.id.head_title));
		// The title joins the sub-chapter name and the 1-based song number.
		assertEquals("Section 54 : 1", text(songs, R.id.txtsongTitle));
		assertEquals("Song 1 of sub-chapter 54", text(songs, R.id.txtsong));
		assertEquals(songs.getString(R.string.porul), text(songs, R.id.txtTamilMeaningTitle));
		assertEquals("Meaning of song 1 of sub-chapter 54", text(songs, R.id.txtexpln));
		assertEquals(songs.getString(R.string.explanation), text(songs, R.id.txtEngMeaningTitle));
		assertEquals("Explanation of song 1 of sub-chapter 54", text(songs, R.id.txteng));
		// No size is saved in this test, so the song text is expected at 12sp.
		float twelveSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, songs.getResources().getDisplayMetrics());
		assertEquals(twelveSp, ((TextView) songs.findViewById(R.id.txtsong)).getTextSize(), 0.01f);
	}

	@Test
	public void swipeLeftGoesToTheNextSongThenTheNextSubChapter() {
		SongsActivity first = open(at(5, 54, 0));
		// From x 600 to 200 is a leftward fling, which moves forward.
		Intent second = fling(first, 600, 200);
		assertEquals(54L, second.getLongExtra("subId", 0));
		assertEquals(1, second.getIntExtra("song_index", -1));
		// The screen finishes itself and sets a transition whose enter animation must load.
		assertTrue(first.isFinishing());
		assertNotNull(AnimationUtils.loadAnimation(first, shadowOf(first).getPendingTransitionEnterAnimationResourceId()));

		SongsActivity last = open(second);
		assertEquals("Song 2 of sub-chapter 54", text(last, R.id.txtsong));
		assertEquals("Section 54 : 2", text(last, R.id.txtsongTitle));
		// Song 2 is the last of sub-chapter 54, so the next fling goes to 55 at its first song.
		Intent next = fling(last, 600, 200);
		assertEquals(55L, next.getLongExtra("subId", 0));
		assertEquals("Section 55", next.getStringExtra("sub_category"));
		assertEquals(0, next.getIntExtra("song_index", -1));
	}

	@Test
	public void swipeRightOnTheFirstSongOpensThePreviousSubChapterAtItsLastSong() {
		// A rightward fling on the first song of 55 goes back to 54, and the new screen shows its
		// last song, song 2.
		Intent previous = fling(open(at(5, 55, 0)), 200, 600);
		assertEquals(54L, previous.getLongExtra("subId", 0));
		SongsActivity songs = open(previous);
		assertEquals("Song 2 of sub-chapter 54", text(songs, R.id.txtsong));
		assertEquals("Section 54 : 2", text(songs, R.id.txtsongTitle));
	}

	@Test
	public void swipeRightOnTheVeryFirstSongLeavesTheNextSubChapterOpeningAtItsFirstSong() {
		SongsActivity first = open(at(1, 1, 0));
		// Nothing comes before chapter 1's first song, so no screen starts and this one stays open
		// for the button press.
		swipe(first, 200, 600);
		assertNull(shadowOf(first).getNextStartedActivity());
		first.findViewById(R.id.btn_next_sub).performClick();
		// The next sub-chapter belongs to chapter 2 and opens at song 1.
		assertEquals("Invocation : 1", text(open(shadowOf(first).getNextStartedActivity()), R.id.txtsongTitle));
	}

	@Test
	public void buttonsOpenTheNextAndPreviousChapterAndSubChapter() {
		int[] buttons = { R.id.btn_next_main, R.id.btn_prv_main, R.id.btn_next_sub, R.id.btn_prv_sub };
		// From chapter 5, sub-chapter 55: the next chapter starts at 80, just after chapter 5's
		// last, 79; the previous chapter opens at its first sub-chapter, 29; the sub-chapter
		// buttons step by one.
		long[][] expected = { { 6, 80 }, { 4, 29 }, { 5, 56 }, { 5, 54 } };
		String[] chapters = { "Fourth Tantiram", "Second Tantiram", "Third Tantiram", "Third Tantiram" };
		for (int i = 0; i < buttons.length; i++) {
			// A fresh screen each time, since each press finishes the one before.
			SongsActivity songs = open(at(5, 55, 1));
			songs.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(songs).getNextStartedActivity();
			assertEquals(expected[i][0], intent.getLongExtra("mainId", 0));
			assertEquals(expected[i][1], intent.getLongExtra("subId", 0));
			assertEquals("Section " + expected[i][1], intent.getStringExtra("sub_category"));
			assertEquals(chapters[i], intent.getStringExtra("main_category"));
			assertEquals(0, intent.getIntExtra("song_index", -1));
			assertTrue(songs.isFinishing());
		}
	}

	@Test
	public void buttonsStopAtTheFirstAndLastChapterAndSubChapter() {
		// Next stops at the last chapter and sub-chapter, and previous stops at the first.
		SongsActivity last = open(at(11, 231, 0));
		last.findViewById(R.id.btn_next_main).performClick();
		last.findViewById(R.id.btn_next_sub).performClick();
		assertNull(shadowOf(last).getNextStartedActivity());
		SongsActivity first = open(at(1, 1, 0));
		first.findViewById(R.id.btn_prv_main).performClick();
		first.findViewById(R.id.btn_prv_sub).performClick();
		assertNull(shadowOf(first).getNextStartedActivity());
	}

	@Test
	public void menuKeyShowsTheMenuWhoseItemsOpenTheirScreens() {
		String[] captions = { "Chapters", "Home", "Settings" };
		Class<?>[] screens = { MainCategoryActivity.class, HomeActivity.class, SettingsActivity.class };
		SongsActivity songs = open(at(5, 54, 0));
		for (int i = 0; i < 3; i++) {
			// Pressed again each round because a tap hides the menu.
			PopupWindow menu = pressMenu(songs);
			ViewGroup row = (ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0);
			// All three items sit in one row.
			assertEquals(3, row.getChildCount());
			View item = row.getChildAt(i);
			assertEquals(captions[i], ((TextView) item.findViewById(R.id.custom_menu_item_caption)).getText().toString());
			item.performClick();
			assertFalse(menu.isShowing());
			assertEquals(screens[i].getName(), shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backOrATouchClosesTheMenu() {
		SongsActivity songs = open(at(5, 54, 0));
		PopupWindow menu = pressMenu(songs);
		// Back is consumed while the menu shows: it closes the menu and keeps the screen.
		assertTrue(songs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(menu.isShowing());
		assertFalse(songs.isFinishing());
		menu = pressMenu(songs);
		// A touch on the screen also closes the menu.
		songs.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(menu.isShowing());
	}

	private static Intent at(long mainId, long subId, int index) {
		// Names by chapter id; ids start at 1, so slot 0 is never read.
		String[] chapters = { "", "Payiram", "Invocation", "First Tantiram", "Second Tantiram", "Third Tantiram",
				"Fourth Tantiram", "Fifth Tantiram", "Sixth Tantiram", "Seventh Tantiram", "Eighth Tantiram", "Ninth Tantiram" };
		// The sub-chapter name is "Section " plus its id, as in the test database.
		return new Intent().putExtra("mainId", mainId).putExtra("subId", subId).putExtra("sub_category", "Section " + subId)
				.putExtra("main_category", chapters[(int) mainId]).putExtra("song_index", index);
	}

	private static SongsActivity open(Intent intent) {
		// Points any Intent, whether built here or taken from a started one, at the song screen.
		intent.setClass(RuntimeEnvironment.getApplication(), SongsActivity.class);
		return Robolectric.buildActivity(SongsActivity.class, intent).setup().get();
	}

	private static PopupWindow pressMenu(SongsActivity songs) {
		// The menu key is consumed and shows the menu.
		assertTrue(songs.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		return menu;
	}

	/** Flings across the song text from fromX to toX in a tenth of a second; gives the screen started. */
	private static Intent fling(SongsActivity songs, float fromX, float toX) {
		swipe(songs, fromX, toX);
		Intent intent = shadowOf(songs).getNextStartedActivity();
		// Every move is expected to start another song screen.
		assertEquals(SongsActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static void swipe(SongsActivity songs, float fromX, float toX) {
		View song = songs.findViewById(R.id.txtsong);
		long down = SystemClock.uptimeMillis();
		// A down, a move at the midpoint 50 ms later and an up at 100 ms, all at height 100; going
		// from 600 to 200 covers 400 px in 0.1 s, or 4000 px a second.
		song.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		song.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		song.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/**
	 * Reads a TextView's text as a String.
	 */
	private static String text(SongsActivity songs, int id) {
		return ((TextView) songs.findViewById(id)).getText().toString();
	}
}

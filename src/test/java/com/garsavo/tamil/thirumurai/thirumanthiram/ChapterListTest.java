/*
 * Runs the chapter and sub-chapter screens over the bundled database under Robolectric and checks
 * what they list and what they start. A tap is checked through the Intent the screen records as
 * started, by its target class and extras, without opening that screen. The database tests work on
 * the real database file. One edits a row and checks that a second createDataBase keeps the edit.
 * The other puts a plain file where the database folder goes and expects an alert.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The chapter and sub-chapter lists over the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

	@Test
	public void chaptersAreListedInIdOrderAndATapOpensTheChapter() {
		MainCategoryActivity main = Robolectric.setupActivity(MainCategoryActivity.class);
		ListView list = main.findViewById(R.id.main_category_list);
		// The database has 11 chapters, and their ids run 1 to 11 in list order.
		assertEquals(11, list.getAdapter().getCount());
		for (int i = 0; i < 11; i++) {
			assertEquals(i + 1, list.getAdapter().getItemId(i));
		}
		// getItem gives the name, and the row view shows the same text.
		assertEquals("Payiram", list.getAdapter().getItem(0));
		assertEquals("Payiram", rowText(list, 0));

		// Position 3 holds id 4, so the started screen gets mainId 4 and that chapter's name.
		shadowOf(list).performItemClick(3);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(4L, intent.getLongExtra("mainId", 0));
		assertEquals("Second Tantiram", intent.getStringExtra("main_category"));
	}

	@Test
	public void subChaptersAreListedInOrderAndATapOpensTheFirstSong() {
		// Started directly with the extras the chapter list would pass.
		SubCategoryActivity sub = startChapter(5, "Third Tantiram");
		assertEquals("Third Tantiram", ((TextView) sub.findViewById(R.id.sub_category_title)).getText().toString());
		ListView list = sub.findViewById(R.id.sub_category_list);
		// Chapter 5 holds 26 sub-chapters with ids 54 to 79.
		assertEquals(26, list.getAdapter().getCount());
		for (int i = 0; i < 26; i++) {
			assertEquals(54 + i, list.getAdapter().getItemId(i));
		}

		// Position 1 is id 55; the song screen opens at song_index 0 with both ids and both names.
		shadowOf(list).performItemClick(1);
		Intent intent = shadowOf(sub).getNextStartedActivity();
		assertEquals(SongsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5L, intent.getLongExtra("mainId", 0));
		assertEquals(55L, intent.getLongExtra("subId", 0));
		assertEquals("Section 55", intent.getStringExtra("sub_category"));
		assertEquals("Third Tantiram", intent.getStringExtra("main_category"));
		assertEquals(0, intent.getIntExtra("song_index", -1));
	}

	@Test
	public void chaptersOneAndTwoOpenTheirSongsAtOnce() {
		// For chapters 1 and 2 the sub-chapter screen goes straight to the songs, with subId equal
		// to the chapter id and the chapter name passed as the sub-chapter name, and finishes
		// itself.
		for (long chapter = 1; chapter <= 2; chapter++) {
			SubCategoryActivity sub = startChapter(chapter, "Chapter " + chapter);
			Intent intent = shadowOf(sub).getNextStartedActivity();
			assertEquals(SongsActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(chapter, intent.getLongExtra("subId", 0));
			assertEquals(chapter, intent.getLongExtra("mainId", 0));
			assertEquals("Chapter " + chapter, intent.getStringExtra("sub_category"));
			assertTrue(sub.isFinishing());
		}
	}

	@Test
	public void createDataBaseLeavesAnExistingDatabaseInPlace() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DataBaseHelper helper = new DataBaseHelper(context);
		helper.createDataBase();
		SQLiteDatabase db = helper.getWritableDatabase();
		// The edit marks this copy, so a fresh copy would show up as the first chapter's original
		// name in the list.
		db.execSQL("UPDATE tamil_thirumanthiram_category SET category_name_asc = ? WHERE category_id = ?", new Object[] { "Changed", 1 });
		helper.close();
		File file = context.getDatabasePath("tamil_thirumanthiram.db");
		assertTrue(file.exists());

		// The file exists now, so this call returns early and the edit survives.
		new DataBaseHelper(context).createDataBase();
		MainCategoryActivity main = Robolectric.setupActivity(MainCategoryActivity.class);
		assertEquals("Changed", ((ListView) main.findViewById(R.id.main_category_list)).getAdapter().getItem(0));
	}

	@Test
	public void aDatabaseThatCannotBeWrittenIsReported() throws Exception {
		File databases = RuntimeEnvironment.getApplication().getDatabasePath("tamil_thirumanthiram.db").getParentFile();
		// Removes the databases folder and puts a plain file of the same name in its place, so the
		// database file cannot be created there.
		databases.delete();
		assertTrue(databases.createNewFile());
		Robolectric.setupActivity(MainCategoryActivity.class);
		// The chapter screen is expected to report the failure in a dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/**
	 * Builds the sub-chapter screen with the two extras the chapter list sends, through create,
	 * start and resume.
	 */
	private static SubCategoryActivity startChapter(long mainId, String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
				.putExtra("mainId", mainId).putExtra("main_category", name);
		return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
	}

	/**
	 * getView with no convertView inflates a new row, so its text is exactly what the adapter
	 * sets.
	 */
	private static String rowText(ListView list, int position) {
		TextView row = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.test_textView);
		return row.getText().toString();
	}
}

/*
 * Shows one song of a sub-category with its Tamil and English explanations, and moves through
 * songs and categories by relaunching itself. onCreate reads the main and sub-category ids and the
 * song index from the intent extras. It loads that sub-category's songs from SQLite into static
 * fields only when the ids changed, then renders the chosen song. Swipes step to the next or
 * previous song, and four buttons jump to a neighbouring main category or sub-category; each move
 * starts a fresh SongsActivity with new extras and finishes the current one, so the static list
 * and ids carry state between instances. A custom menu opens other screens, and onResume restarts
 * the screen when the font-size preference changed.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SongsActivity extends Activity implements
		CustomMenu.OnMenuItemSelectedListener, Animation.AnimationListener {

	DataBaseHelper myDbHelper;
	private SQLiteDatabase database;
	TextView songTextView;
	TextView songTitle;
	Button btnNextMain;
	Button btnPrevMain;
	Button btnNextSub;
	Button btnPrevSub;
	/**
	 * Number of songs in songList, counted while loading; it is the upper bound for swipe
	 * navigation and gives the last index for a backward jump.
	 */
	static int totalSongs;
	/**
	 * Sub-category and main category whose songs are in songList. They start at -1, so the first
	 * launch always queries. They are static, so they outlive the finished instance and let the
	 * next one skip the query when it shows the same sub-category.
	 */
	static long subCategoryId = -1;
	static long mainCategoryId = -1;
	/**
	 * Ids requested by the launching intent, compared with the static ids to decide whether
	 * songList must be reloaded.
	 */
	long newMainCategoryId = 0;
	long newSubCategoryId = 0;
	/**
	 * Names shown in the header and title, static and refreshed either from the intent extras on
	 * reload or by the navigation button queries.
	 */
	static String main_category;
	static String sub_category;
	/**
	 * Songs of the current sub-category ordered by song_id, shared across instances; onKeyDown
	 * sets it to null to force a reload.
	 */
	static List<Song> songList;
	/**
	 * Zero-based position in songList of the song on screen, shown to the user as currentIndex +
	 * 1.
	 */
	int currentIndex = 0;
	/**
	 * Text size in sp from the font_size preference, kept so onResume can detect a changed
	 * setting.
	 */
	int userFontSize = 0;
	/** Where the menu can be accessed from */
	private CustomMenu mMenu;

	/**
	 * Inclusive id ranges the navigation buttons may step through: main categories 1 to 11 and
	 * sub-categories 1 to 231.
	 */
	private final int MAX_MAIN_CATEGORY = 11;
	private final int MIN_MAIN_CATEGORY = 1;
	private final int MAX_SUB_CATEGORY = 231;
	private final int MIN_SUB_CATEGORY = 1;

	/** TextView for the Tamil explanation */
	TextView explnTextView;

	/** TextView for the English explanation */
	TextView engTextView;
	ListView categoryListView;

	Typeface tf;

	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Fling limits in pixels and pixels per second: a fling counts only if it moves more than 120
	 * horizontally, drifts no more than 250 vertically and moves faster than 200 horizontally.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	/**
	 * Set by a backward swipe from the first song before moving to the previous sub-category, so
	 * the next instance opens at that sub-category's last song instead of index 0.
	 */
	static boolean isSwipeLast = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.songs_view);

			// Touches on the scroll view and song text are fed to this detector, which turns
			// flings into song navigation through MyGestureDetector.
			gestureDetector = new GestureDetector(new MyGestureDetector());
			gestureListener = new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (mMenu.isShowing()) {
						mMenu.hide();
					}
					if (gestureDetector.onTouchEvent(event)) {
						return true;
					}
					return false;
				}

			};

			myDbHelper = new DataBaseHelper(this);

			// The finally block at the end of onCreate closes this database again, which is why
			// each button handler reopens it before querying.
			myDbHelper.createDataBase();
			database = myDbHelper.getReadableDatabase();
			// Extras are required here; a numeric key that is absent reads as 0.
			Bundle extras = getIntent().getExtras();
			newSubCategoryId = extras.getLong("subId");
			newMainCategoryId = extras.getLong("mainId");
			currentIndex = extras.getInt("song_index");

			// Reload only when nothing is cached or the requested ids differ. Swiping within one
			// sub-category passes the same ids, so the cached list is reused and only currentIndex
			// changes.
			if (songList == null || subCategoryId != newSubCategoryId
					|| mainCategoryId != newMainCategoryId) {
				totalSongs = 0;
				// Names come from the extras only on reload; a cached visit keeps the static names
				// from the earlier load.
				main_category = extras.getString("main_category");
				sub_category = extras.getString("sub_category");

				subCategoryId = newSubCategoryId;
				mainCategoryId = newMainCategoryId;
				// SEND QUERY TO SQLite Database.
				String[] col = new String[] { "song_tamil_asc",
						"song_explanation_tamil_asc", "song_explanation_eng",
						"song_id" };

				// Fetches the sub-category's songs ordered by song_id, so list position follows
				// song order; the id is bound as a selection argument.
				Cursor cursor = database.query("tamil_thirumanthiram_songs",
						col, "sub_category_id=?", new String[] { subCategoryId
								+ "" }, null, null, "song_id");
				songList = new ArrayList<Song>();
				if (cursor != null) {
					// Walks every row; an empty result leaves songList empty and totalSongs 0.
					cursor.moveToFirst();
					while (cursor.isAfterLast() == false) {
						Song currentSong = new Song();
						currentSong.setSong_id(cursor.getInt(cursor
								.getColumnIndex("song_id")));
						currentSong.setSong_asc(cursor.getString(cursor
								.getColumnIndex("song_tamil_asc")));
						currentSong.setSong_def(cursor.getString(cursor
								.getColumnIndex("song_explanation_tamil_asc")));
						currentSong.setSong_eng(cursor.getString(cursor
								.getColumnIndex("song_explanation_eng")));
						songList.add(currentSong);
						totalSongs++;
						cursor.moveToNext();
					}
					cursor.close();
				}
				// After a backward swipe across sub-categories, start at the last song: with 10
				// songs, currentIndex becomes 9 and the title shows ": 10". The flag is cleared so
				// later loads use the extra's index again.
				if (isSwipeLast) {
					currentIndex = totalSongs - 1;
					isSwipeLast = false;
				}
			}

			songTextView = (TextView) this.findViewById(R.id.txtsong);
			explnTextView = (TextView) this.findViewById(R.id.txtexpln);
			engTextView = (TextView) this.findViewById(R.id.txteng);

			tf = TsciiTypeface.getTypeface(this);
			songTextView.setTypeface(tf);
			explnTextView.setTypeface(tf);

			songTitle = (TextView) this.findViewById(R.id.txtsongTitle);
			// Sub-category name plus the one-based song number, e.g. index 0 shows ": 1".
			songTitle.setText(sub_category + " : " + (this.currentIndex + 1));
			songTitle.setTypeface(tf);

			TextView headerTextView = (TextView) findViewById(R.id.head_title);
			headerTextView.setBackgroundColor(Color.parseColor("#ebc667"));
			headerTextView.setText(main_category);
			headerTextView.setTypeface(TsciiTypeface.getTypeface(this));

			TextView tamilText = (TextView) findViewById(R.id.txtTamilMeaningTitle);
			tamilText.setText(getResources().getString(R.string.porul));
			tamilText.setTypeface(tf);

			TextView engText = (TextView) findViewById(R.id.txtEngMeaningTitle);
			engText.setText(getResources().getString(R.string.explanation));

			ScrollView scrlView = (ScrollView) this
					.findViewById(R.id.songScrollView);
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The preference is stored as a string; the default "1" gives 1 + 11 = 12 sp. A
			// non-numeric value makes parseInt throw, which the outer catch reports.
			userFontSize = Integer.parseInt(preferences.getString("font_size",
					"1")) + 11;
			songTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, userFontSize);
			explnTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, userFontSize);
			engTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, userFontSize);

			// In landscape a size below 14 sp is raised to 14 sp for the body and 18 sp for the
			// three titles; at 14 sp or more the user size stays and title sizes are untouched.
			if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
					&& userFontSize < 14) {
				songTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				explnTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				engTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				songTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				tamilText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				engText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

			}
			scrlView.setVerticalScrollBarEnabled(false);
			scrlView.setHorizontalScrollBarEnabled(false);
			scrlView.setOnTouchListener(gestureListener);

			// Renders the song at currentIndex; an index outside songList throws and the outer
			// catch reports it.
			this.setSong(currentIndex);
			songTextView.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {

					if (gestureDetector.onTouchEvent(event)) {
						return true;
					}
					return false;
				}

			});

			btnNextMain = (Button) findViewById(R.id.btn_next_main);
			btnNextSub = (Button) findViewById(R.id.btn_next_sub);

			btnPrevMain = (Button) findViewById(R.id.btn_prv_main);
			btnPrevSub = (Button) findViewById(R.id.btn_prv_sub);

			// Next main category: opens the first sub-category of the following category at song
			// 0. The static mainCategoryId is changed before the queries run.
			btnNextMain.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// database was closed when onCreate finished, so it is reopened before
						// querying.
						if (!database.isOpen()) {
							database = myDbHelper.getReadableDatabase();
						}
						// Moves only while the next id stays within MAX_MAIN_CATEGORY; at 11 the
						// button does nothing.
						if ((mainCategoryId + 1) <= MAX_MAIN_CATEGORY) {
							++mainCategoryId;
							long newSubCategory = 0;
							// Picks the smallest sub_category_id of the new category, e.g. moving
							// from category 3 to 4 opens category 4's lowest sub-category.
							Cursor cursor = database
									.rawQuery(
											"select sub_category_id,sub_category_name_asc from tamil_thirumanthiram_sub_category where sub_category_id = (select min(sub_category_id) from tamil_thirumanthiram_sub_category where category_id ="
													+ mainCategoryId + ")", null);
							if (cursor != null) {
								cursor.moveToFirst();

								newSubCategory = cursor.getInt(cursor
										.getColumnIndex("sub_category_id"));
								sub_category = cursor
										.getString(cursor
												.getColumnIndex("sub_category_name_asc"));

								cursor.close();
							}
							// Looks up the display name of the new main category by its id.
							Cursor categoryCursor = database
									.rawQuery(
											"select category_name_asc from tamil_thirumanthiram_category where category_id="
													+ mainCategoryId, null);
							if (categoryCursor != null) {
								categoryCursor.moveToFirst();
								main_category = categoryCursor.getString(0);
								categoryCursor.close();
							}

							// Restarts this activity with the new ids; because they differ from
							// the static ones, the new instance reloads songList. finish() drops
							// the current instance so the back stack does not grow with each step.
							Intent intent = new Intent(SongsActivity.this,
									SongsActivity.class);
							intent.putExtra("mainId", mainCategoryId);
							intent.putExtra("subId", newSubCategory);
							intent.putExtra("sub_category", sub_category);
							intent.putExtra("main_category", main_category);
							intent.putExtra("song_index", 0);
							startActivity(intent);
							overridePendingTransition(R.anim.slide_left_in,
									R.anim.slide_left_out);
							finish();

						}
					} catch (Exception e) {
						MessageBox(e.toString());
					}
				}
			});

			// Previous main category: same steps as the next-main button, bounded below by
			// MIN_MAIN_CATEGORY, and also opening that category's lowest sub-category at song 0.
			btnPrevMain.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (!database.isOpen()) {
							database = myDbHelper.getReadableDatabase();
						}
						if (mainCategoryId > MIN_MAIN_CATEGORY) {
							--mainCategoryId;
							long newSubCategory = 0;
							Cursor cursor = database
									.rawQuery(
											"select sub_category_id,sub_category_name_asc from tamil_thirumanthiram_sub_category where sub_category_id = (select min(sub_category_id) from tamil_thirumanthiram_sub_category where category_id ="
													+ mainCategoryId + ")", null);
							if (cursor != null) {
								cursor.moveToFirst();

								newSubCategory = cursor.getInt(cursor
										.getColumnIndex("sub_category_id"));
								sub_category = cursor
										.getString(cursor
												.getColumnIndex("sub_category_name_asc"));

								cursor.close();
							}
							Cursor categoryCursor = database
									.rawQuery(
											"select category_name_asc from tamil_thirumanthiram_category where category_id="
													+ mainCategoryId, null);
							if (categoryCursor != null) {
								categoryCursor.moveToFirst();
								main_category = categoryCursor.getString(0);
								categoryCursor.close();
							}

							Intent intent = new Intent(SongsActivity.this,
									SongsActivity.class);
							intent.putExtra("mainId", mainCategoryId);
							intent.putExtra("subId", newSubCategory);
							intent.putExtra("sub_category", sub_category);
							intent.putExtra("main_category", main_category);
							intent.putExtra("song_index", 0);
							startActivity(intent);
							overridePendingTransition(R.anim.slide_right_in,
									R.anim.slide_right_out);// combination for right
																					// transition
							finish();
						}
					} catch (Exception e) {
						MessageBox(e.toString());
					}
				}
			});

			// Next sub-category: ids form one sequence across categories, so moving past a
			// category's last sub-category lands in the next category. category_id is read from
			// the row to keep mainCategoryId in step.
			btnNextSub.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (!database.isOpen()) {
							database = myDbHelper.getReadableDatabase();
						}
						// At sub-category 231 the button does nothing. A forward swipe from the
						// last song also triggers this button.
						if ((subCategoryId + 1) <= MAX_SUB_CATEGORY) {
							long newSubCategory = subCategoryId + 1;

							Cursor cursor = database
									.rawQuery(
											"select category_id,sub_category_name_asc from tamil_thirumanthiram_sub_category where sub_category_id ="
													+ newSubCategory, null);
							if (cursor != null) {
								cursor.moveToFirst();

								mainCategoryId = cursor.getInt(cursor
										.getColumnIndex("category_id"));
								sub_category = cursor
										.getString(cursor
												.getColumnIndex("sub_category_name_asc"));

								cursor.close();

							}
							Cursor categoryCursor = database
									.rawQuery(
											"select category_name_asc from tamil_thirumanthiram_category where category_id="
													+ mainCategoryId, null);
							if (categoryCursor != null) {
								categoryCursor.moveToFirst();
								main_category = categoryCursor.getString(0);
								categoryCursor.close();
							}
							Intent intent = new Intent(SongsActivity.this,
									SongsActivity.class);
							intent.putExtra("mainId", mainCategoryId);
							intent.putExtra("subId", newSubCategory);
							intent.putExtra("sub_category", sub_category);
							intent.putExtra("main_category", main_category);
							intent.putExtra("song_index", 0);
							startActivity(intent);
							overridePendingTransition(R.anim.slide_left_in,
									R.anim.slide_left_out);// combination for left
																					// transition
							finish();

						}
					} catch (Exception e) {
						MessageBox(e.toString());
					}
				}
			});

			// Previous sub-category, mirroring the next-sub button and bounded below by
			// MIN_SUB_CATEGORY; a backward swipe from the first song triggers it with isSwipeLast
			// set.
			btnPrevSub.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (!database.isOpen()) {
							database = myDbHelper.getReadableDatabase();
						}
						if (subCategoryId > MIN_SUB_CATEGORY) {
							long newSubCategory = subCategoryId - 1;
							Cursor cursor = database
									.rawQuery(
											"select category_id,sub_category_name_asc from tamil_thirumanthiram_sub_category where sub_category_id ="
													+ newSubCategory, null);
							if (cursor != null) {
								cursor.moveToFirst();

								mainCategoryId = cursor.getInt(cursor
										.getColumnIndex("category_id"));
								sub_category = cursor
										.getString(cursor
												.getColumnIndex("sub_category_name_asc"));

								cursor.close();
							}
							Cursor categoryCursor = database
									.rawQuery(
											"select category_name_asc from tamil_thirumanthiram_category where category_id="
													+ mainCategoryId, null);
							if (categoryCursor != null) {
								categoryCursor.moveToFirst();
								main_category = categoryCursor.getString(0);
								categoryCursor.close();
							}
							Intent intent = new Intent(SongsActivity.this,
									SongsActivity.class);
							intent.putExtra("mainId", mainCategoryId);
							intent.putExtra("subId", newSubCategory);
							intent.putExtra("sub_category", sub_category);
							intent.putExtra("main_category", main_category);
							// Index 0 is sent, but when isSwipeLast is set the new instance
							// replaces it with the last song index after loading.
							intent.putExtra("song_index", 0);
							startActivity(intent);
							overridePendingTransition(R.anim.slide_right_in,
									R.anim.slide_right_out);// combination for right
																					// transition
							finish();
						}

					} catch (Exception e) {
						MessageBox(e.toString());
					}
				}
			});

			// Built after the typeface is known so the menu can use it; it is anchored to the
			// title view when shown.
			mMenu = new CustomMenu(this, this, this.getLayoutInflater());

			mMenu.setHideOnSelect(true);
			mMenu.setItemsPerLineInPortraitOrientation(3);
			mMenu.setItemsPerLineInLandscapeOrientation(3);
			mMenu.setFont(tf);
			loadMenuItems();
		} catch (Exception e) {
			MessageBox(e.toString());
		} finally {
			// Closes the database on every exit from onCreate, success or failure; later queries
			// reopen it.
			if (database != null)
				database.close();
		}

	}

	@Override
	public void onDestroy() {
		// Closes the last database handle this instance opened.
		if (database != null)
			database.close();
		super.onDestroy();
	}

	/**
	 * Shows the song at songIndex in the three text views. The title number comes from the
	 * currentIndex field; the only call, in onCreate, passes currentIndex.
	 */
	public void setSong(int songIndex) {
		Song currentSong = songList.get(songIndex);
		songTextView.setText(currentSong.getSong_asc());
		explnTextView.setText(currentSong.getSong_def());
		engTextView.setText(currentSong.getSong_eng());
		songTitle.setText(sub_category + " : " + (this.currentIndex + 1));
	}

	/**
	 * Shows the given text in a one-button error dialog; the loading, navigation and fling catch
	 * blocks report through it.
	 */
	public void MessageBox(String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Error");
		dialog.setMessage(message);
		dialog.setPositiveButton("Ok", null);
		dialog.show();
	}

	/**
	 * Touches no child view consumed close an open menu, and the event is always reported as
	 * handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMenu.isShowing()) {
			mMenu.hide();
		}
		return true;
	}

	/**
	 * Menu toggles the custom menu, and Back closes it when open. Any other key, including Back
	 * with the menu closed, clears the static songList so the next launch reloads from the
	 * database.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && mMenu.isShowing()) {
			mMenu.hide();
			return true;
		} else {
			songList = null;
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Builds three items whose ids 1, 2 and 3 are matched in MenuItemSelectedEvent; items are set
	 * only while the menu is hidden.
	 */
	private void loadMenuItems() {
		// Build our Collection of Custom Menu Items
		ArrayList<CustomMenuItem> customMenuItems = new ArrayList<CustomMenuItem>();

		// Create the Chapters menu item
		CustomMenuItem chaptersMenuItem = new CustomMenuItem();
		chaptersMenuItem
				.setCaption(getResources().getString(R.string.chapters));
		chaptersMenuItem.setImageResourceId(R.drawable.chapters_icon);
		chaptersMenuItem.setId(1); // Unique Id
		customMenuItems.add(chaptersMenuItem);
		// END- Chapters Menu Item

		// Create the Main Page menu item
		CustomMenuItem homeMenuItem = new CustomMenuItem();
		homeMenuItem.setCaption(getResources().getString(R.string.home));
		homeMenuItem.setImageResourceId(R.drawable.home_icon);
		homeMenuItem.setId(2); // Unique Id
		customMenuItems.add(homeMenuItem);
		// END- Main Menu Item

		// Create the info menu item
		CustomMenuItem infoMenuItem = new CustomMenuItem();
		infoMenuItem.setCaption(getResources().getString(R.string.settings));
		infoMenuItem.setImageResourceId(R.drawable.about_icon);
		infoMenuItem.setId(3); // Unique Id
		customMenuItems.add(infoMenuItem);
		// END- Info Menu Item

		// Attempt to load them into the menu
		if (!mMenu.isShowing()) {
			try {

				mMenu.setMenuItems(customMenuItems);
			} catch (Exception e) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Egads!");
				builder.setMessage(e.getMessage());
				builder.show();
			}
		}

	}

	/**
	 * Passes the current orientation before showing, so the menu can apply its portrait or
	 * landscape items-per-line setting.
	 */
	private void doMenu() {
		if (mMenu.isShowing()) {
			mMenu.hide();
		} else {
			mMenu.setScreenOrientation(getResources().getConfiguration().orientation);
			// The menu needs an anchor
			mMenu.show(findViewById(R.id.txtsongTitle));
		}
	}

	/**
	 * Called by CustomMenu with the tapped item. Ids 1 and 2 open chapters and home with
	 * FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing instance. Id 3 opens
	 * settings on top, so this screen stays and its onResume rechecks the font size on return.
	 */
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		Intent intent;

		try {

			switch (selection.getId()) {
			case (1): {
				// chapter
				intent = new Intent(this, MainCategoryActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}
			case (2): {
				// home
				intent = new Intent(this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}
			case (3): {
				// settings
				intent = new Intent(this, SettingsActivity.class);
				startActivity(intent);
				break;
			}

			}
		} catch (Exception e) {

		}
	}

	public void close() {
		myDbHelper.close();
	}

	/**
	 * Required by AnimationListener; these callbacks do nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Turns horizontal flings into song navigation; each step restarts the activity with the same
	 * ids and a new song_index, so the cached songList is reused.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A fling drifting more than 250 px vertically is ignored so vertical scrolling
				// does not change songs.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Advances one song within the sub-category; on the last song it moves on
					// through the next-sub button.
					if (currentIndex < totalSongs - 1) {
						currentIndex++;

						Intent intent = new Intent(SongsActivity.this,
								SongsActivity.class);
						intent.putExtra("mainId", mainCategoryId);
						intent.putExtra("subId", subCategoryId);
						intent.putExtra("sub_category", sub_category);
						intent.putExtra("main_category", main_category);
						intent.putExtra("song_index", currentIndex);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_left_in,
								R.anim.slide_left_out);
						finish();
					} else {
						btnNextSub.performClick();
					}
				}
				// left to right swipe
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// On the first song of sub-category 1 nothing happens.
					if (currentIndex > 0) {
						--currentIndex;

						Intent intent = new Intent(SongsActivity.this,
								SongsActivity.class);
						intent.putExtra("mainId", mainCategoryId);
						intent.putExtra("subId", subCategoryId);
						intent.putExtra("sub_category", sub_category);
						intent.putExtra("main_category", main_category);
						intent.putExtra("song_index", currentIndex);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in,
								R.anim.slide_right_out);// combination for right
																				// transition
						finish();
					} else if (subCategoryId > MIN_SUB_CATEGORY) {
						isSwipeLast = true;
						btnPrevSub.performClick();
					}
				}
			} catch (Exception e) {
				// Failures appear in the error dialog; the fling is always reported as not
				// consumed.
				MessageBox(e.getMessage());
			}
			return false;

		}

	}

	/**
	 * Re-reads the font preference on each resume. If the size changed, e.g. "3" gives 14 sp
	 * instead of 12, the screen restarts with its original intent. On the first resume after
	 * onCreate the sizes match, so nothing happens.
	 */
	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		int newFontSize = Integer
				.parseInt(preferences.getString("font_size", "1")) + 11;
		if (userFontSize != newFontSize) {
			finish();
			startActivity(getIntent());
		}

	}

}

/*
 * Shows the sub-categories of one main category, read from the bundled database, as a tappable
 * list, and opens SongsActivity for the chosen one. onCreate takes the main id and title from the
 * intent extras, queries rows with a matching category_id, copies each row into a ListItem and
 * hands the list to MyAdapter. Main ids 1 and 2 forward straight to SongsActivity instead. Any
 * exception raised in onCreate is shown in a dialog.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends Activity {
	
	ListView categoryListView;
	DataBaseHelper myDbHelper;
	private SQLiteDatabase database;
	String mainTitle;
	/**
	 * Id of the main category being listed; it is read from the "mainId" extra and reused by the
	 * click listener.
	 */
	long mainId = 0L;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.sub_category_view);
			
			myDbHelper = new DataBaseHelper(this);
			myDbHelper.createDataBase();
			database   = myDbHelper.getReadableDatabase();
			// A missing "mainId" yields getLong's default of 0, so the query looks for category_id
			// 0.
			mainId     = getIntent().getExtras().getLong("mainId");
			mainTitle  = getIntent().getExtras().getString("main_category");
			
			
			// For ids 1 and 2, subId and sub_category repeat the main values. finish() does not
			// return early, so the rest of onCreate still runs.
			if (mainId == 1 || mainId == 2) {
				Intent songActivity = new Intent(this, SongsActivity.class);
				songActivity.putExtra("mainId", mainId);
				songActivity.putExtra("subId", mainId);
				songActivity.putExtra("sub_category", mainTitle);
				songActivity.putExtra("main_category", mainTitle);
				songActivity.putExtra("song_index", 0);
				startActivity(songActivity);
				finish();
			}
			
			
			TextView subCategoryTitleTextView = (TextView) findViewById(R.id.sub_category_title);
			subCategoryTitleTextView.setText(mainTitle);
			subCategoryTitleTextView.setTypeface(TsciiTypeface.getTypeface(this));
			
			String[] queryColumns = new String[]{"sub_category_name_asc","sub_category_id"};
			String selection      = "category_id=?";
			// The id is bound as text, so mainId 3 becomes "3". Rows come back ordered by
			// sub_category_id.
			String[] selectionArgs = new String[]{""+mainId};
			Cursor cursor         = database.query("tamil_thirumanthiram_sub_category", queryColumns,selection ,selectionArgs,null,null,"sub_category_id");
			
			List<ListItem> rowItems   = new ArrayList<ListItem>();
			
			if (cursor != null) {
				// On an empty result, moveToFirst leaves the cursor after the last row, so the
				// loop adds nothing.
				cursor.moveToFirst();
	        	while (!cursor.isAfterLast()) {
	        		ListItem lvItem = new ListItem();
	        		lvItem.setId(cursor.getInt(cursor.getColumnIndex("sub_category_id")));
	        		lvItem.setValue(cursor.getString(cursor.getColumnIndex("sub_category_name_asc")));
	        		rowItems.add(lvItem);
	        		cursor.moveToNext();
				}
	        	cursor.close();
	        	
	        	categoryListView = (ListView) findViewById(R.id.sub_category_list);
	        	
	        	MyAdapter adapter = new MyAdapter(getBaseContext(), rowItems);
	        	
	        	categoryListView.setAdapter(adapter);
	        	
			}
			
			categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent songActivity = new Intent(SubCategoryActivity.this, SongsActivity.class);
					songActivity.putExtra("mainId", mainId);
					songActivity.putExtra("subId", id);
					songActivity.putExtra("sub_category", (String)categoryListView.getItemAtPosition(position));
					songActivity.putExtra("main_category", mainTitle);
					songActivity.putExtra("song_index", 0);
					startActivity(songActivity);
				}
			});
		} catch (Exception e) {
			// Shows the exception's message in a dialog; the message can be null.
			MessageBox(e.getMessage());
		} finally {
			// Every row is copied out above, so the database is closed when onCreate ends, whether
			// it succeeds or fails, if it was opened.
			if (database != null)
				database.close();
		}
	}
	
	/**
	 * Closes the database again if the field is set; onCreate's finally block has usually closed
	 * it already.
	 */
	@Override
	public void onDestroy() {
		if (database != null)
			database.close();
		
		super.onDestroy();
	}
	
	 public void MessageBox(String message) {
		 AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		 alertDialog.setTitle("LVSelectedItemExample");
		 alertDialog.setMessage(message);
		 alertDialog.setPositiveButton("Ok", null);
		 alertDialog.show();
		}
}

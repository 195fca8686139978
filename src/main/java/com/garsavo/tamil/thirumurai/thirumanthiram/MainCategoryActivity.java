/*
 * Lists the main categories from the tamil_thirumanthiram_category table, ordered by category_id,
 * and opens SubCategoryActivity for the tapped row. The rows become ListItem objects that
 * MyAdapter displays. Any exception during setup is shown in an alert dialog by MessageBox.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainCategoryActivity extends Activity {
	
	DataBaseHelper myDbHelper;
	private SQLiteDatabase database;
	ListView categoryListView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.main_category_view);
			
			myDbHelper = new DataBaseHelper(this);
			myDbHelper.createDataBase();
			database = myDbHelper.getReadableDatabase();
			
			TextView mainCategoryTextView = (TextView) this.findViewById(R.id.main_category_title);						
			Typeface tf = TsciiTypeface.getTypeface(this);
			mainCategoryTextView.setTypeface(tf);
						
			String[] columns = new String[]{"category_name_asc", "category_id"};
			Cursor cursor = database.query("tamil_thirumanthiram_category", columns, null, null, null, null, "category_id");
			List<ListItem> list = new ArrayList<ListItem>();
			if(cursor != null){
				// On an empty result isAfterLast is already true, so the loop runs zero times and
				// the list stays empty.
				cursor.moveToFirst();
				while(!cursor.isAfterLast()){
					ListItem item = new ListItem();
					// Each row yields one ListItem holding its category_id and category_name_asc
					// value, kept in query order.
					item.setId(cursor.getInt(cursor.getColumnIndex("category_id")));
					item.setValue(cursor.getString(cursor.getColumnIndex("category_name_asc")));
					list.add(item);
					cursor.moveToNext();
				}
				cursor.close();
				categoryListView = (ListView) findViewById(R.id.main_category_list);
		        categoryListView.setAdapter(new MyAdapter(getBaseContext(), list));
			}
	        
	        
	        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Intent intent = new Intent(MainCategoryActivity.this, SubCategoryActivity.class);
					// Sends the row id that MyAdapter reports as a long extra under mainId.
					intent.putExtra("mainId", id);
					// The cast needs the adapter to return a String for the tapped position.
					intent.putExtra("main_category", (String) categoryListView.getItemAtPosition(position));
					startActivity(intent);
				}
			});
		}catch(Exception exception){
			MessageBox(exception.getMessage());
		}finally{
			// Closes the database whether or not setup succeeded, if it was opened.
			if(database != null){
				database.close();
			}
		}
	}
	
	
	public void close(){
	      myDbHelper.close();
	}
	
	@Override
	public void onDestroy(){
		// onCreate's finally block has already closed the database, so this is a second close on
		// the same field.
		if(database != null){
			database.close();
		}
		super.onDestroy();
	}
	public void MessageBox(String message){
		  AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		  dialog.setTitle("LVSelectedItemExample");
		  dialog.setMessage(message);
		  dialog.setPositiveButton("Ok", null);
		  dialog.show();
	  }
}

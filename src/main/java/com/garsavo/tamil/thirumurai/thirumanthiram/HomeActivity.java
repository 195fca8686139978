/*
 * Builds the home menu. Six buttons get a TSCII font loaded from the assets, and each one opens a
 * single screen: the category list, author, place, settings, about-us or suggestion activity.
 * Every click handler wraps its startActivity call in a try/catch and passes the exception's
 * message to MessageBox, so a failed launch shows a short toast and leaves the user on this
 * screen.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

public class HomeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_view);
		
		Button enterIntoBookButton = (Button) findViewById(R.id.enter_into_book);
		Button authorButton = (Button) findViewById(R.id.author);
		Button locationButton = (Button) findViewById(R.id.location);
		Button suggestionButton = (Button) findViewById(R.id.suggestion);
		
		Button aboutUsButton = (Button) findViewById(R.id.about_us);
		Button settingsButton = (Button) findViewById(R.id.settings);
		
		// Only the scroll bar drawing is turned off on both axes; the view still scrolls.
		ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);

		// Loads fonts/TSC_Komathi.ttf straight from the assets rather than through
		// TsciiTypeface.getTypeface, which the other screens use.
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/TSC_Komathi.ttf");
		
		enterIntoBookButton.setTypeface(tf);
		authorButton.setTypeface(tf);
		locationButton.setTypeface(tf);
		suggestionButton.setTypeface(tf);
		
		settingsButton.setTypeface(tf);
		aboutUsButton.setTypeface(tf);
		// Opens the chapter category list; the handlers below follow the same launch-and-catch
		// pattern for their own screens.
		enterIntoBookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(HomeActivity.this,
							MainCategoryActivity.class);
					startActivity(intent);
				} catch (Exception exception) {
					// The exception's own message text is shown as is.
					MessageBox(exception.getMessage());
				}
			}
		});
		
		authorButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(HomeActivity.this,
							AuthorActivity.class);
					startActivity(intent);
				} catch (Exception exception) {
					MessageBox(exception.getMessage());
				}
			}
		});
		
		locationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(HomeActivity.this,
							PlaceActivity.class);
					startActivity(intent);
				} catch (Exception exception) {
					MessageBox(exception.getMessage());
				}
			}
		});
		
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(HomeActivity.this,
							SettingsActivity.class);
					startActivity(intent);
				} catch (Exception exception) {
					MessageBox(exception.getMessage());
				}
			}
		});
		
		aboutUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(HomeActivity.this,
							AboutUsActivity.class);
					startActivity(intent);
				} catch (Exception exception) {
					MessageBox(exception.getMessage());
				}
			}
		});
		
		suggestionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(HomeActivity.this,
							SuggestionActivity.class);
					startActivity(intent);
				} catch (Exception exception) {
					MessageBox(exception.getMessage());
				}
			}
		});
	}

	/**
	 * Shows the message as a short toast over this screen; every click handler above sends its
	 * launch errors here.
	 */
	public void MessageBox(String message){
		  Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	  }
}

package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

/**
 * Shows the place details in the shared Tamil typeface.
 */
public class PlaceActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_details_view);
		Typeface tf = TsciiTypeface.getTypeface(this);
		
		TextView bookTitleInfoTextView = (TextView) this.findViewById(R.id.book_title_info);
		bookTitleInfoTextView.setTypeface(tf);
		
		TextView bookContentTextView = (TextView) this.findViewById(R.id.book_content);
		bookContentTextView.setTypeface(tf);		
		// Lets the long content scroll inside the TextView itself.
		bookContentTextView.setMovementMethod(new ScrollingMovementMethod());
	}

}

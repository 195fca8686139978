/*
 * Shows the author screen, giving its title and detail text views the typeface from TsciiTypeface
 * and letting the detail text scroll inside its own view.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class AuthorActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.author_view);
		Typeface tf = TsciiTypeface.getTypeface(this);
		TextView authorDetailsTextView = (TextView) this.findViewById(R.id.author_detail_tv);
		authorDetailsTextView.setTypeface(tf);
		
		TextView authorTitleInfoTextView = (TextView) this.findViewById(R.id.author_title_info);
		authorTitleInfoTextView.setTypeface(tf);
		
		// ScrollingMovementMethod lets long detail text scroll within the TextView's own bounds.
		authorDetailsTextView.setMovementMethod(new ScrollingMovementMethod());
	}
}

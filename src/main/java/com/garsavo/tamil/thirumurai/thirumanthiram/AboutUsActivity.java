/*
 * Shows the about-us screen: the title and detail text views get the shared TSCII typeface, and a
 * third view shows the web-address string resource as a tappable link.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class AboutUsActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_view);
		Typeface tf = TsciiTypeface.getTypeface(this);
		
		TextView aboutUsTextView = (TextView) this.findViewById(R.id.about_us_detail_tv);
		aboutUsTextView.setTypeface(tf);
		
		TextView aboutUsTitleTextView = (TextView) this.findViewById(R.id.about_us_text);
		aboutUsTitleTextView.setTypeface(tf);
		
		TextView webAddressTextView = (TextView) this.findViewById(R.id.web_address);
		webAddressTextView.setMovementMethod(LinkMovementMethod.getInstance());
		// The visible text comes from the web_address string resource, while the link target is
		// fixed in the anchor; LinkMovementMethod, set just above, is what lets taps on the anchor
		// open it.
		webAddressTextView.setText(Html.fromHtml("<a href='http://www.tamil-books.example' class='linkcolor'>" + this.getResources().getString(R.string.web_address) + "</a>"));
		
	}

}

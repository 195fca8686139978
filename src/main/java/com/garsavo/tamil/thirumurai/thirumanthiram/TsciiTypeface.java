/*
 * Loads the TSC_Mylai font from assets once and returns that same cached Typeface on every later
 * call. Both overloads share the static field, so whichever runs first creates it.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class TsciiTypeface {
	
	static Typeface tf;
	
	public static Typeface getTypeface(Activity activity) {
		if (tf == null) {
			tf = Typeface.createFromAsset(activity.getAssets(), "fonts/TSC_Mylai.ttf");
		}
		return tf;
	}

	public static Typeface getTypeface(Context context) {
		if (tf == null) {
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/TSC_Mylai.ttf");
		}
		return tf;
	}
	
}

/*
 * Shows a full-screen splash image for about two seconds, then opens the home screen with a fade
 * and finishes itself, so Back cannot return to it. A background thread does the timed wait.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

public class SplashScreen extends Activity {

	private Thread mSplashThread;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.splash_view);
			ImageView splashImageView = (ImageView) findViewById(R.id.thirumandhiram_splash_iv);
			splashImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mSplashThread = new Thread() {
				@Override
				public void run() {
					try {
						synchronized (this) {
							// Waits 2000 ms on the thread's own monitor; an interruption ends the
							// wait early and the home screen still opens.
							wait(2000);
						}
					} catch (Exception e) {

					}
					finish();
					Intent intent = new Intent(SplashScreen.this,
							HomeActivity.class);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);
				}
			};
			mSplashThread.start();
		} catch (Exception e) {
			MessageBox("Error");
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ignore the Back key while the splash is showing
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed so it cannot close the splash before the timer fires.
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	public void MessageBox(String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Error");
		dialog.setMessage(message);
		dialog.setPositiveButton("Ok", null);
		dialog.show();
	}
}

/*
 * Checks the launcher start, the splash's hand-off to home, the screen each home button starts,
 * and the text of the author, place and about pages. The splash test waits in real time for the
 * splash to start home, then builds home from that Intent. The button and page tests compare
 * started class names and TextView text against the app's string resources.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The splash, the home screen and its three text pages. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

	@Test
	public void splashSwallowsBackThenOpensHome() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The package's launcher Intent must point at the splash.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		assertNotNull(splash.findViewById(R.id.thirumandhiram_splash_iv));
		// Back returns true on the splash, and the hand-off to home is still expected after it.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		ShadowActivity shadow = shadowOf(splash);
		Intent next = null;
		// Polls every 50 ms, up to 100 times or about 5 s, because home starts after a delay and
		// not at once.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadow.getNextStartedActivity();
		}
		assertNotNull("home is opened after the delay", next);
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes after starting home.
		assertTrue(splash.isFinishing());
		// The home screen that the splash opens comes up with its buttons.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertNotNull(home.findViewById(R.id.enter_into_book));
	}

	@Test
	public void eachHomeButtonOpensItsScreen() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// The two arrays pair by position, each button with the screen it starts.
		int[] buttons = { R.id.enter_into_book, R.id.author, R.id.location, R.id.suggestion, R.id.about_us, R.id.settings };
		Class<?>[] screens = { MainCategoryActivity.class, AuthorActivity.class, PlaceActivity.class,
				SuggestionActivity.class, AboutUsActivity.class, SettingsActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity takes each recorded Intent off the queue, so each check sees
			// only the latest tap.
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void authorAndPlacePagesShowTheirText() {
		Activity author = Robolectric.setupActivity(AuthorActivity.class);
		assertText(author, R.id.author_title_info, R.string.author_title);
		assertText(author, R.id.author_detail_tv, R.string.auther_content);
		Activity place = Robolectric.setupActivity(PlaceActivity.class);
		assertText(place, R.id.book_title_info, R.string.book_title);
		assertText(place, R.id.book_content, R.string.book_content);
	}

	@Test
	public void aboutPageShowsItsTextAndTheWebLink() {
		Activity about = Robolectric.setupActivity(AboutUsActivity.class);
		assertText(about, R.id.about_us_text, R.string.about_title);
		assertText(about, R.id.about_us_detail_tv, R.string.about_text);
		TextView web = about.findViewById(R.id.web_address);
		assertEquals(about.getString(R.string.web_address), web.getText().toString());
		// The web address text carries a link span, and its target is checked.
		URLSpan[] links = ((Spanned) web.getText()).getSpans(0, web.length(), URLSpan.class);
		assertEquals("http://www.tamil-books.example", links[0].getURL());
	}

	private static void assertText(Activity activity, int view, int string) {
		// Compares a view's text with a string resource.
		assertEquals(activity.getString(string), ((TextView) activity.findViewById(view)).getText().toString());
	}
}

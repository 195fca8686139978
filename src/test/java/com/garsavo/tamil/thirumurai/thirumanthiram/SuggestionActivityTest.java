/*
 * Fills the feedback form, sends it and checks what the server received and which toast the screen
 * showed. send waits for the screen to finish, which is expected whether or not the post worked.
 * The toast text is read from the app's own toast layout.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import feedback.FeedbackServer;

import java.util.Map;

/**
 * The feedback form. The feedback host is this machine (stubs/feedback/hosts), where the
 * stand-in server listens for HTTPS on port 443 with the certificate that the build makes.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

	@Test
	public void sendPostsTheFormAndThanksTheSender() throws Exception {
		// Started before sending and stopped in finally, so the port is freed for other tests.
		FeedbackServer server = new FeedbackServer(443);
		try {
			SuggestionActivity form = send();
			// The form arrives as the three named fields.
			assertEquals(Map.of("name", "Arul", "email", "arul@example.org", "feedback", "Fine app"), server.received().get(0));
			assertEquals(form.getString(R.string.thanks), toastText());
		} finally {
			server.stop();
		}
	}

	@Test
	public void sendWithNoServerShowsTheError() throws Exception {
		// With no server started, the post fails and the error toast shows.
		SuggestionActivity form = send();
		assertEquals(form.getString(R.string.error), toastText());
	}

	/** Fills the form, sends it and waits until the screen closes. */
	private static SuggestionActivity send() throws InterruptedException {
		SuggestionActivity form = Robolectric.setupActivity(SuggestionActivity.class);
		((EditText) form.findViewById(R.id.suggestion_name_et)).setText("Arul");
		((EditText) form.findViewById(R.id.suggestion_email_et)).setText("arul@example.org");
		((EditText) form.findViewById(R.id.suggestion_content_et)).setText("Fine app");
		form.findViewById(R.id.feedback_submit_bt).performClick();
		// A progress dialog with the wait message is expected right after the tap.
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress.isShowing());
		assertEquals(form.getString(R.string.wait_msg), ((TextView) progress.findViewById(R.id.progress_text)).getText().toString());
		// Polls up to 300 times at 50 ms, about 15 s, idling the main looper so that work posted
		// back from the send runs.
		for (int i = 0; i < 300 && !form.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(form.isFinishing());
		assertFalse(progress.isShowing());
		return form;
	}

	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_test_view)).getText().toString();
	}
}

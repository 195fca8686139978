/*
 * Collects a name, an email and feedback text and posts them to a web service when the submit
 * button is tapped. The click starts SendFeedbackTask. Its onPreExecute shows a waiting dialog,
 * doInBackground calls sendFeedback, and onPostExecute dismisses the dialog, shows a thanks or
 * error toast and closes the activity. sendFeedback form-encodes the three fields, sends one HTTP
 * POST with five-second timeouts, and stores the reply in the shared result field, which
 * onPostExecute then clears.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SuggestionActivity extends Activity {
	
	EditText suggestionEditName;
	EditText suggestionEditEmail;
	EditText suggestionContent;
	Button suggestionButton;
	/**
	 * These hold copies of the three fields' text, taken inside sendFeedback just before the
	 * request is built.
	 */
	String userName;
	String email;
	String feedBack;
	/**
	 * Holds the reply body, a replacement message or the exception text set by sendFeedback.
	 * onPostExecute sets it back to null.
	 */
	String result;
	
	 @Override
	   public void onCreate(Bundle savedInstanceState) 
	   {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.suggestion_view);
	      suggestionEditName    = (EditText) findViewById(R.id.suggestion_name_et);
	      suggestionEditEmail   = (EditText) findViewById(R.id.suggestion_email_et);
	      suggestionContent     = (EditText) findViewById(R.id.suggestion_content_et);
	      suggestionButton      = (Button)   findViewById(R.id.feedback_submit_bt);
	      
	      suggestionEditName.setTypeface(TsciiTypeface.getTypeface(this));
	      suggestionEditEmail.setTypeface(TsciiTypeface.getTypeface(this));
	      suggestionContent.setTypeface(TsciiTypeface.getTypeface(this));
	      // The button uses a different font file loaded straight from assets, not the cached
	      // TsciiTypeface instance.
	      suggestionButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/TSC_Komathi.ttf"));
	      TextView titletv      = (TextView) findViewById(R.id.sug_title_tv);
	      titletv.setTypeface(TsciiTypeface.getTypeface(this));
	      // Lets the feedback box scroll its text when the text is longer than the view.
	      suggestionContent.setMovementMethod(new ScrollingMovementMethod());
	  		suggestionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new task is created on each tap, because an AsyncTask instance can be executed
				// only once.
				new SendFeedbackTask().execute();
			}
		});
	   }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	/**
	 *  Sends the feedback in the background while a progress dialog is shown.
	 */
	
	private class SendFeedbackTask extends AsyncTask<Void, Void, Boolean> {

		/**
		 * The progress dialog is built in onPreExecute and dismissed in onPostExecute, both on the
		 * UI thread.
		 */
		AlertDialog alertDialog;
    	AlertDialog.Builder builder;
		@SuppressLint("InflateParams")
		@Override
		protected void onPreExecute() {
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(R.layout.suggestion_progress_dialog, null);
			TextView alert = (TextView) dialogView.findViewById(R.id.progress_text);
			alert.setText(R.string.wait_msg);
			alert.setTypeface(TsciiTypeface.getTypeface(SuggestionActivity.this));
			builder = new AlertDialog.Builder(SuggestionActivity.this);
			builder.setView(dialogView);
    		alertDialog = builder.create();
    		
    		if (alertDialog == null) {
				System.err.println("alertDialog is null");
			}
    		alertDialog.show();
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			// Runs off the UI thread. The boolean says whether the request finished without an
			// exception and the server answered 200 OK.
			return sendFeedback();
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			alertDialog.dismiss();
			View toastView = getLayoutInflater().inflate(
					R.layout.thanks_toast_view, null);
			TextView text = (TextView) toastView
					.findViewById(R.id.toast_test_view);

			// Here result is the task's Boolean parameter, which shadows the activity field of the
			// same name. True picks the thanks string and false picks the error string.
			if (result) {
				text.setText(R.string.thanks);
			} else {
				text.setText(R.string.error);
			}
			text.setTypeface(TsciiTypeface.getTypeface(SuggestionActivity.this));
			
			// The toast uses the custom view and appears centred vertically for the long duration.
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(toastView);
			toast.show();
			// The activity finishes as soon as the toast is shown, whether or not the send
			// succeeded.
			finish();
			SuggestionActivity.this.result = null;
		}
	}

		/**
		 * Runs on the background thread. Any exception while reading fields, encoding, connecting
		 * or reading makes it return false, with the exception text kept in result.
		 */
		boolean sendFeedback() 
		{

			HttpClient httpClient      = new DefaultHttpClient();
			try {
				String url = "https://www.tamil-feedback.example/InsertFeedback.php";

				HttpPost httpPost          = new HttpPost(url);
				HttpParams params          = httpClient.getParams();
				// Allows 5000 ms to connect and 5000 ms of silence while reading. Exceeding either
				// limit throws, which ends in the catch and returns false.
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 5000);

			    userName           = suggestionEditName.getText().toString();
				email              = suggestionEditEmail.getText().toString();
				feedBack           = suggestionContent.getText().toString();

				
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

				nameValuePairs.add(new BasicNameValuePair("name", userName));
				nameValuePairs.add(new BasicNameValuePair("email", email));
				nameValuePairs.add(new BasicNameValuePair("feedback", feedBack));

				// Sends the pairs as a URL-encoded form body, for example
				// name=A&email=b&feedback=c.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse httpResponse = httpClient.execute(httpPost);

				BufferedReader reader = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()), 8192);
				String response = "";
				String line;
				// Lines are joined without their line breaks, so a reply of "OK" then "Thanks"
				// becomes "OKThanks".
				while ((line = reader.readLine()) != null) {
					response += line;
				}
				result = response;
				// Only a 200 OK status counts as success. The stored text changes when the body
				// contains "Thanks".
				if (result.contains("Thanks"))
					result = "Thanks for your Feedback.";
				
				return httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK;

			} catch (Exception e) {
				result = "Network error";
				result = e.toString();
				return false;
			} finally {
				// Closes the connection, and with it the response stream that the reader wraps.
				httpClient.getConnectionManager().shutdown();
			}
			

		}
		/**
		 * Shows a one-button alert titled Error with the given text.
		 */
		public void MessageBox(String message) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Error");
			alertDialog.setMessage(message);
			alertDialog.setPositiveButton("Ok", null);
			alertDialog.show();
		}
	 
}

package com.garsavo.tamil.thirumurai.thirumanthiram;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bundled database. It ships as one SQLite file cut in four raw resources, which
 * createDataBase writes one after the other as the app's database file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "tamil_thirumanthiram.db";
	private static final int[] DB_PARTS = { R.raw.tamil_thirumanthiram1,
			R.raw.tamil_thirumanthiram2, R.raw.tamil_thirumanthiram3,
			R.raw.tamil_thirumanthiram4 };

	private final Context myContext;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Copies the bundled database into place unless the file is already there.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		OutputStream output = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			for (int part : DB_PARTS) {
				InputStream input = myContext.getResources().openRawResource(part);
				try {
					int length;
					while ((length = input.read(buffer)) > 0) {
						output.write(buffer, 0, length);
					}
				} finally {
					input.close();
				}
			}
		} finally {
			output.close();
		}
	}

	/** The schema and rows come with the bundled file. */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

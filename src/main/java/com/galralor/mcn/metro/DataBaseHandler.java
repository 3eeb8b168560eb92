/*
 * Keeps a prebuilt SQLite database, shipped as an app asset, copied into the context's database
 * folder and opened directly by file path. Callers run createDataBase first, which copies the
 * asset when no readable file exists or when its stored version is below DB_VERSION. They then
 * call openReadableDb or openWritableDb, read the connection through getmDb, and call close to
 * release it. onCreate and onUpgrade are empty because the schema arrives with the copied file.
 */
package com.galralor.mcn.metro;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHandler extends SQLiteOpenHelper {

	private static final String DB_NAME = "mumbai_data.sqlite";
	public static String PACKAGE_NAME = "com.galralor.mcn";
	/**
	 * Taken from the context's database path, so the copy and the helper's own opens hit the same
	 * file.
	 */
	private final String DB_FOLDER_PATH;
	private final String DB_FILE_PATH;
	private static final int DB_VERSION = 1;
	private static final int COPY_BUFFER_SIZE = 65536;
	private final Context mContext;
	private SQLiteDatabase mDb;

	public DataBaseHandler(Context mContext) {
		super(mContext, DB_NAME, null, DB_VERSION);
		this.mContext = mContext;
		DB_FILE_PATH = mContext.getDatabasePath(DB_NAME).getPath();
		DB_FOLDER_PATH = new File(DB_FILE_PATH).getParent();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Streams the asset into DB_FILE_PATH in 64 KiB chunks, making the parent folder first if it
	 * is absent; an existing file there is overwritten.
	 */
	private void copyDb() throws IOException {

		InputStream input = this.mContext.getAssets().open(DB_NAME);
		{
			boolean outputFolderExists = true;
			// make folder if not present
			File outputFolder = new File(DB_FOLDER_PATH);
			if (!outputFolder.exists()) {
				outputFolderExists = outputFolder.mkdir();
			}
			OutputStream output = null;
			if (outputFolderExists) {
				output = new FileOutputStream(DB_FILE_PATH);
				// transfer bytes out of the file
				byte[] buffer = new byte[COPY_BUFFER_SIZE];
				int length;
				// read returns -1 at end of stream, which ends the loop.
				while ((length = input.read(buffer)) > 0) {
					output.write(buffer, 0, length);
				}
			}
			// close streams
			output.flush();
			output.close();
			input.close();
		}

	}

	/**
	 * Outcomes: a file with db_info version 1 is kept; a file with version 0, or with no db_info
	 * table, is overwritten; no file, or one that fails to open, gets a fresh copy.
	 */
	public void createDataBase() throws IOException {

		// check if we already have database copied into device
		if (isDbPresent()) {
			if (isDbOldOrMissing()) {
				// overwrite old db
				copyDb();
			}

		} else {
			// copy database from assets to the context's databases/DB_NAME
			copyDb();
		}
	}

	/**
	 * Counts the file as present only when it opens read-only without SQLiteException; that probe
	 * connection is closed again.
	 */
	private boolean isDbPresent() {
		boolean isPresent = true;
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
			if (db == null)
				isPresent = false;
		} catch (SQLiteException e) {
			isPresent = false;
		}
		if (isPresent)
			db.close();
		return isPresent;
	}

	/**
	 * Each db_version row is read in turn and the last one decides: true when DB_VERSION exceeds
	 * it. Stored 1 gives false, stored 0 gives true. No rows leaves flag true, and a
	 * SQLiteException such as a missing db_info table leaves res true, so both cases lead to a new
	 * copy.
	 */
	private boolean isDbOldOrMissing() {
		boolean res = true;
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(DB_FILE_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
			if (db != null) {
				int currentDbVersion = 0;
				boolean flag = true;
				Cursor c = db.rawQuery("SELECT db_version FROM db_info", null);
				while (c.moveToNext()) {
					currentDbVersion = c.getInt(0);
					if (DB_VERSION > currentDbVersion)
						flag = true;
					else
						flag = false;
				}
				c.close();
				db.close();
				res = flag;
			}
		} catch (SQLiteException e) {
			if (db != null)
				db.close();
		}
		return res;
	}
	
	/**
	 * Both open methods store their connection in mDb, replacing any earlier reference; close only
	 * releases the one held at that moment.
	 */
	public void openWritableDb() throws SQLException {
		mDb = SQLiteDatabase.openDatabase(DB_FILE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	public void openReadableDb() throws SQLException {
		mDb = SQLiteDatabase.openDatabase(DB_FILE_PATH, null, SQLiteDatabase.OPEN_READONLY);
	}
	
	/**
	 * Closes the direct connection before the helper closes its own.
	 */
	@Override
	public synchronized void close() {
	    if(mDb != null) mDb.close();
	    super.close();
	}
	
	/**
	 * Null until one of the open methods has run.
	 */
	public SQLiteDatabase getmDb() {
		return mDb;
	}
}

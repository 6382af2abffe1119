/*
 * Opens one SQLite file by directory and name and runs raw SQL on it. When the file does not exist
 * yet, it first restores it from an asset. All state is static, so every instance shares the last
 * name, directory, context and open database. Callers must call setDatabaseName and setDatabaseDir
 * before open, then use query and execute.
 */
package com.obnoro.notificationads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static String databaseName = "";
	private static Context context = null;
	private static SQLiteDatabase database;
	private static String databaseDir="";

	public DatabaseHelper(Context context) {
		// The superclass receives the static name as it stands at construction time, before
		// setDatabaseName. open below bypasses the superclass and opens the file by path.
		super(context, databaseName, null, 1);
		DatabaseHelper.context = context;
	}

	private boolean databaseExists() {
		// The full directory plus name is checked, so the file is looked for at that absolute
		// path.
		return context.getDatabasePath(databaseDir+databaseName).exists();
	}
	
	/**
	 * The zipped asset shares the base name with .tah in place of .sqlite, for example ntdb.sqlite
	 * becomes ntdb.tah. It is extracted into databaseDir.
	 */
	private void copyFromZipAsset(){
		AssetUnzipper z = new AssetUnzipper(context, databaseName.replace(".sqlite", ".tah"), databaseDir);
		z.unzip();
	}

	// copy stored database asset in /assets to the database directory
	private void copyFromAssets() throws IOException {
		// Open local db as the input stream
		InputStream input = context.getAssets().open(databaseName);
		// Path of the db, not created yet
		String outFileName = databaseDir+databaseName;
		// Open the db file as the output stream
		OutputStream output = new FileOutputStream(outFileName);
		// transfer byte to inputfile to outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		// Close the streams
		output.flush();
		output.close();
		input.close();
	}
	
	/**
	 * Returns null when no database is open, the table is null, or the filtered query throws.
	 * Callers that call getCount on the result then throw. The where text is appended after WHERE
	 * exactly as given.
	 */
	public Cursor query(String table, String where){
		Cursor result = null;
		if(database!=null && table!=null){
			if(where!=null && where!=""){
				try {
					result = database.rawQuery("SELECT * FROM "+table+" WHERE "+where, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
				result = database.rawQuery("SELECT * FROM "+table, null);
		}
		return result;
	}
	
	/**
	 * copyFromZipAsset handles its own errors, so only the raw copy can raise the Error. If
	 * nothing was copied, openOrCreateDatabase then creates an empty file.
	 */
	public void open(Boolean copyFromLocal) {
		// open database
		if(databaseExists()){
			database = SQLiteDatabase.openOrCreateDatabase(databaseDir+databaseName,null);
		} else{
			try {
				if(copyFromLocal)copyFromZipAsset();
				else copyFromAssets();
			} catch (IOException e) {
				// Error is not an Exception, so callers' catch (Exception) blocks do not stop it.
				throw new Error("Error copying database");
			}
			database = SQLiteDatabase.openOrCreateDatabase(databaseDir+databaseName,null);
		}
	}
	
	public void setDatabaseName(String name){
		DatabaseHelper.databaseName = name;
	}
	
	public void setDatabaseDir(String dir){
		DatabaseHelper.databaseDir = dir;
	}
	
	/**
	 * Null or empty SQL, or no open database, is skipped silently; errors from execSQL reach the
	 * caller.
	 */
	public void execute(String sql){
		if(database!=null && sql!=null && sql.length()>0){
			database.execSQL(sql);
		}
	}
	 
	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

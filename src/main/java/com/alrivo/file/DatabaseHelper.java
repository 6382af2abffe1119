/*
 * Opens one SQLite database held in static fields, creating it on first use from an asset, either
 * by a plain copy or by unpacking a zip archive, and runs raw queries and statements on it.
 * Callers set the path and name and then call open(). Until then, select returns null and execSql
 * does nothing. Because the fields are static, every setter call affects all instances.
 */
package com.alrivo.file;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alrivo.moharamsounds.G;
import com.alrivo.network.AssetUnzipper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static String dbPath = "";
	private static String dbName = "";
	private static SQLiteDatabase db;
	/**
	 * This is read once, when the class loads, so G.appContext must already be set by then.
	 */
	private static final Context context = G.appContext;
	
	public DatabaseHelper() {
		// The superclass gets the value of dbName at construction time, so a name set later does
		// not reach it.
		super(context, dbName, null, 1);
	}
	
    private boolean databaseExists(){
    	File dbFile = context.getDatabasePath(dbPath + dbName);
    	return dbFile.exists();
    }
    
    private void extractDatabaseArchive() throws IOException {
    	// The archive asset has the database name with ".sqlite" replaced by ".tah", e.g.
    	// "a.sqlite" becomes "a.tah". Its entries are unpacked into dbPath.
    	AssetUnzipper extractor = new AssetUnzipper(G.appContext, dbName.replace(".sqlite", ".tah"), dbPath);
    	extractor.extract();
    }

	private void copyDatabaseFromAssets() throws IOException{
    	InputStream mInput = G.appContext.getAssets().open(dbName);
        // Path and name are joined by plain concatenation, so dbPath must end with a separator.
        String outFileName = dbPath + dbName;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer))>0)
        	mOutput.write(mBuffer, 0, mLength);
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }	
	
    public Cursor select(String table, String selection){
    	Cursor cursor = null;
    	// Returns null when the database is not open or table is null. Only the filtered query
    	// catches errors, and those also give null.
    	if (db!=null && table != null){
	    	if (selection != null && !selection.isEmpty()){
	    		try {
					cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + selection, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	} else
	    		cursor = db.rawQuery("SELECT * FROM " + table, null);
    	}
    	return cursor;
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}
	
    public void open(Boolean fromArchive){
    	if(databaseExists())
    		db = SQLiteDatabase.openOrCreateDatabase(dbPath+dbName, null);
    	else{
            try {
                if(fromArchive)
                    extractDatabaseArchive();
                else
                    copyDatabaseFromAssets();
            } catch (IOException e) {
            	// Turns the checked failure into an Error, so a missing or broken asset stops the
            	// caller instead of leaving db unset.
            	throw new Error("Error copying database");
            }
    		db = SQLiteDatabase.openOrCreateDatabase(dbPath+dbName, null);
    	}
    }
    
    public void setDbName(String name){
    	dbName = name;
    }
    
    public void setDbPath(String path){
    	dbPath = path;
    }
    
    public void execSql(String sql){
    	if (db!=null && sql != null && sql.length() > 0)
    		db.execSQL(sql);
    }

    public void execSql(String sql, Object[] bindArgs){
    	if (db!=null)
    		db.execSQL(sql, bindArgs);
    }
    
	@Override
	public synchronized void close() {
		if (db != null) db.close();
		super.close();
	}
}

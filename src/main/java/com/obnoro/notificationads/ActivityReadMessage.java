/*
 * Shows one stored notification message when the user opens it from a notification. It marks the
 * message read locally and reports the read to the server. onCreate takes the message id and a
 * package name from the intent extras and builds a context for that package. It posts a one-shot
 * read report when the id is positive, then opens the shared SQLite file through DatabaseHelper.
 * Type 2 and 3 messages are handed to another app through a view intent and the activity finishes;
 * other types show title and content in the layout, using a font from the other package's assets.
 */
package com.obnoro.notificationads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class ActivityReadMessage extends Activity {
	private int messageId=0;
	private DatabaseHelper dbHelper = null;
	private String packageName=null;
	private String dbPath=null;
	private Context remoteContext = null;
	private TextView titleView, contentView;
	private Context appContext;

	/**
	 * Sends one non-periodic POST with action and id form fields, and the reply goes to
	 * ReadStatusCallback. PostRequest only sends when some network is connected, so offline reads
	 * are never reported.
	 */
	private void reportReadStatus() {
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<String> paramValues = new ArrayList<String>();
		paramNames.add("action");
		paramValues.add("notifi");
		paramNames.add("id");
		paramValues.add(messageId+"");
		String URL = "http://api.pushads.example/notification/update";
		
		PostRequest request = new PostRequest()
		.setParamNames(paramNames)
		.setParamValues(paramValues);
		request.setUrl(URL)
		.setPeriodic(false)
		.setAppContext(appContext)
		.setListener(new ReadStatusCallback(this));
		request.start();
	}
	
	/**
	 * Uses remoteContext's package manager, so this throws if createPackageContext failed in
	 * onCreate. Any lookup failure counts as not installed.
	 */
	private boolean isPackageInstalled(String packagename) {
	    PackageManager pm = remoteContext.getPackageManager();
	    try {
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	    } catch (Exception e) {
	        return false;
	    }
	    return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_read_message);
		appContext = getApplicationContext();
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			// Missing extras leave messageId at 0, which skips the read report and matches no
			// stored row.
			messageId = extras.getInt("mId");
			packageName = extras.getString("pk");
		}
		
		// remoteContext stays null if the package is not found, and later uses of it fall into the
		// surrounding catch blocks.
		try {
			remoteContext = createPackageContext(packageName,0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		if(messageId>0){
			reportReadStatus();
		}
		
		// This is the same directory AdNotifier.initDatabase builds, so both open the same
		// database file.
		dbPath = Environment.getDataDirectory()+"/data/"+getPackageName()+"/databases/";
		// create database directory if not exist
		File dbDir = new File(dbPath);
		dbDir.mkdirs();
		
		dbHelper= new DatabaseHelper(this);
		dbHelper.setDatabaseName(AppConstants.DB_NAME);
		dbHelper.setDatabaseDir(dbPath);
		boolean copyFromLocal=true;
		// true means a missing database is restored from the zipped asset rather than copied raw.
		dbHelper.open(copyFromLocal);
		

		titleView=(TextView)findViewById(ViewIds.txtTitle);
		contentView=(TextView)findViewById(ViewIds.txtMessageContent);
		Cursor c = null;
		try {
			c = dbHelper.query(AppConstants.TBL_MESSAGES, " id='"+messageId+"' ");
			if(c.getCount()>0){
				c.moveToFirst();
				// The row is marked read as soon as it is found, before the hand-off or the
				// display below.
				dbHelper.execute("Update "+AppConstants.TBL_MESSAGES+" Set "+AppConstants.CLM_MSG_READED+"='1' Where id='"+messageId+"' ");
				String url = c.getString(c.getColumnIndex("url"));
				int messageType = c.getInt(c.getColumnIndex("type"));
				String title = c.getString(c.getColumnIndex("title"));
				String content = c.getString(c.getColumnIndex("content"));
				c.close();
				
				// Type 2 treats url as an app id, opened in the store app when its package is
				// installed and otherwise through a web page. Type 3 is a plain link. NEW_TASK
				// together with finish() keeps this screen off the back stack.
				if(messageType==2||messageType==3) {
					Intent launchNewIntent = new Intent(Intent.ACTION_VIEW);
					launchNewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if(messageType==2) {	// application
						if(isPackageInstalled("com.farsitel.bazaar"))
							try {
								launchNewIntent.setData(Uri.parse("bazaar://details?id="+url));
							} catch (ActivityNotFoundException anfe) {
								launchNewIntent.setData(Uri.parse("https://cafebazaar.ir/app/"+url+"/?l=fa"));
							} catch (Exception anfe) {
								launchNewIntent.setData(Uri.parse("https://cafebazaar.ir/app/"+url+"/?l=fa"));
							}
						else launchNewIntent.setData(Uri.parse("https://cafebazaar.ir/app/"+url+"/?l=fa"));
					}else {	// website url
						launchNewIntent.setData(Uri.parse(url));
					}
					startActivity(launchNewIntent);
					finish();
				} else {
					try {
						// A font that fails to load only leaves the default typeface; the title
						// and content are still set below.
						Typeface font = Typeface.createFromAsset(remoteContext.getAssets(), "font/Diplomat.ttf");            
						titleView.setTypeface(font);
						contentView.setTypeface(font);
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					
					titleView.setText(title);
					contentView.setText(content);
				}
			} else {
				c.close();
				// When no row has this id, the content view shows a not-found string and the title
				// stays empty.
				contentView.setText(StringIds.searchNotFound);
			}
		}catch (Exception e) {
			e.printStackTrace();
			if(c!=null) c.close();
		}
	}
}

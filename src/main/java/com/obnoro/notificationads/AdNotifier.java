/*
 * Drives the ad notification cycle. start() prepares the local message table, then after a
 * one-second Handler delay NotifyDelayTask decides whether to call fetchAdsFromServer. That POST
 * carries the highest stored id; PushResponseHandler stores the returned messages and calls
 * showUnshownNotifications, which posts one system notification per unshown row and flags it
 * shown. The context, package name, icon and database helper are static, so each new instance
 * replaces them for the handler, the delay task and every other instance.
 */
package com.obnoro.notificationads;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

public class AdNotifier {
	/**
	 * Shared with PushResponseHandler, which uses it directly. It is set by initDatabase, so start
	 * must run before any fetch.
	 */
	static DatabaseHelper dbHelper = null;
	private static JSONArray cachedMessages = null;
	private static String databaseDir = null;
	/**
	 * Filled from preferences by NotifyDelayTask before it compares times.
	 */
	long lastCheckTime = 0;
	static Context context;
	private static String packageName;
	private static int iconResId;
	
	/**
	 * Overwrites the statics, so the last constructed instance decides the context, package and
	 * icon that all notifications use.
	 */
	public AdNotifier(Context ctx , String packageName, int iconResId){
		context = ctx;
		AdNotifier.iconResId=iconResId;
		AdNotifier.packageName = packageName;
	}

	/**
	 * Inclusive on both ends. randomInRange(1, 4) gives 1 to 4, because nextInt(4) returns 0 to 3
	 * and 1 is added.
	 */
	private int randomInRange(int min, int max) {
		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}

	private void initDatabase() {
		databaseDir = Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases/";
		// create database directory if not exist
		File dbDir = new File(databaseDir);
		dbDir.mkdirs();
		dbHelper = new DatabaseHelper(context);
		dbHelper.setDatabaseName(AppConstants.DB_NAME);
		dbHelper.setDatabaseDir(databaseDir);
		dbHelper.open(true);

		// When sqlite_master lists no table named setting, the messages table is created. IF NOT
		// EXISTS keeps an existing messages table untouched.
		Cursor c = dbHelper.query("sqlite_master", " type='table' AND name='setting' ");
		if (c.getCount() == 0) {
			dbHelper.execute("CREATE TABLE IF NOT EXISTS " + AppConstants.TBL_MESSAGES + " (" + AppConstants.CLM_MSG_ID + " INTEGER PRIMARY KEY ," + AppConstants.CLM_MSG_TITLE
					+ " TEXT  NOT NULL," + AppConstants.CLM_MSG_DESC + " TEXT  NOT NULL," + AppConstants.CLM_MSG_CONTENT + " TEXT  NOT NULL," + AppConstants.CLM_MSG_URL
					+ " TEXT  NOT NULL," + AppConstants.CLM_MSG_IS_SHOWED + " INTEGER DEFAULT 0," + AppConstants.CLM_MSG_READED + " INTEGER DEFAULT 0," + AppConstants.CLM_MSG_TYPE
					+ " INTEGER DEFAULT 1)");
		}
		c.close();
	}
	
	/**
	 * Returns the largest stored id, or 0 when the table is empty or the query fails, so a fresh
	 * install sends lastid 0.
	 */
	private int getLastMessageId(){
		try {
			Cursor c = dbHelper.query(AppConstants.TBL_MESSAGES, " id>'0' order by id DESC LIMIT 1");
			if(c.getCount()>0) {
				c.moveToFirst();
				int id = c.getInt(c.getColumnIndex("id"));
				c.close();
				return id;
			}
			c.close();
		} catch(Exception ex) {}
		return 0;
	}

	/**
	 * Sends the action, lastid and pkg fields once. The response arrives on a worker thread in
	 * PushResponseHandler.
	 */
	final void fetchAdsFromServer() {
		Log.i("getNotificationAdsFromServer", "Start");
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<String> paramValues = new ArrayList<String>();
		paramNames.add("action");
		paramValues.add("notifi");
		paramNames.add("lastid");
		paramValues.add(getLastMessageId()+"");
		paramNames.add("pkg");
		paramValues.add(packageName);
		
		PostRequest request = new PostRequest().setParamNames(paramNames).setParamValues(paramValues);
		request.setUrl(AppConstants.NOTIFICATION_SERVICE).setPeriodic(false).setAppContext(context).setListener(new PushResponseHandler(this));
		
		request.start();
	}

	// Shows a notification for each stored message not shown yet
	 final void showUnshownNotifications() {
		try {
			// Rows come newest first. Each row is flagged shown after its notification is posted,
			// so a later call skips it.
			Cursor cursor = dbHelper.query(AppConstants.TBL_MESSAGES, " " + AppConstants.CLM_MSG_IS_SHOWED + "='0' Order by " + AppConstants.CLM_MSG_ID + " DESC");
			if (cursor.getCount() > 0) {
				// The cursor starts before the first row, so moveToNext visits every row,
				// including the first.
				while (cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex(AppConstants.CLM_MSG_ID));
					String title = cursor.getString(cursor.getColumnIndex(AppConstants.CLM_MSG_TITLE));
					String desc = cursor.getString(cursor.getColumnIndex(AppConstants.CLM_MSG_DESC));
					
					try {
						// Failures to play the sound are ignored so that the notification is still
						// posted.
						Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
						Ringtone r = RingtoneManager.getRingtone(context, notification);
						r.play();
					} catch (Exception e) {
					}
					NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					Intent intent = new Intent(context, ActivityReadMessage.class);
					intent.putExtra("mId", id);
					intent.putExtra("pk", packageName);
					// The message id is used as the request code, which keeps one PendingIntent
					// per message. FLAG_UPDATE_CURRENT refreshes its extras.
					PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					RemoteViews rv = new RemoteViews(context.getApplicationContext().getPackageName(), LayoutIds.notification_layout);
					int whichView = randomInRange(1, 4);
					// make only one view visible on notification , random from 4 view
					for (int i = 1; i <= 4; i++) {
						if (whichView == i) {
							// The numbered ids are looked up by name at run time, so the layout
							// must keep the names llNotificationMessage1..4, txtTitle1..4 and
							// txtDec1..4.
							int lid = context.getResources().getIdentifier("llNotificationMessage" + i, "id", context.getPackageName());
							int tid = context.getResources().getIdentifier("txtTitle" + i, "id", context.getPackageName());
							int did = context.getResources().getIdentifier("txtDec" + i, "id", context.getPackageName());
							rv.setViewVisibility(lid, View.VISIBLE);
							rv.setTextViewText(tid, title);
							rv.setTextViewText(did, desc);
						}
					}
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext())
							.setSmallIcon(iconResId).setContent(rv).setContentIntent(contentIntent);
					mBuilder.setAutoCancel(true);
					// The notification id equals the message id, so a second notification with the
					// same id replaces the first.
					nm.notify(id, mBuilder.build());
					dbHelper.execute("Update " + AppConstants.TBL_MESSAGES + " Set " + AppConstants.CLM_MSG_IS_SHOWED + "='1' Where " + AppConstants.CLM_MSG_ID + "='" + id + "' ");
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Handler binds to the calling thread's Looper, so start needs a thread that has one, such as
	 * the main thread. The delayed task then runs on that thread.
	 */
	public void start(){
		initDatabase();
		Handler h = new Handler();
		h.postDelayed(new NotifyDelayTask(this), 1000);
	}
}
